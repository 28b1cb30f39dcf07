/*
 * Binds RankHolder's view fields to views looked up by id under the given root, and clears them
 * again on unbind. The constructor keeps the holder and assigns each field from source. unbind
 * nulls the same fields and works only once: a second call finds no target and throws.
 */
package com.rennorex.android.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class RankHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. unbind sets it to null, which marks this binding as
     * cleared.
     */
    private RankHolder target;

    @UiThread
    public RankHolder_ViewBinding(RankHolder target, View source) {
        this.target = target;

        // Each lookup requires a view with that id and of that type; the quoted field name is used
        // in the error raised when it is missing.
        target.mRlRank = Utils.findRequiredViewAsType(source, R.id.rl_rank, "field 'mRlRank'", RelativeLayout.class);
        target.allRank = Utils.findRequiredViewAsType(source, R.id.all_rank, "field 'allRank'", AutoLinearLayout.class);
        target.mRivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'mRivHead'", RoundedImageView.class);
        target.mWacthNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'mWacthNum'", TextView.class);
        target.mRbVip = Utils.findRequiredViewAsType(source, R.id.rb_vip, "field 'mRbVip'", RatingBar.class);
        target.mTvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'mTvAnchorName'", TextView.class);
        target.mTvAnchorLocation = Utils.findRequiredViewAsType(source, R.id.tv_anchor_location, "field 'mTvAnchorLocation'", TextView.class);
        target.mItemBg = Utils.findRequiredViewAsType(source, R.id.item_bg, "field 'mItemBg'", AutoRelativeLayout.class);
        target.mCiIcon2 = Utils.findRequiredViewAsType(source, R.id.ci_icon2, "field 'mCiIcon2'", CircleImageView.class);
        target.tvRat = Utils.findRequiredViewAsType(source, R.id.tv_rat, "field 'tvRat'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RankHolder target = this.target;
        // A null target means unbind has already run, so a repeated call fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so the check above catches any later call even
        // though this one still works through the local copy.
        this.target = null;

        target.mRlRank = null;
        target.allRank = null;
        target.mRivHead = null;
        target.mWacthNum = null;
        target.mRbVip = null;
        target.mTvAnchorName = null;
        target.mTvAnchorLocation = null;
        target.mItemBg = null;
        target.mCiIcon2 = null;
        target.tvRat = null;
    }
}
