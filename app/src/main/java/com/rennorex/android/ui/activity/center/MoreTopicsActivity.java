/*
 * Lists topics in a two-column grid and opens a topic's video list when one is tapped. initView
 * creates the adapter, then fetches the topic list and fills the adapter only when the status is
 * "200" and a result is present. initListener dereferences that adapter, so it relies on initView
 * having run first.
 */
package com.rennorex.android.ui.activity.center;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.adapter.MoreTopicsAdapter;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.TopicListBean;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.interfaces.OnItemClickListener;

/**
 * 全部话题，点一个话题打开它的视频列表。
 */
public class MoreTopicsActivity extends BaseActivity {

    /**
     * Created in initView and shared by the fetch callback and the click listener; its mList is
     * what click positions index.
     */
    private MoreTopicsAdapter mMoreTopicsAdapter;

    @Override
    public int getViewRes() {
        return R.layout.activity_more_topics;
    }

    @Override
    protected void initView() {
        setFitSystem();
        setStatusBarColor(false);
        setTopbarTitle("全部话题", false, null);
        RecyclerView rvTopics = (RecyclerView) findViewById(R.id.rv_topics);
        // A span count of 2 puts two topics on each row.
        rvTopics.setLayoutManager(new GridLayoutManager(this, 2));
        mMoreTopicsAdapter = new MoreTopicsAdapter();
        rvTopics.setAdapter(mMoreTopicsAdapter);
        mServiceApi.getTopicList(1, 100)
                .compose(RxSchedulers.<TopicListBean>io_main())
                .subscribe(new RxSubscriber<TopicListBean>() {
                    @Override
                    protected void _onNext(TopicListBean bean) {
                        // A non-"200" status or a null result leaves the grid as it was, which is
                        // empty on first load; errors are dropped by the empty _onError.
                        if ("200".equals(bean.status) && bean.getResult() != null) {
                            mMoreTopicsAdapter.setData(bean.getResult().getResultList());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    @Override
    protected void initListener() {
        mMoreTopicsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void OnItemClick(BaseViewHolder holder, View view, int position) {
                // MoreActivity learns which topic was tapped only through its name, under the
                // extra key "name"; position indexes mList directly.
                startActivity(new Intent(mContext, MoreActivity.class)
                        .putExtra("name", mMoreTopicsAdapter.mList.get(position).getName()));
            }
        });
    }

    @Override
    protected void onClick(View v, int id) {
    }
}
