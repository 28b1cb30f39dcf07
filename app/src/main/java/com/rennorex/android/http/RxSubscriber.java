package com.rennorex.android.http;

import android.content.Context;

import com.rennorex.android.global.QiApplication;
import com.rennorex.android.utils.HttpUtils;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.utils.ToastUtils;

import rx.Subscriber;

/**
 * Subscriber that hands each result to _onNext and a failure, as a message, to _onError. Built
 * with a Context it also shows that message as a toast.
 */
public abstract class RxSubscriber<T> extends Subscriber<T> {

    private Context mContext;

    public RxSubscriber() {
    }

    public RxSubscriber(Context context) {
        mContext = context;
    }

    protected abstract void _onNext(T t);

    protected abstract void _onError(String message);

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        _onNext(t);
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("RxSubscriber", "" + e);
        // The message depends on connectivity at the time of failure, not on the error's cause; e
        // itself is only logged. _onError gets the same text after any toast.
        String message = HttpUtils.isConnected(QiApplication.getInstance())
                ? "请求失败，请稍后再试" : "网络不可用";
        if (mContext != null) {
            ToastUtils.showShortToast(mContext, message);
        }
        _onError(message);
    }
}
