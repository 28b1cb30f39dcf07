/*
 * Binds FeedBackFragment's six annotated view fields to the views with matching ids in its
 * inflated layout, and sets them back to null on unbind.
 */
package com.rennorex.android.ui.fragment.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class FeedBackFragment_ViewBinding implements Unbinder {
    private FeedBackFragment target;

    @UiThread
    public FeedBackFragment_ViewBinding(FeedBackFragment target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type. The quoted field name
        // identifies which binding failed when a view is missing or of the wrong type.
        target.mEtFeedBackContent = Utils.findRequiredViewAsType(source, R.id.et_feed_back_content, "field 'mEtFeedBackContent'", EditText.class);
        target.mRvFeedBackAddPhoto = Utils.findRequiredViewAsType(source, R.id.rv_feed_back_add_photo, "field 'mRvFeedBackAddPhoto'", RecyclerView.class);
        target.mEtFeedBackQq = Utils.findRequiredViewAsType(source, R.id.et_feed_back_qq, "field 'mEtFeedBackQq'", EditText.class);
        target.mEtFeedBackPhone = Utils.findRequiredViewAsType(source, R.id.et_feed_back_phone, "field 'mEtFeedBackPhone'", EditText.class);
        target.mBtnCommit = Utils.findRequiredViewAsType(source, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackFragment target = this.target;
        // A second unbind throws, because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first marks the binding as cleared before the fragment's fields
        // are reset.
        this.target = null;

        target.mEtFeedBackContent = null;
        target.mRvFeedBackAddPhoto = null;
        target.mEtFeedBackQq = null;
        target.mEtFeedBackPhone = null;
        target.mBtnCommit = null;
        target.tvIntroduce = null;
    }
}
