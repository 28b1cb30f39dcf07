/*
 * Tops up the bean balance through the WeChat payment library. initView shows the balance passed
 * in by the caller, and onResume replaces it with a fresh server value whenever the user is logged
 * in. The recharge button sends the typed amount to the server, and the order fields in the answer
 * are copied one by one into a PayReq that is handed to the WeChat app. This class receives no
 * payment result; the balance on screen changes only when onResume queries again.
 */
package com.rennorex.android.ui.activity.center;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.AccountBalanceBean;
import com.rennorex.android.bean.PayAnyMoneyInfoAppBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.utils.CashierInputFilter;
import com.rennorex.android.utils.ToastUtils;
import com.rennorex.android.utils.UiUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 哈哈豆充值：显示余额（extra "totalMoney"，回到本页时重新查询），输入金额后向服务端下微信订单，
 * 再用返回的订单参数调起微信支付；支付结果由 WXPayEntryActivity 提示。
 */
public class HaHaBeanActivity extends BaseActivity {

    private TextView mTvBeanNum;
    private EditText mEtRechargeNum;

    @Override
    public int getViewRes() {
        return R.layout.activity_haha_bean;
    }

    @Override
    protected void initView() {
        setFitSystem();
        setStatusBarColor(false);
        setTopbarTitle("哈哈豆", false, null);
        mTvBeanNum = (TextView) findViewById(R.id.tv_bean_num);
        mEtRechargeNum = (EditText) findViewById(R.id.et_recharge_num);
        mEtRechargeNum.setFilters(new InputFilter[]{new CashierInputFilter()});
        String totalMoney = getIntent().getStringExtra("totalMoney");
        // A missing extra shows 0 until the balance query answers.
        mTvBeanNum.setText(totalMoney == null ? "0" : totalMoney);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String memberId = QiApplication.getInstance().getMemberId();
        String token = QiApplication.getInstance().getToken();
        // Without a member id or token the query is skipped and the value from the extra stays.
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(token)) {
            return;
        }
        mServiceApi.getAccountBalance(memberId, token)
                .compose(RxSchedulers.<AccountBalanceBean>io_main())
                .subscribe(new RxSubscriber<AccountBalanceBean>() {
                    @Override
                    protected void _onNext(AccountBalanceBean bean) {
                        // Only a "200" answer with a result updates the text; other answers and
                        // errors leave the old value.
                        if ("200".equals(bean.status) && bean.getResult() != null) {
                            mTvBeanNum.setText(String.valueOf(bean.getResult().getTotalMoney()));
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onClick(View v, int id) {
        switch (id) {
            case R.id.btn_recharge:
                recharge();
                break;
        }
    }

    private void recharge() {
        String money = UiUtils.getText(mEtRechargeNum);
        // Empty input, or a value of zero or below, is rejected. For example, 0 shows the prompt,
        // while 12.5 is sent unchanged in both money arguments.
        if (TextUtils.isEmpty(money) || Double.parseDouble(money) <= 0) {
            ToastUtils.showShortToast(this, "请输入充值金额");
            return;
        }
        // 一元一个哈哈豆，豆数与金额相同
        mSubscription = mServiceApi.wxPayApp(QiApplication.getInstance().getMemberId(), QiApplication.getInstance().getToken(),
                money, money, "哈哈豆")
                .compose(RxSchedulers.<PayAnyMoneyInfoAppBean>io_main())
                .subscribe(new RxSubscriber<PayAnyMoneyInfoAppBean>(this) {
                    @Override
                    protected void _onNext(PayAnyMoneyInfoAppBean bean) {
                        // A "200" answer without a result also goes to the else branch and shows
                        // the server message.
                        if ("200".equals(bean.status) && bean.getResult() != null) {
                            payByWeChat(bean.getResult());
                        } else {
                            ToastUtils.showShortToast(mContext, bean.message);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    private void payByWeChat(PayAnyMoneyInfoAppBean.ResultBean order) {
        // The app id comes from the order, so the API is created and registered with the id the
        // server returns before the request is built.
        IWXAPI api = WXAPIFactory.createWXAPI(this, order.getAppid());
        api.registerApp(order.getAppid());
        PayReq req = new PayReq();
        req.appId = order.getAppid();
        req.partnerId = order.getPartnerid();
        req.prepayId = order.getPrepayid();
        req.packageValue = order.getPackageX();
        req.nonceStr = order.getNoncestr();
        req.timeStamp = order.getTimestamp();
        req.sign = order.getSign();
        // sendReq returns false when the request cannot be handed to the WeChat app, and the user
        // is then told to check that it is installed.
        if (!api.sendReq(req)) {
            ToastUtils.showShortToast(this, "无法打开微信支付，请确认已安装微信");
        }
    }
}
