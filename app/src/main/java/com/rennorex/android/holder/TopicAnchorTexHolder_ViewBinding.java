/*
 * Binds the single topic TextView of a TopicAnchorTexHolder by id, and nulls it on unbind. Calling
 * unbind a second time throws, because the target is cleared on the first call.
 */
package com.rennorex.android.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class TopicAnchorTexHolder_ViewBinding implements Unbinder {
  private TopicAnchorTexHolder target;

  @UiThread
  public TopicAnchorTexHolder_ViewBinding(TopicAnchorTexHolder target, View source) {
    this.target = target;

    target.mTvTopic = Utils.findRequiredViewAsType(source, R.id.tv_topic, "field 'mTvTopic'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicAnchorTexHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.mTvTopic = null;
  }
}
