/*
 * Binds eleven views of LivingFinishActivity's layout into its fields by resource id, and sets
 * them all back to null on unbind. The activity must have its content view before construction,
 * and unbind may run only once.
 */
package com.rennorex.android.ui.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.CircleImageView;

public class LivingFinishActivity_ViewBinding implements Unbinder {
  private LivingFinishActivity target;

  @UiThread
  public LivingFinishActivity_ViewBinding(LivingFinishActivity target) {
    // Uses the window's decor view as the root for every lookup below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingFinishActivity_ViewBinding(LivingFinishActivity target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or the view is not of the given class, and the quoted
    // field name appears in the error message.
    target.mIbCancel = Utils.findRequiredViewAsType(source, R.id.ib_cancel, "field 'mIbCancel'", ImageButton.class);
    target.mCiHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'mCiHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mIvPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'mIvPause'", ImageView.class);
    target.mTvLong = Utils.findRequiredViewAsType(source, R.id.tv_long, "field 'mTvLong'", TextView.class);
    // tvWatchNums is bound to the view with id tv_likeNums.
    target.tvWatchNums = Utils.findRequiredViewAsType(source, R.id.tv_likeNums, "field 'tvWatchNums'", TextView.class);
    target.tvFavorNums = Utils.findRequiredViewAsType(source, R.id.tv_favorNums, "field 'tvFavorNums'", TextView.class);
    target.tvGiftNums = Utils.findRequiredViewAsType(source, R.id.tv_giftNums, "field 'tvGiftNums'", TextView.class);
    target.tvLiveTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_live_total_time, "field 'tvLiveTotalTime'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.btnShareLive = Utils.findRequiredViewAsType(source, R.id.btn_share_live, "field 'btnShareLive'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingFinishActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the binding's references to the views once unbound.
    target.mIbCancel = null;
    target.mCiHead = null;
    target.mTvName = null;
    target.mIvPause = null;
    target.mTvLong = null;
    target.tvWatchNums = null;
    target.tvFavorNums = null;
    target.tvGiftNums = null;
    target.tvLiveTotalTime = null;
    target.tvIntroduce = null;
    target.btnShareLive = null;
  }
}
