/*
 * Shows two pages in a ViewPager, one for the user's friends and one for the anchors the user
 * follows. Each instantiateItem inflates item_rv, attaches a newly created list adapter and
 * requests its data. Both requests send a string map with the member id and token, page 1 and page
 * size 10, and apply a response only when CheckUtil.checkRespose accepts it. updata repeats both
 * requests with isFirst false, so each response also calls notifyDataSetChanged. Because of
 * POSITION_NONE, that call recreates the pages.
 */
package com.rennorex.android.adapter.pageradapter;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.rennorex.android.R;
import com.rennorex.android.adapter.MyFocusAdapter;
import com.rennorex.android.bean.ConcerAnchorsBean;
import com.rennorex.android.bean.MyConcernAnchorUnderFriendsBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.utils.UiUtils;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;

/**
 * 作用：我的关注
 */

public class MyFocusPagerAdapter extends PagerAdapter {
    private TabLayout mTl;
    private Activity mActivity;
    private ServiceApi mServiceApi;
    private FragmentManager mManager;
    /**
     * Fully qualified because this package has its own class named MyFriendsAdapter, which would
     * otherwise shadow the list adapter.
     */
    private com.rennorex.android.adapter.MyFriendsAdapter mMyFriendsAdapter;
    /**
     * Replaced with a new instance each time page 1 is instantiated, so later responses fill the
     * newest adapter.
     */
    private MyFocusAdapter mMyFocusAdapter;

    //获取tl对象 方便后面设置CustomView
    public MyFocusPagerAdapter(TabLayout tl, FragmentManager manager, ServiceApi serviceApi, Activity activity) {
        mTl = tl;
        mServiceApi = serviceApi;
        mManager = manager;
        mActivity = activity;
    }

    @Override
    public int getCount() {
        // Exactly two pages: 0 for friends and 1 for followed anchors.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //新建一个view对象以方便加载并设置样式
        final View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_rv, container, false);
        ButterKnife.bind(this, view);
        //找到recyclerview id
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv_focus);
        // Looked up by hand with findViewById rather than through ButterKnife fields.
        ProgressBar loading = (ProgressBar) view.findViewById(R.id.loading);
        //设置LinearLayoutManager布局的样式
        rv.setLayoutManager(new LinearLayoutManager(container.getContext()
        ));
        rv.addItemDecoration(
                new HorizontalDividerItemDecoration.Builder(container.getContext()).build());

        // The request started below is asynchronous, so the bar is hidden again in the same call,
        // before any data arrives.
        loading.setVisibility(View.VISIBLE);
        //根据position分别进行加载数据
        switch (position) {
            //当是第一个的时候
            case 0: {
                //设置适配器
                //设置数据
                mMyFriendsAdapter = new com.rennorex.android.adapter.MyFriendsAdapter(mManager, this);
                rv.setAdapter(mMyFriendsAdapter);
                // isFirst true makes the response only set data, without notifying the pager.
                initMyFriends(true);
                loading.setVisibility(View.GONE);
                break;
            }
            case 1: {
                //我关注的
                    mMyFocusAdapter = new MyFocusAdapter(mManager);
                    rv.setAdapter(mMyFocusAdapter);
                initMyFocusAnchor(true);
                loading.setVisibility(View.GONE);
                break;
            }
        }
        //我们需要将完全初始化好的布局添加到ViewPager里面去囖
        container.addView(view);

        // Rebuilds both tab views on every page creation. mTl must already hold two tabs, or
        // getTabAt returns null.
        setTabLayout();
        return view;
    }

    /**
     * 获取我的关注主播
     */
    private void initMyFocusAnchor(final boolean isFirst) {
        String memberId = QiApplication.getInstance().getMemberId();
        String token = QiApplication.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("token", token);
        // Paging is fixed: each call asks for page 1 with 10 items, sent as strings.
        map.put("pageSize", "10");
        map.put("pageNo", "1");
        mServiceApi.getfindMyConcernAnchors(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ConcerAnchorsBean>() {

                    @Override
                    protected void _onNext(ConcerAnchorsBean concerAnchorsBean) {
                        // As for the friends request, only an accepted response is used.
                        if (!CheckUtil.checkRespose(concerAnchorsBean)) return;
                        List<ConcerAnchorsBean.ResultBean.ResultListBean> resultList = concerAnchorsBean.getResult().getResultList();
                        // Passes this pager adapter along with the data.
                        mMyFocusAdapter.setData(resultList, MyFocusPagerAdapter.this);
                        // Only calls from updata notify. That destroys and re-instantiates the
                        // pages, which create new adapters and call this again with isFirst true.
                        if (!isFirst) {
                            notifyDataSetChanged();
                        }
                    }

                    // An error leaves the list as it is and shows nothing.
                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * 获取我的粉丝主播
     */
    public void initMyFriends(final boolean isFirst) {
        String memberId = QiApplication.getInstance().getMemberId();
        String token = QiApplication.getInstance().getToken();
        HashMap<String, String> map = new HashMap<>();
        map.put("memberId", memberId);
        map.put("token", token);
        map.put("pageSize", "10");
        map.put("pageNo", "1");
        // Same parameters as the anchors request, but this RxSubscriber is constructed with the
        // activity.
        mServiceApi.getMyConcernAnchorUnderFriends(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<MyConcernAnchorUnderFriendsBean>(mActivity) {

                    @Override
                    protected void _onNext(MyConcernAnchorUnderFriendsBean friendsBean) {
                        if (CheckUtil.checkRespose(friendsBean)) {
                            List<MyConcernAnchorUnderFriendsBean.ResultBean.ResultListBean> resultList = friendsBean.getResult().getResultList();
                            // Fills the adapter created by the most recent instantiation of page
                            // 0.
                            mMyFriendsAdapter.setData(resultList);
                            if (!isFirst) {
                                notifyDataSetChanged();
                            }
                        }

                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    public int getItemPosition(Object object) {
        // Forces every page to be rebuilt on notifyDataSetChanged.
        return POSITION_NONE;
    }

    /**
     * Both requests run independently, and each response calls notifyDataSetChanged on its own.
     */
    public void updata() {
        //调用方便设置数据
        initMyFriends(false);
        initMyFocusAnchor(false);
    }

    /**
     * 添加Tab图标
     */
    private void setTabLayout() {
        //设置图标
        String[] mTitles = new String[]{"我的粉丝", "我关注的"};
        int[] mImages = new int[]{R.mipmap.my_friends, R.mipmap.my_focus};
        for (int i = 0; i < mTitles.length; i++) {
            // The title and icon arrays are parallel by index, and each tab i gets the view built
            // for entry i.
            mTl.getTabAt(i).setCustomView(UiUtils.getTabView(mActivity, mTitles, mImages, i));
        }
    }
}
