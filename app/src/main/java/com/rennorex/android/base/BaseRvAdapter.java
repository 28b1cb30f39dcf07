/*
 * Lets a subclass supply the layout, holder, data and item count through IAdapter to a
 * RecyclerView adapter. Each row view carries its bound position as a tag, and a row click hands
 * the holder, view and position to the OnItemClickListener when one is set.
 */
package com.rennorex.android.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rennorex.android.interfaces.IAdapter;
import com.rennorex.android.interfaces.OnItemClickListener;

public abstract class BaseRvAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> implements IAdapter<T>, View.OnClickListener {

    private View mView;
    private OnItemClickListener mOnItemClickListener;
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(parent.getContext()).inflate(getLayoutRes(),parent,false);
        mView.setOnClickListener(this);
        return getViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        if (getData() != null) {
            holder.bind(getData(), position);
        }
        // Set even when getData() is null, since onClick unboxes this tag as the position.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return getSubCount();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        mOnItemClickListener = onItemClickListener;
    }
    @Override
    public void onClick(View v) {
        // Without a listener the click is ignored; otherwise the row view's parent must be the
        // RecyclerView, since it is cast to one.
        if(mOnItemClickListener != null){
            // 交出被点的这一行的 holder
            BaseViewHolder holder = (BaseViewHolder) ((RecyclerView) v.getParent()).getChildViewHolder(v);
            mOnItemClickListener.OnItemClick(holder,v,(Integer)v.getTag());
        }
    }
}
