/*
 * Assigns FansGiftHolder's six view fields from views found by id under the source view, and nulls
 * them again on unbind. Each lookup throws when its id is absent or the view has another type, and
 * the message names the field, so the item layout must keep all six ids with these types.
 */
package com.rennorex.android.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.CircleImageView;

public class FansGiftHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private FansGiftHolder target;

  @UiThread
  public FansGiftHolder_ViewBinding(FansGiftHolder target, View source) {
    this.target = target;

    target.mTvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'mTvRankNum'", TextView.class);
    target.mCiHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'mCiHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContributionNum = Utils.findRequiredViewAsType(source, R.id.tv_contribution_num, "field 'mTvContributionNum'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mIvRankChampion = Utils.findRequiredViewAsType(source, R.id.iv_rank_champion, "field 'mIvRankChampion'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansGiftHolder target = this.target;
    // A second unbind throws IllegalStateException instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder's view fields are null, so any later bind on it would fail.
    target.mTvRankNum = null;
    target.mCiHead = null;
    target.mTvName = null;
    target.mTvContributionNum = null;
    target.mTvIntroduce = null;
    target.mIvRankChampion = null;
  }
}
