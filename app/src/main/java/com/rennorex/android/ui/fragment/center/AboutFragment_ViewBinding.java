/*
 * Fills AboutFragment's five text fields (name, version, about, principle, contact) from ids under
 * the given root view and empties them on unbind.
 */
package com.rennorex.android.ui.fragment.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  @UiThread
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    // Kept so that unbind can reach the fragment's fields; it is also the flag that unbind clears.
    this.target = target;

    // All five must be TextViews; a missing id or another view type throws, and fields after the
    // failing one stay unset.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTvVersion'", TextView.class);
    target.mTvAboutSoft = Utils.findRequiredViewAsType(source, R.id.tv_about_soft, "field 'mTvAboutSoft'", TextView.class);
    target.mTvPrinciple = Utils.findRequiredViewAsType(source, R.id.tv_principle, "field 'mTvPrinciple'", TextView.class);
    target.mTvContactUs = Utils.findRequiredViewAsType(source, R.id.tv_contact_us, "field 'mTvContactUs'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // Single-use guard: target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvVersion = null;
    target.mTvAboutSoft = null;
    target.mTvPrinciple = null;
    // When unbind returns, all five fields are null.
    target.mTvContactUs = null;
  }
}
