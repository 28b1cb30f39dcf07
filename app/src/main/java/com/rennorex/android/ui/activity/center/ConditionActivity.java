/*
 * Shows the member's watch history as a two-column grid that is loaded ten items per page, with
 * pull-to-refresh and load-next. Taps fetch the item's live details and then open a watch or
 * pre-live screen depending on the play info's auth type. The page counter is shared between
 * refresh, load-next and the request callbacks, which give a page back when loading fails.
 */
package com.rennorex.android.ui.activity.center;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.WatchHistroyAdapter;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.LiveDetailsBean;
import com.rennorex.android.bean.WactchHistoryBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.interfaces.OnItemClickListener;
import com.rennorex.android.ui.activity.live.BeforeLiveActivity;
import com.rennorex.android.ui.activity.live.WatchLiveActivity;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.widget.V_RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConditionActivity extends BaseActivity {

    /**
     * The inner list taken from mmRv in initView; layout manager and adapter are set on it, not on
     * mmRv.
     */
    private RecyclerView mRv;
    private Context mContext;
    private WatchHistroyAdapter mWatchHistroyAdapter;
    /**
     * One-based page number sent with each history request; size is the page length and mSpanCount
     * the number of grid columns.
     */
    private int no = 1;
    private int size = 10;
    private int mSpanCount = 2;
    @BindView(R.id.rv)
    V_RecyclerView mmRv;

    @Override
    public int getViewRes() {
        return R.layout.acvitity_condition;
    }

    @Override
    protected void initListener() {
        // Uses mWatchHistroyAdapter, so initView must already have created it, or this call fails
        // with null.
        mmRv.setOnSwipeRecyclerViewListener(new V_RecyclerView.OnSwipeRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1 and tells the adapter a refresh is under way
                // before the page is fetched again.
                no = 1;
                mWatchHistroyAdapter.setRefresh();
                loadHistoryData();
            }

            @Override
            public void onLoadNext() {
                // Advances the page before requesting it; a failed request gives it back, and the
                // load ends when the answer arrives.
                no++;
                loadHistoryData();
            }
        });

        mWatchHistroyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(BaseViewHolder holder, View view, int position) {
                final WactchHistoryBean.ResultBean.ResultListBean resultListBean = mWatchHistroyAdapter.mList.get(position);

                // The member id is sent only when one is present, so a logged-out tap still
                // requests the details by liveId alone.
                Map<String, String> map = new HashMap<>();
                map.put("liveId", "" + resultListBean.getPlayInfoId());
                if (QiApplication.getInstance().getMemberId() != null) {
                    map.put("memberId", QiApplication.getInstance().getMemberId());
                }
                mSubscription = mServiceApi.getLiveDetails(map)
                        .compose(RxSchedulers.<LiveDetailsBean>io_main())
                        .subscribe(new RxSubscriber<LiveDetailsBean>() {
                            @Override
                            protected void _onNext(LiveDetailsBean bean) {
                                if (bean.status.equals("200")) {
                                    LiveDetailsBean.ResultBean.LiveInfoBean infoBean = bean.getResult()
                                            .getLiveInfo();

                                    LiveDetailsBean.ResultBean.LiveInfoBean.PlayInfoBean playInfo =
                                            infoBean.getPlayInfo();
                                    LiveDetailsBean.ResultBean.LiveInfoBean.AnchorBean anchor = infoBean.getAnchor();
                                    String type = playInfo.getAuthType();
                                    double payViewPrice = playInfo.getPayViewPrice();
                                    int id = playInfo.getId();
                                    // Built from an int, so liveId is never empty; in effect only
                                    // an empty headerApp blocks the switch below.
                                    String liveId = String.valueOf(id);
                                    String headerApp = playInfo.getHeaderApp();
                                    String memHeader = anchor.getMemHeader();
                                    String anchorName = anchor.getMemName();
                                    LiveDetailsBean.ResultBean.LiveInfoBean liveInfo = bean.getResult()
                                            .getLiveInfo();
                                    List<LiveDetailsBean.ResultBean.LiveInfoBean.MediasBean> medias =
                                            bean.getResult().getLiveInfo().getMedias();
                                    if (!TextUtils.isEmpty(liveId) && !TextUtils.isEmpty(headerApp)) {
                                        // Auth type "1" opens the watch screen at once, "2" opens
                                        // the pre-live screen with the view price, and "3" opens
                                        // the watch screen only when liveInfo reports it paid; any
                                        // other type opens nothing.
                                        switch (type) {
                                            case "1":
                                                LogUtils.e("==============" + liveId + "==================" + headerApp);
                                                // Types "1" and "3" both pass the first media's HLS
                                                // URL and title, so medias must hold at least one
                                                // entry.
                                                WatchLiveActivity.accessWatchLiveActivityMoeny(ConditionActivity.this, liveId,
                                                        liveInfo.getMedias().get(0).getHlsUrl(),
                                                        anchor.getMemName(),
                                                        "" + anchor.getMemPresent(), anchor.getMemHeader(),
                                                        "" + anchor.getMemberId(),
                                                        "true", medias.get(0).getTitle(), anchor);
                                                break;
                                            case "2":
                                                BeforeLiveActivity.accessBeforeLiveActivity(ConditionActivity.this, liveId
                                                        , headerApp, type, memHeader, anchorName, payViewPrice);
                                                break;
                                            case "3":
                                                if (liveInfo.isPayed()) {
                                                    // Unlike type "1", this branch passes the history
                                                    // item's play info id rather than the id from the
                                                    // details answer.
                                                    WatchLiveActivity.accessWatchLiveActivityMoeny(ConditionActivity.this, "" +
                                                                    resultListBean.getPlayInfoId()
                                                            , liveInfo.getMedias().get(0).getHlsUrl(), anchor
                                                                    .getMemName(),
                                                            "" + anchor.getMemPresent(), anchor.getMemHeader(),
                                                            "" + anchor.getMemberId(),
                                                            "true", medias.get(0).getTitle(), anchor);
                                                }
                                                break;
                                        }
                                    }

                                }

                            }

                            @Override
                            protected void _onError(String message) {
                                LogUtils.e("" + message);
                            }
                        });
            }
        });
    }

    @Override
    protected void initView() {
        // The adapter is created and the first page requested here, after the layout manager is in
        // place.
        mContext = this;
        setFitSystem();
        setStatusBarColor(false);
        setTopbarTitle("动态", false, null);

        mRv = mmRv.getRecyclerView();
        // Two columns from mSpanCount, so the ten items of a full page fill five rows.
        mRv.setLayoutManager(new GridLayoutManager(this, mSpanCount));

        mWatchHistroyAdapter = new WatchHistroyAdapter();
        mRv.setAdapter(mWatchHistroyAdapter);

        loadHistoryData();
    }

    /**
     * Requests page no of size items and passes the result to the adapter; without both a member
     * id and a token nothing is requested.
     */
    private void loadHistoryData() {
        String memberId = QiApplication.getInstance().getMemberId();
        String token = QiApplication.getInstance().getToken();
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(token)) {

        } else {
            // Held here, as the bound field is cleared if the screen is destroyed before the answer.
            final V_RecyclerView list = mmRv;
            mServiceApi.getWatchHistroy(memberId, token,
                    no, size).compose(RxSchedulers.<WactchHistoryBean>io_main()).subscribe(new RxSubscriber<WactchHistoryBean>(ConditionActivity.this) {
                @Override
                protected void _onNext(WactchHistoryBean bean) {
                    if (CheckUtil.checkRespose(bean)) {
                        List<WactchHistoryBean.ResultBean.ResultListBean> resultList = bean.getResult().getResultList();
                        // Refresh and load-next both land here; the adapter decides from
                        // setRefresh whether the list is replaced or extended.
                        mWatchHistroyAdapter.setData(resultList);

                    } else if (no > 1) {
                        no--;
                    }
                    list.onLoadFinish();

                }

                @Override
                protected void _onError(String message) {
                    if (no > 1) {
                        no--;
                    }
                    // Ends the list's loading state on errors too, as _onNext does on answers.
                    list.onLoadFinish();
                }
            });
        }
    }

    /**
     * No view on this screen routes clicks here, so nothing is handled.
     */
    @Override
    protected void onClick(View v, int id) {

    }
}
