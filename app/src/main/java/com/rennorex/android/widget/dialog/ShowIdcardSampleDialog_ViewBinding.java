/*
 * Binds ShowIdcardSampleDialog's sample image and close icon to views in source, and clears them
 * on unbind. A missing or wrongly typed view makes the constructor throw. unbind may run only
 * once.
 */
package com.rennorex.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class ShowIdcardSampleDialog_ViewBinding implements Unbinder {
  private ShowIdcardSampleDialog target;

  @UiThread
  public ShowIdcardSampleDialog_ViewBinding(ShowIdcardSampleDialog target, View source) {
    this.target = target;

    target.mIvTemplet = Utils.findRequiredViewAsType(source, R.id.iv_templet, "field 'mIvTemplet'", ImageView.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowIdcardSampleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first means a second unbind fails the null check above rather than
    // clearing the fields twice.
    this.target = null;

    target.mIvTemplet = null;
    target.mIvClose = null;
  }
}
