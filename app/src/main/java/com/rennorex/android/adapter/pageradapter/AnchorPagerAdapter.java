/*
 * Provides a two-page pager whose pages are built from layouts rather than fragments. Page 0 holds
 * a horizontal tag strip above a vertical pull-to-refresh list, and page 1 holds only a
 * pull-to-refresh list. The list adapters are created lazily and kept in fields, and their public
 * getters let outside code reach the same instances the pages display. Each page's swipe listener
 * resets or advances a static page counter on AnchorActivity and asks that activity to fetch data.
 * It does this only when the context given to the constructor is an AnchorActivity.
 */
package com.rennorex.android.adapter.pageradapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennorex.android.R;
import com.rennorex.android.adapter.LastestAnchorAdapter;
import com.rennorex.android.adapter.TopicAnchorAdapter;
import com.rennorex.android.adapter.TopicAnchorTextAdapter;
import com.rennorex.android.ui.activity.home.AnchorActivity;
import com.rennorex.android.widget.V_RecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

public class AnchorPagerAdapter extends PagerAdapter {
    RecyclerView mRvTopic;
    private TopicAnchorAdapter mTopicAnchorAdapter;
    private TopicAnchorTextAdapter mTopicAnchorTextAdapter;
    private Context mContext;
    private RecyclerView mRvFocus0;
    private RecyclerView mRvFocus1;
    private LastestAnchorAdapter mLastestAnchorAdapter;
    V_RecyclerView mmRvFocus0;
    V_RecyclerView mmRvFocus1;
    /**
     * The stored context is used only by the swipe callbacks to reach AnchorActivity; inflation
     * uses the container's context instead.
     */
    public AnchorPagerAdapter(Context context) {

        mContext = context;
    }

    @Override
    public int getCount() {
        // The count is fixed at two to match the cases in instantiateItem; any other position
        // would inflate item_rv and add it with no wiring.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Position 0 inflates item_rv_text, which must contain rv_topic and rv_focus; every other
        // position inflates item_rv, which must contain rv_focus. attachToRoot is false because
        // the view is added explicitly below.
        View view = LayoutInflater.from(container.getContext()).inflate(position == 0 ? R.layout.item_rv_text : R.layout.item_rv, container, false);
        switch (position) {
            case 0:
                initTopic(container.getContext(), view);
                break;
            case 1:
                initLastest(container.getContext(), view);
                break;
        }
        // The view is added before it is returned, so the pager finds it in the container when it
        // matches pages with isViewFromObject.
        container.addView(view);
        return view;
    }

    //话题
    private void initTopic(Context context, View view) {
        mRvTopic = (RecyclerView) view.findViewById(R.id.rv_topic);
        mmRvFocus0 =(V_RecyclerView)view.findViewById(R.id.rv_focus);
        // Layout, divider and adapter go on the inner RecyclerView, while the swipe listener is
        // set on the V_RecyclerView wrapper.
        mRvFocus0 = mmRvFocus0.getRecyclerView();
        mRvTopic.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // The getter reuses one adapter instance, so a page that is destroyed and re-created shows
        // the same adapter.
        mRvTopic.setAdapter(getTopicAnchorTagAdapter());
        mRvFocus0.setLayoutManager(new LinearLayoutManager(context));
        mRvFocus0.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).build());
        mRvFocus0.setAdapter(getTopicAnchorAdapter());
        mmRvFocus0.setOnSwipeRecyclerViewListener(new V_RecyclerView.OnSwipeRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // mTopicAnchorAdapter is non-null here because getTopicAnchorAdapter ran during
                // setup, before this listener was installed. topicPage is static, so resetting it
                // to 1 affects every user of that counter.
                mTopicAnchorAdapter.setRefresh();
                if (mContext instanceof AnchorActivity) {
                    AnchorActivity activity = (AnchorActivity) mContext;
                    AnchorActivity.topicPage = 1;
                    activity.getLiveByTag(activity.name);
                }
            }

            @Override
            public void onLoadNext() {
                if (mContext instanceof AnchorActivity) {
                    AnchorActivity activity = (AnchorActivity) mContext;
                    // The counter is incremented before the fetch, so the first load-more after a
                    // refresh requests page 2.
                    AnchorActivity.topicPage++;
                    activity.getLiveByTag(activity.name);
                }
                // onLoadFinish runs right after the request call, and also when the context is not
                // an AnchorActivity.
                mmRvFocus0.onLoadFinish();
            }
        });
    }

    /**
     * The tag-strip adapter is created on first request and then reused.
     */
    public TopicAnchorTextAdapter getTopicAnchorTagAdapter() {
        if (mTopicAnchorTextAdapter == null) {
            mTopicAnchorTextAdapter = new TopicAnchorTextAdapter();
        }
        return mTopicAnchorTextAdapter;
    }

    /**
     * Builds the second page like initTopic but without a tag strip, and drives it from
     * lastestPage and getNewlyPlayInfoData.
     */
    private void initLastest(Context context, View view) {
       mmRvFocus1 =(V_RecyclerView) view.findViewById(R.id.rv_focus);
        mRvFocus1 = mmRvFocus1.getRecyclerView();
        mRvFocus1.setLayoutManager(new LinearLayoutManager(context));
        mRvFocus1.addItemDecoration(new HorizontalDividerItemDecoration.Builder(context).build());
        mRvFocus1.setAdapter(getLastestAnchorAdapter());
        mmRvFocus1.setOnSwipeRecyclerViewListener(new V_RecyclerView.OnSwipeRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // mLastestAnchorAdapter was set when getLastestAnchorAdapter was called during
                // setup, so it exists by the time the user refreshes.
                mLastestAnchorAdapter.setRefresh();
                if (mContext instanceof AnchorActivity) {
                    AnchorActivity activity = (AnchorActivity) mContext;
                    AnchorActivity.lastestPage = 1;
                    activity.getNewlyPlayInfoData();
                }
            }

            @Override
            public void onLoadNext() {
                if (mContext instanceof AnchorActivity) {
                    AnchorActivity activity = (AnchorActivity) mContext;
                    // For example, lastestPage goes from 1 to 2 on the first load-more after a
                    // refresh.
                    AnchorActivity.lastestPage++;
                    activity.getNewlyPlayInfoData();
                }
                mmRvFocus1.onLoadFinish();
            }
        });
    }

    @NonNull
    public LastestAnchorAdapter getLastestAnchorAdapter() {
        if (mLastestAnchorAdapter == null) {
            mLastestAnchorAdapter = new LastestAnchorAdapter();
        }
        return mLastestAnchorAdapter;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The view is removed from the container here because instantiateItem added it; the base
        // method only throws, so it is not called.
        container.removeView((View) object);
    }

    /**
     * The topic list adapter is created on first call and then reused.
     */
    @NonNull
    public TopicAnchorAdapter getTopicAnchorAdapter() {
        if (mTopicAnchorAdapter == null) {
            mTopicAnchorAdapter = new TopicAnchorAdapter();
        }
        return mTopicAnchorAdapter;
    }
}
