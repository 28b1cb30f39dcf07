/*
 * Binds a SearchLiveHolder's RoundedImageView head and its watch-count, type, name and title text
 * views from source, and unbind nulls them along with the stored holder.
 */
package com.rennorex.android.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SearchLiveHolder_ViewBinding implements Unbinder {
  private SearchLiveHolder target;

  @UiThread
  public SearchLiveHolder_ViewBinding(SearchLiveHolder target, View source) {
    this.target = target;

    // A missing id or a view of another class under source throws here, before the remaining
    // fields are set.
    target.mRivHead = Utils.findRequiredViewAsType(source, R.id.riv_head, "field 'mRivHead'", RoundedImageView.class);
    target.mTvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'mTvWatchNum'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchLiveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line the binding holds no holder, so it cannot be unbound a second time without
    // the exception above.
    this.target = null;

    target.mRivHead = null;
    target.mTvWatchNum = null;
    target.mTvType = null;
    target.mTvName = null;
    target.mTvTitle = null;
  }
}
