/*
 * Connects a SingleChoiceDialog to the views of its inflated layout. The constructor finds each
 * view in source by id, checks it against the expected type and assigns it to the dialog's
 * package-level field, with the layout's orderBy container going to radioGroup. unbind sets those
 * fields and its own target reference to null, so it can run only once; a second call throws
 * IllegalStateException.
 */
package com.rennorex.android.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class SingleChoiceDialog_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private SingleChoiceDialog target;

  @UiThread
  public SingleChoiceDialog_ViewBinding(SingleChoiceDialog target, View source) {
    this.target = target;

    // The quoted text names the field in the error that findRequiredViewAsType reports when a view
    // is absent or of another type.
    target.orderBy0 = Utils.findRequiredViewAsType(source, R.id.orderBy0, "field 'orderBy0'", CheckBox.class);
    target.orderBy1 = Utils.findRequiredViewAsType(source, R.id.orderBy1, "field 'orderBy1'", CheckBox.class);
    target.orderBy2 = Utils.findRequiredViewAsType(source, R.id.orderBy2, "field 'orderBy2'", CheckBox.class);
    target.orderBy3 = Utils.findRequiredViewAsType(source, R.id.orderBy3, "field 'orderBy3'", CheckBox.class);
    target.orderBy4 = Utils.findRequiredViewAsType(source, R.id.orderBy4, "field 'orderBy4'", CheckBox.class);
    target.orderBy5 = Utils.findRequiredViewAsType(source, R.id.orderBy5, "field 'orderBy5'", CheckBox.class);
    target.orderBy6 = Utils.findRequiredViewAsType(source, R.id.orderBy6, "field 'orderBy6'", CheckBox.class);
    target.orderBy7 = Utils.findRequiredViewAsType(source, R.id.orderBy7, "field 'orderBy7'", CheckBox.class);
    target.negativeButton = Utils.findRequiredViewAsType(source, R.id.negativeButton, "field 'negativeButton'", TextView.class);
    target.positiveButton = Utils.findRequiredViewAsType(source, R.id.positiveButton, "field 'positiveButton'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.orderBy, "field 'radioGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields makes a repeated call fail at the null check instead of
    // running twice.
    SingleChoiceDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderBy0 = null;
    target.orderBy1 = null;
    target.orderBy2 = null;
    target.orderBy3 = null;
    target.orderBy4 = null;
    target.orderBy5 = null;
    target.orderBy6 = null;
    target.orderBy7 = null;
    target.negativeButton = null;
    target.positiveButton = null;
    target.radioGroup = null;
  }
}
