/*
 * Connects GivingGiftDialog's grid, coin image and button fields to their views by id, and unbind
 * releases them. Each required view is looked up in the given root and cast to its declared type.
 * unbind nulls the target before clearing fields, so calling it twice throws.
 */
package com.rennorex.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class GivingGiftDialog_ViewBinding implements Unbinder {
  private GivingGiftDialog target;

  @UiThread
  public GivingGiftDialog_ViewBinding(GivingGiftDialog target, View source) {
    this.target = target;

    // A missing id, or a view of the wrong type, raises an error that names the field.
    target.mGvGiftContent = Utils.findRequiredViewAsType(source, R.id.gv_gift_content, "field 'mGvGiftContent'", GridView.class);
    target.mIvHahaCoin = Utils.findRequiredViewAsType(source, R.id.iv_haha_coin, "field 'mIvHahaCoin'", ImageView.class);
    target.mButton = Utils.findRequiredViewAsType(source, R.id.button, "field 'mButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GivingGiftDialog target = this.target;
    // Rejects a repeated unbind once the target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGvGiftContent = null;
    target.mIvHahaCoin = null;
    target.mButton = null;
  }
}
