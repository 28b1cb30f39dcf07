/*
 * Attaches the five gift-row view fields of ReceiveGiftAdapter.ReceiveGiftHolder to their child
 * views and releases them again. ReceiveGiftHolder calls ButterKnife.bind in its constructor,
 * which locates this class by the holder's binary name. The constructor here performs the lookups,
 * and unbind clears them exactly once.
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

public class ReceiveGiftAdapter$ReceiveGiftHolder_ViewBinding implements Unbinder {
  private ReceiveGiftAdapter.ReceiveGiftHolder target;

  @UiThread
  public ReceiveGiftAdapter$ReceiveGiftHolder_ViewBinding(ReceiveGiftAdapter.ReceiveGiftHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at construction if the layout lacks the id or holds a different view type,
    // so the row layout must contain all five views with matching types.
    target.ivGiftImg = Utils.findRequiredViewAsType(source, R.id.iv_gift_img, "field 'ivGiftImg'", ImageView.class);
    target.tvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'tvGiftName'", TextView.class);
    target.tvGiftPrice = Utils.findRequiredViewAsType(source, R.id.tv_gift_price, "field 'tvGiftPrice'", TextView.class);
    target.tvGiftCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_count, "field 'tvGiftCount'", TextView.class);
    target.tvGiftTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_gift_totalcount, "field 'tvGiftTotalCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReceiveGiftAdapter.ReceiveGiftHolder target = this.target;
    // A second unbind on the same instance throws here, because target was set to null by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGiftImg = null;
    target.tvGiftName = null;
    target.tvGiftPrice = null;
    target.tvGiftCount = null;
    target.tvGiftTotalCount = null;
  }
}
