/*
 * Finds the four text views of a door-store row by id and stores them in the holder's fields.
 * unbind clears those fields and the target. DoorStoreHolder's constructor triggers this through
 * ButterKnife.bind.
 */
package com.rennorex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class DoorStoreRvAdapter$DoorStoreHolder_ViewBinding implements Unbinder {
  private DoorStoreRvAdapter.DoorStoreHolder target;

  @UiThread
  public DoorStoreRvAdapter$DoorStoreHolder_ViewBinding(DoorStoreRvAdapter.DoorStoreHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout, naming the field in the
    // message.
    target.storeName = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'storeName'", TextView.class);
    target.storeAddress = Utils.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
    target.storeMobile = Utils.findRequiredViewAsType(source, R.id.store_mobile, "field 'storeMobile'", TextView.class);
    target.storeDes = Utils.findRequiredViewAsType(source, R.id.store_des, "field 'storeDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorStoreRvAdapter.DoorStoreHolder target = this.target;
    // Unbinding twice throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.storeName = null;
    target.storeAddress = null;
    target.storeMobile = null;
    target.storeDes = null;
  }
}
