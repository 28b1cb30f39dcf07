/*
 * Lists the results of findMyConcernAnchorUnderFriends for the logged-in member in a paged swipe
 * list of pageSize rows. getInstance creates the fragment with its adapter. initView attaches that
 * adapter and requests page 1. Pull-down refresh, load-more and Refresh drive further requests
 * through initMyFans. The pageNo field is written by both the swipe listener and the request
 * callbacks.
 */
package com.rennorex.android.ui.fragment.center;

import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.MyFriendssAdapter;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.bean.FriendsBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.widget.V_RecyclerView;

public class MyFriendsFragment extends BaseFragment {

    private ServiceApi mServiceApi;
    private RecyclerView mRv;
    @BindView(R.id.vrv_fv)
    V_RecyclerView vrvFv;
    /**
     * Supplied by getInstance through setMyFriendsAdapter; it must be in place before initView
     * sets it on the RecyclerView.
     */
    private MyFriendssAdapter myFriendsAdapter;
    /**
     * One-based number of the page last requested; a failure never lowers it below 1.
     */
    private int pageNo=1;
    private int pageSize=10;

    public static MyFriendsFragment getInstance(FragmentManager fragmentManager, MyFriendssAdapter.Focus itemClickListener) {
        MyFriendsFragment myFriendsFragment = new MyFriendsFragment();
        myFriendsFragment.setMyFriendsAdapter(new MyFriendssAdapter(fragmentManager, itemClickListener));
        return myFriendsFragment;
    }

    @Override
    public View getRootView(LayoutInflater layoutInflater, ViewGroup container) {
        View view = layoutInflater.inflate(R.layout.fragment_fans_video, container, false);
        return view;
    }

    @Override
    protected void initView(View view) {

        // mServiceApi exists only from here on, so initMyFans and Refresh depend on initView
        // having run.
        mServiceApi = NetManager.getInstance(getContext()).getDefault();
        mRv = vrvFv.getRecyclerView();
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(myFriendsAdapter);
        initMyFans(pageNo,pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The parameters shadow the fields, so callers choose the page; each "200" response goes to
     * setData, and paging is left to the adapter.
     */
    public void initMyFans(final int pageNo,int pageSize){
        // Fetched anew from the application object for every request.
        String memberId=QiApplication.getInstance().getMemberId();
        String token=QiApplication.getInstance().getToken();
        // Held here, as the bound field is cleared if the fragment is destroyed before the answer.
        final V_RecyclerView list = vrvFv;
        mServiceApi.findMyConcernAnchorUnderFriends(pageNo,pageSize,memberId,token)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<FriendsBean>(getActivity()) {
                    @Override
                    protected void _onNext(FriendsBean friendsBean) {
                        // Only a "200" answer carries a result; any other gives the page back.
                        if(friendsBean!=null && "200".equals(friendsBean.status)){
                            myFriendsAdapter.setData(friendsBean.getResult().getResultList());
                        } else if (pageNo > 1) {
                            // Uses the requested page, not the current field: a failed page 2
                            // leaves pageNo at 1, so another load-more requests 2 again.
                            MyFriendsFragment.this.pageNo = pageNo - 1;
                        }
                        list.onLoadFinish();
                    }

                    @Override
                    protected void _onError(String message) {
                        // The error path rolls back the same way as a non-200 answer, so page 1 is
                        // kept and any later page is handed back before the load ends.
                        if (pageNo > 1) {
                            MyFriendsFragment.this.pageNo = pageNo - 1;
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
                // setRefresh is called before the request, so the adapter hears of the reset ahead
                // of page 1's setData.
                myFriendsAdapter.setRefresh();
                initMyFans(pageNo, pageSize);
            }

            @Override
            public void onLoadNext() {//---上拉刷新
                // The counter is advanced before the request and rolled back if it fails; the
                // load ends when the answer arrives.
                pageNo++;
                initMyFans(pageNo, pageSize);
            }
        });
    }

    @Override
    protected void onClick(View v, int id) {

    }

    /**
     * Same steps as a pull-down refresh, open to callers outside the fragment; it needs
     * mServiceApi and vrvFv from initView.
     */
    public void Refresh(){
        pageNo = 1;
        myFriendsAdapter.setRefresh();
        initMyFans(pageNo, pageSize);
    }
    public void setMyFriendsAdapter(MyFriendssAdapter myFriendsAdapter) {
        this.myFriendsAdapter = myFriendsAdapter;
    }
}
