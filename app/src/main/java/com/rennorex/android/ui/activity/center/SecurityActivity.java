/*
 * Security center screen with two entries, phone binding and password change, each opening its own
 * screen. onResume shows the phone-binding row only while the stored "isNoBindPhone" flag is true.
 * Because the flag is read again each time the screen returns to the front, the row can disappear
 * after the user comes back from binding a phone.
 */
package com.rennorex.android.ui.activity.center;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.utils.SPUtils;
import com.rennorex.android.utils.UiUtils;

/**
 * 安全中心
 */

public class SecurityActivity extends BaseActivity {

    @BindView(R.id.tv_bind_phone)
    TextView mTvBindPhone;
    @BindView(R.id.tv_password)
    TextView mTvPassword;

    @Override
    public int getViewRes() {
        return R.layout.activity_security;
    }

    @Override
    protected void initListener() {
        mTvBindPhone.setOnClickListener(this);
        mTvPassword.setOnClickListener(this);
    }

    @Override
    protected void initView() {
        setFitSystem();
        setStatusBarColor(false);
        setTopbarTitle(getString(R.string.security), false, null);
    }

    @Override
    protected void onClick(View view, int id) {
        // Dispatches on the id argument; each row opens its screen with no extras.
        switch (id){
            case R.id.tv_bind_phone:
                UiUtils.accessActivity(view.getContext(), BindPhoneActivity.class);
                break;
            case R.id.tv_password:
                UiUtils.accessActivity(view.getContext(), ChangPasswordActivity.class);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A missing key reads as false, which hides the row.
        mTvBindPhone.setVisibility(SPUtils.getInstance().getBoolean("isNoBindPhone")?View.VISIBLE:View.GONE);
    }
}
