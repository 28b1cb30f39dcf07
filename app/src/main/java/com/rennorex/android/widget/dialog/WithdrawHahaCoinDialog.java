/*
 * Lets the user request a withdrawal of coins in a full-screen dialog. The balance given through
 * getInstance or setMoeny is shown in tvMoeny, and tv_all can copy it into the amount field.
 * Tapping mSpinWithdrawMethod opens a popup with two method buttons; each one sets withdrawWay and
 * the account label, hint and method text, then closes the popup. The withdraw button checks that
 * the account and amount are filled in and the amount is not zero. It then sends
 * addSyWithdrawDeposit with the member id, token and nickname held by QiApplication, and toasts
 * the server's message or the error. The arrow mIvMore turns to 90 degrees while the popup is open
 * and back to 0 when it closes.
 */
package com.rennorex.android.widget.dialog;

import android.graphics.drawable.BitmapDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseDialogFragment;
import com.rennorex.android.bean.BaseBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.utils.CashierInputFilter;
import com.rennorex.android.utils.ToastUtils;

public class WithdrawHahaCoinDialog extends BaseDialogFragment {
    @BindView(R.id.spin_withdraw_method)
    RelativeLayout mSpinWithdrawMethod;
    @BindView(R.id.tv_withdraw_account)
    TextView mTvWithdrawAccount;
    @BindView(R.id.et_withdraw_account)
    EditText mEtWithdrawAccount;
    @BindView(R.id.et_withdraw_num)
    EditText mEtWithdrawNum;
    @BindView(R.id.btn_withdraw)
    Button mBtnWithdraw;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    @BindView(R.id.tv_way_select)
    TextView mTvWaySelect;
    @BindView(R.id.iv_more)
    ImageView mIvMore;
    private PopupWindow mPopupWindow;
    @BindView(R.id.tv_moeny)
    TextView tvMoeny;
    /**
     * Balance text for tvMoeny and tv_all; it may be null, in which case tv_all shows a toast
     * instead of filling the field.
     */
    private String mMoeny;
    @BindView(R.id.tv_all)
    TextView tvAll;
    private ServiceApi mServiceApi;


    public void setMoeny(String moeny) {
        this.mMoeny = moeny;
    }

    /**
     * Creates the dialog with its balance already stored for tvMoeny and tv_all.
     */
    public static WithdrawHahaCoinDialog getInstance(String moeny){
        WithdrawHahaCoinDialog instance = new WithdrawHahaCoinDialog();
        instance.setMoeny(moeny);
        return instance;
    }

    /**
     * 设置Dialog显示位置和大小
     */
    @Override
    protected void initLocationAndSize(Window window, WindowManager.LayoutParams params) {
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    /**
     * 资源文件id
     */
    @Override
    protected int getViewRes() {
        return R.layout.dialog_haha_coin;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initListener() {
        // A later setMoeny call does not update this text, so the balance must be set before this
        // runs.
        tvMoeny.setText(mMoeny);
        mServiceApi = NetManager.getInstance(getContext()).getDefault();
        mBtnWithdraw.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        tvAll.setOnClickListener(this);
        // The popup is built here because the click handler below uses mPopupWindow directly.
        initPopWindow();
        mSpinWithdrawMethod.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //旋转动画
                RotateAnimation rotateAnimation = new RotateAnimation(0, 90, 0.5f, 0.5f);
                //设置动画时间
                rotateAnimation.setDuration(300);
                // fillAfter keeps the arrow at 90 degrees after the animation ends, until the
                // popup's dismiss listener turns it back.
                rotateAnimation.setFillAfter(true);
                // The popup is then shown under mIvMore, shifted left by 10dp, e.g. 30 pixels at a
                // density of 3.
                mIvMore.startAnimation(rotateAnimation);

                /**
                 * 在指定view下展示自定义的popupwindow，并使用偏移调整其位置
                 */
                mPopupWindow.showAsDropDown(mIvMore,-(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10,getResources().getDisplayMetrics()), 0);
            }
        });
    }


    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // CashierInputFilter is the only filter on the amount field; onClick still rejects an
        // empty or zero amount.
        InputFilter[] filters = {new CashierInputFilter()};
        mEtWithdrawNum.setFilters(filters);
    }

    /**
     * 点击事件
     * 如果不重写会按照默认提供的点击事件
     */
    @Override
    protected void onClick(View v, int id) {
        switch (id) {
            case R.id.btn_withdraw:
                String account = mEtWithdrawAccount.getText().toString();
                String haha_coin = mEtWithdrawNum.getText().toString();

                // The checks run in order and stop at the first failure, each with its own toast;
                // e.g. an amount of "0.00" passes the empty check but parses to 0 and is rejected.
                if(TextUtils.isEmpty(account)){
                    ToastUtils.showShortToastSafe(getContext(),"请填写"+mTvWithdrawAccount.getText());
                }
                else if(TextUtils.isEmpty(haha_coin)){
                    ToastUtils.showShortToastSafe(getContext(),"请填写提现哈哈币数");
                }
                else if(Double.parseDouble(haha_coin) == 0){
                    ToastUtils.showShortToastSafe(getContext(),"提现金额不能为0");
                } else {
                    // withdrawWay is sent as its decimal string, 1 or 3, according to the method chosen in
                    // the popup; it stays 1 until the user picks one.
                    mServiceApi.addSyWithdrawDeposit(QiApplication.getInstance().getMemberId(),
                            QiApplication.getInstance().getToken(),
                            QiApplication.getInstance().getNickName(),
                            withdrawWay + "",
                            account,
                            haha_coin).compose(RxSchedulers.<BaseBean>io_main())
                            .subscribe(new RxSubscriber<BaseBean>() {
                                @Override
                                protected void _onNext(BaseBean bean) {
                                    // The server message is toasted whether the status is 200 or
                                    // not.
                                    if (bean.getStatus() == 200) {
                                        ToastUtils.showShortToast(QiApplication.getInstance(),bean.getMessage());
                                    }else ToastUtils.showShortToast(QiApplication.getInstance(),bean.getMessage());
                                }

                                @Override
                                protected void _onError(String message) {
                                    ToastUtils.showShortToast(QiApplication.getInstance(), message);
                                }
                            });
                    // The dialog closes right after the request is sent, without waiting for the
                    // response; the response toast uses the application context.
                    dismiss();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_all:
                // Copies the stored balance text unchanged into the amount field.
                if(mMoeny != null){
                mEtWithdrawNum.setText(mMoeny);}
                else ToastUtils.showShortToast(getActivity(),"金额不够");
                break;
            // Reached from the popup buttons, which initPopWindow gives this dialog as their click
            // listener.
            case R.id.withdraw_weixin:
                mTvWithdrawAccount.setText("微信账号");
                mEtWithdrawAccount.setHint("输入微信账号");
                mTvWaySelect.setText("微信");
                withdrawWay = 3;
                // Closing the popup also runs its dismiss listener, which turns mIvMore back to 0
                // degrees.
                mPopupWindow.dismiss();
                break;
            case R.id.withdraw_zhifubao:
                mTvWithdrawAccount.setText("支付宝账号");
                mEtWithdrawAccount.setHint("输入支付宝账号");
                mTvWaySelect.setText("支付宝");
                withdrawWay = 1;
                mPopupWindow.dismiss();
                break;
            default:
                break;
        }
    }
    /**
     * Withdrawal method code: 1 by default and after withdraw_zhifubao, 3 after withdraw_weixin;
     * the last choice stays for as long as the dialog exists.
     */
    int withdrawWay = 1;
    /**
     * 初始化popwindow
     *
     */
    private void initPopWindow() {
        // The popup is one third of the screen width and 65dp high, e.g. 360 by 195 pixels on a
        // 1080-pixel-wide screen at density 3. The view is inflated with no parent, so the sizes
        // in its root layout are not applied.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popupwindow_withdraw, null);
        Button zhifubao = (Button) view.findViewById(R.id.withdraw_zhifubao);
        zhifubao.setOnClickListener(this);
        Button weixin = (Button) view.findViewById(R.id.withdraw_weixin);
        weixin.setOnClickListener(this);
        /**
         * 创建PopupWindow对象，指定宽度和高度
         */
        mPopupWindow = new PopupWindow(view,getResources().getDisplayMetrics().widthPixels/3, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,65,getResources().getDisplayMetrics()));
        //设置背景颜色
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置可以获取焦点
        mPopupWindow.setFocusable(true);
        //设置可以触摸弹出框以外的区域
        mPopupWindow.setOutsideTouchable(true);
        //设置消失监听
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Reverses the opening rotation, from 90 back to 0 degrees, whenever the popup
                // closes, whether by a method button or by a touch outside it.
                RotateAnimation rotateAnimation = new RotateAnimation(90, 0, 0.5f, 0.5f);
                //设置动画时间
                rotateAnimation.setDuration(300);
                rotateAnimation.setFillAfter(true);
                mIvMore.startAnimation(rotateAnimation);
            }
        });
    }
}
