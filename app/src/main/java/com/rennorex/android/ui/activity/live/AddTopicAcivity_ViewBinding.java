/*
 * Butter Knife binding that fills the three @BindView fields of AddTopicAcivity when it is built
 * and sets them to null on unbind. The one-argument constructor searches the window's decor view.
 * Each view must exist with the expected type.
 */
package com.rennorex.android.ui.activity.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class AddTopicAcivity_ViewBinding implements Unbinder {
  private AddTopicAcivity target;

  @UiThread
  public AddTopicAcivity_ViewBinding(AddTopicAcivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTopicAcivity_ViewBinding(AddTopicAcivity target, View source) {
    this.target = target;

    target.mEtInputTopic = Utils.findRequiredViewAsType(source, R.id.et_input_topic, "field 'mEtInputTopic'", EditText.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", TextView.class);
    target.mGvTopic = Utils.findRequiredViewAsType(source, R.id.gv_topic, "field 'mGvTopic'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddTopicAcivity target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so later calls hit the check above.
    this.target = null;

    target.mEtInputTopic = null;
    target.mBtnCancel = null;
    target.mGvTopic = null;
  }
}
