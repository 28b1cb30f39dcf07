/*
 * ViewPager source for the fan contribution ranking with two pages, gift (0) and share (1). Each
 * page is a new fragment created in getItem. FragmentPagerAdapter calls getItem only when its
 * FragmentManager has no fragment for that position, so each fragment is kept and reused after it
 * is created.
 */
package com.rennorex.android.adapter.pageradapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.ui.fragment.center.FansGiftFragment;
import com.rennorex.android.ui.fragment.center.FansShareFragment;
import com.rennorex.android.widget.V_RecyclerView;

/**
 * 粉丝贡献榜两页：0 送礼榜，1 分享榜，各自是一个会自己加载的 fragment。
 */
public class ConditionPagerAdapter extends FragmentPagerAdapter {

    @BindView(R.id.rv_focus)
    V_RecyclerView mmRvFocus;

    public ConditionPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 gives FansGiftFragment; any other position gives FansShareFragment.
        return position == 0 ? new FansGiftFragment() : new FansShareFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }
}
