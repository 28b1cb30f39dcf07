/*
 * Lists nearby live streams in a paged recycler view, fetched with the device coordinates held by
 * the application object. initView sets up the list and requests page 1 with 10 items. A swipe
 * refresh resets the page and the adapter before reloading, and load-next moves to the following
 * page. Each successful response passes its list to the adapter and installs a click listener,
 * which opens either a watch screen or a pre-live screen depending on the stream's auth type.
 */
package com.rennorex.android.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.NearbyAnchorAdapeter;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.NearAnchorBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.interfaces.OnItemClickListener;
import com.rennorex.android.ui.activity.live.BeforeLiveActivity;
import com.rennorex.android.ui.activity.live.WatchLiveActivity;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.widget.V_RecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//附近主播界面
public class NearbyAnchorActivity extends BaseActivity {

    @BindView(R.id.tv_right_title)
    TextView mTvRightTitle;
    @BindView(R.id.rv_nearby_anchor)
    V_RecyclerView mRvNearbyAnchor;
    private RecyclerView mNearbyAnchorRV;
    private NearbyAnchorAdapeter mNearbyAnchorAdapeter;
    /**
     * One-based page counter: refresh sets it back to 1, and load-next increments it before
     * requesting, so the first load-next asks for page "2".
     */
    private int page = 1;

    @Override
    public int getViewRes() {
        return R.layout.activity_nearby_anchor;
    }

    @Override
    protected void initView() {
        setFitSystem();
        setStatusBarColor(false);
        setTopbarTitle(getString(R.string.nearby_anchor), false, null);

        mNearbyAnchorRV = mRvNearbyAnchor.getRecyclerView();
        mNearbyAnchorRV.setLayoutManager(new LinearLayoutManager(mContext));
        mNearbyAnchorRV.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).build());
        //初始化适配器数据
        mNearbyAnchorAdapeter = new NearbyAnchorAdapeter();
        mNearbyAnchorRV.setAdapter(mNearbyAnchorAdapeter);
        // The literal "1" matches the initial value of page.
        getNearLiveData("1", "10");
    }

    @Override
    protected void initListener() {
        mRvNearbyAnchor.setOnSwipeRecyclerViewListener(new V_RecyclerView.OnSwipeRecyclerViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // The adapter is reset before the first page is fetched again.
                mNearbyAnchorAdapeter.setRefresh();
                getNearLiveData("1", "10");
            }

            @Override
            public void onLoadNext() {
                page++;
                // Concatenation turns the counter into the string parameter, so page 3 becomes
                // "3". onLoadFinish is called as soon as the request is issued, not when the
                // response arrives.
                getNearLiveData(page + "", "10");
                mRvNearbyAnchor.onLoadFinish();
            }
        });

    }

    @Override
    protected void onClick(View view, int id) {

    }

    public static void accessNearbyAnchorActivity(Context context) {
        Intent intent = new Intent(context, NearbyAnchorActivity.class);
        context.startActivity(intent);
    }

    /**
     * Page number and size are sent as strings in the request map, next to the current longitude
     * and latitude.
     */
    private void getNearLiveData(String no, String size) {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", no);
        map.put("pageSize", size);
        map.put("longitude", QiApplication.getInstance().getLontitude());
        map.put("latitude", QiApplication.getInstance().getLatitude());
        mServiceApi.getNearlive(map)
                .compose(RxSchedulers.<NearAnchorBean>io_main())
                .subscribe(new RxSubscriber<NearAnchorBean>(NearbyAnchorActivity.this) {
                    @Override
                    protected void _onNext(NearAnchorBean bean) {
                        // The status is compared as the string "200". The adapter gets new data
                        // only when that matches and a result is present; otherwise the list is
                        // left as it was.
                        if (bean.status.equals("200")) {
                            if (bean.getResult() != null) {
                                List<NearAnchorBean.ResultBean.ResultListBean> resultList = bean.getResult().getResultList();
                                mNearbyAnchorAdapeter.setData(resultList);
                                // The listener is installed again on every successful response. It
                                // reads the adapter's mList at click time, so it always sees the
                                // data the adapter currently holds.
                                mNearbyAnchorAdapeter.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void OnItemClick(BaseViewHolder holder, View view, int position) {
                                        NearAnchorBean.ResultBean.ResultListBean resultListBean = mNearbyAnchorAdapeter.mList.get(position);
                                        String type = resultListBean.getAuthType();
                                        double payViewPrice = resultListBean.getPayViewPrice();
                                        int id = resultListBean.getLiveId();
                                        // String.valueOf of an int is never empty, so in practice
                                        // only a missing background image stops the click.
                                        String liveId = String.valueOf(id);
                                        String headerApp = resultListBean.getHeaderApp();//背景图片
                                        String memHeader = resultListBean.getUserHead();//头像
                                        String anchorName = resultListBean.getAnchorName();
                                        if (TextUtils.isEmpty(liveId) || TextUtils.isEmpty(headerApp)) {
                                            return;
                                        }
                                        // Type "1" opens the stream directly. Types "2" and "3"
                                        // share one branch, passing the type, avatar, name and
                                        // price so the pre-live screen can handle the password or
                                        // the payment. Type "4" and any other value do nothing.
                                        switch (type) {
                                            case "1"://公开直播
                                                LogUtils.e("=============="+liveId+"=================="+headerApp);
                                                WatchLiveActivity.accessWatchLiveActivity(view.getContext(), liveId,headerApp);
                                                break;
                                            case "2"://密码直播
                                            case "3"://观众付费直播
                                                BeforeLiveActivity.accessBeforeLiveActivity(view.getContext(), liveId, headerApp, type,memHeader,anchorName,payViewPrice);
                                                break;
                                            case "4"://主播观看需要密码的直播

                                                break;
                                        }
                                    }
                                });
                            }
                        }
                        // This debug log runs after every response, whatever its status.
                        LogUtils.d("3000000000000000000000000");
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failures are only logged, and the current list stays on screen.
                        LogUtils.d("4000000000000000000000000" + message);
                    }
                });
    }

}
