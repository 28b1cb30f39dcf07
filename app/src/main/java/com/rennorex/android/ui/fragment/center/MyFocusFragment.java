/*
 * Shows the logged-in member's followed list in a swipe list, one page of pageSize rows at a time,
 * fetched with findMyConcern. getInstance builds the fragment and installs its adapter. initView
 * wires the RecyclerView and loads page 1. The swipe listener and Refresh reset or advance pageNo
 * and call initMyFocus again. pageNo is shared by the listener and the response callbacks, which
 * move it back when a page fails.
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
import com.rennorex.android.adapter.MyFocussAdapter;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.bean.ConcerAnchorsBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.widget.V_RecyclerView;

public class MyFocusFragment extends BaseFragment {

    private ServiceApi mServiceApi;
    private RecyclerView mRvFocus;
    @BindView(R.id.vrv_fv)
    V_RecyclerView vrvFv;
    /**
     * Set only through setMyFocusAdapter, which getInstance calls; initView hands this field to
     * the RecyclerView, so it must be set before the view is created.
     */
    private MyFocussAdapter myFocusAdapter;
    /**
     * Page last asked for, starting at 1; onRefresh and Refresh reset it, onLoadNext raises it,
     * and a failed answer lowers it again but never below 1.
     */
    private int pageNo=1;
    private int pageSize=10;

    public static MyFocusFragment getInstance(FragmentManager fragmentManager, MyFocussAdapter.Fans itemClickListener) {
        MyFocusFragment myFocusFragment = new MyFocusFragment();
        myFocusFragment.setMyFocusAdapter(new MyFocussAdapter(fragmentManager, itemClickListener));
        return myFocusFragment;
    }

    @Override
    public View getRootView(LayoutInflater layoutInflater, ViewGroup container) {
        View view = layoutInflater.inflate(R.layout.fragment_fans_video, container, false);
        return view;
    }

    @Override
    protected void initView(View view) {

        // The service is fetched here, so initMyFocus and Refresh may only run after initView.
        mServiceApi = NetManager.getInstance(getContext()).getDefault();
        mRvFocus = vrvFv.getRecyclerView();
        mRvFocus.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRvFocus.setAdapter(myFocusAdapter);
        initMyFocus(pageNo,pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * The parameters shadow the fields, so callers choose the page; each "200" response is handed
     * to setData, and any paging or appending is left to the adapter.
     */
    public void initMyFocus(final int pageNo,int pageSize){
        // Read at each call, so every request carries the member id and token current at that
        // moment.
        String memberId= QiApplication.getInstance().getMemberId();
        String token=QiApplication.getInstance().getToken();
        // Held here, as the bound field is cleared if the fragment is destroyed before the answer.
        final V_RecyclerView list = vrvFv;
        mServiceApi.findMyConcern(pageNo,pageSize,memberId,token)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ConcerAnchorsBean>(getActivity()) {
                    @Override
                    protected void _onNext(ConcerAnchorsBean concerAnchorsBean) {
                        // Only a "200" answer carries a result; any other gives the page back.
                        if(concerAnchorsBean!=null && "200".equals(concerAnchorsBean.status)){
                            myFocusAdapter.setData(concerAnchorsBean.getResult().getResultList());
                        } else if (pageNo > 1) {
                            // The field is set from the captured parameter rather than
                            // decremented: if page 3 fails, pageNo becomes 2 and the next
                            // onLoadNext asks for page 3 again.
                            MyFocusFragment.this.pageNo = pageNo - 1;
                        }
                        list.onLoadFinish();
                    }

                    @Override
                    protected void _onError(String message) {
                        if (pageNo > 1) {
                            MyFocusFragment.this.pageNo = pageNo - 1;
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
                pageNo = 1;
                myFocusAdapter.setRefresh();
                initMyFocus(pageNo, pageSize);
            }

            @Override
            public void onLoadNext() {
                // The page counter advances before the request and is rolled back if it fails;
                // the load ends when the answer arrives.
                pageNo++;
                initMyFocus(pageNo, pageSize);
            }
        });
    }

    @Override
    protected void onClick(View v, int id) {

    }

    public void Refresh(){
        pageNo = 1;
        // The adapter is told of the reset before the request, ahead of page 1's setData; Refresh
        // takes the same steps as a pull-down refresh, for callers outside the fragment.
        myFocusAdapter.setRefresh();
        initMyFocus(pageNo, pageSize);
    }
    public void setMyFocusAdapter(MyFocussAdapter myFocusAdapter) {
        this.myFocusAdapter = myFocusAdapter;
    }
}
