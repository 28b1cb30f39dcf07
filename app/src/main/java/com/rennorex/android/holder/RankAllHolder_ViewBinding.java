/*
 * Fills the rank-row fields of a RankAllHolder (rank number, head, champion image, name,
 * introduction and number) from source when built, and clears them again in unbind, which refuses
 * a second call.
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

public class RankAllHolder_ViewBinding implements Unbinder {
  private RankAllHolder target;

  @UiThread
  public RankAllHolder_ViewBinding(RankAllHolder target, View source) {
    this.target = target;

    // The lookups run in this order; if one throws, the holder's later fields remain unset.
    target.mTvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'mTvRankNum'", TextView.class);
    target.mCiHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'mCiHead'", CircleImageView.class);
    target.mIvRankChampion = Utils.findRequiredViewAsType(source, R.id.iv_rank_champion, "field 'mIvRankChampion'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankAllHolder target = this.target;
    // A null target here means unbind already ran, so a second call is reported as an illegal
    // state rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRankNum = null;
    target.mCiHead = null;
    target.mIvRankChampion = null;
    target.mTvName = null;
    target.mTvIntroduce = null;
    target.mTvNum = null;
  }
}
