/*
 * Looks up the camera preview GLSurfaceView in a LivingActivity's view tree, stores it in
 * mCameraPreview, and clears that field on unbind.
 */
package com.rennorex.android.ui.activity.live;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class LivingActivity_ViewBinding implements Unbinder {
  private LivingActivity target;

  @UiThread
  public LivingActivity_ViewBinding(LivingActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LivingActivity_ViewBinding(LivingActivity target, View source) {
    this.target = target;

    target.mCameraPreview = Utils.findRequiredViewAsType(source, R.id.camera_preview, "field 'mCameraPreview'", GLSurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LivingActivity target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraPreview = null;
  }
}
