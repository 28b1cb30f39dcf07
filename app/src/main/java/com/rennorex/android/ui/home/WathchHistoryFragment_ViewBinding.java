/*
 * Binds the fragment's progress bar and swipe list to their views by id, and clears them again on
 * unbind; the fragment's ButterKnife.bind call creates this object and returns it as the Unbinder.
 */
package com.rennorex.android.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.V_RecyclerView;

public class WathchHistoryFragment_ViewBinding implements Unbinder {
  private WathchHistoryFragment target;

  @UiThread
  public WathchHistoryFragment_ViewBinding(WathchHistoryFragment target, View source) {
    this.target = target;

    // Looks up each id in source and casts the result; a missing view or a view of the wrong type
    // throws instead of leaving the field null.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loading, "field 'mProgressBar'", ProgressBar.class);
    target.mVRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_focus, "field 'mVRecyclerView'", V_RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WathchHistoryFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mVRecyclerView = null;
  }
}
