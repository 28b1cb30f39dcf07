/*
 * Shows a paged gift ranking either for an anchor or for a member, picked by whether the anchorId
 * argument equals "0". The ids go through the arguments bundle from getInstance to onCreate.
 * initView sets up a vertical list and loads page 1, and the swipe listener later reloads from
 * page 1 or asks for the next page. Every request is composed with RxSchedulers.io_main(), and its
 * callbacks adjust the shared pageNo, end the list's loading state and pass successful rows to the
 * adapter.
 */
package com.rennorex.android.ui.fragment.center;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.GiftRankListAdapter;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.bean.RankBaen;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.widget.V_RecyclerView;

import java.util.List;

/**
 * 今日礼物量 排行榜
 */
public class RankDayFragment extends BaseFragment {
    @BindView(R.id.vrv_fv)
    V_RecyclerView vrvFv;
    private RecyclerView mRv;
    /**
     * One service instance serves both ranking requests, and it is taken when the fragment object
     * is constructed.
     */
    private ServiceApi mServiceApi = NetManager.getInstance(getContext()).getDefault();
    /**
     * Kept for the fragment's lifetime: onRefresh calls setRefresh on it, and every successful
     * answer calls setData.
     */
    private GiftRankListAdapter adapter = new GiftRankListAdapter();
    /**
     * A value of "0" sends every load to the member ranking, and any other value, null included,
     * sends it to the anchor ranking.
     */
    private String mAnchorId;
    private String mMemberId;
    /**
     * One-based page number: onLoadNext raises it, onRefresh resets it to 1, and the failure paths
     * lower it but never below 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * The two keys written here must match the ones onCreate reads back.
     */
    public static RankDayFragment getInstance(String anchorId, String memberId) {
        RankDayFragment rankDayFragment = new RankDayFragment();
        Bundle bundle = new Bundle();
        bundle.putString("anchorId", anchorId);
        bundle.putString("memberId", memberId);
        rankDayFragment.setArguments(bundle);
        return rankDayFragment;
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
        // Same layout as VideoFragment, and the vrv_fv list inside it is what gets bound.
        View view = inflater.inflate(R.layout.fragment_fans_video, viewGroup, false);
        return view;
    }

    @Override
    protected void initView(View view) {
        mRv = vrvFv.getRecyclerView();
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(adapter);
        // First load, page 1: with anchorId "0" peopleGiftRankList is called with mMemberId, and
        // with "12" anchorGiftRankList is called with "12".
        if ("0".equals(mAnchorId)) {
            initMember();
        } else {
            initAnchor();
        }
    }

    private void initAnchor() {
        // Held here, as the bound field is cleared if the fragment is destroyed before the answer.
        final V_RecyclerView list = vrvFv;
        // Sends the current pageNo and pageSize along with the anchor id, a fixed "1" and the
        // signed-in member id from QiApplication.
        mServiceApi.anchorGiftRankList(mAnchorId, "1", QiApplication.getInstance().getMemberId(), pageNo, pageSize)
                .compose(RxSchedulers.<RankBaen>io_main())
                .subscribe(new RxSubscriber<RankBaen>() {

                    @Override
                    protected void _onNext(RankBaen bean) {
                        // A failed page is given back, so the next load asks for it again.
                        if (!"200".equals(bean.status) && pageNo > 1) {
                            pageNo--;
                        }
                        // Runs for a success and a non-200 answer alike, and _onError does the
                        // same, so the load indicator ends either way.
                        list.onLoadFinish();
                        if ("200".equals(bean.status)) {
                            // Rows sit under result, then pager, then resultList.
                            List<RankBaen.ResultBean.PagerBean.ResultListBean> resultList = bean.getResult().getPager().getResultList();
                            adapter.setData(resultList);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors roll back too: if loading page 3 fails, pageNo goes back to 2 and
                        // the next onLoadNext asks for 3 again, while a failed page 1 stays at 1.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        list.onLoadFinish();
                    }
                });
    }

    /**
     * Same as initAnchor except that it calls peopleGiftRankList with mMemberId. The callbacks are
     * copies, so paging changes belong in both.
     */
    private void initMember() {
        // Held here, as the bound field is cleared if the fragment is destroyed before the answer.
        final V_RecyclerView list = vrvFv;
        mServiceApi.peopleGiftRankList(mMemberId, "1", QiApplication.getInstance().getMemberId(), pageNo, pageSize)
                .compose(RxSchedulers.<RankBaen>io_main())
                .subscribe(new RxSubscriber<RankBaen>() {

                    @Override
                    protected void _onNext(RankBaen bean) {
                        // A failed page is given back, so the next load asks for it again.
                        if (!"200".equals(bean.status) && pageNo > 1) {
                            pageNo--;
                        }
                        list.onLoadFinish();
                        if ("200".equals(bean.status)) {
                            List<RankBaen.ResultBean.PagerBean.ResultListBean> resultList = bean.getResult().getPager().getResultList();
                            adapter.setData(resultList);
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
        vrvFv.setOnSwipeRecyclerViewListener(new V_RecyclerView.OnSwipeRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // Reset before the request so the refresh fetches page 1, after the adapter has
                // been told to refresh.
                pageNo = 1;
                adapter.setRefresh();
                // Uses the same "0" test as initView, so the mode chosen in onCreate holds for
                // every reload.
                if ("0".equals(mAnchorId)) {
                    initMember();
                } else {
                    initAnchor();
                }
            }

            @Override
            public void onLoadNext() {
                // pageNo is raised before the request and lowered again on failure, so the next
                // load asks for a failed page again; the load ends when the answer arrives.
                pageNo++;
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
