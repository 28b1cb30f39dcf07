/*
 * Shows the current member's withdrawal records in a paged list with swipe refresh and load-more.
 * initView sets up the list and asks for page 1; refresh resets the page field no to 1 and clears
 * the adapter, while load-next raises no before the request. getSyWithdrawDepositData always sends
 * the shared size and no fields, so the page must be set before each call, and it is lowered again
 * when that request fails.
 */
package com.rennorex.android.ui.activity.center;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.adapter.WithdrawRecordAdapter;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.SyWithdrawDepositBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.ui.activity.LoginActivity;
import com.rennorex.android.utils.SPUtils;
import com.rennorex.android.utils.ToastUtils;
import com.rennorex.android.utils.UiUtils;
import com.rennorex.android.widget.V_RecyclerView;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

public class WithdrawRecordActivity extends BaseActivity {

    @BindView(R.id.rv_withdraw_record)
    V_RecyclerView mRvFirst;
    private RecyclerView mRvWithdrawRecord;
    private Context mContext;
    private ServiceApi mServiceApi;
    /**
     * Records per page, sent with every request.
     */
    private int size = 10;
    /**
     * Page being asked for, starting at 1; the only place the page number is kept.
     */
    private int no = 1;
    private WithdrawRecordAdapter adapter = new WithdrawRecordAdapter();

    @Override
    public int getViewRes() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    protected void onClick(View view, int id) {

    }

    @Override
    protected void initListener() {
        mRvFirst.setOnSwipeRecyclerViewListener(new V_RecyclerView.OnSwipeRecyclerViewListener() {
            @Override
            public void onRefresh() {
                // Reset before clearing the adapter and reloading, so the request asks for page 1.
                no = 1;
                adapter.setRefresh();
                getSyWithdrawDepositData();
            }

            @Override
            public void onLoadNext() {
                // The page is advanced before the request and given back if it fails; the load
                // ends when the answer arrives.
                no++;
                getSyWithdrawDepositData();
            }
        });
    }

    @Override
    protected void initView() {
        mServiceApi = NetManager
                .getInstance(this)
                .getDefault();
        setFitSystem();
        setStatusBarColor(false);
        mContext = this;
        setTopbarTitle(getString(R.string.withdraw_recorde), false, null);
        mRvWithdrawRecord = mRvFirst.getRecyclerView();
        // Draws a divider line between record rows.
        mRvWithdrawRecord.addItemDecoration(new HorizontalDividerItemDecoration.Builder(mContext).build());
        mRvWithdrawRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mRvWithdrawRecord.setAdapter(adapter);
        // no starts at 1, so this first load asks for page 1.
        getSyWithdrawDepositData();

    }

    /**
     * 获取提现记录数据
     */
    private void getSyWithdrawDepositData() {
        //获取提现记录
        // Held here, as the bound field is cleared if the screen is destroyed before the answer.
        final V_RecyclerView list = mRvFirst;
        mServiceApi
                .getSyWithdrawDeposit(
                        QiApplication.getInstance().getMemberId(),
                        size,
                        no)
                .compose(RxSchedulers.<SyWithdrawDepositBean>io_main())
                .subscribe(new RxSubscriber<SyWithdrawDepositBean>() {
                    @Override
                    protected void _onNext(SyWithdrawDepositBean bean) {
                        // A failed page is given back, so the next load asks for it again.
                        if (!"200".equals(bean.status) && no > 1) {
                            no--;
                        }
                        // Runs on every answer, after the rollback, so the loading indicator stops
                        // whatever the status.
                        list.onLoadFinish();
                        // Records of a successful page go to the adapter; a successful page with
                        // no records adds nothing and keeps no where load-next left it.
                        if ("200".equals(bean.status)) {
                            List<SyWithdrawDepositBean.ResultBean.ResultListBean> resultList = bean.getResult().getResultList();
                            if (resultList.size() > 0) {
                                adapter.setData(resultList);
                            }
                        } else if ("600".equals(bean.status)) {
                            ToastUtils.showShortToast(WithdrawRecordActivity.this, bean.message);
                            SPUtils.getInstance().clear();
                            UiUtils.accessActivity(WithdrawRecordActivity.this, LoginActivity.class);
                        } else {
                            ToastUtils.showShortToast(WithdrawRecordActivity.this, bean.message);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Example: no was raised to 3 and the request fails, so no goes back to 2
                        // and the next load asks for page 3 again; page 1 is never lowered, so no
                        // stays at least 1.
                        if (no > 1) {
                            no--;
                        }
                        list.onLoadFinish();
                    }
                });
    }
}
