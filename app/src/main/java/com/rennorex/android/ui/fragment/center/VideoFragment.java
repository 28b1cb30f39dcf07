/*
 * Lists an anchor's or a member's videos in a two-column grid, page by page, and opens a live
 * screen for a tapped video. The ids come from the getInstance bundle: anchorId "0" selects
 * otherMemberVideos with the member id, and any other value selects otherAnchorVideos with the
 * anchor id. initView loads page 1, and the swipe listener reloads from page 1 or requests the
 * next page. It shares pageNo with the request callbacks, which lower it again on failure. Each
 * successful answer passes its rows to the adapter and installs an item click listener that routes
 * the tapped row by its auth type.
 */
package com.rennorex.android.ui.fragment.center;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.ComplaintAdatper;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.AnchorVideos;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.interfaces.OnItemClickListener;
import com.rennorex.android.ui.activity.live.BeforeLiveActivity;
import com.rennorex.android.ui.activity.live.WatchLiveActivity;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.widget.V_RecyclerView;

import java.util.List;

/**
 * 个人中心 回放视频界面
 */
public class VideoFragment extends BaseFragment {
    @BindView(R.id.vrv_fv)
    V_RecyclerView vrvFv;
    private RecyclerView mRv;
    /**
     * Serves both video requests, and it is taken when the fragment object is constructed.
     */
    private ServiceApi mServiceApi = NetManager.getInstance(getContext()).getDefault();
    /**
     * Holds the loaded rows, and taps read a row back from its mList by position.
     */
    private ComplaintAdatper adapter = new ComplaintAdatper();
    /**
     * "0" sends every load to otherMemberVideos, and any other value, null included, sends it to
     * otherAnchorVideos.
     */
    private String mAnchorId;
    private String mMemberId;
    /**
     * One-based page: onLoadNext raises it, onRefresh resets it to 1, and failures lower it but
     * not below 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * The "anchorId" and "memberId" keys must match those onCreate reads.
     */
    public static VideoFragment getInstance(String anchorId, String memberId) {
        VideoFragment videoFragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("anchorId", anchorId);
        bundle.putString("memberId", memberId);
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mAnchorId = bundle.getString("anchorId");
        mMemberId = bundle.getString("memberId");
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup viewGroup) {
        // Same layout as RankDayFragment, giving the vrv_fv list this fragment binds.
        View view = inflater.inflate(R.layout.fragment_fans_video, viewGroup, false);
        return view;
    }

    @Override
    protected void initView(View view) {
        mRv = vrvFv.getRecyclerView();
        // Two columns, so a page of 10 videos fills five grid rows.
        mRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRv.setAdapter(adapter);
        // First load, page 1, with the same "0" test the swipe listener repeats.
        if ("0".equals(mAnchorId)) {
            initMember();
        } else {
            initAnchor();
        }
    }

    private void initAnchor() {
        // Held here, as the bound field is cleared if the fragment is destroyed before the answer.
        final V_RecyclerView list = vrvFv;
        // Only the anchor id and paging are sent; unlike the ranking calls, no signed-in member id
        // goes with it.
        mServiceApi.otherAnchorVideos(mAnchorId, pageNo, pageSize)
                .compose(RxSchedulers.<AnchorVideos>io_main())
                .subscribe(new RxSubscriber<AnchorVideos>() {

                    @Override
                    protected void _onNext(AnchorVideos bean) {
                        // A failed page is given back, so the next load asks for it again.
                        if (!"200".equals(bean.status) && pageNo > 1) {
                            pageNo--;
                        }
                        // Runs for success and non-200 alike, as in _onError, so the load
                        // indicator ends once an answer comes.
                        list.onLoadFinish();
                        if ("200".equals(bean.status)) {
                            // Rows sit directly under result, with no pager level.
                            List<AnchorVideos.ResultBean.ResultListBean> resultList = bean.getResult().getResultList();
                            adapter.setData(resultList);
                            // A new listener replaces the old one on every successful page. It
                            // reads adapter.mList when tapped, not this page's resultList, so a
                            // position on page 2 still finds its row.
                            adapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void OnItemClick(BaseViewHolder holder, View view, int position) {
                                    String liveId;
                                    String headerApp;
                                    String type;
                                    double payViewPrice;
                                    String memHeader;
                                    String anchorName;
                                    AnchorVideos.ResultBean.ResultListBean resultListBean = adapter.mList.get(position);
                                    AnchorVideos.ResultBean.ResultListBean.PlayInfoBean playInfo = resultListBean.getPlayInfo();
                                    AnchorVideos.ResultBean.ResultListBean.AnchorBean anchor = resultListBean.getAnchor();
                                    // Type, price, id and headerApp come from playInfo, and
                                    // memHeader and name come from the anchor.
                                    type = playInfo.getAuthType();
                                    payViewPrice = playInfo.getPayViewPrice();
                                    liveId = String.valueOf(playInfo.getId());
                                    headerApp = playInfo.getHeaderApp();
                                    memHeader = anchor.getMemHeader();
                                    anchorName = anchor.getMemName();
                                    // With an empty id or headerApp, nothing opens.
                                    if (TextUtils.isEmpty(liveId) || TextUtils.isEmpty(headerApp)) {
                                        return;
                                    }
                                    // Routing by auth type: "1" opens WatchLiveActivity with id
                                    // and headerApp only, while "2" and "3" open
                                    // BeforeLiveActivity with the type, memHeader, anchor name and
                                    // price as well. "4" and any other value do nothing. For
                                    // example, type "2" at price 6.0 reaches BeforeLiveActivity
                                    // with "2" and 6.0.
                                    switch (type) {
                                        case "1":  //公开直播
                                            LogUtils.e("==============" + liveId + "==================" + headerApp);
                                            WatchLiveActivity.accessWatchLiveActivity(view.getContext(), liveId, headerApp);
                                            break;
                                        case "2": //付费直播
                                            BeforeLiveActivity.accessBeforeLiveActivity(view.getContext(), liveId, headerApp, type, memHeader, anchorName, payViewPrice);
                                            break;
                                        case "3": //指定直播
                                            BeforeLiveActivity.accessBeforeLiveActivity(view.getContext(), liveId, headerApp, type, memHeader, anchorName, payViewPrice);
                                            break;
                                        case "4": //私密直播 用不到
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });

                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // If loading page 3 fails, pageNo drops back to 2 so the next onLoadNext
                        // asks for 3 again, while a failed page 1 stays at 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        list.onLoadFinish();
                    }
                });
    }

    /**
     * Same as initAnchor except for the request. The callbacks and click routing are copies, so a
     * change to either belongs in both.
     */
    private void initMember() {
        // Held here, as the bound field is cleared if the fragment is destroyed before the answer.
        final V_RecyclerView list = vrvFv;
        // Sends mMemberId with the current page and pageSize.
        mServiceApi.otherMemberVideos(mMemberId, pageNo, pageSize)
                .compose(RxSchedulers.<AnchorVideos>io_main())
                .subscribe(new RxSubscriber<AnchorVideos>() {

                    @Override
                    protected void _onNext(AnchorVideos bean) {
                        // A failed page is given back, so the next load asks for it again.
                        if (!"200".equals(bean.status) && pageNo > 1) {
                            pageNo--;
                        }
                        list.onLoadFinish();
                        if ("200".equals(bean.status)) {
                            List<AnchorVideos.ResultBean.ResultListBean> resultList = bean.getResult().getResultList();
                            adapter.setData(resultList);
                            // Replaced on every successful page, like the anchor version, and
                            // looks rows up in adapter.mList at tap time.
                            adapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void OnItemClick(BaseViewHolder holder, View view, int position) {
                                    String liveId;
                                    String headerApp;
                                    String type;
                                    double payViewPrice;
                                    String memHeader;
                                    String anchorName;
                                    AnchorVideos.ResultBean.ResultListBean resultListBean = adapter.mList.get(position);
                                    AnchorVideos.ResultBean.ResultListBean.PlayInfoBean playInfo = resultListBean.getPlayInfo();
                                    AnchorVideos.ResultBean.ResultListBean.AnchorBean anchor = resultListBean.getAnchor();
                                    type = playInfo.getAuthType();
                                    payViewPrice = playInfo.getPayViewPrice();
                                    liveId = String.valueOf(playInfo.getId());
                                    headerApp = playInfo.getHeaderApp();
                                    memHeader = anchor.getMemHeader();
                                    anchorName = anchor.getMemName();
                                    if (TextUtils.isEmpty(liveId) || TextUtils.isEmpty(headerApp)) {
                                        return;
                                    }
                                    // Same routing as the anchor list: "1" goes to
                                    // WatchLiveActivity, "2" and "3" go to BeforeLiveActivity, and
                                    // anything else is ignored.
                                    switch (type) {
                                        case "1":  //公开直播
                                            LogUtils.e("==============" + liveId + "==================" + headerApp);
                                            WatchLiveActivity.accessWatchLiveActivity(view.getContext(), liveId, headerApp);
                                            break;
                                        case "2": //付费直播
                                            BeforeLiveActivity.accessBeforeLiveActivity(view.getContext(), liveId, headerApp, type, memHeader, anchorName, payViewPrice);
                                            break;
                                        case "3": //指定直播
                                            BeforeLiveActivity.accessBeforeLiveActivity(view.getContext(), liveId, headerApp, type, memHeader, anchorName, payViewPrice);
                                            break;
                                        case "4": //私密直播 用不到
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        list.onLoadFinish();
                    }
                });
    }

    @Override
    protected void iniListener() {
        // Set once. Both callbacks repeat initView's "0" test, so the mode chosen in onCreate
        // holds for every reload.
        vrvFv.setOnSwipeRecyclerViewListener(new V_RecyclerView.OnSwipeRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // The refresh always asks for page 1, after the adapter has been told to refresh.
                pageNo = 1;
                adapter.setRefresh();
                if ("0".equals(mAnchorId)) {
                    initMember();
                } else {
                    initAnchor();
                }
            }

            @Override
            public void onLoadNext() {
                // Raised before the request and rolled back on failure, so an error does not skip
                // that page; the load ends when the answer arrives.
                pageNo++;
                // For example, after page 2 has loaded, this asks for page 3.
                if ("0".equals(mAnchorId)) {
                    initMember();
                } else {
                    initAnchor();
                }
            }
        });
    }

    @Override
    protected void onClick(View view, int id) {

    }
}
