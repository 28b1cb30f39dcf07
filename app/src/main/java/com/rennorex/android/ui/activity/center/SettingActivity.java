/*
 * Settings screen that holds four fragment pages in a pager: the main list, push settings,
 * feedback and about. The main fragment's part callbacks switch the page and the top bar title.
 * The back key, the back icon and the feedback fragment's onBack all lead back to page 0 and
 * restore the settings title; back on page 0 closes the screen. initListener uses
 * mSettingFragment, which initFragment creates during initView, so initView has to run first.
 */
package com.rennorex.android.ui.activity.center;

import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.pageradapter.SettingPagerAdapter;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.interfaces.OnSettingBackListener;
import com.rennorex.android.ui.fragment.center.AboutFragment;
import com.rennorex.android.ui.fragment.center.FeedBackFragment;
import com.rennorex.android.ui.fragment.center.PushFragment;
import com.rennorex.android.ui.fragment.center.SettingFragment;
import com.rennorex.android.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseActivity implements OnSettingBackListener{
    @BindView(R.id.settting_content)
    NoScrollViewPager mSetttingContent;
    private SettingFragment mSettingFragment;
    private SettingFragment.OnPartClickListener mOnPartClickListener;

    @Override
    public int getViewRes() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initListener() {

        mSettingFragment.setOnPartClickListener(new SettingFragment.OnPartClickListener() {
            @Override
            public void onPushPartClick() {

                setTopbarTitle(getString(R.string.push_manage), false, null);
                // Page 1 is the push fragment. Passing false jumps there without the slide
                // animation.
                mSetttingContent.setCurrentItem(1,false);
            }

            @Override
            public void onDeclarePartClick() {

            }

            @Override
            public void onFeedbackPartClick() {
                // Page 2 is the feedback fragment.
                setTopbarTitle(("用户反馈"), false, null);
                mSetttingContent.setCurrentItem(2,false);
            }

            @Override
            public void onAboutPartClick() {
                // Page 3 is the about fragment.
                setTopbarTitle(("关于"), false, null);
                mSetttingContent.setCurrentItem(3,false);
            }
        });

    }

    @Override
    protected void initView() {
        setFitSystem();
        setTopbarTitle(getString(R.string.setting), false, null);
        setStatusBarColor(false);

        // The list order fixes the page indexes 0 to 3 that the callbacks above jump to.
        List<BaseFragment> list = initFragment();
        SettingPagerAdapter settingPagerAdapter = new SettingPagerAdapter(getSupportFragmentManager(), list);

        mSetttingContent.setAdapter(settingPagerAdapter);
        mSetttingContent.setNoScroll(true);

    }

    @Override
    protected void onClick(View view, int id) {
        // The current page is read before dispatch, so the back icon knows whether to close the
        // screen or return to page 0.
        int currentItem = mSetttingContent.getCurrentItem();
        switch (id) {
            case R.id.iv_back_fragment:
                setCurrentOrFinsh(currentItem);
                break;

        }

    }

    private void setCurrentOrFinsh(int currentItem) {
        // On the main page, back closes the screen; on any sub-page it restores the title and
        // returns to page 0.
        if (currentItem == 0) {
            finish();
        } else {
            setTopbarTitle(getString(R.string.setting), false, null);
            mSetttingContent.setCurrentItem(0, false);
        }
    }

    private List<BaseFragment> initFragment() {

        List<BaseFragment> mfragments = new ArrayList<>();
        mSettingFragment = new SettingFragment();

        PushFragment pushFragment = new PushFragment();
        FeedBackFragment feedBackFragment = new FeedBackFragment();
        AboutFragment aboutFragment = new AboutFragment();
        mfragments.add(mSettingFragment);
        mfragments.add(pushFragment);
        mfragments.add(feedBackFragment);
        mfragments.add(aboutFragment);

        // Only the feedback fragment gets a back listener; it calls onBack below.
        feedBackFragment.setOnSettingBackListener(this);
        return mfragments;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
            // The back key is always consumed. On page 0 the screen is closed through
            // setCurrentOrFinsh, not by the default handling.
            case KeyEvent.KEYCODE_BACK:
                int currentItem = mSetttingContent.getCurrentItem();
                setCurrentOrFinsh(currentItem);
                result = true;

                break;
            default:
                // Every other key goes to the default handling.
                result = super.onKeyDown(keyCode, event);
                break;
        }
        return result;
    }

    @Override
    public void onBack() {
        setTopbarTitle(getString(R.string.setting), false, null);
        mSetttingContent.setCurrentItem(0, false);
    }
}
