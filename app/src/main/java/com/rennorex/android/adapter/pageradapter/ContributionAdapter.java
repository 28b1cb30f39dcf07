/*
 * Supplies two fragment pages, the daily contribution ranking and the all-time ranking. Both are
 * built from the anchor and member ids given at construction.
 */
package com.rennorex.android.adapter.pageradapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.RankALLAdapter;
import com.rennorex.android.adapter.RankDayAdapter;
import com.rennorex.android.ui.fragment.center.RankAllFragment;
import com.rennorex.android.ui.fragment.center.RankDayFragment;

/**
 * 描述： 贡献值
 */

public class ContributionAdapter extends FragmentPagerAdapter {
    private String mAnchorId;
    private String mMemberId;

    @BindView(R.id.rv_focus)
    RecyclerView mRvFocus;
    private RankALLAdapter mRankALLAdapter;
    private View mView;
    private RankDayAdapter mRankDayAdapter;

    public ContributionAdapter(FragmentManager fm, String anchorId, String memberId) {
        super(fm);
        mAnchorId = anchorId;
        mMemberId = memberId;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position outside 0 and 1 returns null; getCount keeps the pager within those two.
        Fragment ft = null;
        switch (position) {
            case 0:
                // FragmentPagerAdapter calls getItem only when its manager holds no fragment for
                // the position, so a new fragment is created only at those times.
                ft = RankDayFragment.getInstance(mAnchorId, mMemberId);
                break;
            case 1:
                ft = RankAllFragment.getInstance(mAnchorId, mMemberId);
                break;
        }
        return ft;
    }

    @Override
    public int getCount() {
        // The count must stay in step with the cases in getItem.
        return 2;
    }
}
