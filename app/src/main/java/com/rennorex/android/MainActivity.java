/*
 * Hosts the four main tabs in one container (fl_content) and switches them from the bottom radio
 * group. A tab's fragment is created by FragmentFactory the first time it is picked and added with
 * the tag "tab" plus its index. After that it is only hidden or shown, so it keeps its state.
 * mCurrent records the visible tab, so picking the same tab again does nothing, and the back key
 * can go to the news tab's web view first. After recreation, initView takes the fragments back by
 * tag before it shows tab 0.
 */
package com.rennorex.android;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.ui.activity.live.StartLiveActivity;
import com.rennorex.android.ui.fragment.NewsFragment;
import com.rennorex.android.utils.FragmentFactory;

/**
 * 主页：首页、视频、资讯、我的四个标签（FragmentFactory 0-3），用 add/hide/show 切换；
 * 标签栏中间是开播入口。
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * Index of the news tab; onCheckedChanged and onKeyDown both use it, and onKeyDown casts this
     * slot to NewsFragment.
     */
    private static final int NEWS = 2;

    private RadioGroup mRgMain;
    /**
     * Slots indexed by tab number 0–3. A slot stays null until its tab is first shown or its
     * fragment is found by tag after recreation.
     */
    private final BaseFragment[] mFragments = new BaseFragment[4];
    /**
     * Starts at -1 so the first showTab(0) is never skipped by the same-tab check.
     */
    private int mCurrent = -1;

    @Override
    public int getViewRes() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        mRgMain = (RadioGroup) findViewById(R.id.rg_main);
        // 重建时取回系统恢复的 fragment，避免重复添加
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < mFragments.length; i++) {
            mFragments[i] = (BaseFragment) fm.findFragmentByTag(tag(i));
        }
        showTab(0);
    }

    @Override
    protected void initListener() {
        mRgMain.setOnCheckedChangeListener(this);
        // tv_go_live goes through BaseActivity.onClick(View) into onClick(View, int) below, which
        // opens StartLiveActivity.
        findViewById(R.id.tv_go_live).setOnClickListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_home:
                showTab(0);
                break;
            case R.id.rb_video:
                showTab(1);
                break;
            case R.id.rb_news:
                showTab(NEWS);
                break;
            case R.id.rb_me:
                showTab(3);
                break;
        }
    }

    /**
     * The tag must stay the same across recreation, because initView finds fragments by it; for
     * example, tag(2) is "tab2".
     */
    private static String tag(int index) {
        return "tab" + index;
    }

    /**
     * Hides every other fragment that exists, then adds or shows the target, all in one
     * transaction. Example: the first move from 0 to 2 hides tab0, creates tab 2 and adds it as
     * "tab2"; moving back to 0 hides tab 2 and shows tab0.
     */
    private void showTab(int index) {
        if (index == mCurrent) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i != index && mFragments[i] != null) {
                ft.hide(mFragments[i]);
            }
        }
        if (mFragments[index] == null) {
            mFragments[index] = FragmentFactory.getFragment(index);
            ft.add(R.id.fl_content, mFragments[index], tag(index));
        } else {
            ft.show(mFragments[index]);
        }
        ft.commit();
        mCurrent = index;
    }

    @Override
    protected void onClick(View v, int id) {
        switch (id) {
            case R.id.tv_go_live:
                startActivity(new Intent(this, StartLiveActivity.class));
                break;
        }
    }

    /**
     * Only when the news tab is visible. mCurrent equals NEWS only after showTab(2) has filled
     * that slot, so the cast has a fragment to work on. If goBackWebView returns false, normal
     * back handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 资讯页里返回键先在网页内后退
        if (keyCode == KeyEvent.KEYCODE_BACK && mCurrent == NEWS
                && ((NewsFragment) mFragments[NEWS]).goBackWebView()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
