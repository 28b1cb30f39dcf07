/*
 * Looks up RankActivity's seven bound views under a root view and writes them into its fields,
 * then clears them all again on unbind. The one-argument constructor uses the window's decor view
 * as that root; unbind drops its link to the activity first, so a second call throws.
 */
package com.rennorex.android.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class RankActivity_ViewBinding implements Unbinder {
  private RankActivity target;

  @UiThread
  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankActivity_ViewBinding(RankActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view has another
    // class; the quoted field name is used in that error message.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageButton.class);
    target.mRbExperience = Utils.findRequiredViewAsType(source, R.id.rb_experience, "field 'mRbExperience'", RadioButton.class);
    target.mRbGivingGift = Utils.findRequiredViewAsType(source, R.id.rb_giving_gift, "field 'mRbGivingGift'", RadioButton.class);
    target.mRbHavingGift = Utils.findRequiredViewAsType(source, R.id.rb_having_gift, "field 'mRbHavingGift'", RadioButton.class);
    target.mRgRank = Utils.findRequiredViewAsType(source, R.id.rg_rank, "field 'mRgRank'", RadioGroup.class);
    target.mTl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTl'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankActivity target = this.target;
    // target is read and nulled before the fields are cleared, which marks this binding as spent.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mRbExperience = null;
    target.mRbGivingGift = null;
    target.mRbHavingGift = null;
    target.mRgRank = null;
    target.mTl = null;
    target.mVp = null;
  }
}
