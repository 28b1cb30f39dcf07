/*
 * Connects a FansShareHolder to its row layout through ButterKnife: the constructor finds each id
 * under source and stores the typed view directly in the holder's fields, and unbind sets those
 * fields back to null and forgets the holder, so a second unbind throws.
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

public class FansShareHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it is null after unbind, and that null is how an already-cleared
   * binding is detected.
   */
  private FansShareHolder target;

  @UiThread
  public FansShareHolder_ViewBinding(FansShareHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is not under source or the view has another
    // class, and the quoted field name goes into that error; fields after a failing lookup stay
    // unset.
    target.mTvRankNum = Utils.findRequiredViewAsType(source, R.id.tv_rank_num, "field 'mTvRankNum'", TextView.class);
    target.mCiHead = Utils.findRequiredViewAsType(source, R.id.ci_head, "field 'mCiHead'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContributionNum = Utils.findRequiredViewAsType(source, R.id.tv_contribution_num, "field 'mTvContributionNum'", TextView.class);
    target.mTvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'mTvIntroduce'", TextView.class);
    target.mIvRankChampion = Utils.findRequiredViewAsType(source, R.id.iv_rank_champion, "field 'mIvRankChampion'", ImageView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FansShareHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvRankNum = null;
    target.mCiHead = null;
    target.mTvName = null;
    target.mTvContributionNum = null;
    target.mTvIntroduce = null;
    target.mIvRankChampion = null;
    target.tvCoin = null;
    target.textView2 = null;
  }
}
