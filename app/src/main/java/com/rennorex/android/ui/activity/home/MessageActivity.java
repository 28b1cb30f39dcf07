/*
 * Shows a two-tab screen that pairs a watch-history page with a message list, using a ViewPager
 * and a TabLayout. initView looks up the views, clears a stored flag and then calls initData.
 * initData builds the fragments, attaches the adapter, links the tabs to the pager and swaps each
 * tab header for a custom icon-and-title view. The back button finishes the activity, and the
 * page-change callbacks are registered but empty.
 */
package com.rennorex.android.ui.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.pageradapter.SimplePagerAdapter;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.ui.home.MessageFragment;
import com.rennorex.android.ui.home.WathchHistoryFragment;
import com.rennorex.android.hx.ui.SPUtils;
import com.rennorex.android.utils.UiUtils;

import java.util.ArrayList;

/*
 * 个人消息中心
 *
 */
public class MessageActivity extends BaseActivity implements ViewPager.OnPageChangeListener {

    private ImageView mIv_back;
    private TabLayout mTab_layout;
    private ViewPager mVp_content;
    private SimplePagerAdapter simplePagerAdapter;
    private String[] mTitles;
    private int[] mImages = null;

    @Override
    public int getViewRes() {
        return R.layout.activity_message_qd;
    }

    @Override
    protected void initView() {
        mIv_back = (ImageView) findViewById(R.id.iv_back);
        mTab_layout = (TabLayout) findViewById(R.id.tab_layout);
        mVp_content = (ViewPager) findViewById(R.id.vp_content);
        mIv_back.setOnClickListener(this);
        // Opening the message center clears the private-message flag before any tab content
        // loads.
        SPUtils.setSP("new_msg_flag", "new_private_msg", false);
        initData();
    }

    private void initData() {
        // Fragment order sets the tab positions: index 0 is watch history and index 1 is the
        // message list.
        ArrayList<Fragment> fragments = new ArrayList<Fragment>();
        fragments.add(new WathchHistoryFragment());
        fragments.add(new MessageFragment());
        simplePagerAdapter = new SimplePagerAdapter(getSupportFragmentManager(), fragments);
        mVp_content.setAdapter(simplePagerAdapter);
        // Index 1 opens the screen on the message list rather than the history tab.
        mVp_content.setCurrentItem(1);
        // setupWithViewPager builds the tabs from the adapter, so it must run before the getTabAt
        // loop below, or getTabAt returns no tab to customise.
        mTab_layout.setupWithViewPager(mVp_content);
        mTitles = new String[]{"历史观看", "消息列表"};
        mImages = new int[]{R.mipmap.message_history, R.mipmap.message};

        // The loop follows mTitles, whose two entries match the two fragments and the two icons by
        // index.
        for (int i = 0; i < mTitles.length; i++) {
            TabLayout.Tab tab = mTab_layout.getTabAt(i);// 获取标签
            View titleView = UiUtils.getTabView(mContext, mTitles, mImages, i);
            tab.setCustomView(titleView);// 将自定义标签添加到标签位置
        }
        String from = getIntent().getStringExtra("from");
        // The null check guards against the extra being absent; "livefragment" selects index 1,
        // the same tab already chosen above.
        if (from != null) {
            if (from.equals("livefragment")) {
                mVp_content.setCurrentItem(1);
            }
        }
    }

    @Override
    protected void initListener() {
        mVp_content.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onClick(View view, int id) {
        // The branch uses view.getId() rather than the id parameter.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
