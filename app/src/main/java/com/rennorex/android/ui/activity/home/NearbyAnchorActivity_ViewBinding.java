/*
 * Binds NearbyAnchorActivity's two annotated views by id and clears them again on unbind. The
 * one-argument constructor searches the activity window's decor view. Because unbind nulls target
 * first, a second unbind call throws IllegalStateException.
 */
package com.rennorex.android.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.V_RecyclerView;

public class NearbyAnchorActivity_ViewBinding implements Unbinder {
  private NearbyAnchorActivity target;

  @UiThread
  public NearbyAnchorActivity_ViewBinding(NearbyAnchorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearbyAnchorActivity_ViewBinding(NearbyAnchorActivity target, View source) {
    this.target = target;

    // Required lookups fail when the id is absent or the view has another type, and the quoted
    // field name appears in the error message.
    target.mTvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'mTvRightTitle'", TextView.class);
    target.mRvNearbyAnchor = Utils.findRequiredViewAsType(source, R.id.rv_nearby_anchor, "field 'mRvNearbyAnchor'", V_RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyAnchorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a repeated unbind detectable.
    this.target = null;

    target.mTvRightTitle = null;
    target.mRvNearbyAnchor = null;
  }
}
