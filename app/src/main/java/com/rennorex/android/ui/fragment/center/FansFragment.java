/*
 * Lists the fans of either an anchor or a member in a pull-to-refresh list, ten rows per page.
 * getInstance stores both ids in the arguments bundle and onCreate reads them back. initView,
 * refresh and load-next then choose the request the same way: an anchor id of "0" sends the member
 * request, and any other value sends the anchor request. Both requests share pageNo. The swipe
 * listener advances it or resets it to 1, and the response handlers step it back when a page
 * fails. Every answer, good or bad, ends the list's loading state.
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
import com.rennorex.android.adapter.HomeFansAdapter;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.bean.AnchorInfosBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.widget.V_RecyclerView;

import java.util.List;

public class FansFragment extends BaseFragment {

    @BindView(R.id.vrv_fv)
    V_RecyclerView vrvFv;
    private RecyclerView mRv;
    /**
     * Page to request next. It starts at 1, and the rollbacks below never take it under 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private HomeFansAdapter adapter;
    private ServiceApi mServiceApi = NetManager.getInstance(getContext()).getDefault();
    private String mAnchorId ; // 主播id

    private String mMemberId ; // 用户id

    public FansFragment() {
        // The adapter is made in the constructor, so one instance serves every view this fragment
        // inflates.
        adapter = new HomeFansAdapter(2);

    }

    /**
     * Use this factory instead of the constructor. onCreate reads "anchorId" and "memberId" from
     * the arguments, so it needs this bundle to be set.
     */
    public static FansFragment getInstance(String anchorId, String memberId) {
        FansFragment fragment = new FansFragment();
        Bundle bundle = new Bundle();
        bundle.putString("anchorId",anchorId);
        bundle.putString("memberId",memberId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        mAnchorId = bundle.getString("anchorId");
        mMemberId = bundle.getString("memberId");
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_follow, container, false);

        return view;
    }

    @Override
    protected void initView(View view) {
        mRv = vrvFv.getRecyclerView();
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(adapter);
        // A null anchor id does not equal "0", so it also takes the anchor branch.
        if ("0".equals(mAnchorId)){
            initMember();
        }else {

            initAnchor();
        }



    }

    private void initAnchor() {
        // Held here, as the bound field is cleared if the fragment is destroyed before the answer.
        final V_RecyclerView list = vrvFv;
        // Asks for page pageNo of size pageSize for this anchor, sending the logged-in member id
        // and token from the application object.
        mServiceApi.otherAnchorInfos(mAnchorId, QiApplication.getInstance().getMemberId(), QiApplication.getInstance().getToken(),
                "2", pageNo, pageSize)
                .compose(RxSchedulers.<AnchorInfosBean>io_main())
                .subscribe(new RxSubscriber<AnchorInfosBean>() {
                    @Override
                    protected void _onNext(AnchorInfosBean bean) {
                        // A failed page is given back, so the next load asks for it again.
                        if (!"200".equals(bean.status) && pageNo > 1) {
                            pageNo--;
                        }
                        list.onLoadFinish();
                        // Only a "200" status gives the page's result list to the adapter. Any
                        // other status leaves the adapter untouched.
                        if ("200".equals(bean.status)) {
                            List<AnchorInfosBean.ResultBean.ResultListBean> resultList = bean.getResult().getResultList();

                            adapter.setData(resultList);



                        } else if ("400".equals(bean.status)) {

                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // A request error rolls back like a bad status: pageNo 3 returns to 2,
                        // while pageNo 1 stays at 1.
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
        // Same flow as initAnchor, but the member request takes mMemberId as the subject.
        mServiceApi.otherMemberInfos(mMemberId, QiApplication.getInstance().getMemberId(), QiApplication.getInstance().getToken(),
                "2", pageNo, pageSize)
                .compose(RxSchedulers.<AnchorInfosBean>io_main())
                .subscribe(new RxSubscriber<AnchorInfosBean>() {
                    @Override
                    protected void _onNext(AnchorInfosBean bean) {
                        // A failed page is given back, so the next load asks for it again.
                        if (!"200".equals(bean.status) && pageNo > 1) {
                            pageNo--;
                        }
                        list.onLoadFinish();
                        if ("200".equals(bean.status)) {
                            List<AnchorInfosBean.ResultBean.ResultListBean> resultList = bean.getResult().getResultList();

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
                // A refresh restarts paging at 1 and calls setRefresh on the adapter before the
                // request for page 1 is sent.
                pageNo = 1;
                adapter.setRefresh();
                if ("0".equals(mAnchorId)){
                    initMember();
                }else {

                    initAnchor();
                }

            }

            @Override
            public void onLoadNext() {
                // Page number advances before the request, so page 1 is followed by page 2; a
                // failed request gives it back, and the load ends when the answer arrives.
                pageNo++;
                // Uses the same "0" test as initView, so every page of one list comes from the
                // same request.
                if ("0".equals(mAnchorId)){
                    initMember();
                }else {

                    initAnchor();
                }
            }
        });

    }


    @Override
    protected void onClick(View view, int id) {

    }

}
