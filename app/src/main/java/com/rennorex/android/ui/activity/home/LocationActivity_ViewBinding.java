/*
 * Looks up LocationActivity's current-location text, search box and hot-city grid by id and stores
 * them in its fields. unbind clears the three references and leaves the binder unusable.
 */
package com.rennorex.android.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target) {
    // Root is the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationActivity_ViewBinding(LocationActivity target, View source) {
    this.target = target;

    // Lookups run in field order; if one throws, the fields after it are left unassigned.
    target.mTvLocationReal = Utils.findRequiredViewAsType(source, R.id.tv_location_real, "field 'mTvLocationReal'", TextView.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mGvHotCity = Utils.findRequiredViewAsType(source, R.id.gv_hot_city, "field 'mGvHotCity'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationActivity target = this.target;
    // target alone records whether the binding is live: it is null after the first unbind, so any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvLocationReal = null;
    target.mEtSearch = null;
    target.mGvHotCity = null;
  }
}
