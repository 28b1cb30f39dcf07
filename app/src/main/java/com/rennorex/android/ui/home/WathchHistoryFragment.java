/*
 * Shows the signed-in member's watch history as a two-column grid and loads it from the service
 * API ten rows per page. initView binds the views, attaches the adapter, requests page 1, and
 * wires up pull-to-refresh and load-more. Both of those paths call loadHistoryData, which appends
 * each page to datas and passes it to the adapter. The fields no, isNoMore and datas are shared by
 * these callbacks: refresh resets them, load-more advances no, and a short page sets isNoMore.
 */
package com.rennorex.android.ui.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennorex.android.R;
import com.rennorex.android.adapter.WatchHistroyAdapter;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.WactchHistoryBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.interfaces.OnItemClickListener;
import com.rennorex.android.ui.activity.live.WatchLiveActivity;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.widget.V_RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class WathchHistoryFragment extends Fragment implements View.OnClickListener {
    private RecyclerView              mRecyclerView;
    WatchHistroyAdapter               mWatchHistroyAdapter;
    /**
     * Every row loaded since the last refresh, in arrival order; the click handler indexes it with
     * adapter positions.
     */
    List<WactchHistoryBean.ResultBean.ResultListBean> datas;
    @BindView(R.id.loading)
    ProgressBar                mProgressBar;
    @BindView(R.id.rv_focus)
    V_RecyclerView             mVRecyclerView;
    /**
     * Page number sent with the next request; it starts at 1 and refresh sets it back to 1.
     */
    private int no   = 1;
    /**
     * Page size sent to the server, and also the row count below which a page is treated as the
     * last one.
     */
    private int size = 10;
    //拉取数据没有更多了 标志位
    private boolean isNoMore;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the container's context instead of the passed inflater, so container must
        // be non-null here.
        LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
        View view = layoutInflater.inflate(R.layout.item_rv, container, false);
        initView(view);
        return view;
    }



    protected void initView(View view) {
        // Binding has to run first, because mVRecyclerView is only assigned by the binder.
        ButterKnife.bind(this, view);
        mRecyclerView = mVRecyclerView.getRecyclerView();
        mRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mWatchHistroyAdapter = new WatchHistroyAdapter();
        mRecyclerView.setAdapter(mWatchHistroyAdapter);
        // datas exists before the first load so that the response callback has a list to append
        // to.
        datas = new ArrayList<>();
        loadHistoryData();
        mVRecyclerView.setOnSwipeRecyclerViewListener(new V_RecyclerView.OnSwipeRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // Restarts paging from page 1, drops the old rows and lets later pages load again.
                no = 1;
                isNoMore = false;
                datas.clear();
                mWatchHistroyAdapter.setRefresh();
                loadHistoryData();
            }

            @Override
            public void onLoadNext() {
                // After a short page no more requests go out, but onLoadFinish still runs so the
                // list widget is told that loading ended either way.
                if (!isNoMore) {
                    no++;
                    loadHistoryData();
                }
                mVRecyclerView.onLoadFinish();
            }
        });
        mWatchHistroyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(BaseViewHolder holder, View view, int position) {
                // position is used directly as an index into datas, which relies on datas and the
                // adapter holding the same rows in the same order.
                WactchHistoryBean.ResultBean.ResultListBean bean = datas.get(position);
                WatchLiveActivity.accessWatchLiveActivityHis(view.getContext(),bean.getPlayInfoId()+"",bean.getHeaderApp());
            }
        });

    }

    private void loadHistoryData() {
        final String memberId = QiApplication.getInstance().getMemberId();
        final String token    = QiApplication.getInstance().getToken();
        // Without a stored member id and token, no request is sent and the list stays as it is.
        if (!TextUtils.isEmpty(memberId) && !TextUtils.isEmpty(token)) {
            ((BaseActivity)getActivity()).mServiceApi.getWatchHistroy(memberId, token, no, size)
                    .compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<WactchHistoryBean>() {
                @Override
                protected void _onNext(WactchHistoryBean bean) {
                    if (CheckUtil.checkRespose(bean)) {
                        List<WactchHistoryBean.ResultBean.ResultListBean> resultList = bean.getResult().getResultList();
                        // A page shorter than size counts as the last one: 7 rows with size 10
                        // sets isNoMore, and an empty page does the same.
                        if (resultList.size() < size) {
                            isNoMore = true;
                        }
                        // datas receives the rows accumulated across pages, while the adapter is
                        // handed only this page.
                        datas.addAll(resultList);
                        mWatchHistroyAdapter.setData(resultList);
                    }
                }

                @Override
                protected void _onError(String message) {

                }
            });
        }
    }


    @Override
    public void onClick(View v) {

    }
}
