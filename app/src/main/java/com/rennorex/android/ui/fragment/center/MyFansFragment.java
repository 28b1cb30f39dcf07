/*
 * Shows the signed-in member's fans in a paged list. The adapter must be supplied through
 * getInstance or setMyFansRvAdapters before the view is built. initView fetches page 1, a pull to
 * refresh or a call to Refresh starts again from page 1, and loading more asks for the next page.
 * A failed page is rolled back so it can be requested again.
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
import com.rennorex.android.adapter.MyFanssAdapter;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.bean.FindMyFansBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.widget.V_RecyclerView;

/**
 * 我的粉丝
 */
public class MyFansFragment extends BaseFragment {
    @BindView(R.id.vrv_fv)
    V_RecyclerView vrvFv;

    private ServiceApi mServiceApi;
    private RecyclerView mRv;
    private MyFanssAdapter myFansRvAdapters;
    /**
     * Page number of the last requested page, starting at 1 with 10 entries per page.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    public static MyFansFragment getInstance(FragmentManager fragmentManager, MyFanssAdapter.Focus focus) {
        MyFansFragment myFansFragment = new MyFansFragment();
        // The adapter is built from the given FragmentManager and Focus and injected before the
        // view exists, since initView attaches it directly.
        myFansFragment.setMyFansRvAdapters(new MyFanssAdapter(fragmentManager, focus));
        return myFansFragment;
    }

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container) {
        View inflate = inflater.inflate(R.layout.fragment_fans_video, container, false);
        return inflate;
    }

    @Override
    protected void initView(View view) {
        // The service is obtained here, so it is available for the first initMyFans call below.
        mServiceApi = NetManager.getInstance(getContext()).getDefault();
        mRv = vrvFv.getRecyclerView();
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(myFansRvAdapters);
        initMyFans(pageNo, pageSize);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The pageNo parameter is the page being requested. On failure it is written back to the field
     * as pageNo - 1, so a failed request for page 3 leaves the field at 2.
     */
    public void initMyFans(final int pageNo, int pageSize) {
        String memberId = QiApplication.getInstance().getMemberId();
        String token = QiApplication.getInstance().getToken();
        // Held here, as the bound field is cleared if the fragment is destroyed before the answer.
        final V_RecyclerView list = vrvFv;
        // Sends the signed-in member's id and token along with the page and size.
        mServiceApi.findMyFans(pageNo, pageSize, memberId, token)
                .compose(RxSchedulers.<FindMyFansBean>io_main())
                .subscribe(new RxSubscriber<FindMyFansBean>(getActivity()) {
                    @Override
                    protected void _onNext(FindMyFansBean findMyFansBean) {
                        // Only a "200" answer carries a result; any other gives the page back.
                        if (findMyFansBean != null && "200".equals(findMyFansBean.status)) {
                            myFansRvAdapters.setData(findMyFansBean.getResult().getResultList());
                        } else if (pageNo > 1) {
                            MyFansFragment.this.pageNo = pageNo - 1;
                        }
                        // Stops the indicator after every answer, whether it succeeded or not.
                        list.onLoadFinish();
                    }

                    @Override
                    protected void _onError(String msg) {
                        if (pageNo > 1) {
                            MyFansFragment.this.pageNo = pageNo - 1;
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
                // Same reset as Refresh below, started from a pull gesture.
                pageNo = 1;
                myFansRvAdapters.setRefresh();
                initMyFans(pageNo, pageSize);
            }

            @Override
            public void onLoadNext() {
                // Rolled back if the request fails; the load ends when the answer arrives.
                pageNo += 1;
                initMyFans(pageNo, pageSize);
            }
        });
    }

    @Override
    protected void onClick(View v, int id) {

    }

    /**
     * Lets the owner reload from page 1, for example after something outside this list has
     * changed.
     */
    public void Refresh() {
        pageNo = 1;
        myFansRvAdapters.setRefresh();
        initMyFans(pageNo, pageSize);
    }

    public void setMyFansRvAdapters(MyFanssAdapter myFansRvAdapters) {
        this.myFansRvAdapters = myFansRvAdapters;
    }
}
