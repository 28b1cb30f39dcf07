/*
 * Shows the current member's videos in a two-column grid, loaded one page at a time, and lets the
 * user select videos and send a delete request for each one. initView sets up the views and
 * requests page 1. The swipe listener in initListener resets or advances the page counter and
 * calls searchTopic again. Each successful answer goes to the adapter along with a click listener.
 * In edit mode a click toggles the item's selection; otherwise it opens a watch or pre-live screen
 * chosen by the item's auth type. The edit label turns edit mode on and off, and the round button
 * deletes the selected items.
 */
package com.rennorex.android.ui.activity.center;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.MyVideoAdapter;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.AnchorVideos;
import com.rennorex.android.bean.BaseBean;
import com.rennorex.android.bean.SelectBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.interfaces.OnItemClickListener;
import com.rennorex.android.ui.activity.live.BeforeLiveActivity;
import com.rennorex.android.ui.activity.live.WatchLiveActivity;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.utils.ToastUtils;
import com.rennorex.android.widget.V_RecyclerView;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 我的视频
 */

public class MyVideoActivity extends BaseActivity {
    private String type = null;
    private RecyclerView mVideoRv;
    /**
     * The 1-based page number sent with each request. It is reset to 1 on refresh and moved back
     * by one when a later page fails.
     */
    private int page = 1;
    /**
     * Number of items asked for in each request.
     */
    private int size = 10;
    @BindView(R.id.rv_more)
    V_RecyclerView rvMore;
    private MyVideoAdapter adapter = new MyVideoAdapter();
    /**
     * True while selection mode is on. It is read by the item click listener and the delete
     * button, flipped by the edit label, and forced to false whenever page 1 arrives.
     */
    private boolean isEditing;
    private TextView tvEdit;
    private ImageView fab;
    public ServiceApi mServiceApi;

    @Override
    public int getViewRes() {
        return R.layout.activity_my_video;
    }

    @Override
    protected void initView() {
        // Must be set before searchTopic below, which calls it.
        mServiceApi = NetManager.getInstance(this).getDefault();
        setFitSystem();
        setStatusBarColor(false);
        setTopbarTitle("我的视频", false, null);
        mVideoRv = rvMore.getRecyclerView();
        // Two items per row.
        mVideoRv.setLayoutManager(new GridLayoutManager(this, 2));
        tvEdit = (TextView) findViewById(R.id.tv_edit);
        tvEdit.setOnClickListener(this);
        fab = (ImageView) findViewById(R.id.fab);
        fab.setOnClickListener(this);
        searchTopic();
        mVideoRv.setAdapter(adapter);
    }

    @Override
    protected void initListener() {
        rvMore.setOnSwipeRecyclerViewListener(new V_RecyclerView.OnSwipeRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // A refresh always asks for the first page again.
                page = 1;
                adapter.setRefresh();
                searchTopic();
            }

            @Override
            public void onLoadNext() {
                // The page is advanced before the request and rolled back in searchTopic if the
                // request fails or returns a non-200 status. The load ends when the answer arrives.
                page++;
                searchTopic();
            }
        });
    }

    /**
     * 请求我的视频
     */
    private void searchTopic() {
        // The member id comes from the application singleton; the result is delivered on the main
        // thread through RxSchedulers.io_main. The list is held here, as the bound field is
        // cleared if the screen is destroyed before the answer.
        final V_RecyclerView list = rvMore;
        mServiceApi.otherMemberVideos(
                QiApplication.getInstance().getMemberId(), page, size)
                .compose(RxSchedulers.<AnchorVideos>io_main())
                .subscribe(new RxSubscriber<AnchorVideos>(MyVideoActivity.this) {

                    @Override
                    protected void _onNext(AnchorVideos bean) {
                        // The constant is compared first, so a null status counts as a failure
                        // instead of throwing.
                        if ("200".equals(bean.status)) {//成功才能不是全部为空
                            // A fresh first page ends edit mode. The button shrinks to scale 0
                            // over 300 ms, but its visibility is not changed.
                            if (page == 1) {
                                isEditing = false;
                                adapter.setEditing(false);
                                tvEdit.setText("编辑");
                                fab.animate().scaleX(0).scaleY(0).setDuration(300).start();
                            }
                            final List<AnchorVideos.ResultBean.ResultListBean> resultList = bean.getResult().getResultList();
                            // Each item is wrapped in a SelectBean so that a selection flag can be
                            // kept per item.
                            adapter.setData(SelectBean.Helper.wrapper(resultList));
                            // The listener is set again on every successful answer. It reads
                            // isEditing at click time, so it always follows the current mode.
                            adapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void OnItemClick(BaseViewHolder holder, View view, int position) {
                                    if (isEditing){
                                        adapter.selectBean(position);
                                    }else {
                                        // The item is looked up in the adapter's list by the
                                        // clicked position.
                                        AnchorVideos.ResultBean.ResultListBean resultListBean = adapter.mList.get(position).getBean();
                                        //直播信息
                                        AnchorVideos.ResultBean.ResultListBean.PlayInfoBean playInfo = resultListBean.getPlayInfo();

                                        //主播信息
                                        AnchorVideos.ResultBean.ResultListBean.AnchorBean anchor = resultListBean.getAnchor();


                                        String type = playInfo.getAuthType();
                                        double payViewPrice = playInfo.getPayViewPrice();//直播或视频查看价格
                                        int id = playInfo.getId();//直播或视频id
                                        String liveId = String.valueOf(id);
                                        String headerApp = playInfo.getHeaderApp();
                                        String memHeader = anchor.getMemHeader();//主播头像url
                                        String anchorName = anchor.getMemName();//主播昵称

                                        // liveId comes from String.valueOf of an int, so it is
                                        // never empty; for example, id 0 gives "0". In practice
                                        // only an empty or null headerApp stops the navigation.
                                        if (!TextUtils.isEmpty(liveId) && !TextUtils.isEmpty(headerApp)) {
                                            switch (type) {
                                                // Type "1" opens the watch screen with the video id
                                                // and header.
                                                case "1":
                                                    LogUtils.e("==============" + liveId + "==================" + headerApp);
                                                    WatchLiveActivity.accessWatchLiveActivity(view.getContext(), liveId, headerApp);
                                                    break;

                                                // Types "2" and "3" open the pre-live screen, which
                                                // also gets the price and the anchor's avatar and
                                                // name. Type "4" and any other value open nothing.
                                                case "2":
                                                case "3":

                                                    BeforeLiveActivity.accessBeforeLiveActivity(view.getContext(), liveId, headerApp, type, memHeader, anchorName, payViewPrice);
                                                case "4":
                                            }
                                        }

                                    }
                                }
                            });
                        } else if (page > 1) {
                            page--;
                        }
                        // Ends the loading indicator whether or not the answer was a success.
                        list.onLoadFinish();
                    }

                    @Override
                    protected void _onError(String message) {
                        // Same rollback as a non-200 answer, so a failed page 3 leaves page at 2.
                        if (page > 1) {
                            page--;
                        }
                        list.onLoadFinish();
                    }
                });
    }


    @Override
    protected void onClick(View view, int id) {
        // Dispatches on the view's own id rather than on the id argument.
        switch (view.getId()) {
            case R.id.fab:

                // Outside edit mode the button does nothing.
                if (isEditing) {//正在编辑的
                    if (adapter.getSelectCount() > 0) {//只有选择了一个以上才操作
                        List<SelectBean<AnchorVideos.ResultBean.ResultListBean>> list = adapter.getData();
                        //先找出全部选中的
                        List<SelectBean<AnchorVideos.ResultBean.ResultListBean>> deleteList = new ArrayList<>();
                        // Sends one delete request per selected item. The requests are
                        // independent, and none of their answers is waited for.
                        for (int i = 0; i < list.size(); i++) {
                            if (list.get(i).isSelect()) {
                                deleteList.add(list.get(i));
                                AnchorVideos.ResultBean.ResultListBean bean = list.get(i).getBean();
                                int videoId = bean.getPlayInfo().getId();
                                // The server is asked to delete by the play info id, not by the
                                // list position.
                                mServiceApi.deletePlayInfo(videoId)
                                        .compose(RxSchedulers.<BaseBean<String>>io_main())
                                        .subscribe(new Action1<BaseBean<String>>() {
                                            @Override
                                            public void call(BaseBean<String> bean) {
                                                //删除请求可能部分成功，这里不更新界面，由用户刷新判断
                                            }
                                        }, new Action1<Throwable>() {
                                            @Override
                                            public void call(Throwable throwable) {
                                                // Shows one toast per failed request, so three
                                                // failures give three toasts.
                                                ToastUtils.showShortToastSafe(MyVideoActivity.this, "网络不佳，删除失败");
                                            }
                                        });
                            }
                        }
                        // All selected items are removed from the adapter at once, before any
                        // delete answer arrives. The list shows them gone even if a request later
                        // fails.
                        adapter.deleteDatas(deleteList);
                    }

                }
                break;
            case R.id.tv_edit:
                // With no items, edit mode is left as it was and only a toast is shown.
                if (adapter.getItemCount() <= 0) {
                    ToastUtils.showShortToastSafe(this, "无可编辑内容");
                    return;
                }
                isEditing = !isEditing;
                if (isEditing) {
                    tvEdit.setText("完成");
                    adapter.setEditing(isEditing);
                    fab.setVisibility(View.VISIBLE);
                    //做个动画
                    fab.setScaleX(0);
                    fab.setScaleY(0);
                    fab.animate().scaleX(1).scaleY(1).setDuration(300).start();
                } else {
                    tvEdit.setText("编辑");
                    adapter.setEditing(isEditing);
                    // The button shrinks to scale 0 but stays VISIBLE.
                    fab.animate().scaleX(0).scaleY(0).setDuration(300).start();
                }
                break;
        }
    }
}
