/*
 * Binds rv_focus from source into ContributionAdapter's mRvFocus as a RecyclerView; unbind
 * releases it.
 */
package com.rennorex.android.adapter.pageradapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class ContributionAdapter_ViewBinding implements Unbinder {
  private ContributionAdapter target;

  @UiThread
  public ContributionAdapter_ViewBinding(ContributionAdapter target, View source) {
    this.target = target;

    // This is a required lookup, so it fails if source lacks rv_focus.
    target.mRvFocus = Utils.findRequiredViewAsType(source, R.id.rv_focus, "field 'mRvFocus'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContributionAdapter target = this.target;
    // Clearing target first makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFocus = null;
  }
}
