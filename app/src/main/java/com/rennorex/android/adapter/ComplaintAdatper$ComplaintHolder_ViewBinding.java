/*
 * Fills a complaint row's holder with its views: the constructor finds each id under the row's
 * root view and stores the typed view in the matching holder field. unbind later drops those
 * references so the views can be released. ButterKnife.bind finds this class by the holder's name,
 * with outer and inner class joined by '$' and followed by '_ViewBinding'.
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

public class ComplaintAdatper$ComplaintHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is null once unbind has run, which is how a second unbind is
   * caught.
   */
  private ComplaintAdatper.ComplaintHolder target;

  @UiThread
  public ComplaintAdatper$ComplaintHolder_ViewBinding(ComplaintAdatper.ComplaintHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source, and the quoted field name
    // appears in that error.
    target.ciHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'ciHead'", RoundedImageView.class);
    target.mIv_pause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'mIv_pause'", ImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvLlive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLlive'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_count, "field 'tvWatchCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ComplaintAdatper.ComplaintHolder target = this.target;
    // A second call fails here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ciHead = null;
    target.mIv_pause = null;
    target.tvAuthorName = null;
    target.tvLlive = null;
    target.tvTotalTime = null;
    target.tvWatchCount = null;
  }
}
