/*
 * Process-wide event bus: post pushes an object to whoever is subscribed to mBus at that moment.
 */
package com.rennorex.android.http;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 进程内事件总线：post 的对象发给当时的订阅者。
 */
public class RxBus {

    private static final RxBus instance = new RxBus();

    /**
     * SerializedSubject lets post be called from any thread; PublishSubject drops events posted
     * while nobody is subscribed.
     */
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        return instance;
    }

    public void post(Object event) {
        mBus.onNext(event);
    }
}
