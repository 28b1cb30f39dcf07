/*
 * Assigns HotLiveHodler's nine view fields from views found by id under the source view, and
 * clears them on unbind. Each lookup throws if its id is missing or the view is of another type,
 * so the card layout must keep all nine ids with these types.
 */
package com.rennorex.android.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.CircleImageView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zhy.autolayout.AutoLinearLayout;

public class HotLiveHodler_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null marks the bindings as cleared.
   */
  private HotLiveHodler target;

  @UiThread
  public HotLiveHodler_ViewBinding(HotLiveHodler target, View source) {
    // The target is stored before any lookup, so unbind can later find the holder whose fields
    // were set.
    this.target = target;

    // The text argument is used only in the error message when the lookup fails.
    target.mRoundedImageView2 = Utils.findRequiredViewAsType(source, R.id.roundedImageView2, "field 'mRoundedImageView2'", RoundedImageView.class);
    target.mIvPause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'mIvPause'", ImageView.class);
    target.mTvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'mTvWatchNum'", TextView.class);
    target.mRbVip = Utils.findRequiredViewAsType(source, R.id.rb_vip, "field 'mRbVip'", RatingBar.class);
    target.mCiIcon2 = Utils.findRequiredViewAsType(source, R.id.ci_icon2, "field 'mCiIcon2'", CircleImageView.class);
    target.mTvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'mTvAnchorName'", TextView.class);
    target.mTvAnchorLocation = Utils.findRequiredViewAsType(source, R.id.tv_anchor_location, "field 'mTvAnchorLocation'", TextView.class);
    target.mLlHotlive = Utils.findRequiredViewAsType(source, R.id.ll_hotlive, "field 'mLlHotlive'", AutoLinearLayout.class);
    target.tvRat = Utils.findRequiredViewAsType(source, R.id.tv_rat, "field 'tvRat'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second unbind throws instead of clearing twice.
    HotLiveHodler target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, any later bind on the holder would fail on its first view access.
    target.mRoundedImageView2 = null;
    target.mIvPause = null;
    target.mTvWatchNum = null;
    target.mRbVip = null;
    target.mCiIcon2 = null;
    target.mTvAnchorName = null;
    target.mTvAnchorLocation = null;
    target.mLlHotlive = null;
    target.tvRat = null;
  }
}
