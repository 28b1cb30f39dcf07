/*
 * Connects the fans list view to FansFragment and releases it again. The constructor finds the
 * required view with id vrv_fv under the given root and assigns it to vrvFv. unbind clears both
 * that field and the stored target.
 */
package com.rennorex.android.ui.fragment.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.V_RecyclerView;

public class FansFragment_ViewBinding implements Unbinder {
  private FansFragment target;

  @UiThread
  public FansFragment_ViewBinding(FansFragment target, View source) {
    this.target = target;

    target.vrvFv = Utils.findRequiredViewAsType(source, R.id.vrv_fv, "field 'vrvFv'", V_RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansFragment target = this.target;
    // unbind can succeed only once. A second call finds target already null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vrvFv = null;
  }
}
