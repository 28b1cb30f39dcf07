/*
 * Gives ContributionActivity its tab layout and pager from ids tl and vp, the same pair the anchor
 * screen binds, and releases them on unbind.
 */
package com.rennorex.android.ui.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class ContributionActivity_ViewBinding implements Unbinder {
  private ContributionActivity target;

  @UiThread
  public ContributionActivity_ViewBinding(ContributionActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContributionActivity_ViewBinding(ContributionActivity target, View source) {
    this.target = target;

    // Both lookups are required: a missing tl or vp, or a view of the wrong class, throws with the
    // field named.
    target.mTl = Utils.findRequiredViewAsType(source, R.id.tl, "field 'mTl'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributionActivity target = this.target;
    // A repeat unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTl = null;
    // Both fields end up null.
    target.mVp = null;
  }
}
