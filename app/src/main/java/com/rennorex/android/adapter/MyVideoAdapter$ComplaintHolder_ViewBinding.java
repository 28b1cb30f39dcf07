/*
 * Connects the seven annotated views of MyVideoAdapter.ComplaintHolder to the matching ids in a
 * row view. unbind nulls them so the holder stops referencing that row's views. An id that is
 * absent, or a view of the wrong type, makes the constructor throw with the field's name.
 */
package com.rennorex.android.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyVideoAdapter$ComplaintHolder_ViewBinding implements Unbinder {
  private MyVideoAdapter.ComplaintHolder target;

  @UiThread
  public MyVideoAdapter$ComplaintHolder_ViewBinding(MyVideoAdapter.ComplaintHolder target,
      View source) {
    this.target = target;

    // ci_head is read here as a RoundedImageView, while the friends list reads the same id as a
    // CircleImageView. The layout behind each holder must use the widget its field declares.
    target.ciHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'ciHead'", RoundedImageView.class);
    target.mIv_pause = Utils.findRequiredViewAsType(source, R.id.iv_pause, "field 'mIv_pause'", ImageView.class);
    target.tvAuthorName = Utils.findRequiredViewAsType(source, R.id.tv_author_name, "field 'tvAuthorName'", TextView.class);
    target.tvLlive = Utils.findRequiredViewAsType(source, R.id.tv_live, "field 'tvLlive'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
    target.tvWatchCount = Utils.findRequiredViewAsType(source, R.id.tv_watch_count, "field 'tvWatchCount'", TextView.class);
    // rb_select must be a RadioButton. Whether it is visible depends on the adapter's editing
    // flag.
    target.rbSelect = Utils.findRequiredViewAsType(source, R.id.rb_select, "field 'rbSelect'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyVideoAdapter.ComplaintHolder target = this.target;
    // Reading and clearing target first makes a repeated unbind fail at once, instead of writing
    // into a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ciHead = null;
    target.mIv_pause = null;
    target.tvAuthorName = null;
    target.tvLlive = null;
    target.tvTotalTime = null;
    target.tvWatchCount = null;
    target.rbSelect = null;
  }
}
