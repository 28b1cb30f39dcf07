/*
 * Offers a bottom sheet of entrance choices. The password and coin options both open one shared
 * SettingPassworAndCoinDialog and then close this sheet, the public option hands off to a
 * listener, and cancel just closes it. The second dialog is created on first use by DialogUitls
 * and kept in a field, so both options reuse the same instance and differ only in the fragment tag
 * it is shown with.
 */
package com.rennorex.android.widget.dialog;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseDialogFragment;
import com.rennorex.android.utils.DialogUitls;

public class ChooseEntranceWayDialog extends BaseDialogFragment {
    @BindView(R.id.tv_way_password)
    TextView mTvWayPassword;
    @BindView(R.id.tv_way_coin)
    TextView mTvWayCoin;
    @BindView(R.id.tv_way_public)
    TextView mTvWayPublic;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;

    @Override
    protected void initLocationAndSize(Window window, WindowManager.LayoutParams params) {
        params.gravity = Gravity.BOTTOM;
        params.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        params.dimAmount=0;
    }

    @Override
    protected int getViewRes() {
        return R.layout.dialog_choose_entrance_way;
    }

    @Override
    protected void initListener() {
        mTvWayPassword.setOnClickListener(this);
        mTvWayCoin.setOnClickListener(this);
        mTvWayPublic.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onClick(View v, int id) {
        switch (id) {
            case R.id.tv_way_password:
                // Shown from this sheet's fragment manager before this sheet dismisses; true
                // selects the password tag and false the coin tag.
                showSettinPassword(true);
                dismiss();
                break;
            case R.id.tv_way_coin:
                showSettinPassword(false);
                dismiss();
                break;
            case R.id.tv_way_public:
                // Without a listener the tap does nothing and the sheet stays open, unlike the
                // other options.
                if (mItemClick!=null){
                    mItemClick.OnItemClickListener();
                    dismiss();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    private SettingPassworAndCoinDialog mSettingPassworAndCoinDialog;

    /**
     * Created on the first call and then returned unchanged, so both options share one instance
     * for as long as this sheet object lives.
     */
    public SettingPassworAndCoinDialog getSettingPassworAndCoinDialog() {
        if (mSettingPassworAndCoinDialog == null) {
            mSettingPassworAndCoinDialog = DialogUitls.createSettingPassworAndCoinDialog();
        }
        return mSettingPassworAndCoinDialog;
    }

    private void showSettinPassword(boolean isSettingPassord) {
        // The tag is the only thing that tells the two modes apart here; for example, false shows
        // the dialog as "setting_coin".
        getSettingPassworAndCoinDialog().show(getFragmentManager(), isSettingPassord ? "setting_password" : "setting_coin");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Optional; only the public option reads it.
     */
    private ItemClick mItemClick;
    public void setOnItemClickListener(ItemClick itemClick){
        this.mItemClick=itemClick;
    }
    public interface ItemClick{
        void OnItemClickListener();
    }
}
