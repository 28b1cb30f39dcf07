/*
 * Shows a paged gift ranking in a swipe list, for either a member or an anchor. getInstance stores
 * both ids as arguments, and onCreate reads them back together with the service. initView attaches
 * the adapter and asks for page 1. An anchorId of "0" selects the member ranking through
 * initMember, and any other value selects the anchor ranking through initAnchor; the swipe
 * listener repeats that choice on every refresh and load-more. Both requests share the pageNo
 * field, which the callbacks lower again on failure.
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

public class RankAllFragment extends BaseFragment {

    private ServiceApi mServiceApi;
    private RecyclerView mRv;
    @BindView(R.id.vrv_fv)
    V_RecyclerView vrvFv;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Created with the fragment, so, unlike the other list fragments, no setter is needed before
     * initView.
     */
    private GiftRankListAdapter adapter = new GiftRankListAdapter();
    /**
     * Read from the arguments in onCreate; mAnchorId picks the kind of request and mMemberId names
     * the member whose ranking initMember asks for.
     */
    private String mAnchorId, mMemberId;

    public static RankAllFragment getInstance(String anchorId, String memberId) {
        RankAllFragment rankAllFragment = new RankAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("anchorId", anchorId);
        bundle.putString("memberId", memberId);
        // Passing the ids as arguments places them in the Bundle that getArguments returns in
        // onCreate.
        rankAllFragment.setArguments(bundle);
        return rankAllFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate precedes the creation of the fragment's view, so the service and both ids are
        // ready when initView issues the first request.
        mServiceApi = NetManager.getInstance(getContext()).getDefault();
        Bundle bundle = getArguments();
        mAnchorId = bundle.getString("anchorId");
        mMemberId = bundle.getString("memberId");
    }

    @Override
    public View getRootView(LayoutInflater layoutInflater, ViewGroup container) {
        View view = layoutInflater.inflate(R.layout.fragment_fans_video, container, false);
        return view;
    }

    @Override
    protected void initView(View view) {
        mRv = vrvFv.getRecyclerView();
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(adapter);
        // For example, mAnchorId "0" with mMemberId "42" requests the ranking of member 42, while
        // any other anchorId ranks that anchor.
        if ("0".equals(mAnchorId)) {
            initMember();
        } else {
            initAnchor();
        }
    }

    private void initAnchor() {
        // Held here, as the bound field is cleared if the fragment is destroyed before the answer.
        final V_RecyclerView list = vrvFv;
        // dayType "0" asks for the total ranking; the logged-in member id is passed separately
        // from mMemberId.
        mServiceApi.anchorGiftRankList(mAnchorId, "0", QiApplication.getInstance().getMemberId(), pageNo, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<RankBaen>() {
                    @Override
                    protected void _onNext(RankBaen bean) {
                        // A failed page is given back, so the next load asks for it again.
                        if (!"200".equals(bean.status) && pageNo > 1) {
                            // Unlike the list fragments, this lowers the field itself, so if page
                            // 3 fails pageNo goes from 3 to 2 and the next load-more asks for 3
                            // again.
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
                        // The error path rolls back the same way, leaving page 1 in place.
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        list.onLoadFinish();
                    }
                });
    }

    private void initMember() {
        // Held here, as the bound field is cleared if the fragment is destroyed before the answer.
        final V_RecyclerView list = vrvFv;
        // Same request shape as initAnchor, but keyed by mMemberId instead of mAnchorId.
        mServiceApi.peopleGiftRankList(mMemberId, "0", QiApplication.getInstance().getMemberId(), pageNo, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<RankBaen>() {
                    @Override
                    protected void _onNext(RankBaen bean) {
                        // A failed page is given back, so the next load asks for it again.
                        if (!"200".equals(bean.status) && pageNo > 1) {
                            pageNo--;
                        }
                        // onLoadFinish runs before the data is handed to the adapter, on success
                        // and failure alike.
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
            public void onRefresh() {//---下拉刷新
                pageNo = 1;
                // setRefresh precedes the request, so the adapter is reset before page 1 comes
                // back.
                adapter.setRefresh();
                if ("0".equals(mAnchorId)) {
                    initMember();
                } else {
                    initAnchor();
                }
            }

            @Override
            public void onLoadNext() {//---上拉刷新
                // The counter advances before the request and is rolled back if it fails; the
                // load ends when the answer arrives.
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
    protected void onClick(View v, int id) {

    }
}
