/*
 * Connects the gift-ranking list view to FansGiftFragment and releases it again. The constructor
 * finds the required view with id vrv_fv under the given root and assigns it to vrvFv. unbind
 * clears both that field and the stored target.
 */
package com.rennorex.android.ui.fragment.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.V_RecyclerView;

public class FansGiftFragment_ViewBinding implements Unbinder {
  private FansGiftFragment target;

  @UiThread
  public FansGiftFragment_ViewBinding(FansGiftFragment target, View source) {
    this.target = target;

    target.vrvFv = Utils.findRequiredViewAsType(source, R.id.vrv_fv, "field 'vrvFv'", V_RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansGiftFragment target = this.target;
    // A second call to unbind finds target already null and throws IllegalStateException, so
    // bindings can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vrvFv = null;
  }
}
