/*
 * Shows anchors in two tabs: one filters anchors by topic tag, the other lists the newest anchors.
 * initView builds the tabs, takes the three list adapters from AnchorPagerAdapter and starts two
 * requests. The topic-list reply fills the tag list and loads anchors for its first topic. Tapping
 * a tag resets paging and reloads anchors for that tag. Tapping any anchor calls initAnchor, which
 * fetches that anchor's first video and opens a watch screen or a pre-live screen depending on its
 * auth type. Page counters are static, so they outlive any one instance until initData resets
 * them.
 */
package com.rennorex.android.ui.activity.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.LastestAnchorAdapter;
import com.rennorex.android.adapter.TopicAnchorAdapter;
import com.rennorex.android.adapter.TopicAnchorTextAdapter;
import com.rennorex.android.adapter.pageradapter.AnchorPagerAdapter;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.AnchorVideos;
import com.rennorex.android.bean.LiveByTagNameBean;
import com.rennorex.android.bean.NewlyPlayInfoBean;
import com.rennorex.android.bean.TopicListBean;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.interfaces.OnItemClickListener;
import com.rennorex.android.ui.activity.live.BeforeLiveActivity;
import com.rennorex.android.ui.activity.live.WatchLiveActivity;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.utils.UiUtils;

import java.util.HashMap;
import java.util.List;

public class AnchorActivity extends BaseActivity {
    /**
     * Static page number sent as pageNo by getLiveByTag, with topicNo as pageSize; it is set back
     * to 1 by initData and by each tag tap.
     */
    public static int topicPage = 1;
    public static int topicNo = 10;
    /**
     * Paging pair for getNewlyPlayInfoData, sent as pageNo and pageSize; initData resets
     * lastestPage to 1.
     */
    public static int lastestPage = 1;
    public static int lastestNo = 10;
    /**
     * Tab icons, matched to mTitles by index when the custom tab views are built.
     */
    private int[] mImages;
    /**
     * All three adapters stay null until initView copies them from the pager adapter. initListener
     * uses mTagAdapter, so it depends on initView having already run.
     */
    private TopicAnchorTextAdapter mTagAdapter;
    private TopicAnchorAdapter mTopicAnchorAdapter;
    private LastestAnchorAdapter mLastestAnchorAdapter;

    /**
     * Name of the topic whose anchors were last requested, set from the first topic on load and
     * from each tapped tag.
     */
    public String name = "";
    /**
     * Request key under which getLiveByTag sends the tag name.
     */
    private String mTagName = "tagName";

    @BindView(R.id.tl)
    TabLayout mTl;
    @BindView(R.id.vp)
    ViewPager mVp;

    private String[] mTitles;

    @Override
    public int getViewRes() {
        return R.layout.activity_anchor;
    }

    @Override
    protected void initView() {

        setFitSystem();
        setStatusBarColor(false);
        setTopbarTitle(getString(R.string.anchor), false, null);

        // Must come before the tab loop, which reads mTitles and mImages that initData fills.
        initData();

        AnchorPagerAdapter anchorPagerAdapter = new AnchorPagerAdapter(this);
        mVp.setAdapter(anchorPagerAdapter);

        mTl.setTabMode(TabLayout.MODE_FIXED);
        // Creates one tab per pager page, so the loop below assumes the pager adapter reports at
        // least mTitles.length pages; otherwise getTabAt returns null.
        mTl.setupWithViewPager(mVp);

        //设置tab自定义的布局
        for (int i = 0; i < mTitles.length; i++) {
            mTl.getTabAt(i).setCustomView(UiUtils.getTabView(mContext, mTitles, mImages, i));
        }

        // Opens on index 1, the tab titled by mTitles[1].
        mVp.setCurrentItem(1);

        // The adapters are read only after the pager adapter is built, and before the two requests
        // whose callbacks write into them.
        mTagAdapter = anchorPagerAdapter.getTopicAnchorTagAdapter();
        mTopicAnchorAdapter = anchorPagerAdapter.getTopicAnchorAdapter();
        mLastestAnchorAdapter = anchorPagerAdapter.getLastestAnchorAdapter();

        getTopicList();
        getNewlyPlayInfoData();


    }

    /**
     * Requests one page of newest anchors; with the defaults the map is pageSize "10", pageNo "1".
     * A reply that passes CheckUtil.checkRespose replaces the adapter data and installs a fresh
     * click listener. Error replies are ignored.
     */
    public void getNewlyPlayInfoData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", lastestNo + "");
        map.put("pageNo", lastestPage + "");
        mServiceApi.getNewlyPlayInfo(map)
                .compose(RxSchedulers.<NewlyPlayInfoBean>io_main())
                .subscribe(new RxSubscriber<NewlyPlayInfoBean>(this) {
                    @Override
                    protected void _onNext(NewlyPlayInfoBean bean) {

                        if (CheckUtil.checkRespose(bean)){
                            final List<NewlyPlayInfoBean.ResultBean> result = bean.getResult();
                            mLastestAnchorAdapter.setData(result);

                            mLastestAnchorAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void OnItemClick(BaseViewHolder holder, View view, int position) {

                                    // Reads the adapter's current mList when the tap happens, so
                                    // the listener follows whatever data the adapter holds at that
                                    // time.
                                    NewlyPlayInfoBean.ResultBean resultBean = mLastestAnchorAdapter.mList.get(position);
                                    initAnchor(resultBean.getAnchorId() + "");
                                }
                            });
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });

    }

    /**
     * Always asks for topics with arguments 1 and 100; topicPage is only logged here. A reply that
     * passes the check fills the tag list and, if the list is not empty, chains into getLiveByTag
     * for its first topic.
     */
    public void getTopicList() {
        LogUtils.e("----------getTopicList-----------" + topicPage);
        mServiceApi.getTopicList(1, 100)
                .compose(RxSchedulers.<TopicListBean>io_main())
                .subscribe(new RxSubscriber<TopicListBean>(this) {

                    @Override
                    protected void _onNext(TopicListBean bean) {
                        if (CheckUtil.checkRespose(bean)) {
                            final List<TopicListBean.ResultBean.ResultListBean> resultList = bean.getResult().getResultList();
                            mTagAdapter.setData(resultList);

                            // An empty topic list selects no tag and loads no anchors.
                            if (resultList.isEmpty()) {
                                return;
                            }
                            TopicListBean.ResultBean.ResultListBean firstTopic = resultList.get(0);
                            String firstTopicName = firstTopic.getName();
                            // Stores the default topic in name before requesting its anchors,
                            // matching what a tag tap does.
                            name = firstTopicName;
                            getLiveByTag(firstTopicName);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                })
        ;
    }

    /**
     * Resets the static topicPage and lastestPage, since a previous instance may have left them
     * advanced.
     */
    private void initData() {
        // Titles and icons are parallel arrays: index 0 is the topic tab, index 1 the newest tab.
        mTitles = new String[]{"话题播主", "最新播主"};
        mImages = new int[]{R.mipmap.message_history, R.mipmap.latest_anchor};

        topicPage = 1;
        lastestPage = 1;
    }

    @Override
    protected void onClick(View view, int id) {

    }

    @Override
    protected void initListener() {
        mTagAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(BaseViewHolder holder, View view, int position) {
                // Marks the tapped tag as chosen, then clears the anchor list through setRefresh
                // and resets topicPage to 1, so the request below starts again from page 1 for the
                // new tag.
                mTagAdapter.choose(position);
                final List<TopicListBean.ResultBean.ResultListBean> data = mTagAdapter.getData();
                TopicListBean.ResultBean.ResultListBean bean = data.get(position);
                mTopicAnchorAdapter.setRefresh();
                topicPage = 1;
                name = bean.getName();
                getLiveByTag(bean.getName());
            }
        });
    }

    /**
     * Builds the request from topicNo, topicPage and the tag. For example, with topicNo 10,
     * topicPage 1 and tag "a", it sends pageSize "10", pageNo "1" and tagName "a". An empty result
     * returns before setData, so the adapter keeps whatever it already holds.
     */
    public void getLiveByTag(String tag) {
        LogUtils.e("----------getLiveByTag-----------" + topicPage + "===" + tag);
        HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", topicNo + "");
        map.put("pageNo", topicPage + "");
        map.put(mTagName, tag);
        mServiceApi.getLivesByTagName(map)
                .compose(RxSchedulers.<LiveByTagNameBean>io_main())
                .subscribe(new RxSubscriber<LiveByTagNameBean>(this) {
                    @Override
                    protected void _onNext(LiveByTagNameBean bean) {

                        if (CheckUtil.checkRespose(bean)){
                            List<LiveByTagNameBean.ResultBean> result = bean.getResult();

                            if (result.size() == 0) {
                                return;
                            }

                            mTopicAnchorAdapter.setData(result);

                            // A new listener is set on each non-empty reply; each one reads mList
                            // at tap time and opens the tapped anchor.
                            mTopicAnchorAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void OnItemClick(BaseViewHolder holder, View view, int position) {

                                    LiveByTagNameBean.ResultBean resultBean = mTopicAnchorAdapter.mList.get(position);
                                    initAnchor(resultBean.getAnchorId() + "");
                                }
                            });

                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });


    }

    /**
     * Looks up an anchor's videos with arguments 1 and 1 and uses only the first entry. A
     * non-"200" status, or an empty list, opens nothing; errors are ignored.
     */
    private void initAnchor(String anchorId) {
        mServiceApi.otherAnchorVideos(anchorId, 1, 1)
                .compose(RxSchedulers.<AnchorVideos>io_main())
                .subscribe(new RxSubscriber<AnchorVideos>() {
                    @Override
                    protected void _onNext(AnchorVideos baseBean) {
                        // Here the status is a String compared with "200".
                        if ("200".equals(baseBean.status) && !baseBean.getResult().getResultList().isEmpty()) {
                            // Reads the first video; an anchor with none opens nothing.
                            AnchorVideos.ResultBean.ResultListBean resultListBean = baseBean.getResult().getResultList().get(0);
                            AnchorVideos.ResultBean.ResultListBean.PlayInfoBean playInfo = resultListBean.getPlayInfo();
                            AnchorVideos.ResultBean.ResultListBean.AnchorBean anchor = resultListBean.getAnchor();

                            String type = playInfo.getAuthType();

                            double payViewPrice = playInfo.getPayViewPrice();
                            int id = playInfo.getId();
                            String liveId = String.valueOf(id);
                            String headerApp = playInfo.getHeaderApp();
                            String memHeader = anchor.getMemHeader();
                            String anchorName = anchor.getMemName();

                            if (TextUtils.isEmpty(liveId)) {
                                return;
                            }

                            // An empty headerApp stops here, because both target screens take it
                            // as an argument.
                            if (TextUtils.isEmpty(headerApp)) {
                                return;
                            }

                            // type picks the screen: "1" opens WatchLiveActivity with the live id
                            // and headerApp; "2" and "3" open BeforeLiveActivity with the anchor's
                            // avatar, name and view price added; "4" and any other value open
                            // nothing.
                            switch (type) {
                                case "1":
                                    LogUtils.e("==============" + liveId + "==================" + headerApp);

                                    WatchLiveActivity.accessWatchLiveActivity(AnchorActivity.this, liveId, headerApp);
                                    break;
                                case "2":
                                case "3":
                                    BeforeLiveActivity.accessBeforeLiveActivity(AnchorActivity.this, liveId, headerApp, type, memHeader, anchorName, payViewPrice);
                                    break;
                                case "4":
                                    break;
                            }
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

}
