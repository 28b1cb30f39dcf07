/*
 * Shows withdrawal records in a BaseRvAdapter list of item_withdraw_record cells. The list grows
 * through setData and empties through setRefresh, and each redraws all rows. Each
 * WithdrawRecordHolder is handed the whole list with a position and fills three texts: a fixed
 * label, the formatted add time, and either a status or the amount.
 */
package com.rennorex.android.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseRvAdapter;
import com.rennorex.android.base.BaseViewHolder;
import com.rennorex.android.bean.SyWithdrawDepositBean;
import com.rennorex.android.utils.CheckUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WithdrawRecordAdapter extends BaseRvAdapter<List<SyWithdrawDepositBean.ResultBean.ResultListBean>> {

    private List<SyWithdrawDepositBean.ResultBean.ResultListBean> mList = new ArrayList<>();

    @Override
    public BaseViewHolder<List<SyWithdrawDepositBean.ResultBean.ResultListBean>> getViewHolder(View view) {
        return new WithdrawRecordHolder(view);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_withdraw_record;
    }

    @Override
    public int getSubCount() {
        return CheckUtil.checkSize(mList);
    }

    @Override
    public List<SyWithdrawDepositBean.ResultBean.ResultListBean> getData() {
        return mList;
    }

    @Override
    public void setData(List<SyWithdrawDepositBean.ResultBean.ResultListBean> syWithdrawDepositBeen) {
        mList.addAll(syWithdrawDepositBeen);
        notifyDataSetChanged();
    }

    public void setRefresh(){
        mList.clear();
        notifyDataSetChanged();
    }

    public class WithdrawRecordHolder extends BaseViewHolder<List<SyWithdrawDepositBean.ResultBean.ResultListBean>> {
        @BindView(R.id.tv_withdraw_num)
        TextView tvWithdrawNum;
        @BindView(R.id.tv_withdraw_time)
        TextView tvWithdrawTime;
        @BindView(R.id.tv_withdraw_amount)
        TextView tvWithdrawAmount;

        public WithdrawRecordHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bind(List<SyWithdrawDepositBean.ResultBean.ResultListBean> syWithdrawDepositBeen, int position) {
            // The holder gets the whole list and picks its row by position, so the position must
            // index that same list.
            SyWithdrawDepositBean.ResultBean.ResultListBean resultListBean = syWithdrawDepositBeen.get(position);
            if (resultListBean != null) {
                // The same label is shown on every row, whatever the record holds.
                tvWithdrawNum.setText("哈哈豆");
                // An empty or missing addTime shows "0"; otherwise it must be a millisecond timestamp
                // string.
                tvWithdrawTime.setText(TextUtils.isEmpty(resultListBean.getAddTime()) ? "0" : stampToDate(resultListBean.getAddTime()));
                // State "0" shows 审核中 and "2" shows 提现失败. Any other state, null included, shows
                // the amount, so 12.5 appears as "￥ 12.5", or "0" when the amount is null.
                String state = resultListBean.getPaymentState();
                if ("0".equals(state)) {
                    tvWithdrawAmount.setText("审核中");
                } else if ("2".equals(state)) {
                    tvWithdrawAmount.setText("提现失败");
                } else {
                    tvWithdrawAmount.setText(resultListBean.getAmount() == null ? "0" : "￥ " + resultListBean.getAmount());
                }
            }
        }
        /**
         * Parses the string as epoch milliseconds, so non-numeric text throws
         * NumberFormatException. The output uses the device's default time zone, so "0" gives
         * 1970-01-01 00:00:00 only where that zone is UTC.
         */
        public String stampToDate(String timestamp) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            long millis = new Long(timestamp);
            Date date = new Date(millis);
            return simpleDateFormat.format(date);
        }
    }
}
