/*
 * Builds the two pages of a ViewPager. Page 0 lists the user's fans and page 1 lists the accounts
 * the user follows, each in a pull-to-refresh list filled from ServiceApi with the member id and
 * token. instantiateItem binds the page's views into this adapter's own fields, attaches a lazily
 * created list adapter and requests the first page of data. Each response is applied according to
 * a mode value, and the shared loading dialog is dismissed on success or error. updata resets both
 * page counters and asks again for both lists, and getItemPosition makes notifyDataSetChanged
 * rebuild every page.
 */
package com.rennorex.android.adapter.pageradapter;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennorex.android.R;
import com.rennorex.android.adapter.MyFansAdapter;
import com.rennorex.android.adapter.MyFocusAdapter;
import com.rennorex.android.bean.ConcerAnchorsBean;
import com.rennorex.android.bean.FindMyFansBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.ui.activity.center.MyFansActivity;
import com.rennorex.android.utils.UiUtils;
import com.rennorex.android.widget.V_RecyclerView;
import com.rennorex.android.widget.dialog.LoadingDialog;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class MyFansPagerAdapter extends PagerAdapter {


    /**
     * Filled by ButterKnife from the page being instantiated, so it always holds the most recently
     * created page's list, whichever position that was.
     */
    @BindView(R.id.rv_focus)
    V_RecyclerView mmRvFocus;
    @BindView(R.id.loading)
    ProgressBar progress;
    /**
     * `no` and `focusNo` are the page numbers of the fans and focus lists sent to the server and
     * `size` the page length (50). Each is reset to 1 on its list's refresh and bumped by one on its
     * load-next.
     */
    private int no = 1, focusNo = 1, size = 50;
    /**
     * The inner RecyclerView of the last instantiated page, taken from mmRvFocus.
     */
    private RecyclerView mRvFocus;
    /**
     * setTabLayout replaces the custom views of tabs 0 and 1, so this TabLayout must already have
     * at least two tabs.
     */
    public TabLayout mTl;

    /**
     * Handed to both list adapters when they are first created.
     */
    private FragmentManager mManager;
    /**
     * Created on first use by getMyFocusAdapter and then reused, so refresh and load-next calls
     * act on the same instance.
     */
    private MyFocusAdapter myFocusAdapter;
    /**
     * Created on first use by getMyFansRvAdapter and shared by every page rebuild and request.
     */
    private MyFansAdapter myFansRvAdapters;
    private MyFansActivity activity;
    private ServiceApi mServiceApi;
    private View mView;
    /**
     * A single dialog for the adapter: it is shown before requests start and dismissed by
     * whichever response or error arrives.
     */
    private LoadingDialog loadingDialog;

    /**
     * Only stores the collaborators. Views and data are not created until the ViewPager calls
     * instantiateItem.
     */
    public MyFansPagerAdapter(TabLayout tl, FragmentManager manager, MyFansActivity activity, ServiceApi serviceApis) {
        mTl = tl;
        mManager = manager;
        this.activity = activity;
        mServiceApi = serviceApis;
        loadingDialog = new LoadingDialog(activity);


    }

    @Override
    public int getCount() {
        // Fixed at two pages: position 0 is fans and position 1 is focus. The switch in
        // instantiateItem handles only these two values.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    // 实例化
    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // Inflated without attaching, because the view is added to the container explicitly after
        // it has been set up.
        mView = LayoutInflater.from(container.getContext()).inflate(R.layout.item_rv, container, false);

        // The target is this adapter, so binding a second page overwrites mmRvFocus and progress
        // from the first. The generated binding throws if rv_focus or loading is missing from
        // item_rv.
        ButterKnife.bind(this, mView);
        // Shown here and dismissed in the _onNext or _onError of the request that the switch below
        // starts.
        loadingDialog.show();

        mRvFocus = mmRvFocus.getRecyclerView();
        // A final local copy, so each page's listener finishes loading on its own list even after
        // mmRvFocus is rebound to the other page.
        final V_RecyclerView page = mmRvFocus;
        switch (position) {
            case 0://我的粉丝
                mRvFocus.setLayoutManager(new LinearLayoutManager(container.getContext()));
                mRvFocus.addItemDecoration(
                        new HorizontalDividerItemDecoration.Builder(container.getContext()).build());
                mRvFocus.setAdapter(getMyFansRvAdapter());
                // Mode 0 keeps whatever the adapter already holds when the server returns an empty
                // list.
                initMyFans(0);
                //下拉刷新上拉加载
                mmRvFocus.setOnSwipeRecyclerViewListener(new V_RecyclerView.OnSwipeRecyclerViewListener() {
                    @Override
                    public void onRefresh() {
                        // Must be reset before initMyFans runs, because the request reads no at
                        // call time.
                        no=1;
                        getMyFansRvAdapter().setRefresh();
                        initMyFans(0);
                    }

                    @Override
                    public void onLoadNext() {
                        // Incremented first so the request asks for the next page. For example,
                        // after the first load no is 1, and this call requests page 2 with size
                        // 50.
                        no += 1;
                        initMyFans(1);
                        // Called as soon as the request is issued, not when its asynchronous
                        // response arrives.
                        page.onLoadFinish();
                    }
                });


                break;

            case 1://我关注的
                mRvFocus.setLayoutManager(new LinearLayoutManager(container.getContext()));
                mRvFocus.addItemDecoration(
                        new HorizontalDividerItemDecoration.Builder(container.getContext()).build());
                mRvFocus.setAdapter(getMyFocusAdapter());
                // Same first load as page 0, but it reads focusNo and fills the focus adapter.
                initMyFocus(0);

                //下拉刷新上拉加载
                mmRvFocus.setOnSwipeRecyclerViewListener(new V_RecyclerView.OnSwipeRecyclerViewListener() {
                    @Override
                    public void onRefresh() {
                        // Reset before initMyFocus reads it, matching the fans page.
                        focusNo=1;
                        getMyFocusAdapter().setRefresh();
                        initMyFocus(0);
                    }

                    @Override
                    public void onLoadNext() {
                        // Bumped before the request so that, for example, focusNo 1 becomes 2 and
                        // page 2 is fetched.
                        focusNo += 1;
                        initMyFocus(1);
                        page.onLoadFinish();
                    }
                });
                break;
        }
        // The ViewPager needs the page in the container before it is returned as the key.
        container.addView(mView);

        // Runs on every page creation and rebuilds both tab views each time.
        setTabLayout();
        return mView;
    }

    /**
     * Lazy getter. The fans adapter receives this pager adapter at creation, unlike the focus
     * adapter, which receives it through setData.
     */
    public MyFansAdapter getMyFansRvAdapter() {
        if (myFansRvAdapters == null) {
            myFansRvAdapters = new MyFansAdapter(mManager,this);
        }
        return myFansRvAdapters;

    }

    public MyFocusAdapter getMyFocusAdapter() {
        if (myFocusAdapter == null) {
            myFocusAdapter = new MyFocusAdapter(mManager);
        }
        return myFocusAdapter;
    }

    /**
     * 添加Tab图标
     */
    private void setTabLayout() {
        //设置图标
        String[] mTitles = new String[]{"我的粉丝", "我关注的"};
        // Parallel to mTitles by index: entry i is the icon for title i.
        int[] mImages = new int[]{R.mipmap.my_friends, R.mipmap.my_focus};
        for (int i = 0; i < mTitles.length; i++) {
            // getTabAt returns null for an index past the TabLayout's tab count, so both tabs must
            // exist before any page is instantiated.
            mTl.getTabAt(i).setCustomView(UiUtils.getTabView(activity, mTitles, mImages, i));
        }
    }

    /**
     * One dialog covers both requests, and the first response or error to arrive dismisses it.
     * Both requests use mode 2, which clears the adapters instead of loading data.
     */
    public void updata(){
        loadingDialog.show();
        // A chained assignment: both counters become 1 before the two requests read them.
        no = focusNo = 1;
        initMyFans(2);
        initMyFocus(2);


    }


    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and re-instantiate both
        // pages. That rebinds views, shows the dialog again and issues fresh mode 0 requests.
        return POSITION_NONE;
    }

    // 销毁
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only the view is removed. The list adapters stay in their fields and keep their data for
        // the next instantiateItem.
        container.removeView((View) object);
    }



    /**
     * 加载我的粉丝数据
     */
    public void initMyFans(int mode) {
        // mode selects what the response does: 0 sets the list, 1 appends the next page, 2
        // clears the adapter. The result list itself is used only in modes 0 and 1.
        String memberId = QiApplication.getInstance().getMemberId();
        // Credentials are read from the application singleton on every call, not cached in the
        // adapter.
        String token = QiApplication.getInstance().getToken();

        // The page number is read here at call time, so a later change to no does not affect a
        // request already sent.
        mServiceApi.findMyFans(no, size,memberId,token)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<FindMyFansBean>() {
                    @Override
                    protected void _onNext(FindMyFansBean findMyFansBean) {
                        // mode is the method parameter captured by the callback. A value other
                        // than 0, 1 or 2 matches no case and only dismisses the dialog.
                        switch (mode) {
                            case 0:
                                // Only mode 0 checks for an empty list. Mode 1 passes the list to
                                // setData even when it is empty.
                                if (findMyFansBean.getResult().getResultList().size() > 0) {
                                    getMyFansRvAdapter().setData(findMyFansBean.getResult().getResultList());
                                }

                                break;
                            case 1:
                                getMyFansRvAdapter().setData(findMyFansBean.getResult().getResultList());
                                break;
                            case 2:
                                // Uses the field directly rather than the lazy getter.
                                myFansRvAdapters.setRefresh();
                                break;
                        }
                        loadingDialog.dissmiss();
                    }

                    @Override
                    protected void _onError(String message) {
                        // The page counter is not rolled back. If a load-next moved no to 3 and
                        // failed, the next load-next requests page 4.
                        loadingDialog.dissmiss();
                    }
                });


    }


    /**
     * 加载我关注的数据
     */
    public void initMyFocus(int mode) {
       // Mirrors initMyFans for the focus list, paging with focusNo instead of no.
       String memberId = QiApplication.getInstance().getMemberId();
        String token = QiApplication.getInstance().getToken();
        mServiceApi.findMyConcern(focusNo, size,memberId,token)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ConcerAnchorsBean>() {
                    @Override
                    protected void _onNext(ConcerAnchorsBean concerAnchorsBean) {

                        switch (mode) {
                            case 0:
                                if (concerAnchorsBean.getResult().getResultList().size() > 0) {
                                    // Unlike the fans adapter, the focus adapter receives this
                                    // pager adapter with each batch of data.
                                    getMyFocusAdapter().setData(concerAnchorsBean.getResult().getResultList(), MyFansPagerAdapter.this);
                                }
                                break;
                            case 1:

                                getMyFocusAdapter().setData(concerAnchorsBean.getResult().getResultList(), MyFansPagerAdapter.this);
                                break;
                            case 2:

                                myFocusAdapter.setRefresh();
                                // Because getItemPosition returns POSITION_NONE, this also
                                // rebuilds both pages, which starts new mode 0 loads for each.
                                notifyDataSetChanged();
                                break;
                        }
                        loadingDialog.dissmiss();

                    }

                    @Override
                    protected void _onError(String message) {
                        // Failure only hides the dialog. focusNo keeps any increment made before
                        // the request.
                        loadingDialog.dissmiss();
                    }
                });

    }


}
