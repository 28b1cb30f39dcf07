/*
 * Builds a two-tab fans ranking screen, one tab for gifts and one for shares. A
 * ConditionPagerAdapter is attached to the ViewPager, the TabLayout is linked to that pager, and
 * each tab then gets a custom view built from parallel title and icon arrays. Two public loaders
 * each fetch one page of a ranking for the stored member and push the result into the adapter the
 * activity holds for that ranking.
 */
package com.rennorex.android.ui.activity.center;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.FansGiftAdapter;
import com.rennorex.android.adapter.FansShareAdapter;
import com.rennorex.android.adapter.pageradapter.ConditionPagerAdapter;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.FansRankBean;
import com.rennorex.android.bean.FansShareBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.utils.UiUtils;

import java.util.List;

/**
 * 粉丝贡献榜
 */

public class FansActivity extends BaseActivity  {

    @BindView(R.id.tl)
    TabLayout mTl;
    @BindView(R.id.vp)
    ViewPager mVp;
    private ConditionPagerAdapter mAdapter;
    private String[] mTitles;
    private int[] mImages;
    /**
     * The activity owns one adapter per ranking, and each loader fills its own adapter through
     * setData.
     */
    private FansShareAdapter mFansSareAdapter = new FansShareAdapter();
    private FansGiftAdapter mGiftAdapter = new FansGiftAdapter();
    /**
     * Default page number and page size. The loaders take their own no and size parameters, which
     * shadow these fields, so the loaders do not read them.
     */
    private int no=1;
    private int size=50;

    @Override
    public int getViewRes() {
        return R.layout.acvitity_fans;
    }

    @Override
    protected void initView() {
        setFitSystem();
        setStatusBarColor(false);
        setTopbarTitle(getString(R.string.fans_contribution),false,null);
        //初始化标题
        initData();
        //创建适配器
        mAdapter = new ConditionPagerAdapter(getSupportFragmentManager(), this);
        //viewpager设置页面
        mVp.setAdapter(mAdapter);
        //设置tablaout模式【定义切换标签模式】
        mTl.setTabMode(TabLayout.MODE_FIXED);
        //Viewpager和TabLayout关联
        mTl.setupWithViewPager(mVp);
        //设置自定义标签视图
        for(int i=0;i<mTitles.length;i++){

            // setupWithViewPager has made one tab per adapter page, and getTabAt returns null past
            // that count, so the adapter must supply at least as many pages as mTitles has
            // entries. This loop reads mTitles and mImages, so initData has to run before it.
            mTl.getTabAt(i).setCustomView(UiUtils.getTabView(mContext,mTitles,mImages,i));
        }

    }

    /**
     * The two arrays are parallel: index 0 is the gift ranking and index 1 the share ranking, and
     * UiUtils.getTabView reads both at the same index.
     */
    private void initData() {
        mTitles = new String[]{"送礼榜","分享榜"};
        mImages = new int[]{R.mipmap.fans_gift,R.mipmap.seach_live};

    }

    @Override
    protected void initListener() {

    }


    @Override
    protected void onClick(View view, int id) {

    }

    //粉丝分享榜
    public void loadFansShareData(int no,int size){
        // A null or empty member id skips the request and leaves the adapter unchanged. Only a
        // response accepted by CheckUtil.checkRespose replaces the share list, and errors are
        // ignored.
        String memberId = QiApplication.getInstance().getMemberId();
        if(!TextUtils.isEmpty(memberId)){
        mServiceApi.getShareRank(memberId,no,size)
                .compose(RxSchedulers.<FansShareBean>io_main())
                .subscribe(new RxSubscriber<FansShareBean>() {
                    @Override
                    protected void _onNext(FansShareBean bean) {
                        if (CheckUtil.checkRespose(bean)) {
                            List<FansShareBean.ResultBean> result = bean.getResult();
                            mFansSareAdapter.setData(result);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
    }

    //粉丝礼物版
    public void loadFansGifData(int no,int size){
        // Same flow as the share loader, but for the gift ranking and mGiftAdapter. This
        // subscriber is also given the activity, which the share loader's subscriber is not.
        String memberId = QiApplication.getInstance().getMemberId();
        if(!TextUtils.isEmpty(memberId)){
        mServiceApi.getFanRank(memberId, no,size)
                .compose(RxSchedulers.<FansRankBean>io_main())
                .subscribe(new RxSubscriber<FansRankBean>(FansActivity.this) {
                    @Override
                    protected void _onNext(FansRankBean bean) {
                        if (CheckUtil.checkRespose(bean)) {
                            List<FansRankBean.ResultBean> result = bean.getResult();
                            mGiftAdapter.setData(result);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    }



}
