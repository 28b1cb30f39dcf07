/*
 * Lists received gifts under a single header row: position 0 is the header and every later
 * position shows one gift record with its two amounts. Records live in data, offset by one against
 * adapter positions; getItemCount adds the header and onBindViewHolder subtracts it. Each record's
 * gift id is mapped locally to a display name, a price and an icon, and setData swaps the list and
 * redraws.
 */
package com.rennorex.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rennorex.android.R;
import com.rennorex.android.bean.ReceiveGiftBean;

import java.util.List;

public class ReceiveGiftAdapter extends RecyclerView.Adapter {
    private int HEAD_TYPE = 0;
    private int BODY_TYPE = 1;
    /**
     * May stay null until setData is called; getItemCount then reports the header row alone.
     */
    List<ReceiveGiftBean.ResultBean.ResultListBean> data ;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == HEAD_TYPE) {
            View headView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reiver_gift_head, parent, false);
            holder = new ReceiveGiftHeadHolder(headView);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reiver_gift, parent, false);
            holder = new ReceiveGiftHolder(view);
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header holders carry no data, so only gift rows are filled.
        if (holder instanceof ReceiveGiftHolder) {
            ReceiveGiftHolder giftHolder = (ReceiveGiftHolder) holder;
            // Subtracting one skips the header: with 3 records the count is 4, and position 2
            // shows data.get(1).
            ReceiveGiftBean.ResultBean.ResultListBean resultListBean = data.get(position - 1);

            // Concatenating with an empty string turns each amount into text before it reaches
            // setText.
            giftHolder.tvGiftCount.setText(resultListBean.getTodayAmount() + "");
            giftHolder.tvGiftTotalCount.setText(resultListBean.getAllAmount() + "");


            // These defaults apply to any id outside 1 to 16: an empty name, price 0 and the
            // m_weijin icon, the same icon as id 1.
            int giftIcon = R.drawable.m_weijin;
            String giftName = "";
            int GiftPrice = 0;

            // Ids 1 to 16 each set a name, a price and a drawable; the prices used are 0, 20, 50,
            // 100, 300 and 500, so id 13, for example, gives price 50 with giv_diamond.
            switch (resultListBean.getGiftId()){
                case 1:
                    giftName=" 围巾";
                    GiftPrice=0;
                    giftIcon = R.drawable.m_weijin;
                    break;

                case 2:
                    giftName="奶嘴";
                    GiftPrice=0;
                    giftIcon = R.drawable.m_naizui;
                    break;

                case 3:
                    giftName="奶瓶";
                    GiftPrice=0;
                    giftIcon = R.drawable.m_naiping;
                    break;

                case 4:
                    giftName="摇摇玩具";
                    GiftPrice=20;
                    giftIcon = R.drawable.m_yaoyaowanju;
                    break;

                case 5:
                    giftName="婴儿帽";
                    GiftPrice=20;
                    giftIcon = R.drawable.m_yingermao;
                    break;

                case 6:
                    giftName="连体服";
                    GiftPrice=20;
                    giftIcon = R.drawable.m_liantifu;
                    break;

                case 7:
                    giftName="小马车";
                    GiftPrice=20;
                    giftIcon = R.drawable.m_xiaomache;
                    break;

                case 8:
                    giftName="婴儿床";
                    GiftPrice=20;
                    giftIcon = R.drawable.m_yingerchuang;
                    break;

                case 9:
                    giftName="猴子";
                    GiftPrice=0;
                    giftIcon = R.drawable.giv_monkey;
                    break;

                case 10:
                    giftName="玫瑰";
                    GiftPrice=20;
                    giftIcon = R.drawable.giv_rose;
                    break;

                case 11:
                    giftName="魔法棒";
                    GiftPrice=0;
                    giftIcon = R.drawable.giv_magic_stick;
                    break;

                case 12:
                    giftName="飞吻";
                    GiftPrice=0;
                    giftIcon = R.drawable.giv_kiss;
                    break;

                case 13:
                    giftName="钻石";
                    GiftPrice=50;
                    giftIcon = R.drawable.giv_diamond;
                    break;

                case 14:
                    giftName="礼炮";
                    GiftPrice=100;
                    giftIcon = R.drawable.giv_salute;
                    break;

                case 15:
                    giftName="跑车";
                    GiftPrice=300;
                    giftIcon = R.drawable.giv_roadster;
                    break;

                case 16:
                    giftName="飞机";
                    GiftPrice=500;
                    giftIcon = R.drawable.giv_aircraft;
                    break;
            }

            giftHolder.tvGiftName.setText(giftName);
            // The price is an int, so it is concatenated with an empty string to become text;
            // passed bare, the int overload of setText would read it as a string resource id.
            giftHolder.tvGiftPrice.setText(GiftPrice+"");
            giftHolder.ivGiftImg.setImageResource(giftIcon);




        }
    }

    @Override
    public int getItemCount() {

        // The extra one is the header; a null list still yields the header alone.
        return data==null?1:data.size()+1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? HEAD_TYPE : BODY_TYPE;
    }

    public List<ReceiveGiftBean.ResultBean.ResultListBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list itself rather than a copy, then redraws every row.
     */
    public void setData(List<ReceiveGiftBean.ResultBean.ResultListBean> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    class ReceiveGiftHeadHolder extends RecyclerView.ViewHolder {


        /**
         * The header layout is static, so nothing is bound to it.
         */
        public ReceiveGiftHeadHolder(View view) {
            super(view);
        }

    }

    class ReceiveGiftHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_gift_img)
        ImageView ivGiftImg;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_gift_price)
        TextView tvGiftPrice;
        @BindView(R.id.tv_gift_count)
        TextView tvGiftCount;
        @BindView(R.id.tv_gift_totalcount)
        TextView tvGiftTotalCount;


        public ReceiveGiftHolder(View itemView) {
            super(itemView);

            // Fills the annotated fields through the matching _ViewBinding class, so they are set
            // before onBindViewHolder writes to them.
            ButterKnife.bind(this, itemView);

        }
    }
}
