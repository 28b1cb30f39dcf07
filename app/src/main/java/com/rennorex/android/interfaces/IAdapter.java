/*
 * Hooks an adapter subclass supplies: the row layout, a holder for an inflated row, the item count
 * and its data.
 */
package com.rennorex.android.interfaces;

import android.view.View;

import com.rennorex.android.base.BaseViewHolder;

/**
 * BaseRvAdapter 的子类提供的内容：行布局、行的 holder、行数和数据。
 */
public interface IAdapter<T> {

    BaseViewHolder<T> getViewHolder(View view);

    int getLayoutRes();

    int getSubCount();

    T getData();

    void setData(T data);
}
