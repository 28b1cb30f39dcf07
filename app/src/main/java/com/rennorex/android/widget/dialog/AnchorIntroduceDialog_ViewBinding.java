/*
 * Connects AnchorIntroduceDialog's view fields to the views in its inflated layout and releases
 * them again. The constructor looks up each view by id under source and assigns it to the matching
 * field, so every field the dialog touches exists once binding succeeds. unbind clears the same
 * fields to null and may run only once for each binding.
 */
package com.rennorex.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.CircleImageView;

public class AnchorIntroduceDialog_ViewBinding implements Unbinder {

    private AnchorIntroduceDialog target;

    /**
     * Utils.findRequiredViewAsType throws when an id is absent from source or its view has another
     * type, and names the field in the message. A layout change that drops or retypes one of these
     * views therefore fails here, while the dialog is being bound, rather than later in a click or
     * reply.
     */
    @UiThread
    public AnchorIntroduceDialog_ViewBinding(AnchorIntroduceDialog target, View source) {
        this.target = target;
        target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
        target.mCiHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'mCiHead'", CircleImageView.class);
        target.mTvInform = Utils.findRequiredViewAsType(source, R.id.tv_inform, "field 'mTvInform'", TextView.class);
        target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", ImageButton.class);
        target.ratBar = Utils.findRequiredViewAsType(source, R.id.rat_Bar, "field 'ratBar'", RatingBar.class);

        target.tvMemPresent = Utils.findRequiredViewAsType(source, R.id.tv_memPresent, "field 'tvMemPresent'", TextView.class);
        target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
        target.tvMemName = Utils.findRequiredViewAsType(source, R.id.tv_memName, "field 'tvMemName'", TextView.class);
        target.tvAnchorLocation = Utils.findRequiredViewAsType(source, R.id.tv_anchor_location, "field 'tvAnchorLocation'", TextView.class);
        target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_followNum, "field 'tvFollowNum'", TextView.class);
        target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fansNum, "field 'tvFansNum'", TextView.class);
        target.tvGiveNums = Utils.findRequiredViewAsType(source, R.id.tv_giveNums, "field 'tvGiveNums'", TextView.class);
        target.tvGiftNums = Utils.findRequiredViewAsType(source, R.id.tv_giftNums, "field 'tvGiftNums'", TextView.class);
        target.tvRat = Utils.findRequiredViewAsType(source, R.id.tv_rat, "field 'tvRat'", TextView.class);
        target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
        target.mLlHomepage = Utils.findRequiredViewAsType(source, R.id.ll_homepage, "field 'mLlHomepage'", LinearLayout.class);
        target.mTvPrivateMsg = Utils.findRequiredViewAsType(source, R.id.tv_private_msg, "field 'mTvPrivateMsg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AnchorIntroduceDialog target = this.target;
        // A second unbind throws instead of doing nothing. The binding drops its own reference
        // before clearing anything, so it no longer holds the dialog.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears, one for one, every field that the constructor bound.
        target.rl = null;
        target.mCiHead = null;
        target.mTvInform = null;
        target.mBtnCancel = null;
        target.ratBar = null;
        target.tvMemPresent = null;
        target.ivSex = null;
        target.tvMemName = null;
        target.tvAnchorLocation = null;
        target.tvFollowNum = null;
        target.tvFansNum = null;
        target.tvGiveNums = null;
        target.tvGiftNums = null;
        target.tvRat = null;
        target.tvFollow = null;
        target.mLlHomepage = null;
        target.mTvPrivateMsg = null;
    }
}
