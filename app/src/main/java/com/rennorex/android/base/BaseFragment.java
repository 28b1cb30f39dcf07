/*
 * Gives fragments a root view that is inflated once and reused on later view creations. After each
 * view creation it binds ButterKnife, gets a ServiceApi from NetManager, and calls initView then
 * iniListener. Clicks go through onClick(View) to the abstract onClick(View,int) with the view id.
 * The held Subscriber and Subscription are unsubscribed in onDestroy.
 */
package com.rennorex.android.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.utils.UiUtils;

import rx.Subscriber;
import rx.Subscription;

public abstract class BaseFragment extends Fragment implements View.OnClickListener{

    /**
     * getClass() gives the runtime subclass, so log tags name the concrete fragment.
     */
    public final String TAG = getClass().getSimpleName();

    protected abstract void initView(View view);

    protected abstract void iniListener() ;

    protected abstract void onClick(View v,int id);


    private View mRootView;

    private Unbinder unBinder;
    public ServiceApi mServiceApi;
    private BaseActivity mBaseActivity;
    public Subscription mSubscription;
    // 保存相应的subscriber
    private Subscriber subscriber;


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException unless the host extends BaseActivity.
        mBaseActivity = (BaseActivity)activity;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // Only the first call inflates via getRootView and registers click handling; the cached
        // view is reused afterwards.
        if (mRootView == null) {

            mRootView = getRootView(inflater, container);
            //系统控件监听
            UiUtils.findButtonAndSetOnClickListener(mRootView, this);

        }


        // A view may have only one parent, so a reused root is detached from its old parent before
        // being returned for re-adding.
        if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }

        return mRootView;
    }

    public abstract View getRootView(LayoutInflater inflater,ViewGroup container);

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        unBinder = ButterKnife.bind(this, view);

        // Assigned before initView so subclasses can use it there; it is null again after
        // onDestroy.
        mServiceApi = NetManager.getInstance(getContext()).getDefault();

        initView(view);
        iniListener();

    }

    public BaseActivity getBaseActivity() {
        return mBaseActivity;
    }

    @Override
    public void onClick(View v) {
        onClick(v,v.getId());
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e(TAG, "onPause: 执行了");
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e(TAG, "onResume: 执行了");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // unBinder is set only in onViewCreated, so a fragment destroyed before that point has none.
        if (unBinder != null) {
            unBinder.unbind();
        }

        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }

        mServiceApi = null;
    }
    /**
     * Passing the same subscriber, by equals, changes nothing. Any other value, null included,
     * first unsubscribes a still-active previous one. For example, holding A, setSubscriber(B)
     * unsubscribes A and stores B.
     */
    public void setSubscriber(Subscriber subscriber) {
        if (this.subscriber != null) {
            if (this.subscriber.equals(subscriber)) {
                return;
            }
            if (!this.subscriber.isUnsubscribed()) {
                this.subscriber.unsubscribe();
            }
        }
        this.subscriber = subscriber;
    }
    public Subscriber getSubscribe() {
        return subscriber;
    }
}
