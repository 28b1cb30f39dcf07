/*
 * Sends a chat message through the shared NetManager service and hands the server's BaseBean back
 * on success; a failed request is only logged, so the listener never hears about it.
 */
package com.rennorex.android.utils;

import android.content.Context;

import com.rennorex.android.bean.BaseBean;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;

import rx.functions.Action1;

/**
 * 直播间里的公共请求。
 */
public class RequestUtil {

    /**
     * Eagerly created singleton with no fields, so every caller shares the same instance.
     */
    private static final RequestUtil instance = new RequestUtil();

    public static RequestUtil getInstance() {
        return instance;
    }

    public interface onAddChatContentMGCompletedListener {
        void onAddChatContentMGCompleted(BaseBean bean);
    }

    /**
     * 发一条聊天消息，服务器的回复交给 listener；请求失败只记日志。
     */
    public void addChatContentMG(String liveId, String memberId, String token, String content,
                                 final onAddChatContentMGCompletedListener listener, Context context) {
        // The context is used only to reach NetManager.getInstance and its default service.
        NetManager.getInstance(context).getDefault()
                .addChatContentMG(liveId, memberId, token, content)
                .compose(RxSchedulers.<BaseBean>io_main())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean bean) {
                        // listener is called without a null check, so callers must pass one.
                        listener.onAddChatContentMGCompleted(bean);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.e("RequestUtil", "发送聊天失败：" + throwable);
                    }
                });
    }
}
