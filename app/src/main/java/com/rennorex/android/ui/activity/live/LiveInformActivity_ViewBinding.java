/*
 * Connects LiveInformActivity's @BindView fields to views in its layout. The constructor looks up
 * each of the nine ids under a root view, checks its type, and assigns it to the matching field.
 * unbind clears the target reference and all nine fields, and a second call throws.
 */
package com.rennorex.android.ui.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class LiveInformActivity_ViewBinding implements Unbinder {
  private LiveInformActivity target;

  @UiThread
  public LiveInformActivity_ViewBinding(LiveInformActivity target) {
    // With no root view given, lookups run against the window's decor view, so the layout must
    // already be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveInformActivity_ViewBinding(LiveInformActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different class; the
    // quoted field name is used in that error message.
    target.mTvSpam = Utils.findRequiredViewAsType(source, R.id.tv_spam, "field 'mTvSpam'", RadioButton.class);
    target.mTvHarassment = Utils.findRequiredViewAsType(source, R.id.tv_harassment, "field 'mTvHarassment'", RadioButton.class);
    target.mTvAbuse = Utils.findRequiredViewAsType(source, R.id.tv_abuse, "field 'mTvAbuse'", RadioButton.class);
    target.mTvViolence = Utils.findRequiredViewAsType(source, R.id.tv_violence, "field 'mTvViolence'", RadioButton.class);
    target.mTvCheat = Utils.findRequiredViewAsType(source, R.id.tv_cheat, "field 'mTvCheat'", RadioButton.class);
    target.mTvUnlawfulAct = Utils.findRequiredViewAsType(source, R.id.tv_unlawful_act, "field 'mTvUnlawfulAct'", RadioButton.class);
    target.mEtOtherReason = Utils.findRequiredViewAsType(source, R.id.et_other_reason, "field 'mEtOtherReason'", EditText.class);
    target.btnReport = Utils.findRequiredViewAsType(source, R.id.btn_report, "field 'btnReport'", Button.class);
    target.rgReport = Utils.findRequiredViewAsType(source, R.id.rg_report, "field 'rgReport'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveInformActivity target = this.target;
    // Clearing target first makes a repeated unbind fail with this exception instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSpam = null;
    target.mTvHarassment = null;
    target.mTvAbuse = null;
    target.mTvViolence = null;
    target.mTvCheat = null;
    target.mTvUnlawfulAct = null;
    target.mEtOtherReason = null;
    target.btnReport = null;
    target.rgReport = null;
  }
}
