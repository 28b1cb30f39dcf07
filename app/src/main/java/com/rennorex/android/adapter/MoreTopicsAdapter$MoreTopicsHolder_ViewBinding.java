/*
 * Attaches the single topic-title view of a MoreTopicsAdapter.MoreTopicsHolder from its item view,
 * and unbind clears it again. The target reference is nulled first, so a second unbind throws
 * IllegalStateException.
 */
package com.rennorex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class MoreTopicsAdapter$MoreTopicsHolder_ViewBinding implements Unbinder {
  private MoreTopicsAdapter.MoreTopicsHolder target;

  @UiThread
  public MoreTopicsAdapter$MoreTopicsHolder_ViewBinding(MoreTopicsAdapter.MoreTopicsHolder target,
      View source) {
    this.target = target;

    // Throws if tv_topics is absent from source or is not a TextView.
    target.tvTopics = Utils.findRequiredViewAsType(source, R.id.tv_topics, "field 'tvTopics'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreTopicsAdapter.MoreTopicsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopics = null;
  }
}
