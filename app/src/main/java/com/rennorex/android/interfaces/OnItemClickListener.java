/*
 * Row click callback that receives the clicked holder, the clicked view and the row position.
 */
package com.rennorex.android.interfaces;

import android.view.View;

import com.rennorex.android.base.BaseViewHolder;

/**
 * 列表行点击回调，position 为被点的行。
 */
public interface OnItemClickListener {
    void OnItemClick(BaseViewHolder holder, View view, int position);
}
