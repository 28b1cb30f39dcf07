package com.rennorex.android.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

/**
 * Holder base: binds the row's @BindView fields and sets mContext before the subclass's own field
 * initialisers run, so they may use it.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected Context mContext;

    public BaseViewHolder(View itemView) {
        super(itemView);
        // Set before binding and before any subclass field initialiser runs.
        mContext = itemView.getContext();
        ButterKnife.bind(this, itemView);
    }

    /**
     * 用整份数据和行号填充这一行。
     */
    protected abstract void bind(T data, int position);
}
