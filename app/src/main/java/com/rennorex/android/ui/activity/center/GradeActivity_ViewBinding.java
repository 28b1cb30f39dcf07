/*
 * Binds GradeActivity's nine view fields from a view tree and clears them again on unbind. The
 * one-argument constructor uses the activity window's decor view as the root, while the
 * two-argument one accepts any root that contains these ids. After unbind the target reference is
 * null, and a second unbind throws IllegalStateException.
 */
package com.rennorex.android.ui.activity.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.CircleImageView;
import com.rennorex.android.widget.CustomView;
import com.rennorex.android.widget.MyCircleView;

public class GradeActivity_ViewBinding implements Unbinder {
  private GradeActivity target;

  @UiThread
  public GradeActivity_ViewBinding(GradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeActivity_ViewBinding(GradeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted field
    // name appears in that error.
    target.mCiHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'mCiHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mRatingLevel = Utils.findRequiredViewAsType(source, R.id.rating_level, "field 'mRatingLevel'", RatingBar.class);
    target.mCustmview = Utils.findRequiredViewAsType(source, R.id.custmview, "field 'mCustmview'", CustomView.class);
    // mDevideView is a plain View, so it is looked up without a type check.
    target.mDevideView = Utils.findRequiredView(source, R.id.devide_view, "field 'mDevideView'");
    target.mBtnGoBuy = Utils.findRequiredViewAsType(source, R.id.btn_goBuy, "field 'mBtnGoBuy'", Button.class);
    target.tvRat = Utils.findRequiredViewAsType(source, R.id.tv_rat, "field 'tvRat'", TextView.class);
    target.mMyCircleView1 = Utils.findRequiredViewAsType(source, R.id.my_circle_lv1, "field 'mMyCircleView1'", MyCircleView.class);
    target.mMyCircleView2 = Utils.findRequiredViewAsType(source, R.id.my_circle_lv2, "field 'mMyCircleView2'", MyCircleView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is cleared before the views are nulled, so a
    // later call sees null and throws instead of unbinding twice.
    GradeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCiHead = null;
    target.mTvName = null;
    target.mRatingLevel = null;
    target.mCustmview = null;
    target.mDevideView = null;
    target.mBtnGoBuy = null;
    target.tvRat = null;
    target.mMyCircleView1 = null;
    target.mMyCircleView2 = null;
  }
}
