/*
 * Lists the live and replay items of one topic page by page in a two-column grid. The page number
 * no is shared by refresh, next-page loading and loadData. Refresh resets it to 1, next-page
 * loading raises it by one before the request, and a failed request above page 1 lowers it again
 * so the same page is asked for next time. Every answer, good or bad, ends the list's loading
 * state through onLoadFinish. A tap reads the tapped row from the adapter and picks the screen to
 * open by its entry type.
 */
package com.rennorex.android.ui.activity.center;

import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.adapter.MoreAdapter;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.TopicAnchorPlayInfoBean;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.interfaces.OnItemClickListener;
import com.rennorex.android.ui.activity.live.BeforeLiveActivity;
import com.rennorex.android.ui.activity.live.WatchLiveActivity;
import com.rennorex.android.widget.V_RecyclerView;

/**
 * 一个话题下的全部直播和回放（extra "name" 是话题名；没有话题名时是全部热门），两列网格，
 * 下拉刷新、上拉翻页。点一项按进入方式打开：公开直接观看，密码或付费先到进入前页面。
 */
public class MoreActivity extends BaseActivity {

    private V_RecyclerView mRvMore;
    private MoreAdapter mMoreAdapter;
    private String mName;
    private int no = 1;
    /**
     * Page size, sent unchanged with every request.
     */
    private int size = 10;

    @Override
    public int getViewRes() {
        return R.layout.activity_more;
    }

    @Override
    protected void initView() {
        setFitSystem();
        setStatusBarColor(false);
        // A missing name is passed as null to the query, and the title falls back to the hot-live
        // label.
        mName = getIntent().getStringExtra("name");
        setTopbarTitle(TextUtils.isEmpty(mName) ? "热门直播" : mName, false, null);
        mRvMore = (V_RecyclerView) findViewById(R.id.rv_more);
        mRvMore.getRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));
        mMoreAdapter = new MoreAdapter();
        mRvMore.getRecyclerView().setAdapter(mMoreAdapter);
        loadData();
    }

    private void loadData() {
        mServiceApi.getTopicAnchorPlayInfo(mName, no, size)
                .compose(RxSchedulers.<TopicAnchorPlayInfoBean>io_main())
                .subscribe(new RxSubscriber<TopicAnchorPlayInfoBean>() {
                    @Override
                    protected void _onNext(TopicAnchorPlayInfoBean bean) {
                        // A "200" answer with a result passes the list to the adapter; anything
                        // else keeps the current items.
                        if ("200".equals(bean.status) && bean.getResult() != null) {
                            mMoreAdapter.setData(bean.getResult());
                        } else if (no > 1) {
                            // A failed page is given back, so the next load asks for it again.
                            no--;
                        }
                        mRvMore.onLoadFinish();
                    }

                    @Override
                    protected void _onError(String message) {
                        // Page 1 is never lowered, so a failed first load or refresh stays at 1.
                        if (no > 1) {
                            no--;
                        }
                        mRvMore.onLoadFinish();
                    }
                });
    }

    @Override
    protected void initListener() {
        mRvMore.setOnSwipeRecyclerViewListener(new V_RecyclerView.OnSwipeRecyclerViewListener() {
            @Override
            public void onRefresh() {
                no = 1;
                // The adapter is told to refresh before the request, and no is already back at 1,
                // so the answer is for the first page.
                mMoreAdapter.setRefresh();
                loadData();
            }

            @Override
            public void onLoadNext() {
                // Given back if the request fails; the load ends when the answer arrives.
                no++;
                loadData();
            }
        });
        mMoreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(BaseViewHolder holder, View view, int position) {
                TopicAnchorPlayInfoBean.ResultBean bean = mMoreAdapter.mList.get(position);
                String liveId = "" + bean.getLiveId();
                String headerApp = bean.getHeaderApp();
                // Items without a header address or an entry type are ignored.
                if (TextUtils.isEmpty(headerApp) || bean.getAuthType() == null) {
                    return;
                }
                // Example: type "1" opens the live view directly, while "2" or "3" opens the
                // pre-entry screen with the type, avatar, anchor name and price; any other value
                // does nothing.
                switch (bean.getAuthType()) {
                    case "1":
                        WatchLiveActivity.accessWatchLiveActivity(mContext, liveId, headerApp);
                        break;
                    case "2":
                    case "3":
                        BeforeLiveActivity.accessBeforeLiveActivity(mContext, liveId, headerApp, bean.getAuthType(),
                                bean.getUserHead(), bean.getAnchorName(), bean.getPayViewPrice());
                        break;
                }
            }
        });
    }

    @Override
    protected void onClick(View v, int id) {
    }
}
