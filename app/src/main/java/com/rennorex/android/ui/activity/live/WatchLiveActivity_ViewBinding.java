/*
 * Binds the player SurfaceView of a WatchLiveActivity layout into mPlayerSurface and clears it
 * again in unbind; the lookup is required, so a missing or differently typed view makes
 * construction fail.
 */
package com.rennorex.android.ui.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class WatchLiveActivity_ViewBinding implements Unbinder {
  private WatchLiveActivity target;

  @UiThread
  public WatchLiveActivity_ViewBinding(WatchLiveActivity target) {
    // Searches from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WatchLiveActivity_ViewBinding(WatchLiveActivity target, View source) {
    this.target = target;

    target.mPlayerSurface = Utils.findRequiredViewAsType(source, R.id.player_surface, "field 'mPlayerSurface'", SurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WatchLiveActivity target = this.target;
    // A second call finds target null and throws, so unbind runs at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPlayerSurface = null;
  }
}
