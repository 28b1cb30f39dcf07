/*
 * Asks for either a room password or a viewing price, and the fragment tag it was shown with picks
 * which. initData switches the title, introduction, hint and keyboard for that mode. On confirm,
 * the input is trimmed and refused with a toast if it is empty. Otherwise it goes to the
 * registered ConfirmClick with type 0 for a password or 1 for a price, and the dialog dismisses.
 */
package com.rennorex.android.widget.dialog;

import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseDialogFragment;
import com.rennorex.android.utils.ToastUtils;

/**
 * 设置直播间密码或观看价格。tag 为 "setting_password" 时设置密码（type 0），否则设置金币价格（type 1）。
 */
public class SettingPassworAndCoinDialog extends BaseDialogFragment {
    @BindView(R.id.et_input_password)
    EditText mEtInputPassword;
    @BindView(R.id.btn_confirm)
    Button mBtnConfirm;
    @BindView(R.id.btn_cancel)
    Button mBtnCancel;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;

    private ConfirmClick mConfirmClick;

    @Override
    protected void initLocationAndSize(Window window, WindowManager.LayoutParams params) {
        // Centers the window and sizes it to its content in both directions.
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    protected int getViewRes() {
        return R.layout.dialog_setting_password_coin;
    }

    @Override
    protected void initListener() {
        mBtnConfirm.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The field starts empty before the mode's hint and input type are applied.
        mEtInputPassword.setText("");
        if (isSettingPassword()) {
            mTvTitle.setText("设置密码");
            mTvIntroduce.setText("观众输入密码后才能进入直播间");
            mEtInputPassword.setHint("请输入密码");
            mEtInputPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            mTvTitle.setText("设置价格");
            mTvIntroduce.setText("观众支付哈哈豆后才能观看直播");
            mEtInputPassword.setHint("请输入观看价格");
            // Price mode adds the decimal flag, so a price like 1.5 can be typed, while password
            // mode takes digits only.
            mEtInputPassword.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }
    }

    private boolean isSettingPassword() {
        // Any tag other than setting_password, including none, selects price mode, and the tag is
        // read afresh on each call.
        return "setting_password".equals(getTag());
    }

    @Override
    protected void onClick(View v, int id) {
        switch (id) {
            case R.id.btn_confirm:
                // Because of the trim, input of only spaces counts as empty and gets the mode's
                // toast while the dialog stays open.
                String input = mEtInputPassword.getText().toString().trim();
                if (TextUtils.isEmpty(input)) {
                    ToastUtils.showShortToast(getActivity(), isSettingPassword() ? "请输入密码" : "请输入观看价格");
                    break;
                }
                // With no listener set, confirm still dismisses and the typed value is dropped.
                if (mConfirmClick != null) {
                    mConfirmClick.OnConfirmClickListener(input, isSettingPassword() ? 0 : 1);
                }
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
        }
    }

    /**
     * The listener must be set before the user confirms, and nothing here clears it.
     */
    public void setOnConfirmClickListener(ConfirmClick confirmClick) {
        this.mConfirmClick = confirmClick;
    }

    public interface ConfirmClick {
        /**
         * @param passwordOrPrice        输入的密码或价格
         * @param type                   0 密码，1 付费
         */
        void OnConfirmClickListener(String passwordOrPrice, int type);
    }
}
