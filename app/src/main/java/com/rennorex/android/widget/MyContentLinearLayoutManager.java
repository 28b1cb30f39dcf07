/*
 * Wraps the layout pass so that an IndexOutOfBoundsException from LinearLayoutManager is logged
 * instead of crashing. That pass is abandoned, and any other exception still propagates.
 */
package com.rennorex.android.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * 数据刷新时RecyclerView偶发的 Inconsistency detected (IndexOutOfBoundsException) 在布局时吞掉，不崩溃。
 */
public class MyContentLinearLayoutManager extends LinearLayoutManager {

    public MyContentLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("MyContentLinearLayout", "onLayoutChildren", e);
        }
    }
}
