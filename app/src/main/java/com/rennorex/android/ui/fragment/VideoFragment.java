/*
 * Lists video topics in a RecyclerView with a search header and pull-to-refresh. getTopicList
 * fetches the topics into mData and the adapter. It then starts one play-info request per topic,
 * and each response fills its row by index. Searching replaces the adapter rows with the matches,
 * and an empty search reloads the full list. Header clicks open one of two activities depending on
 * the clicked position. The adapter must exist before initListener runs, because the header
 * listener is attached through it.
 */
package com.rennorex.android.ui.fragment;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.VideoRvAdapter;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.bean.TopicAnchorPlayInfoBean;
import com.rennorex.android.bean.TopicListBean;
import com.rennorex.android.holder.VideoHeaderHolder;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.ui.activity.center.MoreActivity;
import com.rennorex.android.ui.activity.center.MoreTopicsActivity;
import com.rennorex.android.widget.MyContentLinearLayoutManager;

import java.util.List;

/**
 * @function 视频
 */

public class VideoFragment extends BaseFragment {
    @BindView(R.id.iv_back)
    ImageButton ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.srl_video)
    SwipeRefreshLayout srlVideo;
    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    /**
     * Owns the header holder and row data; created in initView and reused for every load and
     * search.
     */
    private VideoRvAdapter mRvAdapter;
    /**
     * Full topic list from the last successful getTopicList; searchTopic does not write it, so
     * header clicks always index into this list.
     */
    private List<TopicListBean.ResultBean.ResultListBean> mData;

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    @Override
    protected void initView(View view) {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText(getString(R.string.videos));
        //设置点播类型
        rvVideo.setLayoutManager(new MyContentLinearLayoutManager(getActivity()));
        // The adapter is created and assigned here before initListener, which reads its header
        // holder.
        rvVideo.setAdapter(mRvAdapter = new VideoRvAdapter(getActivity()));
        //填充数据
        initData();
        initListener();
    }

    private void initListener() {
        mRvAdapter.getVideoHeaderHolder().setOnVideoHeaderClickListener(new VideoHeaderHolder.OnVideoHeaderClickListener() {
            //头部搜索
            @Override
            public void onSearch(String content) {
                // An empty query restores the complete topic list instead of searching for
                // nothing.
                if (content.length() > 0) {
                    searchTopic(content);
                } else {
                    initData();
                }
            }

            //话题点击
            @Override
            public void onClick(int position) {
                if (mData != null) {
                    // Positions 0 to 4 open MoreActivity for that topic's name, e.g. position 3
                    // passes mData.get(3).getName(). Any higher position opens MoreTopicsActivity
                    // with no extra.
                    if (position < 5) {
                        startActivity(new Intent(getActivity(), MoreActivity.class).putExtra("name", mData.get(position).getName()));
                    } else {
                        startActivity(new Intent(getActivity(), MoreTopicsActivity.class));
                    }
                }
            }
        });
    }

    /**
     * On status "200" the adapter rows are replaced by the matches, and play info is fetched for
     * them so row i of the results gets the data for match i. Failures are ignored and the current
     * rows stay.
     */
    private void searchTopic(String content) {
        mServiceApi.searchByKeyWord(content).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<TopicListBean>() {
            @Override
            protected void _onNext(TopicListBean topicListBean) {
                if (topicListBean.status.equals("200")) {
                    mRvAdapter.reSetData(topicListBean.getResult().getResultList());
                    getTopicAnchorPlayInfo(topicListBean.getResult().getResultList());
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    private void initData() {
        getTopicList();
    }

    //获取话题列表
    private void getTopicList() {
        // The refresh spinner is stopped on both success and error so a pull-to-refresh never
        // stays spinning. Rows change only when status is "200".
        mServiceApi.getTopicList(1, 100).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<TopicListBean>() {
            @Override
            protected void _onNext(TopicListBean topicListBean) {
                srlVideo.setRefreshing(false);
                if (topicListBean.status.equals("200")) {
                    // The same list instance feeds the rows, the header names and the play-info
                    // requests, so their indexes line up.
                    mData = topicListBean.getResult().getResultList();
                    mRvAdapter.setData(mData);
                    mRvAdapter.setHeaderName(mData);
                    getTopicAnchorPlayInfo(mData);
                }
            }

            @Override
            protected void _onError(String message) {
                srlVideo.setRefreshing(false);
            }
        });
    }

    //获取点播信息
    private void getTopicAnchorPlayInfo(List<TopicListBean.ResultBean.ResultListBean> listBeen) {
        // One request per topic; with three topics, three requests run and their results go to
        // rows 0, 1 and 2.
        for (int i = 0; i < listBeen.size(); i++) {
            String tagName = listBeen.get(i).getName();
            getTopicAnchorPlayInfo(i, tagName);
        }
    }

    /**
     * position is captured by the callback, so responses that arrive in any order still update the
     * row they were requested for.
     */
    private void getTopicAnchorPlayInfo(final int position, String tagName) {
        mServiceApi.getTopicAnchorPlayInfo(tagName, 1, 10).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<TopicAnchorPlayInfoBean>() {
            @Override
            protected void _onNext(TopicAnchorPlayInfoBean topicAnchorPlayInfoBean) {
                // A null body or a status other than "200" leaves that row's play info untouched,
                // as do errors.
                if (topicAnchorPlayInfoBean != null) {
                    if (topicAnchorPlayInfoBean.status.equals("200")) {
                        mRvAdapter.setItemData(position, topicAnchorPlayInfoBean.getResult());
                    }
                }
            }

            @Override
            protected void _onError(String message) {

            }
        });
    }

    /**
     * Pull-to-refresh reruns the same load as the first display.
     */
    @Override
    protected void iniListener() {
        srlVideo.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

    @Override
    protected void onClick(View view, int id) {

    }


}
