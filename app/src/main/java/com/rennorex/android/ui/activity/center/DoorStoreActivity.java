/*
 * Lists stores page by page in a RecyclerView, showing member stores with the member id and token
 * when the "isVip" extra is true, or all stores otherwise. getData picks the endpoint. Each resume
 * and each swipe refresh load page 1 with 10 items, and a successful load builds the adapter and
 * layout manager unless a refresh can update the data in place. Scrolling to the last item and
 * stopping there calls loadMore, which appends the next page. currentPage, isRefresh and
 * lastVisibleItem are shared by the listeners and the reply callbacks.
 */
package com.rennorex.android.ui.activity.center;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.DoorStoreRvAdapter;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.BaseBean;
import com.rennorex.android.bean.DoorStoreListResult;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;

import java.util.List;

import rx.Observable;
import rx.functions.Action1;

/**门店列表
 */
public class DoorStoreActivity extends BaseActivity {


    @BindView(R.id.rv_door_store)
    RecyclerView rvDoorStore;
    @BindView(R.id.srl_door_store)
    SwipeRefreshLayout srlDoorStore;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private DoorStoreRvAdapter mAdapter;
    /**
     * Updated on every scroll event, so the idle check in onScrollStateChanged compares against
     * the latest last visible position.
     */
    private int lastVisibleItem;
    /**
     * Starts at 1 because getDoorStoreData loads page 1, so loadMore's first request is for page
     * 2.
     */
    private int currentPage = 1;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set by the swipe refresh listener so that the next page-1 reply updates the existing adapter
     * instead of building a new one.
     */
    private boolean isRefresh;
    private boolean isVip;
    private String TAG = getClass().getSimpleName();
    @Override
    public int getViewRes() {
        return R.layout.activity_door_store;
    }

    @Override
    protected void initView() {
        // Defaults to false, which shows all stores under the title "所有门店".
        isVip = getIntent().getBooleanExtra("isVip", false);
        if(isVip){
            tvTitle.setText("会员门店");
        }else{
            tvTitle.setText("所有门店");
        }
    }

    @Override
    protected void initListener() {
        srlDoorStore.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        srlDoorStore.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                getDoorStoreData();
            }
        });
        rvDoorStore.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loading starts when scrolling stops with the last adapter item visible. With 10
                // items, lastVisibleItem is 9, and 9 + 1 == 10 requests the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem + 1 == mAdapter.getItemCount()) {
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

    @Override
    protected void onClick(View view, int id) {

    }

    private void loadMore() {
        // The page is advanced before the request and rolled back on failure or non-200, so the
        // next load asks for the failed page again.
        currentPage++;
        getData(currentPage,10).compose(RxSchedulers.<BaseBean<DoorStoreListResult>>io_main())
                .subscribe(new Action1<BaseBean<DoorStoreListResult>>() {
                    @Override
                    public void call(BaseBean<DoorStoreListResult> baseBean) {
                        if (200 == baseBean.getStatus()) {
                            // Appends to the data already shown, so items accumulate page after
                            // page until the next page-1 load.
                            mAdapter.addData(baseBean.getResult().getResultList());
                        } else {
                            currentPage--;
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        currentPage--;
                    }
                });

    }
    private Observable<BaseBean<DoorStoreListResult>> getData(int page, int pageSize) {
        // Both calls take the same page and page size, and only the member call also sends the
        // member id and token.
        return isVip? mServiceApi.memberShops(page, pageSize, QiApplication.getInstance().getMemberId(), QiApplication.getInstance().getToken()):mServiceApi.shops(page, pageSize);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. Because isRefresh is false here, each successful reload builds a
        // new adapter and layout manager and resets currentPage to 1.
        getDoorStoreData();
    }

    private void getDoorStoreData() {
        // Kept so that leaving the screen cancels it: its answer touches the views unbound then.
        mSubscription = getData(1,10)
                .compose(RxSchedulers.<BaseBean<DoorStoreListResult>>io_main())
                .subscribe(new Action1<BaseBean<DoorStoreListResult>>() {
                    @Override
                    public void call(BaseBean<DoorStoreListResult> baseBean) {
                        if (200 == baseBean.getStatus()) {

                            List<DoorStoreListResult.DoorStoreBean> resultList = baseBean.getResult().getResultList();
                            // A swipe refresh replaces data in place once the list is built; a
                            // refresh before the first load succeeded builds it like a first load.
                            if (isRefresh && mAdapter != null) {
                                mAdapter.setData(resultList);
                            } else {
                                mAdapter = new DoorStoreRvAdapter(DoorStoreActivity.this, resultList,isVip);
                                mLayoutManager = new LinearLayoutManager(DoorStoreActivity.this, LinearLayoutManager.VERTICAL, false);
                                rvDoorStore.setLayoutManager(mLayoutManager);
                                rvDoorStore.setAdapter(mAdapter);
                            }
                            currentPage = 1;//成功才初始化页码
                        }
                        // Any reply ends a pending swipe refresh.
                        isRefresh = false;
                        srlDoorStore.setRefreshing(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {

                        // On failure the list already shown is kept and only the spinner stops.
                        // isRefresh is not cleared, so the next successful page-1 reply still
                        // updates in place.
                        if(srlDoorStore.isRefreshing()){
                            srlDoorStore.setRefreshing(false);
                        }
                    }
                });
    }

}
