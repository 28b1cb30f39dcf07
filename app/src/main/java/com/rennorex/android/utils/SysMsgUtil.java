/*
 * Tracks which system push messages were opened by keeping their ids as one comma-joined string
 * under sys_msg_read in SPUtils, so SPUtils.clear() forgets them too. isNoRead fetches the first
 * page for the current member and token and checks each message id, as text, against that list.
 * markRead appends an id unless it is already stored.
 */
package com.rennorex.android.utils;

import com.rennorex.android.bean.SyPushMessageInfoBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.ServiceApi;

import java.util.Arrays;
import java.util.List;

import rx.Subscriber;

/**
 * Unread system messages: a message counts as read once its detail was opened (markRead); the
 * opened ids are kept with the session in SPUtils.
 */
public class SysMsgUtil {

    private static final String KEY_READ = "sys_msg_read";

    public interface CheckReadListener {
        void onComplete(boolean isNoRead);
    }

    /**
     * 查第一页系统消息，其中有没打开过的就算有未读；请求失败或未登录时为 false。
     */
    public static void isNoRead(ServiceApi serviceApi, final CheckReadListener listener) {
        QiApplication app = QiApplication.getInstance();
        serviceApi.getSyPushMessageInfoById(app.getMemberId(), app.getToken(), 1, 10)
                .compose(RxSchedulers.<SyPushMessageInfoBean>io_main())
                .subscribe(new Subscriber<SyPushMessageInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request reports no unread messages rather than leaving the
                        // listener waiting.
                        listener.onComplete(false);
                    }

                    @Override
                    public void onNext(SyPushMessageInfoBean bean) {
                        boolean isNoRead = false;
                        if (bean.getResult() != null && bean.getResult().getResultList() != null) {
                            List<String> read = readIds();
                            for (SyPushMessageInfoBean.ResultBean.ResultListBean msg : bean.getResult().getResultList()) {
                                // Ids are compared as strings: with "12,15" stored, message 15
                                // counts as read and message 16 makes the result true.
                                if (!read.contains("" + msg.getId())) {
                                    isNoRead = true;
                                }
                            }
                        }
                        listener.onComplete(isNoRead);
                    }
                });
    }

    public static void markRead(String msgId) {
        if (!readIds().contains(msgId)) {
            String read = SPUtils.getInstance().getString(KEY_READ);
            // The first id is stored alone and later ones after a comma: null becomes "12", then
            // "12,15".
            SPUtils.getInstance().putString(KEY_READ, read == null ? msgId : read + "," + msgId);
        }
    }

    private static List<String> readIds() {
        String read = SPUtils.getInstance().getString(KEY_READ);
        // Arrays.asList gives a fixed-size view of the split result, which suits contains but not
        // adding; nothing stored yields an empty list.
        return Arrays.asList(read == null ? new String[0] : read.split(","));
    }
}
