/*
 * Connects RankPagerAdapter's mmRvFocus field to the rv_focus view of the given source. The lookup
 * throws if the view is missing or is not a V_RecyclerView. unbind clears the field, and a second
 * call throws.
 */
package com.rennorex.android.adapter.pageradapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.V_RecyclerView;

public class RankPagerAdapter_ViewBinding implements Unbinder {
  private RankPagerAdapter target;

  @UiThread
  public RankPagerAdapter_ViewBinding(RankPagerAdapter target, View source) {
    this.target = target;

    target.mmRvFocus = Utils.findRequiredViewAsType(source, R.id.rv_focus, "field 'mmRvFocus'", V_RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankPagerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mmRvFocus = null;
  }
}
