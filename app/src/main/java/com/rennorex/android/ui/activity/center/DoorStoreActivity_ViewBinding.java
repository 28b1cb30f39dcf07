/*
 * Looks up the list, its pull-to-refresh container and the title text in the given root view,
 * checks each against its expected type and stores it in DoorStoreActivity. unbind nulls these
 * three fields and throws if it is called a second time.
 */
package com.rennorex.android.ui.activity.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class DoorStoreActivity_ViewBinding implements Unbinder {
  private DoorStoreActivity target;

  @UiThread
  public DoorStoreActivity_ViewBinding(DoorStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorStoreActivity_ViewBinding(DoorStoreActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent or the view has a different
    // type.
    target.rvDoorStore = Utils.findRequiredViewAsType(source, R.id.rv_door_store, "field 'rvDoorStore'", RecyclerView.class);
    target.srlDoorStore = Utils.findRequiredViewAsType(source, R.id.srl_door_store, "field 'srlDoorStore'", SwipeRefreshLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvDoorStore = null;
    target.srlDoorStore = null;
    target.tvTitle = null;
  }
}
