/*
 * Lists the gifts the current member has received in a vertical list, with pull-to-refresh and
 * loading more when scrolled to the end. loadGiftList fetches page 1, replaces the data list and
 * resets currentPage and isNoMore. loadMore appends the next page to that same list, so a
 * successful page-1 answer must have arrived first. The scroll listener keeps lastVisibleItem
 * current and calls loadMore when scrolling stops on the last row, unless a load is already
 * running or the last page came back short.
 */
package com.rennorex.android.ui.activity.center;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.ReceiveGiftAdapter;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.ReceiveGiftBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;

import java.util.List;

import rx.Subscriber;

public class ReceiveGiftActivity extends BaseActivity {

    /**
     * A page with fewer items than this marks the end of the list.
     */
    private static final int PAGE_SIZE = 20;

    @BindView(R.id.rv_receive_gift)
    RecyclerView mRvReceiveGift;
    @BindView(R.id.srl_gift)
    SwipeRefreshLayout mSwipeRefreshLayout;
    private ReceiveGiftAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    /**
     * The adapter position of the last row on screen, updated on every scroll event.
     */
    private int lastVisibleItem;
    /**
     * Blocks a second loadMore while one is in flight; onCompleted or onError clears it.
     */
    private boolean onLoading;
    private int currentPage;
    private List<ReceiveGiftBean.ResultBean.ResultListBean> data;
    /**
     * Set when a page returns fewer than PAGE_SIZE items, which stops further loadMore calls until
     * page 1 is loaded again.
     */
    private boolean isNoMore;

    @Override
    public int getViewRes() {
        return R.layout.activity_receive_gift;
    }

    @Override
    protected void initListener() {
        mRvReceiveGift.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // For example, with 20 items and last visible position 19, 19 + 1 == 20, so the
                // next page is requested once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 1 == mAdapter.getItemCount()
                        && !onLoading && !isNoMore) {
                    loadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    private void loadMore() {
        // Set before the request is sent, so scroll events during the request cannot start another
        // one.
        onLoading = true;
        // currentPage is incremented before the request and rolled back on failure, so the next
        // scroll asks for the failed page again.
        mServiceApi.getGiftListByMember(QiApplication.getInstance().getMemberId(), ++currentPage, PAGE_SIZE)
                .compose(RxSchedulers.io_main())
                .subscribe(new Subscriber<ReceiveGiftBean>() {
                    @Override
                    public void onCompleted() {
                        onLoading = false;
                    }

                    @Override
                    public void onError(Throwable e) {
                        onLoading = false;
                        currentPage--;
                    }

                    @Override
                    public void onNext(ReceiveGiftBean bean) {
                        if (bean != null && "200".equals(bean.getStatus())) {//成功才能不是全部为空
                            List<ReceiveGiftBean.ResultBean.ResultListBean> list = bean.getResult().getResultList();
                            // For example, a page of 7 items is under 20, so no further page is
                            // requested.
                            if (list.size() == 0 || list.size() < PAGE_SIZE) {
                                isNoMore = true;
                            }
                            // The new page is appended to the data list, and then the adapter is
                            // told to redraw.
                            data.addAll(list);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            // A null or non-200 answer also rolls back the page number, the same
                            // as a network error.
                            currentPage--;
                        }
                        // Stops the pull-to-refresh spinner if a refresh was showing while this
                        // page loaded.
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }

    @Override
    protected void initView() {
        setTopbarTitle(getString(R.string.receive_gift), false, null);
        mLayoutManager = new LinearLayoutManager(mContext);
        mRvReceiveGift.setLayoutManager(mLayoutManager);
        mAdapter = new ReceiveGiftAdapter();
        mRvReceiveGift.setAdapter(mAdapter);

        // The first load starts before the refresh listener is attached.
        loadGiftList();
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reloads page 1 and replaces the whole list.
                loadGiftList();
            }
        });
    }

    @Override
    protected void onClick(View view, int id) {

    }

    private void loadGiftList() {
        String id = QiApplication.getInstance().getMemberId();
        Log.d("loadGiftList", "loadGiftList: memberId:" + id);
        // Kept so that leaving the screen cancels it: its answer touches the views unbound then.
        mSubscription = mServiceApi.getGiftListByMember(String.valueOf(id), 1, PAGE_SIZE)
                .compose(RxSchedulers.io_main())
                .subscribe(new Subscriber<ReceiveGiftBean>() {
                    @Override
                    public void onCompleted() {
                        // The spinner is stopped on completion and on error, so a failed refresh
                        // does not leave it turning.
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onNext(ReceiveGiftBean bean) {
                        if (bean != null && "200".equals(bean.getStatus())) {
                            // On success the list is replaced and paging starts over from page 1.
                            // A failed answer leaves the old data, page and end flag untouched.
                            data = bean.getResult().getResultList();
                            mAdapter.setData(data);
                            currentPage = 1;
                            isNoMore = false;
                            // For example, 12 results on page 1 set isNoMore at once, so scrolling
                            // never asks for page 2.
                            if (data.size() == 0 || data.size() < PAGE_SIZE) {
                                isNoMore = true;
                            }
                        }
                        if (mSwipeRefreshLayout.isRefreshing()) {
                            mSwipeRefreshLayout.setRefreshing(false);
                        }
                    }
                });
    }


}
