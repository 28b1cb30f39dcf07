/*
 * Polls one live room and rebroadcasts only what changed. onStartCommand takes liveId and action
 * from the start bundle, resets state and posts the first poll; each response reaches broadcastNew
 * on the main thread, and the next poll is scheduled afterwards. Seen chat ids and the last
 * broadcast result carry over between polls, and stopPolling, called on each new start and on
 * destroy, cancels both the pending poll and the request in flight.
 */
package com.rennorex.android.polling;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.rennorex.android.bean.BaseBean;
import com.rennorex.android.bean.PollingDataBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Subscriber;
import rx.Subscription;

/**
 * 轮询直播间：按启动时 bundle 里的 liveId 定时请求 retrieveChatList，只把新的聊天/礼物和变化了的观众、金币数
 * 用 bundle 里的 action 广播出去（extra "bundle" 里的 "bean"）。stopService 后停止轮询。
 */
public class M_PollingService extends Service {
    /** 轮询间隔 3 秒 */
    private static final long INTERVAL = 3000;

    /**
     * Polls start on the main looper and responses arrive there too, so mChatIds and mLast are
     * only touched from one thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private String mLiveId;
    private String mAction;
    private Subscription mSubscription;
    /** 已经广播过的聊天 id */
    private final Set<String> mChatIds = new HashSet<>();
    /** 上一次广播的数据，用来判断观众、礼物、金币是否有变化 */
    private PollingDataBean mLast;

    private final Runnable mPollTask = new Runnable() {
        @Override
        public void run() {
            poll();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, or one without the bundle, changes nothing, so any earlier polling keeps
        // running.
        Bundle bundle = intent == null ? null : intent.getBundleExtra("bundle");
        if (bundle != null) {
            // 每次启动都从头开始轮询这个直播间
            stopPolling();
            mLiveId = bundle.getString("liveId");
            mAction = bundle.getString("action");
            // Clearing the seen ids and the last result makes the first response for the new room
            // broadcast in full.
            mChatIds.clear();
            mLast = null;
            mHandler.post(mPollTask);
        }
        // START_NOT_STICKY: if the process is killed, the service is not recreated, so polling
        // resumes only on a new start.
        return START_NOT_STICKY;
    }

    private void poll() {
        Map<String, Object> map = new HashMap<>();
        map.put("liveId", mLiveId);
        String memberId = QiApplication.getInstance().getMemberId();
        // memberId is sent only when it is non-empty.
        if (!TextUtils.isEmpty(memberId)) {
            map.put("memberId", memberId);
        }
        mSubscription = NetManager.getInstance(this).getDefault().retrieveChatList(map)
                .compose(RxSchedulers.<BaseBean<PollingDataBean>>io_main())
                .subscribe(new Subscriber<BaseBean<PollingDataBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The next poll is queued only once the current request ends, whether it
                        // succeeds or fails, so requests never overlap; with a 1 s response the
                        // cycle is about 4 s.
                        mHandler.postDelayed(mPollTask, INTERVAL);
                    }

                    @Override
                    public void onNext(BaseBean<PollingDataBean> bean) {
                        // A non-200 status or a null result broadcasts nothing but still keeps the
                        // loop going.
                        if (bean.getStatus() == 200 && bean.getResult() != null) {
                            broadcastNew(bean.getResult());
                        }
                        mHandler.postDelayed(mPollTask, INTERVAL);
                    }
                });
    }

    private void broadcastNew(PollingDataBean data) {
        ArrayList<PollingDataBean.ChatsBean> fresh = new ArrayList<>();
        if (data.getChats() != null) {
            for (PollingDataBean.ChatsBean chat : data.getChats()) {
                // Set.add returns false for an id already seen, so each chat is sent once per
                // room; chats whose id is null all share one slot.
                if (mChatIds.add(chat.getId())) {
                    fresh.add(chat);
                }
            }
        }
        // Example: no new chats, with an online count of 10 last time and 12 now, gives changed
        // true and a broadcast with an empty chat list; the same numbers and no new chats send
        // nothing.
        boolean changed = mLast == null || !fresh.isEmpty()
                || data.getOnlineNums() != mLast.getOnlineNums()
                || data.getGiftNums() != mLast.getGiftNums()
                || data.getLikeNums() != mLast.getLikeNums()
                || !same(data.getGiftMoney(), mLast.getGiftMoney())
                || !same(data.getLegalStatus(), mLast.getLegalStatus());
        if (!changed) {
            return;
        }
        // The chat list is replaced by only the new chats before it is stored and sent, so
        // receivers get deltas and mLast is this trimmed copy.
        data.setChats(fresh);
        mLast = data;
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", data);
        Intent intent = new Intent(mAction);
        // setPackage limits delivery to receivers in this app.
        intent.setPackage(getPackageName());
        intent.putExtra("bundle", bundle);
        sendBroadcast(intent);
    }

    private static boolean same(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    private void stopPolling() {
        mHandler.removeCallbacks(mPollTask);
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        stopPolling();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
