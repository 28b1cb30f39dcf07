/*
 * Binds MyFriendsFragment's list vrvFv to id vrv_fv under the given root, and clears it on unbind.
 */
package com.rennorex.android.ui.fragment.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.V_RecyclerView;

public class MyFriendsFragment_ViewBinding implements Unbinder {
  private MyFriendsFragment target;

  @UiThread
  public MyFriendsFragment_ViewBinding(MyFriendsFragment target, View source) {
    this.target = target;

    // Throws if vrv_fv is missing or is not a V_RecyclerView.
    target.vrvFv = Utils.findRequiredViewAsType(source, R.id.vrv_fv, "field 'vrvFv'", V_RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendsFragment target = this.target;
    // A repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vrvFv = null;
  }
}
