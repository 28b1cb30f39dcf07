/*
 * Fills the four annotated view fields of a MyFansAdapter from a view, and unbind nulls them
 * again. MyFansAdapter binds itself once for each new row, so each binding replaces the previous
 * row's views in these same fields. unbind throws if it is run twice on one binding.
 */
package com.rennorex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.CircleImageView;

public class MyFansAdapter_ViewBinding implements Unbinder {
  /**
   * Adapter whose fields are filled; it is null after unbind, which makes a repeated unbind throw.
   */
  private MyFansAdapter target;

  @UiThread
  public MyFansAdapter_ViewBinding(MyFansAdapter target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has a different type.
    target.rlFocus = Utils.findRequiredViewAsType(source, R.id.rl_focus, "field 'rlFocus'", RelativeLayout.class);
    target.mCiHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'mCiHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'mTvFollow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFansAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlFocus = null;
    target.mCiHead = null;
    target.mTvName = null;
    target.mTvFollow = null;
  }
}
