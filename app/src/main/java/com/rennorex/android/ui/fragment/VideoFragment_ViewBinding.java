/*
 * Binds VideoFragment's top bar (back button, title, right title), its swipe-refresh container and
 * its video list from a supplied root view, and nulls all five fields on unbind.
 */
package com.rennorex.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  /**
   * source must contain the ids, since lookups search only beneath it.
   */
  @UiThread
  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    // Each call throws if its id is absent or the view's class does not match, so a layout lacking
    // any of the five fails at bind time and the later fields stay unset.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRightTitle = Utils.findRequiredViewAsType(source, R.id.tv_right_title, "field 'tvRightTitle'", TextView.class);
    target.srlVideo = Utils.findRequiredViewAsType(source, R.id.srl_video, "field 'srlVideo'", SwipeRefreshLayout.class);
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rv_video, "field 'rvVideo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind throws; the first clears target before touching the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvRightTitle = null;
    target.srlVideo = null;
    // Once these are null, fragment code that runs after unbind must not use them.
    target.rvVideo = null;
  }
}
