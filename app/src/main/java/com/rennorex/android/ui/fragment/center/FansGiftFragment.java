/*
 * Shows the current member's gift ranking in a pull-to-refresh list and opens a member's homepage
 * when a row is tapped. initView creates the service, attaches the adapter and loads page 1. The
 * swipe listener reloads from page 1 or asks for the next page, and both go through
 * loadFansGifData. A successful page goes to the adapter together with an item listener. That
 * listener fetches the tapped member's profile and starts HomepageActivity from the server's
 * answer. pageNo is shared: the listener advances or resets it, and the response handlers roll it
 * back when a page fails.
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
import com.rennorex.android.adapter.FansGiftAdapter;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.FansRankBean;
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

public class FansGiftFragment extends BaseFragment {

    @BindView(R.id.vrv_fv)
    V_RecyclerView vrvFv;
    private RecyclerView mRv;
    private int pageNo = 1;
    private int pageSize = 10;
    private String mAnchorId ; // 主播id
    private String mMemberId ; // 用户id

    /**
     * Assigned in initView, so loadFansGifData and the item taps depend on initView having run
     * first.
     */
    private ServiceApi mServiceApi ;
    private FansGiftAdapter mGiftAdapter =new FansGiftAdapter();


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
        mRv.setAdapter(mGiftAdapter);

        loadFansGifData(pageNo,pageSize);

    }
    /*加载礼物榜
     */
    public  void loadFansGifData(final int no , int size){
        String memberId = QiApplication.getInstance().getMemberId();
        // Held here, as the bound field is cleared if the fragment is destroyed before the answer.
        final V_RecyclerView list = vrvFv;
        // With a null or empty member id, no request is sent and onLoadFinish is not called from
        // here.
        if (!TextUtils.isEmpty(memberId)){
            // The ranking is fetched for the member's own id, using the page number and size given
            // by the caller.
            mServiceApi.getFanRank( memberId,no,size)
                    .compose(RxSchedulers.<FansRankBean>io_main())
                    .subscribe(new RxSubscriber<FansRankBean>(getActivity()) {
                        @Override
                        protected void _onNext(FansRankBean bean) {
                            // CheckUtil.checkRespose decides whether the page counts as a success.
                            if (CheckUtil.checkRespose(bean)) {
                                List<FansRankBean.ResultBean> result = bean.getResult();
                                mGiftAdapter.setData(result);
                                // The item listener is set again after every successful page. A
                                // tap reads the row at its position from the adapter's current
                                // mList.
                                mGiftAdapter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void OnItemClick(BaseViewHolder holder, View view, int position) {
                                        FansRankBean.ResultBean resultBean = mGiftAdapter.mList.get(position);
                                        // The tapped row supplies only a member id, sent as a
                                        // string together with the current member's id. The
                                        // homepage extras come from the profile answer.
                                        mServiceApi.memberInfo(""+resultBean.getMemberId()
                                                , QiApplication.getInstance().getMemberId())
                                                .compose(RxSchedulers.<MemberInfoBean>io_main())
                                                .subscribe(new RxSubscriber<MemberInfoBean>() {
                                                    @Override
                                                    protected void _onNext(MemberInfoBean memberInfoBean) {
                                                        // followStatus becomes 0 when fanStatus is "1" and 2
                                                        // for any other value, null included; for example,
                                                        // fanStatus "0" gives 2.
                                                        if ("200".equals(memberInfoBean.status) && getActivity() != null) {
                                                            // Opens the tapped member's homepage only after
                                                            // their profile loads with status "200", and only
                                                            // while the fragment is still on its screen.
                                                            getActivity().startActivity(new Intent(getActivity(), HomepageActivity.class)
                                                                    .putExtra("anchorId", "" + memberInfoBean.getResult().getAnchorId())
                                                                    .putExtra("memberId", "" + memberInfoBean.getResult().getMemberId())
                                                                    .putExtra("followStatus", Integer.parseInt("1".equals(memberInfoBean.getResult().getFanStatus()) ? "0" : "2")));

                                                        }

                                                    }

                                                    // A failed profile lookup is dropped and no screen
                                                    // opens.
                                                    @Override
                                                    protected void _onError(String message) {
                                                    }
                                                });
                                    }
                                });

                            } else if (no > 1) {
                                // The rollback uses the page this call asked for, not the shared
                                // field: a failed page 3 sets pageNo to 2, and page 1 leaves it at
                                // 1.
                                pageNo = no - 1;
                            }
                            // The loading state ends both after a successful page and after a
                            // failed status.
                            list.onLoadFinish();
                        }

                        @Override
                        protected void _onError(String message) {
                            // A request error rolls back in the same way as a failed status.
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
                // A refresh starts again at page 1 and calls setRefresh on the adapter before
                // reloading.
                pageNo = 1;
                mGiftAdapter.setRefresh();

                loadFansGifData(pageNo,pageSize);

            }

            @Override
            public void onLoadNext() {
                // Next page number is claimed before loading and given back if the request fails;
                // the load ends when the answer arrives.
                pageNo++;
                loadFansGifData(pageNo,pageSize);
            }
        });

    }


    @Override
    protected void onClick(View view, int id) {

    }

}
