/*
 * Shows the current member's share ranking in a pull-to-refresh list and opens a member's homepage
 * when a row is tapped. initView creates the service, attaches the adapter and loads page 1.
 * Refresh and load-next both go through loadFansShareData with the shared pageNo. A successful
 * page goes to the adapter together with an item listener. That listener looks up the tapped
 * member's profile and starts HomepageActivity from it. A failed page, whether from a bad response
 * or a request error, rolls pageNo back to one below the page that call asked for.
 */
package com.rennorex.android.ui.fragment.center;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.FansShareAdapter;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.FansShareBean;
import com.rennorex.android.bean.MemberInfoBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.interfaces.OnItemClickListener;
import com.rennorex.android.ui.activity.live.HomepageActivity;
import com.rennorex.android.utils.CheckUtil;
import com.rennorex.android.widget.V_RecyclerView;

import java.util.List;

public class FansShareFragment extends BaseFragment{

    @BindView(R.id.vrv_fv)
    V_RecyclerView vrvFv;
    private RecyclerView mRv;
    private int pageNo = 1;
    private int pageSize = 10;
    private String mAnchorId ; // 主播id
    private String mMemberId ; // 用户id
    private FansShareAdapter mFansSareAdapter =new FansShareAdapter() ;
    /**
     * Set in initView, so loadFansShareData and row taps expect initView to have run first.
     */
    private ServiceApi mServiceApi ;

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_fans_video, container, false);

        return view;
    }

    @Override
    protected void initView(View view) {
        mServiceApi = NetManager.getInstance(getContext()).getDefault();
        mRv = vrvFv.getRecyclerView();
        mRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRv.setAdapter(mFansSareAdapter);
        loadFansShareData(pageNo,pageSize);

    }

    /**
     * 加载分享榜
     * @param no
     * @param size
     */
    public void loadFansShareData(final int no , int size){
        String memberId = QiApplication.getInstance().getMemberId();
        // Held here, as the bound field is cleared if the fragment is destroyed before the answer.
        final V_RecyclerView list = vrvFv;
        // When the application's member id is null or empty, nothing is requested and the list's
        // loading state is not ended here.
        if (!TextUtils.isEmpty(memberId)){
            // The share ranking is requested for the member's own id, with the caller's page and
            // size.
            mServiceApi.getShareRank( memberId,no,size)
                    .compose(RxSchedulers.<FansShareBean>io_main())
                    .subscribe(new RxSubscriber<FansShareBean>(getActivity()) {
                        @Override
                        protected void _onNext(FansShareBean bean) {
                            // Success is judged by CheckUtil.checkRespose. Only then does the page
                            // reach the adapter.
                            if (CheckUtil.checkRespose(bean)) {
                                List<FansShareBean.ResultBean> result = bean.getResult();
                                mFansSareAdapter.setData(result);
                                // The listener is reattached after each successful page. Each tap
                                // reads its row from the adapter's current mList by position.
                                mFansSareAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void OnItemClick(BaseViewHolder holder, View view, int position) {
                                        FansShareBean.ResultBean resultBean = mFansSareAdapter.mList.get(position);
                                        // Only the row's member id is used, as a string, together
                                        // with the current member's id. Everything the homepage
                                        // receives comes from this profile answer.
                                        mServiceApi.memberInfo(""+resultBean.getMemberId()
                                                , QiApplication.getInstance().getMemberId())
                                                .compose(RxSchedulers.<MemberInfoBean>io_main())
                                                .subscribe(new RxSubscriber<MemberInfoBean>() {
                                                    @Override
                                                    protected void _onNext(MemberInfoBean memberInfoBean) {
                                                        // The followStatus extra is 0 when fanStatus is "1"
                                                        // and 2 otherwise; for example, fanStatus "0" or
                                                        // null both give 2.
                                                        if ("200".equals(memberInfoBean.status) && getActivity() != null) {
                                                            // The homepage opens only once the member profile
                                                            // returns status "200", and only while the
                                                            // fragment is still on its screen.
                                                            getActivity().startActivity(new Intent(getActivity(), HomepageActivity.class)
                                                                    .putExtra("anchorId", "" + memberInfoBean.getResult().getAnchorId())
                                                                    .putExtra("memberId", "" + memberInfoBean.getResult().getMemberId())
                                                                    .putExtra("followStatus", Integer.parseInt("1".equals(memberInfoBean.getResult().getFanStatus()) ? "0" : "2")));

                                                        }

                                                    }

                                                    // If the profile request fails, no homepage is
                                                    // opened.
                                                    @Override
                                                    protected void _onError(String message) {
                                                    }
                                                });
                                    }
                                });

                            } else if (no > 1) {
                                // The rollback is computed from this call's page: a failed page 4
                                // sets pageNo to 3, and a failed page 1 leaves it at 1.
                                pageNo = no - 1;
                            }
                            // This runs for both outcomes, so the pull or load indicator stops
                            // after any answer.
                            list.onLoadFinish();
                        }

                        @Override
                        protected void _onError(String message) {
                            // A request error uses the same rollback as a failed status.
                            if (no > 1) {
                                pageNo = no - 1;
                            }
                            list.onLoadFinish();
                        }
                    });
        }



    }

    @Override
    protected void iniListener() {
        vrvFv.setOnSwipeRecyclerViewListener(new V_RecyclerView.OnSwipeRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // A refresh resets paging to 1 and calls setRefresh on the adapter before asking
                // for page 1 again.
                pageNo = 1;
                mFansSareAdapter.setRefresh();
                loadFansShareData(pageNo,pageSize);

            }

            @Override
            public void onLoadNext() {
                // Incremented before the request and rolled back if it fails; the load ends when
                // the answer arrives.
                pageNo++;
                loadFansShareData(pageNo,pageSize);
            }
        });

    }

    @Override
    protected void onClick(View view, int id) {

    }

    
}
