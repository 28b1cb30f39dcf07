/*
 * Shows the signed-in user's profile page. On each resume it fetches the account balance when the
 * app holds both a token and a member id. The response fills the name, avatar, sex icon,
 * signature, level, counters and money fields and caches several of these values in QiApplication.
 * Clicks on the registered rows open other screens, some carrying values from the last balance
 * response, so totalMoney and mUserHead stay null until a balance call succeeds. The
 * identification row asks the server for real-name status first, and a balance status of 600
 * clears stored preferences and goes to login.
 */
package com.rennorex.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseFragment;
import com.rennorex.android.bean.AccountBalanceBean;
import com.rennorex.android.bean.BaseBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.ui.activity.LoginActivity;
import com.rennorex.android.ui.activity.center.CertificationActivity;
import com.rennorex.android.ui.activity.center.ConditionActivity;
import com.rennorex.android.ui.activity.center.DoorStoreActivity;
import com.rennorex.android.ui.activity.center.EditInfoActivity;
import com.rennorex.android.ui.activity.center.FansActivity;
import com.rennorex.android.ui.activity.center.GradeActivity;
import com.rennorex.android.ui.activity.center.HaHaBeanActivity;
import com.rennorex.android.ui.activity.center.HahaCoinActivity;
import com.rennorex.android.ui.activity.center.MyFansActivity;
import com.rennorex.android.ui.activity.center.MyVideoActivity;
import com.rennorex.android.ui.activity.center.SettingActivity;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.utils.SPUtils;
import com.rennorex.android.utils.ToastUtils;
import com.rennorex.android.utils.UiUtils;
import com.rennorex.android.widget.CircleImageView;

public class CenterFragment extends BaseFragment {
    @BindView(R.id.ci_head)
    CircleImageView mCiHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_introduce)
    TextView mTvIntroduce;
    @BindView(R.id.ib_edit)
    ImageButton mIbEdit;
    @BindView(R.id.ib_setting)
    ImageButton mIbSetting;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.tv_recharge)
    TextView mTvRecharge;
    @BindView(R.id.tv_deposit)
    TextView mTvDeposit;
    @BindView(R.id.ll_bean)
    LinearLayout mLlBean;
    @BindView(R.id.ll_coin)
    LinearLayout mLlCoin;
    @BindView(R.id.ll_contribute)
    LinearLayout mLlContribute;
    @BindView(R.id.ll_identification)
    LinearLayout mLlIdentification;
    @BindView(R.id.tv_cash_num)
    TextView tvCashNum;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.ll_focus)
    LinearLayout mLlFocus;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.ll_fans)
    LinearLayout mLlFans;
    @BindView(R.id.tv_cornser)
    TextView tvCornser;
    @BindView(R.id.tv_fansnum)
    TextView tvFansnum;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_rat)
    TextView tvRat;
    @BindView(R.id.rat_Bar)
    RatingBar ratBar;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.tv_movenum)
    TextView tvMovenum;
    @BindView(R.id.tv_condition)
    TextView tvCondition;
    @BindView(R.id.ll_condition)
    LinearLayout mLlCondition;
    @BindView(R.id.ll_grade)
    LinearLayout mLlGrade;
    @BindView(R.id.ll_video)
    LinearLayout mLlVideo;
    /**
     * Set in onResume, which runs before any click can reach onClick, so the identification
     * request always has a service to call.
     */
    private ServiceApi mServiceApi;
    /**
     * Context of the inflated root view, used by the avatar loader in the balance callback.
     */
    private Context mContext;
    /**
     * Last balance as text, written by getAccountBalance and passed to the bean and coin screens;
     * null until the first successful response.
     */
    private String totalMoney;
    /**
     * Avatar address from the last balance response, also forwarded to the coin screen.
     */
    private String mUserHead;
    @BindView(R.id.ll_door_store)
    LinearLayout mLlDoorStore;
    @BindView(R.id.ll_door_store_divide)
    View llDoorStoreDivide;
    @BindView(R.id.ll_vip_course)
    LinearLayout mLlCourse;

    @Override
    public View getRootView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_center, container, false);
        // Kept so the asynchronous balance callback has a context for loading the avatar.
        mContext = view.getContext();
        return view;
    }

    @Override
    protected void iniListener() {
        // Each row routes its clicks to this fragment, and the onClick override below switches on
        // the clicked view's id.
        mIbSetting.setOnClickListener(this);
        mLlBean.setOnClickListener(this);
        mLlCoin.setOnClickListener(this);
        mLlContribute.setOnClickListener(this);
        mLlIdentification.setOnClickListener(this);
        mLlCondition.setOnClickListener(this);
        mLlFocus.setOnClickListener(this);
        mLlFans.setOnClickListener(this);
        mCiHead.setOnClickListener(this);
        mLlCourse.setOnClickListener(this);
        mLlGrade.setOnClickListener(this);
        mLlVideo.setOnClickListener(this);
        mLlDoorStore.setOnClickListener(this);
    }
    public static final String SIGNTRUE="signtrue";

    @Override
    protected void initView(View view) {

    }

    private void getBusData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("memberId: " + QiApplication.getInstance().getMemberId());
        // A fresh ServiceApi is fetched on every resume.
        mServiceApi = NetManager.getInstance(getContext()).getDefault();
        // Both values must be non-empty; otherwise no request is made and the views keep whatever
        // they showed before.
        if (!TextUtils.isEmpty(QiApplication.getInstance().getToken()) && !TextUtils.isEmpty(QiApplication.getInstance().getMemberId())) {
            String memberId = QiApplication.getInstance().getMemberId();
            String token = QiApplication.getInstance().getToken();
            getAccountBalance(memberId, token);
        }
    }

    @Override
    protected void onClick(View view, int id) {
        // This shared Intent is used only by the bean and coin cases; the other cases build their
        // own intent or go through UiUtils.
        Intent intent = new Intent();
        switch (id) {
            case R.id.ib_edit://编辑
                UiUtils.accessActivity(getContext(), EditInfoActivity.class);
                break;
            case R.id.ib_setting://设置
                UiUtils.accessActivity(getContext(), SettingActivity.class);
                break;
            case R.id.ll_bean://哈哈豆
                intent.setClass(getContext(), HaHaBeanActivity.class);
                // Carries null if no balance response has arrived yet.
                intent.putExtra("totalMoney", totalMoney);
                startActivity(intent);
                break;
            case R.id.ll_coin://哈哈币
                intent.setClass(getContext(), HahaCoinActivity.class);
                intent.putExtra("totalMoney", totalMoney);
                intent.putExtra("userHead", mUserHead);
                startActivity(intent);
                break;
            case R.id.ll_door_store://门店
                UiUtils.accessActivity(getContext(),DoorStoreActivity.class);
                break;
            case R.id.ll_contribute://贡献榜
                UiUtils.accessActivity(getContext(), FansActivity.class);
                break;
            case R.id.ll_identification://认证
                // The request runs on an io scheduler and its reply is handled on the main thread
                // through io_main, so the certification screen opens only from inside the
                // callback, never from this click directly.
                mServiceApi.realNameStatus(QiApplication.getInstance().getMemberId(), QiApplication
                        .getInstance().getToken())
                        .compose(RxSchedulers.<BaseBean>io_main())
                        .subscribe(new RxSubscriber<BaseBean>() {
                            @Override
                            protected void _onNext(BaseBean baseBean) {
                                if (baseBean.getStatus() == 200) {
                                    // The result arrives untyped and is cast to Double before
                                    // being compared; for example 2.0 opens certification, while
                                    // 1.0 shows the server's message instead.
                                    Double result = (Double) baseBean.getResult();
                                    if (result==0||result==2){
                                        Intent intent = new Intent(getContext(), CertificationActivity
                                                .class);
                                        // Put as a Double extra, not as an int.
                                        intent.putExtra("result", result);
                                        startActivity(intent);
                                    }else {
                                        ToastUtils.showShortToast(getActivity(), baseBean.getMessage());
                                    }
                                } else {
                                    ToastUtils.showShortToast(getActivity(), baseBean.getMessage());
                                }
                            }

                            @Override
                            protected void _onError(String message) {

                            }
                        });

                break;
            case R.id.ll_focus: // 关注
                Intent focusIntent = new Intent(getActivity(), MyFansActivity.class);
                focusIntent.putExtra("into", "focus");
                startActivity(focusIntent);
                break;
            case R.id.ll_fans: // 粉丝
                Intent fansIntent = new Intent(getActivity(), MyFansActivity.class);
                fansIntent.putExtra("into", "fans");
                startActivity(fansIntent);
                break;
            case R.id.ll_grade: // 等级
                // tvLevel holds the level followed by 级, as written by getAccountBalance. For text
                // 12级 (length 3), substring(0, 2) passes 12. The length check keeps substring from
                // receiving end index -1 while the text is still empty before the first response.
                if (tvLevel.getText().length() > 0) {
                    Intent gradeIntent = new Intent(getActivity(), GradeActivity.class);
                    LogUtils.e("===========tvLevel" + tvLevel.getText().toString());
                    // 去掉末尾的“级”
                    gradeIntent.putExtra("tvLevel", tvLevel.getText().toString().substring(0, tvLevel.length
                            () - 1));
                    startActivity(gradeIntent);
                }
                break;
            case R.id.ll_condition://喊母亲条件
                UiUtils.accessActivity(getContext(), ConditionActivity.class);
                break;
            case R.id.ll_vip_course:
                Intent vipDoorStoreIntent = new Intent(getContext(), DoorStoreActivity.class);
                // Opens the same DoorStoreActivity as the door store row; only the isVip extra
                // tells the two apart.
                vipDoorStoreIntent.putExtra("isVip",true);
                startActivity(vipDoorStoreIntent);
                break;
            case R.id.ll_video: // 我的视频
                UiUtils.accessActivity(getContext(), MyVideoActivity.class);
                break;
        }
    }

    /**
     * 获取账户余额
     */
    public void getAccountBalance(String memberId, String token) {
        // Fetches the balance off the main thread and handles the reply on the main thread, where
        // it updates views. The status is compared as a string, and only 200 and 600 have any
        // effect.
        mServiceApi.getAccountBalance(memberId, token)
                .compose(RxSchedulers.<AccountBalanceBean>io_main())
                .subscribe(new RxSubscriber<AccountBalanceBean>() {
                    @Override
                    protected void _onNext(AccountBalanceBean bean) {
                        if (bean.status.equals("200")) {
                            AccountBalanceBean.ResultBean result = bean.getResult();
                            // An activityStatus of "0" hides the door store row and its divider;
                            // any other value, including null, shows them.
                            if ("0".equals(result.getActivityStatus())){
                                llDoorStoreDivide.setVisibility(View.GONE);
                                mLlDoorStore.setVisibility(View.GONE);
                            }else{
                                llDoorStoreDivide.setVisibility(View.VISIBLE);
                                mLlDoorStore.setVisibility(View.VISIBLE);
                            }
                            // Stored so the coin row can forward it later.
                            mUserHead = result.getUserHead();
                            QiApplication.getInstance().setNickName(result.getNickName());
                            // A non-empty address is cached in QiApplication and loaded through
                            // Helper.glideBitmap; an empty string falls back to the bundled
                            // default avatar.
                            if (!"".equals(mUserHead)) {
                                QiApplication.getInstance().setUserHead(mUserHead);
                                Helper.glideBitmap(mContext, mCiHead, mUserHead);
                            } else
                                mCiHead.setImageBitmap(BitmapFactory.decodeResource(getResources(),
                                        R.mipmap.v_default_avatar));

                            mTvName.setText(result.getNickName());
                            String sex = result.getSex();
                            if (!TextUtils.isEmpty(sex)) {
                                // "M" maps to 1 and any other non-empty value maps to 0; empty or
                                // null maps to 3 and clears the icon.
                                QiApplication.getInstance().setSex(sex.equals("M") ? 1 : 0);
                                Drawable sexDrawable = getActivity().getResources().getDrawable(sex.equals("M") ? R.mipmap.male : R.mipmap.female);
                                // Gives the drawable its intrinsic size as its bounds before it is
                                // shown.
                                sexDrawable.setBounds(0, 0, sexDrawable.getIntrinsicWidth(), sexDrawable.getIntrinsicHeight());
                                ivSex.setImageDrawable(sexDrawable);
                            } else {
                                QiApplication.getInstance().setSex(3);
                                ivSex.setImageDrawable(null);
                            }
                            // String.valueOf turns the balance into the text shared by mTvNum,
                            // QiApplication and the bean and coin extras.
                            totalMoney = String.valueOf(result.getTotalMoney());
                            QiApplication.getInstance().setMoney(totalMoney);
                            QiApplication.getInstance().setIntroduce(result.getSignature());
                            // A null signature is shown as empty text rather than the word null.
                            mTvIntroduce.setText(result.getSignature() == null ? "" : "" + result.getSignature());
                            tvRat.setText("" + result.getLevel());
                            // For example, level 5 becomes 5级, which the grade row trims back to
                            // 5.
                            tvLevel.setText(result.getLevel() + "级");
                            tvMovenum.setText("" + result.getMovenum());
                            tvCornser.setText("" + result.getCornser());
                            tvFansnum.setText("" + result.getFansnum());
                            mTvNum.setText(totalMoney);
                            tvCashNum.setText("" + result.getTotalMoney());
                        }
                        // Checked separately rather than as an else branch. Status 600 shows the
                        // server's message, clears every value held by SPUtils rather than the
                        // token alone, and opens the login screen.
                        if (bean.status.equals("600")) {
                            ToastUtils.showShortToast(getActivity(), bean.message);
                            // 清除存储在本地的token
                            SPUtils.getInstance().clear();
                            UiUtils.accessActivity(getActivity(), LoginActivity.class);
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }
}
