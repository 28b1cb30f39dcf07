/*
 * Lists the current member's system messages, with pull-to-refresh and loading of further pages at
 * the end of the list. getSysmsgData fetches page 1, replaces the shared list and builds a new
 * adapter and layout manager. loadMore moves currentPage on, appends the next page to the same
 * list and notifies the adapter. Both read the member id and token from QiApplication on every
 * call.
 */
package com.rennorex.android.ui.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.pageradapter.SyPushMessageInfoAdapter;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.SyPushMessageInfoBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;

import java.util.ArrayList;

import rx.Subscriber;

public class M_SystemMessageActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_no_msg)
    TextView tvNoMsg;
    @BindView(R.id.rv_sysmsg)
    RecyclerView rvSysmsg;
    @BindView(R.id.srl_sysmsg)
    SwipeRefreshLayout srlSysmsg;
    /**
     * adapter and mLayoutManager are only assigned when the first page arrives, and the scroll
     * listener reads both.
     */
    SyPushMessageInfoAdapter adapter;
    /**
     * Last page requested; each full reload sets it back to 1, and loadMore raises it before each
     * request.
     */
    private int currentPage=1;
    /**
     * Backing list for the adapter: a reload clears and refills it, and loadMore appends to it
     * before calling notifyDataSetChanged.
     */
    ArrayList<SyPushMessageInfoBean.ResultBean.ResultListBean> list=new ArrayList<SyPushMessageInfoBean.ResultBean.ResultListBean>();
    private LinearLayoutManager mLayoutManager;
    /**
     * Position of the last visible row, refreshed in onScrolled and compared in
     * onScrollStateChanged.
     */
    private int lastVisibleItem;

    @Override
    public int getViewRes() {
        return R.layout.activity_m__system_message;
    }

    @Override
    protected void initView() {

        ivBack.setOnClickListener(this);
        getSysmsgData();

    }

    /**
     * Always requests page 1 with 10 items. On success it rebuilds the list and the RecyclerView
     * wiring. The refresh spinner is stopped on success, completion and error alike, so a failed
     * pull does not leave it spinning.
     */
    private void getSysmsgData() {
        String id= QiApplication.getInstance().getMemberId();
        String token = QiApplication.getInstance().getToken();
        mServiceApi.getSyPushMessageInfoById(id,token,1,10).compose(RxSchedulers.<SyPushMessageInfoBean>io_main()).subscribe(new Subscriber<SyPushMessageInfoBean>() {
            @Override
            public void onCompleted() {
                // The null check covers the view having been cleared by unbinding before the reply
                // arrives.
                if(srlSysmsg!=null){
                    if(srlSysmsg.isRefreshing()){
                        srlSysmsg.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if(srlSysmsg!=null){
                    if(srlSysmsg.isRefreshing()){
                        srlSysmsg.setRefreshing(false);
                    }
                }
            }

            @Override
            public void onNext(SyPushMessageInfoBean syPushMessageInfoBean) {
                if(syPushMessageInfoBean!=null){
                    SyPushMessageInfoBean.ResultBean result = syPushMessageInfoBean.getResult();
                    // Clearing first makes a reload replace the list rather than append to it. The
                    // empty-state text is shown only when the reply holds no messages.
                    list.clear();
                    list.addAll(result.getResultList());
                    Log.d("系统消息列表","list.size = "+list.size());
                    if(list.size()==0){
                        tvNoMsg.setVisibility(View.VISIBLE);
                    }else{
                        tvNoMsg.setVisibility(View.GONE);
                    }

                    adapter = new SyPushMessageInfoAdapter(list, M_SystemMessageActivity.this);
                    mLayoutManager = new LinearLayoutManager(M_SystemMessageActivity.this);
                    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    rvSysmsg.setLayoutManager(mLayoutManager);
                    rvSysmsg.setAdapter(adapter);

                    // Resets paging, so the next loadMore after a refresh asks for page 2.
                    currentPage=1;
                    if(srlSysmsg!=null){
                        if(srlSysmsg.isRefreshing()){
                            srlSysmsg.setRefreshing(false);
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initListener() {
        //下拉刷新
        if(srlSysmsg!=null){
            srlSysmsg.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                    android.R.color.holo_orange_light, android.R.color.holo_green_light);
            srlSysmsg.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getSysmsgData();
                }
            });

        }

        rvSysmsg.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads more only once scrolling stops on the final row. For example, with 10
                // items, lastVisibleItem 9 gives 9+1 == 10 and calls loadMore.
                if(newState==RecyclerView.SCROLL_STATE_IDLE&&lastVisibleItem+1==adapter.getItemCount()){
                    loadMore();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisibleItem=mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }

    @Override
    protected void onClick(View view, int id) {
        super.onClick(view);

    }

    private void loadMore() {
        // Incremented before the request, so the first call after a reload asks for page 2.
        currentPage++;
        String id = QiApplication.getInstance().getMemberId();
        String token = QiApplication.getInstance().getToken();
        mServiceApi.getSyPushMessageInfoById(id,token,currentPage,10).compose(RxSchedulers.<SyPushMessageInfoBean>io_main()).subscribe(new Subscriber<SyPushMessageInfoBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(SyPushMessageInfoBean syPushMessageInfoBean) {
                SyPushMessageInfoBean.ResultBean result = syPushMessageInfoBean.getResult();
                // Appends to the existing rows instead of replacing them; completion and errors
                // are ignored here.
                list.addAll(result.getResultList());
                adapter.notifyDataSetChanged();
            }
        });
    }
}
