/*
 * Connects MyFriendsHolder's four @BindView fields to views in its row and nulls them on unbind.
 * The field names must match the holder's declarations, because this class assigns them directly.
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

public class MyFriendsAdapter$MyFriendsHolder_ViewBinding implements Unbinder {
  private MyFriendsAdapter.MyFriendsHolder target;

  @UiThread
  public MyFriendsAdapter$MyFriendsHolder_ViewBinding(MyFriendsAdapter.MyFriendsHolder target,
      View source) {
    this.target = target;

    // Lookups are required: a missing id or a wrong view type throws instead of leaving the field
    // null, so the holder can use these fields without null checks.
    target.mCiHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'mCiHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
    target.mTvSignetrue = Utils.findRequiredViewAsType(source, R.id.tv_signetrue, "field 'mTvSignetrue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFriendsAdapter.MyFriendsHolder target = this.target;
    // Guards against a second unbind. The target is cleared first, so a repeat call throws
    // IllegalStateException rather than nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCiHead = null;
    target.mTvName = null;
    target.mTvFollow = null;
    target.mTvSignetrue = null;
  }
}
