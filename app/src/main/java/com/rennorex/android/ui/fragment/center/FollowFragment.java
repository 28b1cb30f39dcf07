/*
 * Shows a paged list of follow entries, either for a member or for an anchor, depending on the ids
 * passed to getInstance. An anchor id of "0" selects the member request; any other value selects
 * the anchor request. Both requests use the same page fields: a pull to refresh resets to page 1
 * and clears the adapter, and loading more asks for the next page. A failed page is rolled back so
 * it is requested again.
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

/**
 * 关注的fragment
 */
public class FollowFragment extends BaseFragment {

    @BindView(R.id.vrv_fv)
    V_RecyclerView vrvFv;
    /**
     * The list inside the V_RecyclerView, which receives the layout manager and the adapter.
     */
    private RecyclerView mRvFocus;
    /**
     * Page number of the last requested page, starting at 1. It is moved forward before a request
     * and rolled back when that request fails.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private HomeFansAdapter adapter;
    private ServiceApi mServiceApi;
    private String mAnchorId;
    private String mMemberId;

    public FollowFragment() {
        // The adapter and service are created with the fragment itself, so they already exist when
        // initView attaches the adapter.
        adapter = new HomeFansAdapter(1);
        mServiceApi = NetManager.getInstance(getContext()).getDefault();
    }

    /**
     * Stores both ids in the fragment arguments, so onCreate can read them back when the fragment
     * is created.
     */
    public static FollowFragment getInstance(String anchorId, String memberId) {
        FollowFragment followFragment = new FollowFragment();
        Bundle bundle = new Bundle();
        bundle.putString("anchorId", anchorId);
        bundle.putString("memberId", memberId);
        followFragment.setArguments(bundle);
        return followFragment;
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
        mRvFocus = vrvFv.getRecyclerView();
        mRvFocus.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvFocus.setAdapter(adapter);
        // "0" is compared as the constant, so an anchor id of null falls through to initAnchor.
        if ("0".equals(mAnchorId)) {
            initMember();
        } else {
            initAnchor();
        }
    }

    private void initAnchor() {
        // Held here, as the bound field is cleared if the fragment is destroyed before the answer.
        final V_RecyclerView list = vrvFv;
        // Requests the anchor's list for page pageNo with pageSize 10. The signed-in member id and
        // token are passed along with the constant "1".
        mServiceApi.otherAnchorInfos(mAnchorId, QiApplication.getInstance().getMemberId(), QiApplication.getInstance().getToken(), "1", pageNo, pageSize)
                .compose(RxSchedulers.<AnchorInfosBean>io_main())
                .subscribe(new RxSubscriber<AnchorInfosBean>() {
                    @Override
                    protected void _onNext(AnchorInfosBean bean) {
                        // A failed page is given back, so the next load asks for it again.
                        if (!"200".equals(bean.status) && pageNo > 1) {
                            pageNo--;
                        }
                        // Always called once the answer arrives, so the pull or load indicator
                        // stops whatever the status.
                        list.onLoadFinish();
                        if ("200".equals(bean.status)) {
                            List<AnchorInfosBean.ResultBean.ResultListBean> result = bean.getResult().getResultList();
                            adapter.setData(result);
                        } else if ("400".equals(bean.status)) {

                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                        // On page 3 a failure sets pageNo back to 2. Page 1 is never lowered below
                        // 1.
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
        // Same request shape as initAnchor, but for the member given by mMemberId.
        mServiceApi.otherMemberInfos(mMemberId, QiApplication.getInstance().getMemberId(), QiApplication.getInstance().getToken(), "1", pageNo, pageSize)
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
                            List<AnchorInfosBean.ResultBean.ResultListBean> result = bean.getResult().getResultList();
                            adapter.setData(result);
                        }
                    }

                    @Override
                    protected void _onError(String msg) {
                        if (pageNo > 1) {
                            pageNo--;
                        }
                        // Ends the loading state even on error, so the list can be pulled or
                        // loaded again.
                        list.onLoadFinish();
                    }
                });
    }


    @Override
    protected void iniListener() {
        vrvFv.setOnSwipeRecyclerViewListener(new V_RecyclerView.OnSwipeRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // A refresh always starts again from page 1, and the adapter is reset before the
                // new data arrives.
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
                // A failed request gives the page back; the load ends when the answer arrives.
                pageNo += 1;
                // Uses the same "0" test as initView, so loading more stays with the same kind of
                // list.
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
