/*
 * Builds the home screen: an image banner, four lists of anchors and streams, a city label, a
 * followed-anchor summary and an unread-message dot. Each section has its own request on
 * mServiceApi, and its success callback hands the result to the matching adapter or view.
 * initView, the pull-to-refresh handler, onResume and onStart start these requests again. Adapters
 * are created in initView and their item clicks are wired in iniListener, so that order matters.
 * The item clicks share one routing rule on the stream's auth type: "1" opens the watch screen,
 * "2" and "3" open the pre-live screen (the hot list first checks payment for "3"), and "4" does
 * nothing.
 */
package com.rennorex.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.HotLiveAdapter;
import com.rennorex.android.adapter.NeighboringAchorAdapter;
import com.rennorex.android.adapter.NewAchorAdapter;
import com.rennorex.android.adapter.RankAdapter;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.AnchorVideos;
import com.rennorex.android.bean.HomeBannerBean;
import com.rennorex.android.bean.HotLiveBean;
import com.rennorex.android.bean.LiveDetailsBean;
import com.rennorex.android.bean.NearAnchorBean;
import com.rennorex.android.bean.NewlyPlayInfoBean;
import com.rennorex.android.bean.RankLiveBean;
import com.rennorex.android.bean.SumPlayInfoBean;
import com.rennorex.android.event.XGpushEvent;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.interfaces.OnItemClickListener;
import com.rennorex.android.ui.activity.center.MoreActivity;
import com.rennorex.android.ui.activity.center.MyFriendsActivity;
import com.rennorex.android.ui.activity.center.WebViewActivity;
import com.rennorex.android.ui.activity.home.AnchorActivity;
import com.rennorex.android.ui.activity.home.LocationActivity;
import com.rennorex.android.ui.activity.home.MessageActivity;
import com.rennorex.android.ui.activity.home.NearbyAnchorActivity;
import com.rennorex.android.ui.activity.home.RankActivity;
import com.rennorex.android.ui.activity.home.SearchActivity;
import com.rennorex.android.ui.activity.live.BeforeLiveActivity;
import com.rennorex.android.ui.activity.live.WatchLiveActivity;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.LogUtil;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.hx.ui.SPUtils;
import com.rennorex.android.utils.SysMsgUtil;
import com.rennorex.android.utils.ToastUtils;
import com.rennorex.android.utils.UiUtils;
import com.rennorex.android.utils.loader.GlideImageLoader;
import com.rennorex.android.widget.CircleImageView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

/**
 * 首页
 */

public class HomeFragment extends BaseFragment {

    @BindView(R.id.tv_search)
    TextView mTvSearch;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.bvp_banner)
    Banner mBanner;
    @BindView(R.id.tv_more)
    TextView mTvMore;
    @BindView(R.id.rv_first)
    RecyclerView mRvFirst;
    @BindView(R.id.rv_hot_live)
    RecyclerView mRvHotLive;
    @BindView(R.id.srl_home)
    SwipeRefreshLayout mSrlHome;
    @BindView(R.id.rv_rank)
    RecyclerView mRvRank;
    @BindView(R.id.search_card)
    CardView mSearchCard;
    @BindView(R.id.rv_new_anchor)
    RecyclerView mRvNewAnchor;
    @BindView(R.id.tv_new_more)
    TextView mTvNewMore;
    @BindView(R.id.tv_hot_live_more)
    TextView mTvHotLiveMore;
    @BindView(R.id.tv_rank_more)
    TextView mTvRankMore;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.rl_focus)
    RelativeLayout mRlFocus;
    /**
     * The three avatar slots for followed anchors, filled in list order by loadsumPlayInfo; the
     * field suffixes run 0 to 2 while the view ids end in 1 to 3.
     */
    @BindView(R.id.ci_concern1)
    CircleImageView mCiConcern0;
    @BindView(R.id.ci_concern2)
    CircleImageView mCiConcern1;
    @BindView(R.id.ci_concern3)
    CircleImageView mCiConcern2;
    /**
     * Shows the count from the play summary response followed by " 人", or "0 人" when no member id
     * or token is stored.
     */
    @BindView(R.id.tv_watch_number)
    TextView mTvWatchNumber;
    @BindView(R.id.tv_attention)
    TextView mTvAttention;
    /**
     * Context of the container passed to getRootView. Layout managers, activity launches and image
     * loads use it in later callbacks.
     */
    private Context mContext;
    private View mView;
    //banner数据源
    private List<String> mImages;
    /**
     * Parallel to mImages: index i of mImages, mTitles and mWeb all describe banner slide i. All
     * three stay null until the first banner response arrives.
     */
    private List<String> mTitles;
    /**
     * Click URL for each slide, holding "" when the server sent none. The banner click listener
     * opens nothing for a "" entry.
     */
    private List<String> mWeb;
    /**
     * The four section adapters are created in initView. The click listeners read items back
     * through each adapter's public list field, using the clicked position as the index.
     */
    private NeighboringAchorAdapter mNeighboringAchorAdapter;
    private HotLiveAdapter mHotLiveAdapter;
    private RankAdapter mRankAdapter;
    private NewAchorAdapter mNewAchorAdapter;
    /**
     * A Handler made with no Looper argument is bound to the thread that constructs the fragment;
     * location() uses it to run its one delayed retry on that thread.
     */
    private Handler mHandler = new Handler();

    /**
     * The red dot on the message entry. loadMsgStatus, onHiddenChanged and onXgPushEvent each set
     * its visibility, and the most recent call decides what is shown.
     */
    @BindView(R.id.info_point)
    View infoPoint;

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container) {
        // Keeps the container's context for later use. The layout is inflated with attachToRoot
        // false, so the caller attaches the returned view itself.
        mContext = container.getContext();
        mView = inflater.inflate(R.layout.fragment_home, container, false);
        return mView;
    }

    /**
     * Calls methods on the adapters that initView creates, so initView must run first or these
     * setOnItemClickListener calls dereference null fields. The fragment itself is the click
     * listener for the eight header and "more" views.
     */
    @Override
    protected void iniListener() {
        mTvMessage.setOnClickListener(this);
        mTvHotLiveMore.setOnClickListener(this);
        mTvRankMore.setOnClickListener(this);
        mTvMore.setOnClickListener(this);
        mTvNewMore.setOnClickListener(this);
        mRlFocus.setOnClickListener(this);
        mTvLocation.setOnClickListener(this);
        mTvSearch.setOnClickListener(this);
        mSrlHome.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each adapter's setRefresh is called before the reloads start. Each reload's
                // success path later passes new data to the same adapter.
                mHotLiveAdapter.setRefresh();
                mNeighboringAchorAdapter.setRefresh();
                mRankAdapter.setRefresh();
                mNewAchorAdapter.setRefresh();
                // Requests every section again. Unlike initView, this also calls loadsumPlayInfo.
                loadMsgStatus();
                loadBannerData();
                getNearLiveData();
                loadingHotLiveData();
                loadingRankOfLives();
                getNewlyPlayInfoBean();
                location();
                loadsumPlayInfo();
                // The spinner is cleared in the same call. Nothing here waits on the requests, so
                // a request that fails leaves that section's earlier contents in place.
                mSrlHome.setRefreshing(false);
            }
        });
        mBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {

                // The listener's position is treated as 1-based: the first slide arrives as 1 and
                // reads index 0 of mWeb and mTitles. A slide whose URL entry is "" opens nothing.
                if (!"".equals(mWeb.get(position - 1))) {
                    startActivity(new Intent(getActivity(), WebViewActivity.class)
                            .putExtra("title", mTitles.get(position -1))
                            .putExtra("url", mWeb.get(position -1)));
                }
            }
        });
        //附近主播点击监听
        mNeighboringAchorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(BaseViewHolder holder, View view, int position) {
                // position indexes the adapter's own list, so it must be the list that is
                // currently displayed.
                NearAnchorBean.ResultBean.ResultListBean resultListBean = mNeighboringAchorAdapter.mResultList.get(position);

                String type = resultListBean.getAuthType();
                double payViewPrice = resultListBean.getPayViewPrice();
                int id = resultListBean.getLiveId();
                String liveId = String.valueOf(id);
                String headerApp = resultListBean.getHeaderApp();

                String memHeader = resultListBean.getUserHead();
                String anchorName = resultListBean.getAnchorName();


                // String.valueOf of an int is never empty, so the liveId test always passes and
                // only an empty headerApp blocks navigation.
                if (!TextUtils.isEmpty(liveId) && !TextUtils.isEmpty(headerApp)) {
                    // Free streams ("1") go straight to the watch screen. Preview ("2") and paid
                    // ("3") streams open the pre-live screen with the anchor's name, avatar and
                    // price. "4" and any unlisted value do nothing.
                    switch (type) {
                        case "1":  //免费
                            LogUtils.e("==============" + liveId + "==================" + headerApp);
                            WatchLiveActivity.accessWatchLiveActivity(view.getContext(), liveId, headerApp);
                            break;
                        case "2": //预告
                        case "3": //付费
                            BeforeLiveActivity.accessBeforeLiveActivity(view.getContext(), liveId, headerApp, type, memHeader, anchorName, payViewPrice);
                            break;
                        case "4": //预约
                            break;
                    }

                }
            }
        });
        //最热直播条目点击监听
        mHotLiveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(BaseViewHolder holder, View view, int position) {
                // Same routing as the nearby list, except that a paid stream ("3") first asks the
                // server whether this member has already paid.
                HotLiveBean.ResultBean.ResultListBean resultListBean = mHotLiveAdapter.mList.get(position);
                HotLiveBean.ResultBean.ResultListBean.PlayInfoBean playInfo = resultListBean.getPlayInfo();
                HotLiveBean.ResultBean.ResultListBean.AnchorBean anchor = resultListBean.getAnchor();

                String type = playInfo.getAuthType();
                double payViewPrice = playInfo.getPayViewPrice();
                int id = playInfo.getId();
                String liveId = String.valueOf(id);
                String headerApp = playInfo.getHeaderApp();

                String memHeader = anchor.getMemHeader();
                String anchorName = anchor.getMemName();

                if (!TextUtils.isEmpty(liveId) && !TextUtils.isEmpty(headerApp)) {
                    switch (type) {
                        case "1":  //免费
                            LogUtils.e("==============" + liveId + "==================" + headerApp);
                            WatchLiveActivity.accessWatchLiveActivity(view.getContext(), liveId, headerApp);
                            break;
                        case "2": //预告
                            BeforeLiveActivity.accessBeforeLiveActivity(view.getContext(), liveId, headerApp, type, memHeader, anchorName, payViewPrice);
                            break;
                        case "3": //付费
                            // A null member id is read as logged out, and the pre-live screen
                            // opens without a request.
                            if (QiApplication.getInstance().getMemberId() != null) {//如果用户已经登录

                                //查询直播详情
                                Map<String, String> params = new HashMap<String, String>();
                                params.put("liveId", liveId);
                                params.put("memberId", QiApplication.getInstance().getMemberId());
                                // The details request is asynchronous, so the screen opens only
                                // once onNext or onError runs.
                                mServiceApi.getLiveDetails(params)
                                        .compose(RxSchedulers.<LiveDetailsBean>io_main())
                                        .subscribe(new Subscriber<LiveDetailsBean>() {
                                            @Override
                                            public void onCompleted() {

                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                // Any request failure falls back to the pre-live
                                                // screen with the values from the list item.
                                                BeforeLiveActivity.accessBeforeLiveActivity(view.getContext(), liveId, headerApp, type, memHeader, anchorName, payViewPrice);
                                            }

                                            @Override
                                            public void onNext(LiveDetailsBean liveDetailsBean) {
                                                // Only status "200" is inspected further. Any other
                                                // status opens the pre-live screen the same way an
                                                // error does.
                                                if (liveDetailsBean.status.equals("200")) {
                                                    LiveDetailsBean.ResultBean result = liveDetailsBean.getResult();
                                                    LiveDetailsBean.ResultBean.LiveInfoBean liveInfo = result.getLiveInfo();
                                                    List<LiveDetailsBean.ResultBean.LiveInfoBean.MediasBean> medias = liveInfo.getMedias();
                                                    // If payment was made, the watch screen opens with
                                                    // the first media's HLS URL and title and the anchor
                                                    // details from this response, with "true" as a flag
                                                    // argument, instead of the list item's values.
                                                    if (liveInfo.isPayed()) {//是否已经支付
                                                        //已经支付 跳转到观看页面
                                                        LiveDetailsBean.ResultBean.LiveInfoBean.AnchorBean anchor = liveInfo.getAnchor();
                                                        WatchLiveActivity.accessWatchLiveActivityMoeny(getContext(), liveId, liveInfo.getMedias().get(0).getHlsUrl(), anchor.getMemName(), anchor.getMemPresent() + "", anchor.getMemHeader(), anchor.getMemberId() + "", "true", medias.get(0).getTitle(), anchor);
                                                    } else {
                                                        //未支付
                                                        BeforeLiveActivity.accessBeforeLiveActivity(view.getContext(), liveId, headerApp, type, memHeader, anchorName, payViewPrice);
                                                    }
                                                } else {
                                                    BeforeLiveActivity.accessBeforeLiveActivity(view.getContext(), liveId, headerApp, type, memHeader, anchorName, payViewPrice);
                                                }
                                            }
                                        });
                            } else {//如果用户未登录
                                // Logged-out users always reach the pre-live screen for paid
                                // streams.
                                BeforeLiveActivity.accessBeforeLiveActivity(view.getContext(), liveId, headerApp, type, memHeader, anchorName, payViewPrice);
                            }

                            break;
                        case "4": //预约
                            break;
                    }

                }


            }
        });

        //排行直播条目点击监听
        mRankAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(BaseViewHolder holder, View view, int position) {
                // Indexes the list after anchor deduplication, because loadingRankOfLives passes
                // that deduplicated list to setData.
                RankLiveBean.ResultBean.ResultListBean resultListBean = mRankAdapter.mResultListBeanList.get(position);
                RankLiveBean.ResultBean.ResultListBean.PlayInfoBean playInfo = resultListBean.getPlayInfo();
                RankLiveBean.ResultBean.ResultListBean.AnchorBean anchor = resultListBean.getAnchor();

                String type = playInfo.getAuthType();
                double payViewPrice = playInfo.getPayViewPrice();
                int id = playInfo.getId();
                String liveId = String.valueOf(id);
                String headerApp = playInfo.getHeaderApp();

                String memHeader = anchor.getMemHeader();
                String anchorName = anchor.getMemName();


                if (!TextUtils.isEmpty(liveId) && !TextUtils.isEmpty(headerApp)) {
                    switch (type) {
                        case "1":  //免费
                            LogUtils.e("==============" + liveId + "==================" + headerApp);
                            WatchLiveActivity.accessWatchLiveActivity(view.getContext(), liveId, headerApp);
                            break;
                        case "2": //预告
                        case "3": //付费
                            BeforeLiveActivity.accessBeforeLiveActivity(view.getContext(), liveId, headerApp, type, memHeader, anchorName, payViewPrice);
                            break;
                        case "4": //预约
                            break;
                    }

                }
            }
        });
        //最新的主播条目点击监听
        mNewAchorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(BaseViewHolder holder, View view, int position) {
                NewlyPlayInfoBean.ResultBean resultBean = mNewAchorAdapter.mResultList.get(position);
                // Items in this list carry no playable stream here. The anchor id is sent as a
                // string to initAnchor, which looks up that anchor's latest video and then applies
                // the shared routing rule.
                initAnchor(resultBean.getAnchorId() + "");

            }
        });
    }

    /**
     * SysMsgUtil.isNoRead receives the service API and a callback, and the dot is updated only
     * inside that callback. initView, the refresh handler and onStart all call this.
     */
    private void loadMsgStatus() {
        SysMsgUtil.isNoRead(mServiceApi, new SysMsgUtil.CheckReadListener() {
            @Override
            public void onComplete(boolean isNoRead) {
                //查询消息小红点
                boolean isReadEM = SPUtils.getSP("new_msg_flag").getBoolean("new_private_msg", false);
                // The red dot shows if either the server reports unread system messages or the
                // private-message flag the live screens set ("new_msg_flag"/"new_private_msg") is true.
                infoPoint.setVisibility(isNoRead || isReadEM ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    protected void initView(View view) {
        // Only logged when a name is stored; nothing else here depends on it.
        String easemobUserName = QiApplication.getInstance().getEasemobUserName();
        if (easemobUserName != null) {
            LogUtil.e("hhhhhhh","easemobUserName = " + easemobUserName);
        }
        //设置视图
        //设置透明度
        mSearchCard.setAlpha((float) 0.4);
        //初始化适配器
        mNeighboringAchorAdapter = new NeighboringAchorAdapter();
        // The nearby, rank and newest sections scroll horizontally in one row. The hot section
        // below is a vertical grid.
        mRvFirst.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvFirst.setAdapter(mNeighboringAchorAdapter);
        //初始化热门直播适配器
        mHotLiveAdapter = new HotLiveAdapter();
        // Two columns, and the hot request asks for 4 items, which fills two rows.
        mRvHotLive.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false));
        mRvHotLive.setAdapter(mHotLiveAdapter);
        //初始化上榜适配器
        mRankAdapter = new RankAdapter();
        mRvRank.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvRank.setAdapter(mRankAdapter);
        //初始化新人适配器
        mNewAchorAdapter = new NewAchorAdapter();
        mRvNewAnchor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mRvNewAnchor.setAdapter(mNewAchorAdapter);

        // The first load of every section except the play summary; loadsumPlayInfo runs from
        // onResume and from refresh.
        loadBannerData();
        loadMsgStatus();
        getNearLiveData();
        getNewlyPlayInfoBean();
        loadingRankOfLives();
        loadingHotLiveData();
        location(); //定位
    }

    /**
     * Each call counts one attempt. If the application has no city yet, the first empty result
     * schedules a single retry 3000 ms later. Any later empty result shows the failure toast
     * instead, and toasts appear only while the count is at most 3. Example: first call, count 1,
     * empty, retry posted; retry, count 2, still empty, failure toast; a refresh, count 3, failure
     * toast; the next refresh, count 4, silent.
     */
    private void location() {
        ++locateCount;
        String city = QiApplication.getInstance().getCity();
        if (TextUtils.isEmpty(city)) {
            // isLocate is set once and never cleared here, so only the first empty result in this
            // fragment's life posts a retry.
            if (!isLocate) {
                isLocate = true;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        location();
                    }
                }, 3000);
            } else {
                if (locateCount <= 3)
                    ToastUtils.showLongToast(getActivity(), "定位失败");
            }
        } else {
            // Once a city is known it replaces the label text, and the success toast follows the
            // same count limit.
            mTvLocation.setText(city);
            if (locateCount <= 3)
                ToastUtils.showLongToast(getActivity(), "定位成功");
        }
    }

    /**
     * Attempts since the last onResume, which resets it to 0; it limits toasts only.
     */
    private int locateCount;
    /**
     * Becomes true when the one delayed retry has been posted.
     */
    private boolean isLocate;

    private void loadingHotLiveData() {
        // The only request stored in mSubscription; the other requests in this class keep no
        // reference to their subscriptions.
        mSubscription = mServiceApi.getHotLives("A", 1, 4)
                .compose(RxSchedulers.<HotLiveBean>io_main())
                .subscribe(new RxSubscriber<HotLiveBean>() {
                    @Override
                    protected void _onNext(HotLiveBean hotLiveBean) {
                        //添加数据
                        if (CheckUtil.checkRespose(hotLiveBean)) {
                            List<HotLiveBean.ResultBean.ResultListBean> resultList = hotLiveBean.getResult().getResultList();
                            mHotLiveAdapter.setData(resultList);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    //查询我的关注最近直播
    private void getNewlyPlayInfoBean() {
        final HashMap<String, String> map = new HashMap<>();
        // First page of five entries.
        map.put("pageSize", "5");
        map.put("pageNo", "1");
        mServiceApi.getNewlyPlayInfo(map)
                .compose(RxSchedulers.<NewlyPlayInfoBean>io_main())
                .subscribe(new RxSubscriber<NewlyPlayInfoBean>() {
                    @Override
                    protected void _onNext(NewlyPlayInfoBean newlyPlayInfoBean) {

                        // Only status "200" replaces the list; other statuses and errors keep what
                        // the adapter already shows.
                        if (newlyPlayInfoBean.status.equals("200")) {
                            List<NewlyPlayInfoBean.ResultBean> resultBeen = newlyPlayInfoBean.getResult();
                            mNewAchorAdapter.setData(resultBeen);
                            // This section alone calls notifyDataSetChanged right after setData.
                            mNewAchorAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    //获取附近的主播
    private void getNearLiveData() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageNo", "1");
        params.put("pageSize", "5");
        // The coordinates are read from the application at call time, so a request made before a
        // fix exists sends whatever values it holds then.
        params.put("longitude", QiApplication.getInstance().getLontitude());
        params.put("latitude", QiApplication.getInstance().getLatitude());
        mServiceApi.getNearlive(params)
                .compose(RxSchedulers.<NearAnchorBean>io_main())
                .subscribe(new RxSubscriber<NearAnchorBean>() {
                    @Override
                    protected void _onNext(NearAnchorBean nearAnchorBean) {

                        if (nearAnchorBean.status.equals("200")) {
                            List<NearAnchorBean.ResultBean.ResultListBean> resultList = nearAnchorBean.getResult().getResultList();
                            mNeighboringAchorAdapter.setData(resultList);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

    }

    private void loadsumPlayInfo() {
        // All three avatars stop drawing first, and only the slots that receive a head URL below
        // are re-enabled. A list of one head leaves slots 1 and 2 blank.
        mCiConcern0.setWillNotDraw(true);
        mCiConcern1.setWillNotDraw(true);
        mCiConcern2.setWillNotDraw(true);
        String memberId = QiApplication.getInstance().getMemberId();
        String token = QiApplication.getInstance().getToken();


        // Both a member id and a token are required. Without them no request is made and the count
        // shows "0 人".
        if (!TextUtils.isEmpty(memberId) && !TextUtils.isEmpty(token)) {
            mServiceApi.getSumPlayInfo(memberId, token)
                    .compose(RxSchedulers.<SumPlayInfoBean>io_main())
                    .subscribe(new RxSubscriber<SumPlayInfoBean>() {
                        @Override
                        protected void _onNext(SumPlayInfoBean sumPlayInfoBean) {
                            if (sumPlayInfoBean != null) {
                                if (sumPlayInfoBean.status.equals("200")) {
                                    List<String> anchorsHeads = sumPlayInfoBean.getResult().getAnchorsHeads();
                                    int size = anchorsHeads.size();
                                    LogUtils.e("qweqweqweqwe==" + size);

                                    int sum = sumPlayInfoBean.getResult().getSum();
                                    mTvWatchNumber.setText(sum + " 人");


                                    System.gc();
                                    // Only indices 0 to 2 have a case, so heads past the third are
                                    // logged and ignored.
                                    for (int i = 0; i < size; i++) {
                                        String headsPath = anchorsHeads.get(i);
                                        LogUtils.e("qweqweqweqwe==" + headsPath);
                                        switch (i) {
                                            case 0:
                                                mCiConcern0.setWillNotDraw(false);
                                                Helper.glideBitmap(mContext, mCiConcern0, headsPath);
                                                break;
                                            case 1:
                                                mCiConcern1.setWillNotDraw(false);
                                                Helper.glideBitmap(mContext, mCiConcern1, headsPath);
                                                break;
                                            case 2:
                                                mCiConcern2.setWillNotDraw(false);
                                                Helper.glideBitmap(mContext, mCiConcern2, headsPath);
                                                break;
                                        }
                                    }

                                }
                                // Status "600" is answered with a short "请先登录" toast and leaves
                                // the count and avatars as they were.
                                if (sumPlayInfoBean.status.equals("600")) {
                                    ToastUtils.showShortToastSafe(mContext, "请先登录");
                                }
                            }

                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });
        } else {
            mTvWatchNumber.setText("0 人");
        }
    }

    //查询上榜
    private void loadingRankOfLives() {
        // Asks for up to 10 ranked entries before deduplication.
        mServiceApi.getLiveRank(1, 10)
                .compose(RxSchedulers.<RankLiveBean>io_main())
                .subscribe(new RxSubscriber<RankLiveBean>() {
                    @Override
                    protected void _onNext(RankLiveBean liveBean) {
                        boolean respose = CheckUtil.checkRespose(liveBean);
                        LogUtils.e("=====-----" + respose);
                        if (respose) {
                            List<RankLiveBean.ResultBean.ResultListBean> result = liveBean.getResult().getResultList();
                            // Keeps the first entry per anchor id in server order. Example: anchor
                            // ids 7, 3, 7, 5 become 7, 3, 5, since the second 7 matches an entry
                            // already in itemList and the loop continues with the next entry.
                            List<RankLiveBean.ResultBean.ResultListBean> itemList = new ArrayList<>();
                            //每个主播只保留第一条
                            outer:
                            for (RankLiveBean.ResultBean.ResultListBean listBean : result) {
                                LogUtils.d(listBean.getAnchor().getAnchorId() + "");
                                if (itemList.size() > 0) {
                                    for (RankLiveBean.ResultBean.ResultListBean rankLiveBean : itemList) {
                                        // A linear scan of the kept items, cheap at 10 entries.
                                        if (rankLiveBean.getAnchor().getAnchorId() == listBean.getAnchor().getAnchorId()) {
                                            continue outer;
                                        }
                                    }
                                }
                                itemList.add(listBean);
                            }
                            // The rank click listener indexes this deduplicated list.
                            mRankAdapter.setData(itemList);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    /**
     * 获取banner广告图
     */
    private void loadBannerData() {
        // Requests up to 10 banner entries.
        mServiceApi.getBanner(10)
                .compose(RxSchedulers.<HomeBannerBean>io_main())
                .subscribe(new RxSubscriber<HomeBannerBean>() {

                    @Override
                    protected void _onNext(HomeBannerBean homeBannerBean) {
                        // The lists are replaced only when the response arrives, so a banner click
                        // before it, or after a failed request, reads the lists of the slides shown.
                        mImages = new ArrayList<>();
                        mTitles = new ArrayList<>();
                        mWeb = new ArrayList<>();
                        List<HomeBannerBean.ResultBean> result = homeBannerBean.getResult();
                        int bannerSize = homeBannerBean.getResult().size();
                        Log.d(TAG, "_onNext: bannerSize = " + bannerSize);
                        for (int i = 0; i < result.size(); i++) {
                            HomeBannerBean.ResultBean item = homeBannerBean.getResult().get(i);
                            mImages.add(item.getBannerPic());
                            mTitles.add(item.getName());

                            // Keeps mWeb the same length as the other two lists even when an entry
                            // has no URL, so the banner click can use one index for all three.
                            if (TextUtils.isEmpty(item.getClickUrl())){
                                mWeb.add("");
                            }else{
                                mWeb.add(item.getClickUrl());
                            }

                        }
                        // The banner is rebuilt only after a successful response. If the request
                        // fails, the banner keeps its earlier images and their lists.
                        initBanner();
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    /**
     * 初始化BannerView
     */
    private void initBanner() {
        // The banner needs mImages and mTitles filled before this runs. Each setter is applied
        // before start(), which the library requires to be called last.
        mBanner.setIndicatorGravity(7);
        //设置banner样式
        mBanner.setBannerStyle(5);
        //设置图片加载器
        mBanner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        mBanner.setImages(mImages);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置标题集合（当banner样式有显示title时）
        mBanner.setBannerTitles(mTitles);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(5000);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();
    }

    @Override
    public void onResume() {
        // Auto-play resumes here and stops in onPause, so the banner does not rotate while the
        // fragment is paused.
        super.onResume();
        mBanner.startAutoPlay();
        // The followed-anchor summary is reloaded each time the fragment resumes, so a login made
        // on another screen shows up on return.
        loadsumPlayInfo();
        // Resetting the count lets the location toasts appear again after a resume.
        locateCount = 0;
    }

    @Override
    public void onPause() {
        super.onPause();
        mBanner.stopAutoPlay();
    }


    @Override
    protected void onClick(View v, int id) {
        // Every id in this switch belongs to a view registered in iniListener. The ids are
        // compared against R constants, and any other id does nothing.
        switch (id) {
            case R.id.tv_search:
                UiUtils.accessActivity(mContext, SearchActivity.class);
                break;
            case R.id.tv_more:
                UiUtils.accessActivity(mContext, NearbyAnchorActivity.class);
                break;
            case R.id.tv_message:
                UiUtils.accessActivity(mContext, MessageActivity.class);
                break;

            case R.id.tv_hot_live_more:
                UiUtils.accessActivity(mContext, MoreActivity.class);
                break;
            case R.id.tv_rank_more:
                UiUtils.accessActivity(mContext, RankActivity.class);
                break;
            case R.id.tv_location:
                UiUtils.accessActivity(mContext, LocationActivity.class);
                break;
            case R.id.tv_new_more:
                UiUtils.accessActivity(mContext, AnchorActivity.class);
                break;
            case R.id.rl_focus:
                // Only this entry passes an extra: "into" set to "focus" tells MyFriendsActivity
                // which view to open.
                Intent intent = new Intent(getActivity(), MyFriendsActivity.class);
                intent.putExtra("into", "focus");
                startActivity(intent);

                break;
        }

    }

    /**
     * Asks for page 1 with one item of this anchor's videos, then routes that video with the same
     * auth-type switch as the lists, using the activity as the context.
     */
    private void initAnchor(String anchorId) {
        //访问最新的主播直播
        mServiceApi.otherAnchorVideos(anchorId, 1, 1)
                .compose(RxSchedulers.<AnchorVideos>io_main())
                .subscribe(new RxSubscriber<AnchorVideos>() {
                    @Override
                    protected void _onNext(AnchorVideos anchorVideos) {
                        if ("200".equals(anchorVideos.status) && !anchorVideos.getResult().getResultList().isEmpty()) {
                            // Only the first item is read, which matches the page size of 1. An
                            // anchor with no video opens nothing.
                            AnchorVideos.ResultBean.ResultListBean resultListBean = anchorVideos.getResult().getResultList().get(0);
                            AnchorVideos.ResultBean.ResultListBean.PlayInfoBean playInfo = resultListBean.getPlayInfo();
                            AnchorVideos.ResultBean.ResultListBean.AnchorBean anchor = resultListBean.getAnchor();

                            String type = playInfo.getAuthType();
                            double payViewPrice = playInfo.getPayViewPrice();
                            int id = playInfo.getId();
                            String liveId = String.valueOf(id);
                            String headerApp = playInfo.getHeaderApp();

                            String memHeader = anchor.getMemHeader();
                            String anchorName = anchor.getMemName();


                            if (!TextUtils.isEmpty(liveId) && !TextUtils.isEmpty(headerApp)) {
                                switch (type) {
                                    case "1":  //免费
                                        LogUtils.e("==============" + liveId + "==================" + headerApp);
                                        // getActivity() is read when the response arrives, not
                                        // when the item was clicked.
                                        WatchLiveActivity.accessWatchLiveActivity(getActivity(), liveId, headerApp);
                                        break;
                                    case "2": //预告
                                    case "3": //付费
                                        BeforeLiveActivity.accessBeforeLiveActivity(getActivity(), liveId, headerApp, type, memHeader, anchorName, payViewPrice);
                                        break;
                                    case "4": //预约
                                        break;
                                }

                            }


                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    //注册EventBus，收到推送时显示小红点
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so push events reach this fragment for
        // its whole life, not only while it is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rechecks unread state whenever the fragment becomes visible to the user.
        loadMsgStatus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) { //如果这个页面显示了，那么检查环信小红点的状况
            // This consults only the stored private-message flag, not the server check, so it can
            // hide a dot that loadMsgStatus or a push event showed.
            boolean isReadEM = SPUtils.getSP("new_msg_flag").getBoolean("new_private_msg", false);
            infoPoint.setVisibility(isReadEM ? View.VISIBLE : View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onXgPushEvent(XGpushEvent event) {
        // Delivered on the main thread because of ThreadMode.MAIN, so touching the view here needs
        // no extra posting. Any push event shows the dot, whatever its contents.
        infoPoint.setVisibility(View.VISIBLE);
    }
}
