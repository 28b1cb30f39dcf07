/*
 * Attaches the head, name, introduction, location, watch-number and tvRat views found under source
 * to a TopicAnchorHolder, and detaches them again in unbind.
 */
package com.rennorex.android.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.CircleImageView;

public class TopicAnchorHolder_ViewBinding implements Unbinder {
  private TopicAnchorHolder target;

  @UiThread
  public TopicAnchorHolder_ViewBinding(TopicAnchorHolder target, View source) {
    // Kept so that unbind can reach the same holder later.
    this.target = target;

    // These are the same ids and view classes that LastestAnchorHolder's binding looks up.
    target.mCiHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'mCiHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
    target.mTvWatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_watch_number, "field 'mTvWatchNumber'", TextView.class);
    target.tvRat = Utils.findRequiredViewAsType(source, R.id.tv_rat, "field 'tvRat'", TextView.class);
  }

  /**
   * unbind nulls every bound field and the holder reference; any call after that throws
   * IllegalStateException instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    TopicAnchorHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCiHead = null;
    target.mTvName = null;
    target.mTvIntroduce = null;
    target.mTvLocation = null;
    target.mTvWatchNumber = null;
    target.tvRat = null;
  }
}
