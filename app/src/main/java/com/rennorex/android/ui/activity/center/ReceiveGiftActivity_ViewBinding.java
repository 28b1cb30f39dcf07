/*
 * Fills the gift screen's list and refresh-layout fields with the views that have matching ids,
 * and clears both fields on unbind. A second unbind throws, because the target is cleared on the
 * first.
 */
package com.rennorex.android.ui.activity.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class ReceiveGiftActivity_ViewBinding implements Unbinder {
    private ReceiveGiftActivity target;

    @UiThread
    public ReceiveGiftActivity_ViewBinding(ReceiveGiftActivity target) {
        // Uses the activity window's decor view as the root to search for the views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReceiveGiftActivity_ViewBinding(ReceiveGiftActivity target, View source) {
        this.target = target;

        // Butter Knife's required lookup throws if the id is missing or the view has another type,
        // so a layout change shows up at bind time.
        target.mRvReceiveGift = Utils.findRequiredViewAsType(source, R.id.rv_receive_gift, "field 'mRvReceiveGift'", RecyclerView.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_gift, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiveGiftActivity target = this.target;
        // The target is cleared first, so the second of two unbind calls fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvReceiveGift = null;
        target.mSwipeRefreshLayout = null;
    }
}
