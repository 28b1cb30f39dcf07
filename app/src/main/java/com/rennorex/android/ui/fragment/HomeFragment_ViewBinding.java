/*
 * Connects a HomeFragment to the views of its inflated layout. The constructor finds each id under
 * source and writes the view into the matching fragment field, and unbind nulls every one of them
 * again. The fragment is kept in target between the two calls, and clearing target is what makes a
 * second unbind fail.
 */
package com.rennorex.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rennorex.android.R;
import com.rennorex.android.widget.CircleImageView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Fragment being filled; set in the constructor and cleared as the first step of unbind.
     */
    private HomeFragment target;

    /**
     * Lookups run in order and each one throws if its id is missing from source or the view has
     * the wrong class, so a layout lacking any of these ids fails at bind time with the quoted
     * field name in the message.
     */
    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        target.mRvFirst = Utils.findRequiredViewAsType(source, R.id.rv_first, "field 'mRvFirst'", RecyclerView.class);
        target.mTvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'mTvMore'", TextView.class);
        target.mTvHotLiveMore = Utils.findRequiredViewAsType(source, R.id.tv_hot_live_more, "field 'mTvHotLiveMore'", TextView.class);
        target.mRvHotLive = Utils.findRequiredViewAsType(source, R.id.rv_hot_live, "field 'mRvHotLive'", RecyclerView.class);
        target.mRvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'mRvRank'", RecyclerView.class);
        target.mRvNewAnchor = Utils.findRequiredViewAsType(source, R.id.rv_new_anchor, "field 'mRvNewAnchor'", RecyclerView.class);
        target.mRlFocus = Utils.findRequiredViewAsType(source, R.id.rl_focus, "field 'mRlFocus'", RelativeLayout.class);
        target.mTvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mTvMessage'", TextView.class);
        target.mTvRankMore = Utils.findRequiredViewAsType(source, R.id.tv_rank_more, "field 'mTvRankMore'", TextView.class);
        target.mTvNewMore = Utils.findRequiredViewAsType(source, R.id.tv_new_more, "field 'mTvNewMore'", TextView.class);
        // The banner widget comes from the id bvp_banner, whose name differs from the field's.
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.bvp_banner, "field 'mBanner'", Banner.class);
        target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'mTvLocation'", TextView.class);
        target.mTvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'mTvSearch'", TextView.class);
        target.mTvAttention = Utils.findRequiredViewAsType(source, R.id.tv_attention, "field 'mTvAttention'", TextView.class);
        target.mTvWatchNumber = Utils.findRequiredViewAsType(source, R.id.tv_watch_number, "field 'mTvWatchNumber'", TextView.class);
        target.mSrlHome = Utils.findRequiredViewAsType(source, R.id.srl_home, "field 'mSrlHome'", SwipeRefreshLayout.class);
        // Ids and fields are offset by one: ci_concern1, ci_concern2 and ci_concern3 fill
        // mCiConcern0, mCiConcern1 and mCiConcern2, so index 0 in the fragment corresponds to the
        // id ending in 1.
        target.mCiConcern0 = Utils.findRequiredViewAsType(source, R.id.ci_concern1, "field 'mCiConcern0'", CircleImageView.class);
        target.mCiConcern1 = Utils.findRequiredViewAsType(source, R.id.ci_concern2, "field 'mCiConcern1'", CircleImageView.class);
        target.mCiConcern2 = Utils.findRequiredViewAsType(source, R.id.ci_concern3, "field 'mCiConcern2'", CircleImageView.class);
        target.mSearchCard = Utils.findRequiredViewAsType(source, R.id.search_card, "field 'mSearchCard'", CardView.class);
        // Bound without a class check, so infoPoint is a plain View and any view type with this id
        // is accepted.
        target.infoPoint = Utils.findRequiredView(source, R.id.info_point, "field 'infoPoint'");
    }

    /**
     * Removes the fragment's hold on the layout views; calling it a second time throws because
     * target is already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field set in the constructor is cleared here; new bindings must be mirrored in
        // this list.
        target.mRvFirst = null;
        target.mTvMore = null;
        target.mTvHotLiveMore = null;
        target.mRvHotLive = null;
        target.mRvRank = null;
        target.mRvNewAnchor = null;
        target.mRlFocus = null;
        target.mTvMessage = null;
        target.mTvRankMore = null;
        target.mTvNewMore = null;
        target.mBanner = null;
        target.mTvLocation = null;
        target.mTvSearch = null;
        target.mTvAttention = null;
        target.mTvWatchNumber = null;
        target.mSrlHome = null;
        target.mCiConcern0 = null;
        target.mCiConcern1 = null;
        target.mCiConcern2 = null;
        target.mSearchCard = null;
        target.infoPoint = null;
    }
}
