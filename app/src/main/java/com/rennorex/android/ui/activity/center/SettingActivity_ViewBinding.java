/*
 * Connects SettingActivity's mSetttingContent pager to the view with id settting_content, and
 * drops that reference on unbind.
 */
package com.rennorex.android.ui.activity.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.NoScrollViewPager;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Delegates with the decor view so the search covers the full window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // Throws at once if settting_content is missing or is not a NoScrollViewPager.
    target.mSetttingContent = Utils.findRequiredViewAsType(source, R.id.settting_content, "field 'mSetttingContent'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // target is cleared before the field, so the null check above catches the next call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSetttingContent = null;
  }
}
