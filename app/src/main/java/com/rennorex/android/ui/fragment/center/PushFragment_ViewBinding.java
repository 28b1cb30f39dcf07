/*
 * Binds PushFragment's three switch ImageViews by id from the given root view and nulls them again
 * on unbind.
 */
package com.rennorex.android.ui.fragment.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class PushFragment_ViewBinding implements Unbinder {
  private PushFragment target;

  @UiThread
  public PushFragment_ViewBinding(PushFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not an ImageView, so the layout must
    // hold all three.
    target.mIvRemindTurn = Utils.findRequiredViewAsType(source, R.id.iv_remind_turn, "field 'mIvRemindTurn'", ImageView.class);
    target.mIvLetterTurn = Utils.findRequiredViewAsType(source, R.id.iv_letter_turn, "field 'mIvLetterTurn'", ImageView.class);
    target.mIvDisturbTurn = Utils.findRequiredViewAsType(source, R.id.iv_disturb_turn, "field 'mIvDisturbTurn'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushFragment target = this.target;
    // unbind may be called once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvRemindTurn = null;
    target.mIvLetterTurn = null;
    target.mIvDisturbTurn = null;
  }
}
