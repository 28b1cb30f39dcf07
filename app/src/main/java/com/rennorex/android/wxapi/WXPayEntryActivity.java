/*
 * Receives WeChat Pay results: the WeChat API object created in initView parses the launching
 * intent and calls back onReq or onResp on this activity, and onNewIntent repeats that for intents
 * delivered to an existing instance. onResp shows a toast for the outcome, logs the result code
 * and closes the screen.
 */
package com.rennorex.android.wxapi;

import android.content.Intent;
import android.view.View;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.utils.ToastUtils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信充值回调
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";
    private static final String APP_ID = "your app id";

    /**
     * Created in initView; onNewIntent uses it without a null check, so it relies on initView
     * having run first.
     */
    private IWXAPI api;

    @Override
    public int getViewRes() {
        return R.layout.pay_result;
    }

    @Override
    protected void initView() {

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onClick(View v, int id) {

    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent consistent with the intent being handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

        ToastUtils.showShortToast(this, "====onReq====");
    }

    @Override
    public void onResp(BaseResp resp) {

        // Codes other than the three checked below show no toast but are still logged, and the
        // activity finishes either way.
        int code = resp.errCode;
        if (code == BaseResp.ErrCode.ERR_OK) {

            ToastUtils.showShortToast(this, "充值成功");
        }
        if (code == BaseResp.ErrCode.ERR_COMM) {

            ToastUtils.showShortToast(this, "充值失败");
        }
        if (code == BaseResp.ErrCode.ERR_USER_CANCEL) {

            ToastUtils.showShortToast(this, "已取消");
        }

        LogUtils.e("支付结果码======" + code);

        finish();
    }
}
