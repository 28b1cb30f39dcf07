/*
 * Lays out a vertical list as a header, one row per topic and a blank footer, and each topic row
 * holds a horizontal list of its plays. Outer position p shows topic p − 1. Each topic index owns
 * a cached VideoItemRvAdapter that keeps its plays across rebinds, so setItemData may fill it
 * before or after the row appears. Tapping a play opens a live screen chosen by its auth type,
 * tapping "more" opens MoreActivity, and both also report to an optional listener.
 */
package com.rennorex.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.rennorex.android.R;
import com.rennorex.android.bean.TopicAnchorPlayInfoBean;
import com.rennorex.android.bean.TopicListBean;
import com.rennorex.android.holder.VideoHeaderHolder;
import com.rennorex.android.ui.activity.center.MoreActivity;
import com.rennorex.android.ui.activity.live.BeforeLiveActivity;
import com.rennorex.android.ui.activity.live.WatchLiveActivity;
import com.rennorex.android.utils.UiUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class VideoRvAdapter extends RecyclerView.Adapter<VideoRvAdapter.ViewHolder> {

    public static final int ITEM_HEAD=0;
    public static final int ITEM_CENTER=1;
    public static final int ITEM_FOOTER=2;

    /**
     * Holds the caller's list itself, since setData stores the reference; it is null until setData
     * is called.
     */
    private List<TopicListBean.ResultBean.ResultListBean> mData;
    /**
     * Inner adapters indexed by topic index, grown on demand by getVideoItemRvAdapter and emptied
     * by reSetData and clearAll.
     */
    private List<VideoItemRvAdapter> itemRvAdapterList = new ArrayList<VideoItemRvAdapter>();

    private VideoHeaderHolder videoHeaderHolder;
    private Context mContext;

    private OnVedioRvItemClickListener listener;


    public VideoRvAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public VideoRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        if(viewType==ITEM_HEAD){
             // Every header row uses the root view of the single VideoHeaderHolder, so names set
             // through setHeaderName show in it.
             viewHolder=new ViewHolder(getVideoHeaderHolder().getRootView());
        } else if(viewType==ITEM_CENTER){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video, parent, false);
            viewHolder = new ViewHolder(view);

            viewHolder.mTv_item_title_video = (TextView) view.findViewById(R.id.tv_item_title_video);
            viewHolder.mTv_more =  view.findViewById(R.id.tv_more);
            viewHolder.mRv_video_item =  view.findViewById(R.id.rv_video_item);
        } else if(viewType==ITEM_FOOTER){
            TextView textView = new TextView(parent.getContext());
            // The footer is an empty TextView 80 dp tall that leaves blank space after the last
            // topic; at a density of 3 that is 240 px.
            RecyclerView.LayoutParams param = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80,parent.getContext().getResources().getDisplayMetrics()));
            textView.setLayoutParams(param);
            viewHolder=new ViewHolder(textView);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Header and footer holders have none of the topic fields set, so they must return before
        // any of those fields is used.
        if(position==0 || position == getItemCount()-1 ){
            return;
        } else{

            // Topic rows start at position 1, hence the shift: position 3 shows topic 2.
            holder.mTv_item_title_video.setText(mData.get(position-1).getName());
            holder.mTv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The name is read back from the title view, so MoreActivity gets the "name"
                    // extra as currently shown. The listener, if any, is told afterwards with the
                    // outer position.
                    mContext.startActivity(
                            new Intent(mContext, MoreActivity.class)
                    .putExtra("name",holder.mTv_item_title_video.getText().toString()));
                    if(listener != null){
                        listener.onMoreClick(holder.itemView,position);
                    }
                }
            });

            // A new horizontal layout manager is set on every bind and replaces any manager left
            // on the recycled inner list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext(),LinearLayoutManager.HORIZONTAL,false);
            holder.mRv_video_item.setLayoutManager(linearLayoutManager);

            // Reusing this topic's cached adapter keeps its loaded plays when the row scrolls out
            // and back.
            VideoItemRvAdapter videoItemRvAdapter = getVideoItemRvAdapter(position-1);
            holder.mRv_video_item.setAdapter(videoItemRvAdapter);

        }

    }

    /**
     * Returns the cached inner adapter for a topic index, growing the cache up to that index, so
     * each topic keeps its own adapter whatever order rows and answers come in.
     */
    public VideoItemRvAdapter getVideoItemRvAdapter(int position){
        // With an empty cache and position 2, three adapters are added at indices 0, 1 and 2, and
        // the last one is returned.
        while(itemRvAdapterList.size() <= position){
            itemRvAdapterList.add(new VideoItemRvAdapter());
        }
        return itemRvAdapterList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // With null data the count is 1, so position 0 is also the last position; the header test
        // comes first and wins.
        if( position==0)
            return ITEM_HEAD;
        else if(position==getItemCount()-1){
            return ITEM_FOOTER;
        } else{
            return ITEM_CENTER;
        }
    }

    @Override
    public int getItemCount() {
        // Null data shows only the header. Three topics give 5 items: the header at 0, topics at
        // 1–3 and the footer at 4.
        return mData == null ? 1: mData.size() + 2;
    }

    public void setOnVedioRvItemClickListener(OnVedioRvItemClickListener listener){
        this.listener = listener;
    }

    /**
     * Notifies a full change, since the number of topics, and so of items, may differ from before.
     */
    public void setData(List<TopicListBean.ResultBean.ResultListBean> data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    /**
     * Dropping the cached inner adapters first keeps a new topic at some index from showing the
     * old topic's plays.
     */
    public void reSetData(List<TopicListBean.ResultBean.ResultListBean> data){
        itemRvAdapterList.clear();
        setData(data);
    }

    public void clearAll(){
        // Empties the list held since setData, which is the caller's own list, so setData must
        // have received a non-null one. No redraw is requested here.
        mData.clear();
        itemRvAdapterList.clear();
    }

    /**
     * position is the topic index as in mData, not the outer position. A missing adapter is made
     * here, so plays that arrive before their row is bound are kept and shown once it binds.
     */
    public void setItemData(int position, List<TopicAnchorPlayInfoBean.ResultBean> itemList){
        getVideoItemRvAdapter(position).setItemList(itemList);
    }


    /**
     * onMoreClick receives the outer row view and outer position. onItemClick receives the tapped
     * play's view and its index within that topic's inner list, which alone does not tell which
     * topic it came from.
     */
    public interface OnVedioRvItemClickListener{
        void onItemClick(View view,int itemPosition);
        void onMoreClick(View view,int itemPosition);

    }



    /**
     * Inner, non-static class, so it reads the outer mContext and listener; itemList stays null,
     * and the list shows nothing, until setItemList is called.
     */
    class VideoItemRvAdapter extends RecyclerView.Adapter<VideoItemRvAdapter.ItemViewHolder>{

        private List<TopicAnchorPlayInfoBean.ResultBean> itemList;

        private void setItemList(List<TopicAnchorPlayInfoBean.ResultBean> itemList) {
            this.itemList = itemList;
            notifyDataSetChanged();
        }

        public VideoItemRvAdapter() {
        }

        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_common, parent, false);
            // Inflating with the parent but without attaching gives the view layout params, so the
            // cell can be resized here.
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;

            // Each cell is sized to about half the screen width. On a 1080 px screen where 18 dp
            // is 54 px, the width is 540 − 54 = 486 and the height is (int) (486 × 0.6) = 291.
            layoutParams.width =(screenWidth)/2- UiUtils.dp2px(mContext,18) ;
            layoutParams.height = (int) (layoutParams.width * 0.6);

            ItemViewHolder holder = new ItemViewHolder(view);

            holder.mCi_head =  view.findViewById(R.id.ci_head);
            holder.mTv_live = view.findViewById(R.id.tv_live);
            holder.mIv_pause =  view.findViewById(R.id.iv_pause);
            holder.mTv_total_time =  view.findViewById(R.id.tv_total_time);
            holder.mTv_author_name =  view.findViewById(R.id.tv_author_name);
            holder.mTv_watch_count = view.findViewById(R.id.tv_watch_count);

            return holder;
        }

        @Override
        public void onBindViewHolder(final ItemViewHolder holder, final int position) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The play is looked up at tap time by the position captured when the cell was
                    // bound.
                    final TopicAnchorPlayInfoBean.ResultBean topicAnchorPlayInfoBean = itemList.get(position);

                    double payViewPrice = topicAnchorPlayInfoBean.getPayViewPrice();
                    int liveId = topicAnchorPlayInfoBean.getLiveId();
                    String headerApp = topicAnchorPlayInfoBean.getHeaderApp();
                    String authType = topicAnchorPlayInfoBean.getAuthType();
                    String userHead = topicAnchorPlayInfoBean.getUserHead();
                    String anchorName = topicAnchorPlayInfoBean.getAnchorName();

                    // Routing happens only when headerApp is non-empty; the listener below is told
                    // of the tap either way.
                    if(!TextUtils.isEmpty(""+liveId) && !TextUtils.isEmpty(headerApp)){

                        // Auth type "1" opens WatchLiveActivity, and "2" and "3" open
                        // BeforeLiveActivity with the pay price, head image and anchor name. An
                        // empty value, "4" and any other value open nothing.
                        switch (authType){
                            case  "" :
                                break;
                            case  "2" :
                            case  "3" :
                                BeforeLiveActivity.accessBeforeLiveActivity(mContext, ""+liveId,headerApp,""+authType,userHead,anchorName,payViewPrice);
                                break;
                            case  "1" :
                                WatchLiveActivity.accessWatchLiveActivity(mContext, ""+liveId,headerApp);
                                break;
                            case  "4" :
                                break;
                            default:
                                break;
                        }

                    }

                    if (listener!=null) {
                        listener.onItemClick(holder.itemView, position);
                    }

                }
            });


            if(itemList.get(position) != null){

                // Only an exactly empty string gets the default avatar, after cancelling a load
                // still pending for the recycled cell; null is handed to Glide.
                if(!"".equals(itemList.get(position).getHeaderApp())){
                    Glide.with(mContext).load(itemList.get(position).getHeaderApp()).into(holder.mCi_head);
                } else {

                    Glide.clear(holder.mCi_head);
                    holder.mCi_head.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.v_default_avatar));
                }
                holder.mTv_watch_count.setText(""+itemList.get(position).getLookedNumberOn());
                holder.mTv_author_name.setText(itemList.get(position).getLiveName());

                // A play type of exactly "A" gets the 直播 label and the hot_live_pause icon; any
                // other value, null included, gets 回放 and live_pause.
                holder.mTv_live.setText("A".equals(itemList.get(position).getPlayType()) ? "直播" : "回放");
                holder.mIv_pause.setImageDrawable("A".equals(itemList.get(position).getPlayType()) ?
                        mContext.getResources().getDrawable(R.mipmap.hot_live_pause) : mContext.getResources().getDrawable(R.mipmap.live_pause));

                holder.mTv_total_time.setText("");

            }

        }

        @Override
        public int getItemCount() {

            return itemList==null ? 0 : itemList.size();

         }

        class ItemViewHolder extends RecyclerView.ViewHolder {

            RoundedImageView mCi_head;
            TextView mTv_live;
            ImageView mIv_pause;
            TextView mTv_author_name;
            TextView mTv_total_time ;
            TextView mTv_watch_count;
            RelativeLayout mRl;
            LinearLayout mLl_common;

            public ItemViewHolder(View itemView) {
                super(itemView);

            }
        }
    }

    /**
     * Shared by all three outer view types; its fields are filled only for topic rows and stay
     * null for the header and footer.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTv_item_title_video ;
        TextView mTv_more ;
        RecyclerView mRv_video_item ;
        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Does nothing until getVideoHeaderHolder has made the header, which happens when the header
     * row is first created or on an explicit call.
     */
    public void setHeaderName(List<TopicListBean.ResultBean.ResultListBean> topicList){
        if(this.videoHeaderHolder != null){
            this.videoHeaderHolder.setmTvName(topicList);
        }
    }

    /**
     * Made on first use and kept for the adapter's life, so every caller gets the same header.
     */
    public VideoHeaderHolder getVideoHeaderHolder(){
        if(videoHeaderHolder==null){
            videoHeaderHolder = new VideoHeaderHolder(mContext);
        }
        return videoHeaderHolder;
    }
}
