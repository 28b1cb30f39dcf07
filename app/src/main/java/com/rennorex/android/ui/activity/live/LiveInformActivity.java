/*
 * Lets a viewer report a live room, either by picking one preset reason in a radio group or by
 * typing a reason of their own. The radio group listener moves a check-mark drawable onto the
 * selected button and keeps the previous button's id in preCheckId so it can remove the mark from
 * that button. Typing text also removes the mark from the last selected button. Pressing the
 * report button builds one reason string, with typed text winning over the radio choice. It then
 * sends the reason with the anchorId and liveId extras from the launching intent and the stored
 * member id and token. The screen closes only when the server replies with status 200.
 */
package com.rennorex.android.ui.activity.live;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.BaseBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.utils.ToastUtils;

/**
 * 直播间举报页面
 */

public class LiveInformActivity extends BaseActivity {
    @BindView(R.id.tv_spam)
    RadioButton mTvSpam;
    @BindView(R.id.tv_harassment)
    RadioButton mTvHarassment;
    @BindView(R.id.tv_abuse)
    RadioButton mTvAbuse;
    @BindView(R.id.tv_violence)
    RadioButton mTvViolence;
    @BindView(R.id.tv_cheat)
    RadioButton mTvCheat;
    @BindView(R.id.tv_unlawful_act)
    RadioButton mTvUnlawfulAct;
    @BindView(R.id.et_other_reason)
    EditText mEtOtherReason;
    @BindView(R.id.btn_report)
    Button btnReport;
    @BindView(R.id.rg_report)
    RadioGroup rgReport;
    private boolean isClick = false;
    /**
     * Service used by onClick to send the report request; it is fetched once, when the activity
     * instance is created.
     */
    private ServiceApi mServiceApi = NetManager.getInstance(this).getDefault();
    //前一个选中的id
    private int preCheckId;


    @Override
    public int getViewRes() {
        return R.layout.live_inform;
    }

    @Override
    protected void initView() {
        setFitSystem();
        setStatusBarColor(false);
        setTopbarTitle(getString(R.string.inform), false, null);
        rgReport.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                Drawable drawable = getResources().getDrawable(R.mipmap.infom_choose);
                // setCompoundDrawables draws a drawable using its own bounds, so without these
                // bounds the check mark would have zero size and not appear.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                //将前一个条目存储的checkId与本次的checkId比较
                if (preCheckId != 0) {
                    //利用checkId找到前一个控件
                    RadioButton rb1 = (RadioButton) findViewById(preCheckId);
                    //将选中图片删除
                    rb1.setCompoundDrawables(null, null, null, null);
                }
                //并存储本条目的checkId,用于下一次的比较！
                preCheckId = checkId;

                // Puts the mark on the right side of the newly checked button, so only one button
                // shows it at a time.
                RadioButton rb = (RadioButton) findViewById(checkId);
                rb.setCompoundDrawables(null, null, drawable, null);

            }
        });

        mEtOtherReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any typed text clears the mark from the last chosen button but leaves that
                // button checked in the group. This does no harm, because onClick uses non-empty
                // text before it looks at the checked button.
                if (charSequence.length() > 0) {
                    //将前一个条目存储的checkId与本次的checkId比较
                    if (preCheckId != 0) {
                        //利用checkId找到前一个控件
                        RadioButton rb1 = (RadioButton) findViewById(preCheckId);
                        //将选中图片删除
                        rb1.setCompoundDrawables(null, null, null, null);
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onClick(View v, int id) {
        switch (id) {
            case R.id.btn_report:
                String reason = "";
                // Reason priority: typed text first, then the checked button's label, otherwise an
                // empty string. For example, typed "spam link" with a button also checked gives
                // reason "spam link".
                String otherReseaon = mEtOtherReason.getText().toString();
                LogUtils.e("===-=-===" + otherReseaon.length());
                if (otherReseaon.length() > 0) {
                    reason = otherReseaon;
                } else if (rgReport.getCheckedRadioButtonId() != -1) {
                    reason = ((RadioButton) findViewById(rgReport.getCheckedRadioButtonId())).getText().toString();
                }
                Intent intent = getIntent();
                // An empty reason, or no launching intent, skips the request and shows the
                // "nothing selected" toast in the else branch.
                if (intent != null && !"".equals(reason)) {
                    LogUtils.e("===-=-===" + reason);
                    String anchorId = intent.getStringExtra("anchorId");
                    String liveId = intent.getStringExtra("liveId");
                    QiApplication qiApplication = QiApplication.getInstance();
                    // The same reason string is passed as both of the first two arguments; the
                    // member id and token come from the application singleton, not from the
                    // intent.
                    mServiceApi.reportLive(reason, reason, anchorId, qiApplication.getMemberId(), liveId, qiApplication.getToken())
                            .compose(RxSchedulers.<BaseBean>io_main()).subscribe(new RxSubscriber<BaseBean>() {
                        @Override
                        protected void _onNext(BaseBean baseBean) {
                            // Status 200 shows the server message and closes the screen. Status
                            // 400 shows a "not logged in" toast. Any other status shows the server
                            // message and keeps the screen open so the user can try again.
                            if (baseBean.getStatus() == 200) {
                                ToastUtils.showShortToast(LiveInformActivity.this, baseBean.getMessage());
                                finish();
                            } else if (baseBean.getStatus() == 400) {
                                ToastUtils.showShortToast(LiveInformActivity.this, "还未登录");
                            } else {
                                ToastUtils.showShortToast(LiveInformActivity.this, baseBean.getMessage());
                            }
                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });

                } else {
                    ToastUtils.showShortToast(this, "您还没有选择");
                }
                break;
        }
    }
}
