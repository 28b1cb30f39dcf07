/*
 * Shows one course or event, fetched by the integer "id" extra, and lets the member apply for it.
 * initView requests the details with that id, the app token and the member id, and fills the bound
 * views when the status is "200". A "600" status clears SPUtils and opens the login screen. The
 * sign-up button opens a bottom popup that shows the nickname and, on confirm, sends an apply
 * request with the same id and credentials. The window is dimmed to half alpha while the popup is
 * open, and the popup's dismiss listener restores full alpha.
 */
package com.rennorex.android.ui.activity.center;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.BaseBean;
import com.rennorex.android.bean.CourseDetailsBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.ui.activity.LoginActivity;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.SPUtils;
import com.rennorex.android.utils.ToastUtils;
import com.rennorex.android.utils.UiUtils;
import com.makeramen.roundedimageview.RoundedImageView;

public class CourseDetailsActivity extends BaseActivity {


    @BindView(R.id.tv_applyTimeup)
    TextView tvApplyTimeup;
    @BindView(R.id.iv_picture)
    RoundedImageView ivPicture;
    /**
     * Kept from initView so the popup's confirm handler can read the same "id" extra again later.
     */
    private Intent intent;
    @BindView(R.id.tv_activityTime)
    TextView tvActivityTime;
    @BindView(R.id.tv_applyNumber)
    TextView tvApplyNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_content)
    TextView tvContent;
    private ServiceApi mServiceApi;
    /**
     * Held as a field because the cancel and confirm listeners dismiss it after initPopupWindow
     * has returned.
     */
    private PopupWindow popupWindow;

    @Override
    public int getViewRes() {
        return R.layout.activity_course_details;
    }

    @Override
    protected void initView() {

        // Must be set before the request below and before any popup confirm, since both use it.
        mServiceApi = NetManager.getInstance(this).getDefault();
        setFitSystem();
        setStatusBarColor(false);
        setTopbarTitle(getString(R.string.course_details), false, null);
        intent = getIntent();

        if (intent != null) {

            // A missing "id" extra falls back to 0, which is sent unchanged. The reply is composed
            // with RxSchedulers.io_main, so the callback below sets the views directly.
            mServiceApi.getActivityById(intent.getIntExtra("id", 0), QiApplication.getInstance().getToken(), QiApplication.getInstance().getMemberId()).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<CourseDetailsBean>() {
                @Override
                protected void _onNext(CourseDetailsBean courseDetailsBean) {
                    // The status is compared as a string here, while the apply reply further down
                    // compares an int status.
                    if ("200".equals(courseDetailsBean.status)) {

                        CourseDetailsBean.ResultBean result = courseDetailsBean.getResult();
                        // An empty picture string shows the bundled default avatar instead of
                        // loading the URL through Glide.
                        if (!"".equals(result.getPicture())) {
                            Helper.glideBitmap(mContext, ivPicture, result.getPicture());
                        } else {
                            ivPicture.setImageBitmap(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.v_default_avatar));

                        }

                        tvApplyTimeup.setText(result.getApplyTimeup());
                        tvActivityTime.setText(result.getActivityTime());
                        // Appends the unit "人" to the count, so 12 is shown as "12人".
                        tvApplyNumber.setText(result.getApplyNumber() + "人");
                        tvAddress.setText(result.getAddress());
                        tvContent.setText(result.getContent().toString());

                    } else if ("600".equals(courseDetailsBean.status)) {
                        ToastUtils.showShortToast(CourseDetailsActivity.this, courseDetailsBean.message);
                        SPUtils.getInstance().clear();
                        UiUtils.accessActivity(CourseDetailsActivity.this, LoginActivity.class);
                    } else {
                        ToastUtils.showShortToast(CourseDetailsActivity.this, courseDetailsBean.message);

                    }
                }

                @Override
                protected void _onError(String message) {

                }
            });
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onClick(View view, int id) {
        // Only the sign-up button is handled here, and other ids are ignored.
        if (id == R.id.btn_sign_up) {
            initPopupWindow();
        }


    }


    /**
     * Each call inflates a new popup and replaces the popupWindow field, so the listeners always
     * dismiss the latest one.
     */
    protected void initPopupWindow() {


        View popupWindowView = getLayoutInflater().inflate(R.layout.dialog_registration_information, null);

        // Passing true makes the popup focusable. With the background drawable set below, a touch
        // outside it or the back key dismisses it, which runs the dismiss listener.
        popupWindow = new PopupWindow(popupWindowView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setAnimationStyle(R.style.AnimDialog);//动画效果
        ColorDrawable dw = new ColorDrawable(Color.WHITE);
        popupWindow.setBackgroundDrawable(dw);
        popupWindow.showAtLocation(this.getLayoutInflater().inflate(R.layout.activity_course_details, null), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims this activity's window to half opacity while the popup is shown. The dismiss
        // listener sets it back to 1.0.
        backgroundAlpha(0.5f);


        popupWindow.setOnDismissListener(new popupDismissListener());

        popupWindowView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });

        TextView name = (TextView) popupWindowView.findViewById(R.id.tv_nickname);
        // Shows the member's nickname from the application state as the applicant's name.
        name.setText(QiApplication.getInstance().getNickName());


        ImageButton btn_cancel = (ImageButton) popupWindowView.findViewById(R.id.btn_cancel);//关闭
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
            }
        });

        TextView confirm = (TextView) popupWindowView.findViewById(R.id.tv_confirm);

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (intent != null) {

                    // The popup is dismissed right after the request is started, without waiting
                    // for the reply, so the toast appears after it has closed.
                    mServiceApi.addApplyActivity(intent.getIntExtra("id", 0), QiApplication.getInstance().getToken(), QiApplication.getInstance().getMemberId()).compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<BaseBean>() {
                        @Override
                        protected void _onNext(BaseBean baseBean) {

                            // Status 600 leads to the same session reset as in initView, and any
                            // other status shows the server message.
                            if (baseBean.getStatus() == 600) {
                                ToastUtils.showShortToast(CourseDetailsActivity.this, baseBean.getMessage());
                                SPUtils.getInstance().clear();
                                UiUtils.accessActivity(CourseDetailsActivity.this, LoginActivity.class);
                            } else {

                                ToastUtils.showShortToast(CourseDetailsActivity.this, baseBean.getMessage());

                            }
                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });

                    popupWindow.dismiss();
                }
            }
        });


    }


    /**
     * Changes the alpha on a copy of this activity's window attributes. The change only takes
     * effect when setAttributes writes it back: 0.5f dims the window and 1.0f restores it.
     */
    public void backgroundAlpha(float bgAlpha) {

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);

    }


    /**
     * Restores full window alpha whenever the popup closes, whether by cancel, by confirm or by an
     * outside touch.
     */
    class popupDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {

            backgroundAlpha(1.0f);
        }
    }


}
