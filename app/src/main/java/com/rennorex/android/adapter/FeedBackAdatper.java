/*
 * Drives a grid of picked bitmaps with a trailing add cell while fewer than four are held. The
 * listener set through setOnRvItemClickListener receives each tapped cell and its position, and
 * the caller must tell the add cell apart from a photo by that position.
 */
package com.rennorex.android.adapter;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rennorex.android.R;
import com.rennorex.android.utils.LogUtils;

import java.util.List;

public class FeedBackAdatper extends RecyclerView.Adapter<FeedBackAdatper.FeedBackHolder> {

    private List<Bitmap> imageList;

    public static final int TYPE_ADD = 0 ;   //添加按钮类型
    public static final int TYPE_IMG = 1 ;   //图片类型
    /**
     * Keeps the caller's list by reference; it must not be null, because its size is logged at
     * once.
     */
    public void setData(List<Bitmap> list){
        imageList = list;
        LogUtils.e("list=============="+imageList.size());
        notifyDataSetChanged();
    }

    @Override
    public FeedBackHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type is only logged; every cell is inflated from the same layout.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback, parent, false);

        FeedBackHolder holder = new FeedBackHolder(view);
        holder.iv = (ImageView) view.findViewById(R.id.iv_photo);
        holder.tv = (TextView) view.findViewById(R.id.tv_introduce);

        LogUtils.e("viewType=============="+viewType);
        return holder;
    }

    @Override
    public void onBindViewHolder(final FeedBackHolder holder, final int position) {

        if(imageList!=null ){
            // The last cell is the add button and gets the add icon unless the list is full.
            if(position!= getItemCount() -1){
            holder.iv.setImageBitmap(imageList.get(position));
            } else {
            holder.iv.setImageResource(R.drawable.ic_add);
            }
        }

        // With exactly four bitmaps the count is four, so position 3 was given the add icon above;
        // this step puts the fourth bitmap back over it.
        if(imageList!=null && position==(imageList.size()-1)&& imageList.size()==4 ){
            holder.iv.setImageBitmap(imageList.get(position));
        }


        // position is captured when the row is bound, and each bind replaces the previous listener
        // with a new one.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onItemClick(holder.itemView,position);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // All cells share one type: TYPE_ADD while no list is set, TYPE_IMG once a list is set.
        return imageList==null?TYPE_ADD:TYPE_IMG;
    }

    @Override
    public int getItemCount() {
        // With no list there is one add cell. For example, 2 bitmaps give 3 cells, and 4 or more
        // give exactly that many cells with no add cell.
        return imageList == null ? 1 : imageList.size()<4 ? imageList.size()+1 : imageList.size();
    }


    public class FeedBackHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        TextView tv;
        public FeedBackHolder(View itemView) {
            super(itemView);
        }
    }

    private OnRvItmeClickListener listener;

    public void setOnRvItemClickListener(OnRvItmeClickListener listener){
        this.listener=listener;
    }

    public interface OnRvItmeClickListener{
        void onItemClick(View view,int position);
    }
}
