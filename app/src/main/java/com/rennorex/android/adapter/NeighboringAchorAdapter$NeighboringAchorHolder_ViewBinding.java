/*
 * Assigns NeighboringAchorHolder's avatar, name and watch-count views by id from a row view, and
 * releases them in unbind.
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

public class NeighboringAchorAdapter$NeighboringAchorHolder_ViewBinding implements Unbinder {
  private NeighboringAchorAdapter.NeighboringAchorHolder target;

  @UiThread
  public NeighboringAchorAdapter$NeighboringAchorHolder_ViewBinding(
      NeighboringAchorAdapter.NeighboringAchorHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another type, stops binding with an exception that names the
    // field.
    target.mCiHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'mCiHead'", CircleImageView.class);
    target.mTvAnchorName = Utils.findRequiredViewAsType(source, R.id.tv_anchor_name, "field 'mTvAnchorName'", TextView.class);
    target.mTvWatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_watch_number, "field 'mTvWatchNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NeighboringAchorAdapter.NeighboringAchorHolder target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCiHead = null;
    target.mTvAnchorName = null;
    target.mTvWatchNumber = null;
  }
}
