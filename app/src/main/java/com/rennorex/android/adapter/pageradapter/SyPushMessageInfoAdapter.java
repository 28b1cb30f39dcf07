/*
 * RecyclerView adapter for system messages. It reads a list owned by the caller and binds the
 * title, edit time and content into each row. Clicking a row starts M_SystemMessageDetail with the
 * message id as a string extra. The caller must call a notify method after it changes the list.
 */
package com.rennorex.android.adapter.pageradapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rennorex.android.R;
import com.rennorex.android.bean.SyPushMessageInfoBean;
import com.rennorex.android.ui.activity.home.M_SystemMessageDetail;

import java.util.List;

/**
 * 系统消息列表：标题、时间、内容；点一条打开它的详情。列表由调用方持有并追加。
 */
public class SyPushMessageInfoAdapter extends RecyclerView.Adapter<SyPushMessageInfoAdapter.MsgHolder> {

    /**
     * The caller's list, not a copy; it may be null, in which case the adapter shows no rows.
     */
    private List<SyPushMessageInfoBean.ResultBean.ResultListBean> mList;
    private Context mContext;

    public SyPushMessageInfoAdapter(List<SyPushMessageInfoBean.ResultBean.ResultListBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    @Override
    public MsgHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MsgHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sys_message, parent, false));
    }

    @Override
    public void onBindViewHolder(MsgHolder holder, int position) {
        final SyPushMessageInfoBean.ResultBean.ResultListBean bean = mList.get(position);
        holder.mTvTitle.setText(bean.getTitle());
        holder.mTvTime.setText(bean.getEditTime());
        holder.mTvContent.setText(bean.getContent());
        // A new listener is attached on every bind and holds that row's bean, so a recycled holder
        // opens the message it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed as a String extra under "msgId"; for example, id 42 becomes
                // "42".
                mContext.startActivity(new Intent(mContext, M_SystemMessageDetail.class).putExtra("msgId", "" + bean.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    static class MsgHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle;
        TextView mTvTime;
        TextView mTvContent;

        /**
         * The three text views are looked up once per holder, not on every bind.
         */
        MsgHolder(View itemView) {
            super(itemView);
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_msg_title);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_msg_time);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_msg_content);
        }
    }
}
