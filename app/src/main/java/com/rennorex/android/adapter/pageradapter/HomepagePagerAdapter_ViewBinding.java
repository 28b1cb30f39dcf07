/*
 * Binds rv_focus from source into HomepagePagerAdapter's mRvFocus as a RecyclerView; unbind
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

public class HomepagePagerAdapter_ViewBinding implements Unbinder {
  private HomepagePagerAdapter target;

  @UiThread
  public HomepagePagerAdapter_ViewBinding(HomepagePagerAdapter target, View source) {
    this.target = target;

    // The lookup is required, so binding fails if source has no rv_focus.
    target.mRvFocus = Utils.findRequiredViewAsType(source, R.id.rv_focus, "field 'mRvFocus'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepagePagerAdapter target = this.target;
    // After the first unbind the target is null, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvFocus = null;
  }
}
