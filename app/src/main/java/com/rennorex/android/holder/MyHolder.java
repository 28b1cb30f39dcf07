/*
 * A holder for string lists whose bind does nothing, so each row keeps its inflated layout
 * unchanged.
 */
package com.rennorex.android.holder;

import android.view.View;

import com.rennorex.android.base.BaseViewHolder;

import java.util.List;

public class MyHolder extends BaseViewHolder<List<String>> {

    public MyHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bind(List<String> data, int position) {
    }
}
