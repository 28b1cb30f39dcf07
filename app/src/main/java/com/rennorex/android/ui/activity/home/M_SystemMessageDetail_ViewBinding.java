/*
 * Binds M_SystemMessageDetail's back icon and its date, title and content views by id, and clears
 * them on unbind. The one-argument constructor searches the decor view; the two-argument form
 * accepts any root that holds those ids.
 */
package com.rennorex.android.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class M_SystemMessageDetail_ViewBinding implements Unbinder {
  private M_SystemMessageDetail target;

  @UiThread
  public M_SystemMessageDetail_ViewBinding(M_SystemMessageDetail target) {
    // Passing the decor view makes every id in the window reachable.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public M_SystemMessageDetail_ViewBinding(M_SystemMessageDetail target, View source) {
    this.target = target;

    // iv_back must be an ImageView and the other three TextViews; a view of another type at an id
    // throws rather than being cast.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.detailDate = Utils.findRequiredViewAsType(source, R.id.detail_date, "field 'detailDate'", TextView.class);
    target.detailTitle = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    M_SystemMessageDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind hits the check above and throws.
    this.target = null;

    target.ivBack = null;
    target.detailDate = null;
    target.detailTitle = null;
    // After this the activity's four fields are null, so using them later raises
    // NullPointerException.
    target.tvContent = null;
  }
}
