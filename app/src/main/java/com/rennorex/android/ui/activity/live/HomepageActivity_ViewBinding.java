/*
 * Binds the activity's annotated view fields to views found by id, and clears them again on
 * unbind. The one-argument constructor searches the window's decor view, while the two-argument
 * one searches any given root. Each lookup is required, so a missing id or wrong view type fails
 * at bind time rather than later.
 */
package com.rennorex.android.ui.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.CircleImageView;

public class HomepageActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; null afterwards marks the binding as cleared.
   */
  private HomepageActivity target;

  @UiThread
  public HomepageActivity_ViewBinding(HomepageActivity target) {
    // Uses the whole window as the search root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomepageActivity_ViewBinding(HomepageActivity target, View source) {
    // Each findRequiredViewAsType call throws if the id is absent from source or the view is not
    // of the given class; the quoted field name appears in that error.
    this.target = target;

    target.ratBar = Utils.findRequiredViewAsType(source, R.id.rat_Bar, "field 'ratBar'", RatingBar.class);
    target.mCiHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'mCiHead'", CircleImageView.class);
    target.tvMemName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvMemName'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvRat = Utils.findRequiredViewAsType(source, R.id.tv_rat, "field 'tvRat'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvExp = Utils.findRequiredViewAsType(source, R.id.tv_exp, "field 'tvExp'", TextView.class);
    target.tvExpStart = Utils.findRequiredViewAsType(source, R.id.tv_expStart, "field 'tvExpStart'", TextView.class);
    target.tvExpEnd = Utils.findRequiredViewAsType(source, R.id.tv_expEnd, "field 'tvExpEnd'", TextView.class);
    target.mIbEdit = Utils.findRequiredViewAsType(source, R.id.ib_edit, "field 'mIbEdit'", TextView.class);
    target.mTl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTl'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.mLlRank = Utils.findRequiredViewAsType(source, R.id.ll_rank, "field 'mLlRank'", LinearLayout.class);
  }

  /**
   * Nulls every bound field so the activity drops its view references; it may run only once per
   * binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomepageActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding itself no longer refers to the activity.
    this.target = null;

    target.ratBar = null;
    target.mCiHead = null;
    target.tvMemName = null;
    target.tvIntroduce = null;
    target.ivSex = null;
    target.tvRat = null;
    target.progressBar = null;
    target.tvExp = null;
    target.tvExpStart = null;
    target.tvExpEnd = null;
    target.mIbEdit = null;
    target.mTl = null;
    target.mVp = null;
    target.mLlRank = null;
  }
}
