/*
 * Combines pull-to-refresh and load-more around one internally created RecyclerView that fills the
 * layout. A single mLoadingMore flag is set when onLoadNext fires and cleared by onLoadFinish or
 * by a pull refresh, so at most one load-more is outstanding. Load-more also waits while the
 * refresh spinner is showing.
 */
package com.rennorex.android.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 下拉刷新 + 上拉加载更多的列表：SwipeRefreshLayout 包着一个 RecyclerView（getRecyclerView 取出后自己设置
 * LayoutManager 和 Adapter）。滑动停在最后一项时回调 onLoadNext，调用 onLoadFinish 后才会再次触发。
 */
public class V_RecyclerView extends SwipeRefreshLayout {
    private final RecyclerView mRecyclerView;
    private OnSwipeRecyclerViewListener mListener;
    private boolean mLoadingMore = false;

    public V_RecyclerView(Context context) {
        this(context, null);
    }

    public V_RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing the flag here lets the next scroll to the end trigger onLoadNext again,
                // even if onLoadFinish was never called.
                mLoadingMore = false;
                if (mListener != null) {
                    mListener.onRefresh();
                }
                // 数据由回调方自己去请求，这里收起刷新圈
                setRefreshing(false);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // 一次滑动停下时才判断，避免惯性滑动中重复触发加载
                if (newState != RecyclerView.SCROLL_STATE_IDLE || mLoadingMore || mListener == null || isRefreshing()) {
                    return;
                }
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                int childCount = recyclerView.getChildCount();
                // With no adapter or no attached children there is nothing to compare, so an empty
                // list never triggers load-more.
                if (adapter == null || childCount == 0) {
                    return;
                }
                // The last attached child is checked against the adapter's last index: with 20
                // items, a bottom child at position 19 fires onLoadNext, while 18 does nothing.
                View last = recyclerView.getChildAt(childCount - 1);
                if (recyclerView.getChildAdapterPosition(last) == adapter.getItemCount() - 1) {
                    mLoadingMore = true;
                    mListener.onLoadNext();
                }
            }
        });
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setOnSwipeRecyclerViewListener(OnSwipeRecyclerViewListener listener) {
        this.mListener = listener;
    }

    /**
     * 本次加载更多结束，允许下次滑到底部时再加载
     */
    public void onLoadFinish() {
        mLoadingMore = false;
    }

    public interface OnSwipeRecyclerViewListener {
        void onRefresh();

        void onLoadNext();
    }
}
