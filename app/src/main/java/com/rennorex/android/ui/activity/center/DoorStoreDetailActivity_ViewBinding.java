/*
 * Butter Knife binding for DoorStoreDetailActivity. The constructor looks up four annotated views
 * in the given root, which is the window's decor view by default, and assigns them to the target's
 * fields. A view that is missing or of the wrong type raises an error through
 * Utils.findRequiredViewAsType. unbind sets those four fields back to null and forgets the target.
 */
package com.rennorex.android.ui.activity.center;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class DoorStoreDetailActivity_ViewBinding implements Unbinder {
  private DoorStoreDetailActivity target;

  @UiThread
  public DoorStoreDetailActivity_ViewBinding(DoorStoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DoorStoreDetailActivity_ViewBinding(DoorStoreDetailActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.shopownerInfo = Utils.findRequiredViewAsType(source, R.id.shopowner_info, "field 'shopownerInfo'", ImageView.class);
    target.allCourse = Utils.findRequiredViewAsType(source, R.id.all_course, "field 'allCourse'", ImageView.class);
    target.callStorePhone = Utils.findRequiredViewAsType(source, R.id.call_store_phone, "field 'callStorePhone'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DoorStoreDetailActivity target = this.target;
    // A second unbind finds target already null, because the target is cleared before the fields,
    // and so it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.shopownerInfo = null;
    target.allCourse = null;
    target.callStorePhone = null;
  }
}
