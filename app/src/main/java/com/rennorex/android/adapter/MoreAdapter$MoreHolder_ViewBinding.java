/*
 * Attaches a MoreAdapter.MoreHolder's six view fields to the views inside one item view, then
 * releases them on unbind. The constructor looks up each id in source, checks its type and stores
 * it on the holder. unbind drops the holder reference first and then nulls the same six fields, so
 * calling it a second time throws.
 */
package com.rennorex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MoreAdapter$MoreHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private MoreAdapter.MoreHolder target;

  @UiThread
  public MoreAdapter$MoreHolder_ViewBinding(MoreAdapter.MoreHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted field name goes into that error message.
    target.ciHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'ciHead'", RoundedImageView.class);
    target.mIv_pause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'mIv_pause'", ImageView.class);
    target.tvLlive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLlive'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_count, "field 'tvWatchCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreAdapter.MoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ciHead = null;
    target.mIv_pause = null;
    target.tvLlive = null;
    target.tvTotalTime = null;
    target.tvAuthorName = null;
    target.tvWatchCount = null;
  }
}
