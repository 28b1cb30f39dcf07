/*
 * Connects the three view fields of NewAchorAdapter.NewlyAchorHolder to child views of an item
 * layout, and later disconnects them. ButterKnife finds this class by the holder's binary name
 * plus the _ViewBinding suffix. The constructor does the lookups, and unbind releases them once
 * per instance.
 */
package com.rennorex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.CircleImageView;

public class NewAchorAdapter$NewlyAchorHolder_ViewBinding implements Unbinder {
  private NewAchorAdapter.NewlyAchorHolder target;

  @UiThread
  public NewAchorAdapter$NewlyAchorHolder_ViewBinding(NewAchorAdapter.NewlyAchorHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and the
    // quoted field name appears in its message.
    target.mCiHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'mCiHead'", CircleImageView.class);
    target.mTvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'mTvAnchorName'", TextView.class);
    target.mTvWatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_watch_number, "field 'mTvWatchNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAchorAdapter.NewlyAchorHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail here instead of touching a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCiHead = null;
    target.mTvAnchorName = null;
    target.mTvWatchNumber = null;
  }
}
