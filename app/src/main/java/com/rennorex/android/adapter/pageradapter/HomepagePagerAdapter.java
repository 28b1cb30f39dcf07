/*
 * Supplies three fragment pages in the order follow list, fans list and videos. Each page is
 * created from the anchor and member ids passed to the constructor.
 */
package com.rennorex.android.adapter.pageradapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.ui.fragment.center.FansFragment;
import com.rennorex.android.ui.fragment.center.FollowFragment;
import com.rennorex.android.ui.fragment.center.VideoFragment;

public class HomepagePagerAdapter extends FragmentPagerAdapter {
    @BindView(R.id.rv_focus)
    RecyclerView mRvFocus;
    private View mView;
    private String mAnchorId;
    private String mMemberId;
    private FragmentManager mManager;

    public HomepagePagerAdapter(FragmentManager manager, String anchorId, String memberId) {
        super(manager);
        mAnchorId = anchorId;
        mMemberId = memberId;
    }

    @Override
    public Fragment getItem(int position) {
        // A position of 3 or more returns null; getCount limits the pager to positions 0 through
        // 2.
        Fragment ft = null;
        switch (position) {
            case 0:
                // Each fragment receives the same pair of ids, so the three pages show data for
                // one anchor and member.
                ft = FollowFragment.getInstance(mAnchorId, mMemberId);
                break;
            case 1:
                ft = FansFragment.getInstance(mAnchorId, mMemberId);
                break;
            case 2:
                ft = VideoFragment.getInstance(mAnchorId, mMemberId);
                break;
        }
        return ft;
    }

    @Override
    public int getCount() {
        // The value 3 must match the number of cases handled in getItem.
        return 3;
    }
}
