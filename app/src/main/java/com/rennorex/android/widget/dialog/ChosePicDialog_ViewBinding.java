/*
 * Binds ChosePicDialog's take-picture, choose-picture and cancel fields to the views with matching
 * ids under source; unbind sets them back to null and throws if the binding was already cleared.
 */
package com.rennorex.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class ChosePicDialog_ViewBinding implements Unbinder {
  private ChosePicDialog target;

  @UiThread
  public ChosePicDialog_ViewBinding(ChosePicDialog target, View source) {
    this.target = target;

    // A missing id, or a view of another type, fails here and names the field in the error
    // message.
    target.mTvTakePic = Utils.findRequiredViewAsType(source, R.id.tv_take_pic, "field 'mTvTakePic'", TextView.class);
    target.mTvChoosePic = Utils.findRequiredViewAsType(source, R.id.tv_choose_pic, "field 'mTvChoosePic'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChosePicDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTakePic = null;
    target.mTvChoosePic = null;
    target.mTvCancel = null;
  }
}
