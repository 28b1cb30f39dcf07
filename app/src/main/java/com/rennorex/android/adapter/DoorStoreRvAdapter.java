/*
 * Lists stores, one row each with name, address, phone and description, and opens a store screen
 * when a row is tapped. The list passed to the constructor is kept by reference, so setData and
 * addData change the caller's list too. The isVip flag fixed at construction decides which screen
 * a tap opens.
 */
package com.rennorex.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennorex.android.R;
import com.rennorex.android.bean.DoorStoreListResult;
import com.rennorex.android.ui.activity.center.DoorStoreDetailActivity;
import com.rennorex.android.ui.activity.center.VipCourseActivity;

import java.util.List;

public class DoorStoreRvAdapter extends RecyclerView.Adapter<DoorStoreRvAdapter.DoorStoreHolder> {

    private Context context;
    private List<DoorStoreListResult.DoorStoreBean> list;
    private LayoutInflater inflater;
    private boolean isVip;

    public DoorStoreRvAdapter(Context context, List<DoorStoreListResult.DoorStoreBean> list, boolean isVip) {
        this.context = context;
        this.list = list;
        this.isVip = isVip;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public DoorStoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View view = inflater.inflate(R.layout.item_door_store_list, parent, false);
        return new DoorStoreHolder(view);
    }

    @Override
    public void onBindViewHolder(DoorStoreHolder holder, int position) {
        DoorStoreListResult.DoorStoreBean bean = list.get(position);
        holder.storeName.setText(
                bean.getName());
        holder.storeAddress.setText(bean.getAddress());
        holder.storeMobile.setText(bean.getMobile());
        holder.storeDes.setText("简介:" + bean.getContent());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the contents in place by clearing the shared list and then copying data in. data
     * must not be null, because its size is logged first.
     */
    public void setData(List<DoorStoreListResult.DoorStoreBean> data) {
        Log.d("setData", "setData " + data.size());
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Appends without clearing, so passing the same batch twice shows its rows twice.
     */
    public void addData(List<DoorStoreListResult.DoorStoreBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    class DoorStoreHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.store_name)
        TextView storeName;
        @BindView(R.id.store_address)
        TextView storeAddress;
        @BindView(R.id.store_mobile)
        TextView storeMobile;
        @BindView(R.id.store_des)
        TextView storeDes;

        public DoorStoreHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching _ViewBinding class. One click
            // listener per holder serves every row that the holder is reused for.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's current place in the laid-out list, which picks
            // the tapped store.
            DoorStoreListResult.DoorStoreBean bean = list.get(getLayoutPosition());
            // VIP mode opens the course screen with isVip true and the shop id. Otherwise the
            // detail screen gets the shop id plus the whole bean, which putExtra accepts only
            // because the bean type is Serializable or Parcelable.
            if (isVip) {
                Intent intent = new Intent(context, VipCourseActivity.class);
                intent.putExtra("isVip", true);
                intent.putExtra("shopId", bean.getId());
                context.startActivity(intent);
            } else {
                Intent intent = new Intent(context, DoorStoreDetailActivity.class);
                intent.putExtra("shopId", bean.getId());
                intent.putExtra("DoorStroeBean", bean);
                context.startActivity(intent);
            }
        }
    }
}
