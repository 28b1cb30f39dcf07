/*
 * Unwraps API replies by their status string. Only "200" passes the bean on; every other status,
 * 404 and 500 included, ends the stream with an ApiException carrying that status. The transformer
 * also subscribes on the io scheduler and delivers on the Android main thread, so callers can
 * compose it straight onto a ServiceApi call.
 */
package com.rennorex.android.http;

import com.rennorex.android.bean.BaseRespBean;
import com.rennorex.android.exception.ApiException;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxHelper {


    public static <T> Observable.Transformer<BaseRespBean, BaseRespBean> handleResult() {
        return new Observable.Transformer<BaseRespBean, BaseRespBean>() {
            @Override
            public Observable<BaseRespBean> call(Observable<BaseRespBean> tObservable) {
                return tObservable.flatMap(new Func1<BaseRespBean, Observable<BaseRespBean>>() {
                    @Override
                    public Observable<BaseRespBean> call(BaseRespBean result) {
                        // A status of "201" counts as failure here because only the exact text
                        // "200" succeeds.
                        if (result.status.equals("200")) {
                            return createData(result);
                        }else if(result.status.equals("404")){
                            return Observable.error(new ApiException(result.status));
                        }else if(result.status.equals("500")){
                            return Observable.error(new ApiException(result.status));
                        }else {
                            return Observable.error(new ApiException(result.status));
                        }
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }



    /**
     * description:创建数据
     */
    private static Observable<BaseRespBean> createData(final BaseRespBean data) {
        // Emits the one given bean and completes; an exception thrown by the subscriber's onNext
        // is caught and sent to onError instead.
        return Observable.create(new Observable.OnSubscribe<BaseRespBean>() {
            @Override
            public void call(Subscriber<? super BaseRespBean> subscriber) {
                try {
                    subscriber.onNext(data);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        });
    }


}
