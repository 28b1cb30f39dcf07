/*
 * Shows a bottom-anchored dialog with a four-column grid of sixteen gifts, shows the account
 * balance minus the chosen gifts, and hands the final choice to a CallBack. The constructor builds
 * the gift list with built-in default prices and one click listener per grid position. onCreate
 * then requests server prices (initPrice), builds the grid and buttons (initView), and asks for
 * the member's balance. The fields selectId, selectPrice and count hold the single current
 * selection; the item listeners, the adapter's badge and the send/clear buttons all read or write
 * them. The listeners and setBalance use adapter and tvBalance, which exist only once initView has
 * run.
 */
package com.rennorex.android.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rennorex.android.R;
import com.rennorex.android.bean.AccountBalanceBean;
import com.rennorex.android.bean.GiftPriceListBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.ui.activity.LoginActivity;
import com.rennorex.android.ui.activity.center.HaHaBeanActivity;
import com.rennorex.android.utils.ImageUtil;
import com.rennorex.android.utils.SPUtils;
import com.rennorex.android.utils.ToastUtils;
import com.rennorex.android.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class M_GiftDialog extends Dialog implements View.OnClickListener {
    /**
     * Empty means nothing is selected; no gift has an empty giftId, so the item listeners and
     * onBindViewHolder match no gift then.
     */
    private String selectId = "";
    /**
     * Total price for the current selection, which is the unit price times count, built up by
     * repeated addition. This total, not the unit price, is what the CallBack receives.
     */
    private double selectPrice = 0;
    /**
     * How many of the selected gift are chosen; it goes back to 1 on every new selection, send or
     * clear.
     */
    private int count = 1;
    final int DEFAULT_COLOR = Color.parseColor("#000000");
    final int SELECT_COLOR = Color.parseColor("#e53e42");
    /**
     * List order is grid order: listener i and adapter position i both refer to gifts.get(i).
     */
    ArrayList<Gift> gifts = new ArrayList<>();
    private GiftAdapter adapter;
    private RecyclerView rv;
    /**
     * Indexed by adapter position; onBindViewHolder attaches listeners.get(position) to each cell.
     */
    ArrayList<View.OnClickListener> listeners;
    private CallBack callBack;
    private Context context;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * Receives the server gift id as a string, the quantity, and the total price for that
     * quantity.
     */
    public interface CallBack {
        void call(String giftId, int count, double price);
    }

    /**
     * Adds the sixteen gifts with ids 9 to 16 first and then 1 to 8, so grid position and giftId
     * differ. These prices are defaults that initPrice overwrites for every id the server returns.
     */
    public M_GiftDialog(Context context) {
        super(context, R.style.dialog);
        Gift gift9 = new Gift();
        gift9.setGiftId("9");
        gift9.setId(R.drawable.giv_monkey);
        gift9.setName("猴子");
        gift9.setPrice(0);
        gifts.add(gift9);
        Gift gift10 = new Gift();
        gift10.setGiftId("10");
        gift10.setId(R.drawable.giv_magic_stick);
        gift10.setName("魔法棒");
        gift10.setPrice(0);
        gifts.add(gift10);
        Gift gift11 = new Gift();
        gift11.setGiftId("11");
        gift11.setId(R.drawable.giv_kiss);
        gift11.setName("飞吻");
        gift11.setPrice(0);
        gifts.add(gift11);
        Gift gift12 = new Gift();
        gift12.setGiftId("12");
        gift12.setId(R.drawable.giv_rose);
        gift12.setName("玫瑰");
        gift12.setPrice(20);
        gifts.add(gift12);
        Gift gift13 = new Gift();
        gift13.setGiftId("13");
        gift13.setId(R.drawable.giv_diamond);
        gift13.setName("钻石");
        gift13.setPrice(200);
        gifts.add(gift13);
        Gift gift14 = new Gift();
        gift14.setGiftId("14");
        gift14.setId(R.drawable.giv_salute);
        gift14.setName("礼炮");
        gift14.setPrice(100);
        gifts.add(gift14);
        Gift gift15 = new Gift();
        gift15.setGiftId("15");
        gift15.setId(R.drawable.giv_roadster);
        gift15.setName("跑车");
        gift15.setPrice(300);
        gifts.add(gift15);
        Gift gift16 = new Gift();
        gift16.setGiftId("16");
        gift16.setId(R.drawable.giv_aircraft);
        gift16.setName("飞机");
        gift16.setPrice(500);
        gifts.add(gift16);

        Gift gift1 = new Gift();
        gift1.setGiftId("1");
        gift1.setId(R.drawable.m_weijin);
        gift1.setName("围巾");
        gift1.setPrice(0);
        gifts.add(gift1);
        Gift gift2 = new Gift();
        gift2.setGiftId("2");
        gift2.setId(R.drawable.m_naizui);
        gift2.setName("奶嘴");
        gift2.setPrice(0);
        gifts.add(gift2);
        Gift gift3 = new Gift();
        gift3.setGiftId("3");
        gift3.setId(R.drawable.m_naiping);
        gift3.setName("奶瓶");
        gift3.setPrice(0);
        gifts.add(gift3);
        Gift gift4 = new Gift();
        gift4.setGiftId("4");
        gift4.setId(R.drawable.m_yaoyaowanju);
        gift4.setName("摇摇玩具");
        gift4.setPrice(20);
        gifts.add(gift4);
        Gift gift5 = new Gift();
        gift5.setGiftId("5");
        gift5.setId(R.drawable.m_yingermao);
        gift5.setName("婴儿帽");
        gift5.setPrice(20);
        gifts.add(gift5);
        Gift gift6 = new Gift();
        gift6.setGiftId("6");
        gift6.setId(R.drawable.m_liantifu);
        gift6.setName("连体服");
        gift6.setPrice(20);
        gifts.add(gift6);
        Gift gift7 = new Gift();
        gift7.setGiftId("7");
        gift7.setId(R.drawable.m_xiaomache);
        gift7.setName("小马车");
        gift7.setPrice(20);
        gifts.add(gift7);
        Gift gift8 = new Gift();
        gift8.setGiftId("8");
        gift8.setId(R.drawable.m_yingerchuang);
        gift8.setName("婴儿床");
        gift8.setPrice(20);
        gifts.add(gift8);

        // one listener per gift: clicking the selected gift again adds one more of it
        listeners = new ArrayList<>(16);
        // The bound of 16 must equal gifts.size(); a larger bound would make a listener that
        // throws when clicked, and a smaller one would leave listeners.get(position) out of range
        // in onBindViewHolder.
        for (int i = 0; i < 16; i++) {
            final int finalI = i;
            listeners.add(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectId.equals(gifts.get(finalI).getGiftId())) {
                        // Worked case with default prices: tapping the rose gives selectId "12",
                        // selectPrice 20 and count 1. A second tap gives 40 and count 2. Tapping
                        // the diamond then gives "13", 200 and count 1.
                        selectPrice = selectPrice + gifts.get(finalI).getPrice();
                        count++;
                    } else {
                        selectId = gifts.get(finalI).getGiftId();
                        selectPrice = gifts.get(finalI).getPrice();
                        count = 1;
                    }
                    // Reduces the shown balance by the new total, and notifyDataSetChanged redraws
                    // every cell so the "×count" badge moves to the selected gift.
                    setBalance(selectPrice);
                    adapter.notifyDataSetChanged();
                }
            });
        }
        // Kept for later use in onCreate, the adapter, the recharge intent and the balance
        // handler.
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_send_gift:
                // With no selection, tapping send does nothing and the dialog stays open.
                if (!TextUtils.isEmpty(selectId)) {
                    if (callBack != null) {
                        callBack.call(selectId, count, selectPrice);
                    }
                    // Clears the selection before dismissing, so a reopened dialog shows no badge.
                    // selectPrice is left as it was, but the next gift tap overwrites it because
                    // the empty selectId matches no gift.
                    count = 1;
                    selectId = "";
                    adapter.notifyDataSetChanged();
                    dismiss();
                }

                break;
            case R.id.tv_clean:
                // Puts the balance label back to the full accountBalance, because setBalance(0)
                // subtracts nothing.
                selectPrice = 0;
                setBalance(selectPrice);
                selectId = "";
                count = 1;
                adapter.notifyDataSetChanged();
                break;
            //去充值
            case R.id.ll_recharge:
                // Opens the recharge screen but leaves this dialog showing.
                context.startActivity(new Intent(context, HaHaBeanActivity.class));
                break;
        }
    }

    private TextView tvBalance;
    /** 账户余额，setBalance 显示它减去所选礼物后的余额 */
    private double accountBalance;
    private ServiceApi mServiceApi;

    /**
     * initPrice only subscribes to the price request. Its result handler calls
     * adapter.notifyDataSetChanged, and initView is what creates adapter.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_dialog_gift);
        mServiceApi = NetManager.getInstance(context).getDefault();
        initPrice();
        initView();
    }

    /**
     * Looks up each returned price by matching String.valueOf(bean.getId()) against each gift's
     * giftId. For example, a result with id 12 and LBprice 30 sets the rose to 30. Ids with no
     * matching gift are skipped, and any status other than "200" keeps the defaults. A gift that
     * is already selected keeps its old total in selectPrice.
     */
    private void initPrice() {
        mServiceApi.giftInfos()
                .compose(RxSchedulers.<GiftPriceListBean>io_main())
                .subscribe(new Action1<GiftPriceListBean>() {
                    @Override
                    public void call(GiftPriceListBean giftPriceListBean) {
                        if (giftPriceListBean == null || !"200".equals(giftPriceListBean.getStatus()))
                            return;
                        List<GiftPriceListBean.GiftPriceBean> result = giftPriceListBean.getResult();
                        for (int i = 0; i < result.size(); i++) {
                            GiftPriceListBean.GiftPriceBean bean = result.get(i);
                            for (int i1 = 0; i1 < gifts.size(); i1++) {
                                Gift gift = gifts.get(i1);
                                if (String.valueOf(bean.getId()).equals(gift.getGiftId())) {
                                    gifts.get(i1).setPrice(bean.getLBprice());
                                }
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A failed request, e.g. without network, also leaves the default prices.
                    }
                });
    }

    private void initView() {
        // Stretches the window to full width and pins it to the bottom edge. This is done here
        // because getWindow() is used after setContentView.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        adapter = new GiftAdapter();
        rv = (RecyclerView) findViewById(R.id.rv);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new GridLayoutManager(context, 4));
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
            }

            @Override
            public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
                super.getItemOffsets(outRect, itemPosition, parent);
                int dp = ImageUtil.dip2px(M_GiftDialog.this.getContext(), 1);
                outRect.bottom = dp;
                Log.d("getItemOffsets", "getItemOffsets: " + itemPosition);
                if (itemPosition % 4 != 0) {
                    outRect.left = dp;
                }
            }
        });
        findViewById(R.id.tv_send_gift).setOnClickListener(this);
        findViewById(R.id.tv_clean).setOnClickListener(this);
        findViewById(R.id.ll_recharge).setOnClickListener(this);
        tvBalance = (TextView) findViewById(R.id.tv_balance);
        final String memberId = QiApplication.getInstance().getMemberId();
        final String token = QiApplication.getInstance().getToken();
        // Only a member with an id gets a balance request. Otherwise accountBalance stays 0, so
        // after tapping a rose at 20, setBalance shows "-20.0行币 >".
        if (memberId != null) {
            getAccountBalance(memberId, token);
        } else {
            tvBalance.setText("0.0行币 >");
        }
    }

    /**
     * Takes the amount to subtract, not the remaining balance. For example, an accountBalance of
     * 100.0 and a balance argument of 40.0 show "60.0行币 >", using Java's default double-to-string
     * form.
     */
    public void setBalance(double balance) {
        tvBalance.setText((accountBalance - balance) + "行币 >");
    }

    class GiftAdapter extends RecyclerView.Adapter<GiftViewHolder> {
        @Override
        public GiftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new GiftViewHolder(LayoutInflater.from(context).inflate(R.layout.m_item_gift, parent, false));
        }

        @Override
        public void onBindViewHolder(GiftViewHolder holder, int position) {
            // The background comes from Gift.select. The tap listeners track the selection through
            // selectId instead of this flag.
            holder.rlBackground.setBackgroundColor(gifts.get(position).isSelect() ? SELECT_COLOR : DEFAULT_COLOR);
            holder.iv.setImageResource(gifts.get(position).getId());
            // The cast drops the fraction, so a price of 19.9 shows as "19".
            holder.tvPrice.setText(String.valueOf((int) gifts.get(position).getPrice()));
            holder.tvName.setText(gifts.get(position).getName());
            // Set on every bind, so a recycled cell's click always goes to the gift it currently
            // shows.
            holder.rlBackground.setOnClickListener(listeners.get(position));
            // Only the cell whose giftId equals selectId shows the quantity badge. Every other
            // cell hides it, so a recycled cell never keeps an old badge.
            if (selectId.equals(gifts.get(position).getGiftId())) {
                holder.tvGiftCount.setVisibility(View.VISIBLE);
                holder.tvGiftCount.setText("×" + count);
            } else {
                holder.tvGiftCount.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return gifts == null ? 0 : gifts.size();
        }
    }

    class GiftViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv;
        private TextView tvName;
        private TextView tvPrice;
        private RelativeLayout rlBackground;
        private TextView tvGiftCount;

        public GiftViewHolder(View itemView) {
            super(itemView);
            init(itemView);
        }

        private void init(View itemView) {
            iv = (ImageView) itemView.findViewById(R.id.iv);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            rlBackground = (RelativeLayout) itemView.findViewById(R.id.rl_bg);
            tvGiftCount = (TextView) itemView.findViewById(R.id.tv_gift_count);
        }
    }

    /**
     * Holds one grid entry. id is the drawable resource shown in the cell, while giftId is the
     * string the server and the CallBack use.
     */
    public class Gift {
        int id;
        String giftId;

        public String getGiftId() {
            return giftId;
        }

        public void setGiftId(String giftId) {
            this.giftId = giftId;
        }

        boolean select;
        double price;
        String name;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * Until the response arrives, accountBalance stays 0, so earlier gift taps show the label as
     * minus the selection.
     */
    public void getAccountBalance(String memberId, final String token) {
        mServiceApi.getAccountBalance(memberId, token)
                .compose(RxSchedulers.<AccountBalanceBean>io_main())
                .subscribe(new RxSubscriber<AccountBalanceBean>() {
                    @Override
                    protected void _onNext(AccountBalanceBean bean) {
                        // A "200" status shows the total as the balance label. A "600" status
                        // clears stored preferences and opens the login screen. Both checks use
                        // bean.status directly, so a null status would throw here.
                        if (bean.status.equals("200")) {
                            AccountBalanceBean.ResultBean result = bean.getResult();
                            // Stored so that later setBalance calls subtract from it. The label is
                            // set here to the full total, which hides any selection made before
                            // the response.
                            accountBalance = result.getTotalMoney();
                            tvBalance.setText(result.getTotalMoney() + "行币 >");
                        }
                        if (bean.status.equals("600")) {
                            ToastUtils.showShortToast(context, bean.message);
                            SPUtils.getInstance().clear();
                            UiUtils.accessActivity(context, LoginActivity.class);
                        }
                    }
                    // Errors are ignored, so the label keeps its earlier text and accountBalance
                    // stays 0.
                    @Override
                    protected void _onError(String message) {
                    }
                });
    }
}
