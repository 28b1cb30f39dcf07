/*
 * Shows the coin balance and the avatar, and opens withdrawal, the withdrawal records and the
 * received gifts. mMoney holds the balance as text. It starts from the caller's extra, is replaced
 * by each successful query in onResume, and is read when the withdraw button is pressed, so the
 * dialog gets the latest value the page knows.
 */
package com.rennorex.android.ui.activity.center;

import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.AccountBalanceBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.utils.DialogUitls;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.UiUtils;
import com.rennorex.android.widget.CircleImageView;

/**
 * 哈哈币：头像和余额（extra "userHead"、"totalMoney"，回到本页时重新查询余额），提现（弹出提现框），
 * 右上角提现记录，收到的礼物。
 */
public class HahaCoinActivity extends BaseActivity {

    private TextView mTvCoinNum;
    private String mMoney;

    @Override
    public int getViewRes() {
        return R.layout.activity_haha_coin;
    }

    @Override
    protected void initView() {
        setFitSystem();
        setStatusBarColor(false);
        setTopbarTitle("哈哈币", true, getString(R.string.withdraw_recorde));
        mTvCoinNum = (TextView) findViewById(R.id.tv_coin_num);
        // Stays null if the extra is missing and no query has succeeded; the text view then shows
        // 0 while mMoney itself remains null.
        mMoney = getIntent().getStringExtra("totalMoney");
        mTvCoinNum.setText(mMoney == null ? "0" : mMoney);
        String userHead = getIntent().getStringExtra("userHead");
        CircleImageView ciHead = (CircleImageView) findViewById(R.id.ci_head);
        // A missing or empty head address falls back to the bundled default avatar.
        if (!TextUtils.isEmpty(userHead)) {
            Helper.glideBitmap(mContext, ciHead, userHead);
        } else {
            ciHead.setImageBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.v_default_avatar));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String memberId = QiApplication.getInstance().getMemberId();
        String token = QiApplication.getInstance().getToken();
        // When the user is not logged in no query runs, so the balance from the extra is kept.
        if (TextUtils.isEmpty(memberId) || TextUtils.isEmpty(token)) {
            return;
        }
        mServiceApi.getAccountBalance(memberId, token)
                .compose(RxSchedulers.<AccountBalanceBean>io_main())
                .subscribe(new RxSubscriber<AccountBalanceBean>() {
                    @Override
                    protected void _onNext(AccountBalanceBean bean) {
                        if ("200".equals(bean.status) && bean.getResult() != null) {
                            // The field and the text are updated together, so the withdraw dialog
                            // and the screen show the same number.
                            mMoney = String.valueOf(bean.getResult().getTotalMoney());
                            mTvCoinNum.setText(mMoney);
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                    }
                });
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_receive_gift).setOnClickListener(this);
    }

    @Override
    protected void onClick(View v, int id) {
        switch (id) {
            case R.id.btn_withdraw:
                // 提现框自己提交 addSyWithdrawDeposit
                show(DialogUitls.creatWithdrawHahaCoinDialog(mMoney), "withdraw");
                break;
            // This id belongs to the top bar's right title, which initView sets to the withdrawal
            // records label.
            case R.id.tv_right_title:
                UiUtils.accessActivity(this, WithdrawRecordActivity.class);
                break;
            case R.id.tv_receive_gift:
                UiUtils.accessActivity(this, ReceiveGiftActivity.class);
                break;
        }
    }
}
