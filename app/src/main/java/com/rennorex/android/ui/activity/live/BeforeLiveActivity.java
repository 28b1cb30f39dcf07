/*
 * Shows the screen a viewer passes through before entering a live room that needs either a
 * password (type "2") or a payment (type "3"). accessBeforeLiveActivity packs the room data into
 * Intent extras. initView reads them back in getIntentData, and live() then lays out the matching
 * widgets. For a paid room, live() first asks the server whether this member has already paid; if
 * so, it skips straight to WatchLiveActivity. Otherwise the access button routes by type to a
 * password check (getLiveDetails with a code) or a purchase (payLive). The static live flag is set
 * once entry has been requested and makes onResume close this screen when the user comes back;
 * onDestroy clears it.
 */
package com.rennorex.android.ui.activity.live;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.AccountBalanceBean;
import com.rennorex.android.bean.LiveDetailsBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.ui.activity.LoginActivity;
import com.rennorex.android.ui.activity.center.HaHaBeanActivity;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.utils.SPUtils;
import com.rennorex.android.utils.ToastUtils;
import com.rennorex.android.utils.UiUtils;
import com.rennorex.android.widget.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class BeforeLiveActivity extends BaseActivity{
    @BindView(R.id.tv_live_scret)
    TextView mTvLiveScret;
    @BindView(R.id.tv_access_password)
    TextView mTvAccessPassword;
    @BindView(R.id.ci_head)
    CircleImageView mCiHead;
    @BindView(R.id.tv_anchor_name)
    TextView mTvAnchorName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_price_hint)
    TextView mTvPriceHint;
    @BindView(R.id.et_input_password)
    EditText mEtInputPassword;
    @BindView(R.id.btn_access)
    Button mBtnAccess;
    @BindView(R.id.tv_get_password_to_anchor)
    TextView mTvGetPasswordToAnchor;
    @BindView(R.id.tv_no_password)
    TextView mTvNoPassword;
    @BindView(R.id.pb_loading)
    ProgressBar mPbLoading;
    @BindView(R.id.ll_top_layout)
    RelativeLayout mLlTopLayout;
    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.ll_bean)
    TextView mTvBean;
    /**
     * Room id from the Intent. It is sent in every request and passed on to WatchLiveActivity.
     */
    private String mLiveId;
    /**
     * The trimmed text of the password box, sent to the server as "code".
     */
    private String mPassword;
    /**
     * Taken from the "headApp" extra and forwarded unchanged to WatchLiveActivity after a
     * purchase.
     */
    private String mheadApp;
    private String mLiveType;
    private String mMemberHead;
    private String mAnchorName;
    private String mHlsUrl;
    private String mString;
    /**
     * Live info from the most recent status-200 details response; it is overwritten by both the
     * "ask anchor" click and the paid-room check.
     */
    LiveDetailsBean.ResultBean.LiveInfoBean liveInfoBean;

    /**
     * Static, so one value is shared by every instance and outlives any single screen.
     * accessByCoin and getLiveDetails set it to true before their response arrives. onResume then
     * finishes the screen when the user returns to it, and onDestroy puts it back to false.
     */
    public static boolean live = false;
    @BindView(R.id.ll_byCoin)
    LinearLayout llByCoin;
    @BindView(R.id.tv_payViewPrice)
    TextView tvPayViewPrice;
    /**
     * Price from the "payViewPrice" extra, 0 when the extra is missing. It is shown with one
     * decimal place, so 5 becomes "5.0".
     */
    private double mPayViewPrice;

    /**
     * 打开直播进入前页面
     *
     * @param liveId      id
     * @param headApp    headApp
     * @param liveType 直播类型
     */
    public static void accessBeforeLiveActivity(Context context, String liveId, String headApp, String liveType, String memberHead, String anchorName, double payViewPrice) {
        // The extra keys must match those read in getIntentData. Note that liveType travels under
        // "live_type", not "liveType".
        Intent intent = new Intent(context, BeforeLiveActivity.class);
        intent.putExtra("liveId", liveId);
        intent.putExtra("headApp", headApp);
        intent.putExtra("live_type", liveType);
        intent.putExtra("memberHead", memberHead);
        intent.putExtra("anchorName", anchorName);
        intent.putExtra("payViewPrice",payViewPrice);
        // Lets the screen be started from a Context that is not an Activity, such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getViewRes() {
        return R.layout.activity_before_live;
    }

    @Override
    protected void initView() {

        // getIntentData both reads the extras and configures the bound views through live(), so it
        // runs last, after window and status-bar setup.
        setFitSystem();
        setStatusBarColor(true);
        getIntentData();
    }


    private void initBgAndHeader() {
        // Loads the memberHead URL from the Intent into the circular head view.
        Helper.glideBitmap(mContext, mCiHead, mMemberHead);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("live-----------------" + live);
        // True once an entry request has gone out, so returning here after the watch or login
        // screen closes this pre-entry page.
        if (live) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared flag so the next instance starts out not yet entered.
        live = false;
    }


    private void acceessWatchLiveActivityByType(String liveType) {
        // "2" means a password room and "3" a paid room; any other type makes the button do
        // nothing. Because this is a string switch, a null mLiveType throws NullPointerException.
        switch (liveType) {
            case "2":
                acessByPassword();
                break;
            case "3":
                accessByCoin();
                break;
            default:
                break;
        }
    }

    private void accessByCoin() {
        // The spinner appears first. In the not-logged-in branch it is hidden again at once, and
        // in the logged-in branch it is hidden by onCompleted.
        mPbLoading.setVisibility(View.VISIBLE);
        LogUtils.e("===================accessByCoin-" + mLiveId);
        // A null member id means there is no login session, so no purchase request is sent.
        if (QiApplication.getInstance().getMemberId() == null) {
            ToastUtils.showShortToast(BeforeLiveActivity.this, "请先登录");
            mPbLoading.setVisibility(View.GONE);
        } else {
              // Buys entry using the member id and the stored token; the server status in onNext
              // decides what happens next.
              mServiceApi.payLive(mLiveId, QiApplication.getInstance().getMemberId(), QiApplication.getInstance().getToken())
                    .compose(RxSchedulers.<LiveDetailsBean>io_main())
                    .subscribe(new Subscriber<LiveDetailsBean>() {
                        @Override
                        public void onCompleted() {
                            mPbLoading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(LiveDetailsBean bean) {
                            LogUtils.e("===================bean.getStatus()" + bean.status);
                            LogUtils.e("===================mLiveId" + mLiveId);
                            LogUtils.e("===================mheadApp" + mheadApp);
                            LogUtils.e("===================mheadApp" + mheadApp);
                            // Status codes: 200 is a successful purchase and enters the room; 400
                            // shows a login prompt; 500 with the message "已支付" means already paid,
                            // so it enters and shows a notice; 600 means the session is invalid
                            // and leads to a re-login; any other status shows the server's
                            // message.
                            if ("200".equals(bean.status)) {//成功返回200
                                WatchLiveActivity.accessWatchLiveActivityMoeny(BeforeLiveActivity.this, mLiveId, mheadApp, "true");
                            } else if ("400".equals(bean.status)) {
                                ToastUtils.showShortToast(BeforeLiveActivity.this, "房间需要付费,请先登录");
                            } else if ("500".equals(bean.status) && "已支付".equals(bean.message)) {//房间已支付返回500
                                WatchLiveActivity.accessWatchLiveActivityMoeny(BeforeLiveActivity.this, mLiveId, mheadApp, "true");
                                ToastUtils.showShortToast(BeforeLiveActivity.this, "您已支付过");
                            } else if ("600".equals(bean.status)) {//登陆状态失效或未登录
                                ToastUtils.showShortToast(BeforeLiveActivity.this, bean.message);
                                // Clears everything in SPUtils before opening LoginActivity, so
                                // the stale session data is not reused.
                                SPUtils.getInstance().clear();
                                UiUtils.accessActivity(BeforeLiveActivity.this,LoginActivity.class);
                            } else {
                                ToastUtils.showShortToast(BeforeLiveActivity.this, bean.message);
                            }
                        }
                    });
        }
        // Set on every path, including the not-logged-in one, so the next onResume of this screen
        // finishes it.
        live = true;
    }

    private void acessByPassword() {
        // Trimming makes a password of only spaces count as empty, so it is stopped here before
        // any request is sent.
        mPassword = mEtInputPassword.getText().toString().trim();
        if (TextUtils.isEmpty(mPassword)) {
            ToastUtils.showShortToast(BeforeLiveActivity.this, "密码不能为空");
        } else {
            getLiveDetails();
        }
    }

    private void getLiveDetails() {
        LogUtils.e("======+" + mLiveId);
        // Request body: liveId, code set to the typed password, and memberId only when logged in.
        Map<String, String> map = new HashMap<>();
        map.put("liveId", mLiveId);
        map.put("code", mPassword);
        if (QiApplication.getInstance().getMemberId() != null) {
            map.put("memberId", QiApplication.getInstance().getMemberId());
        }
        // Marked as entered before the request, so leaving and returning while it is still running
        // also finishes this screen.
        live = true;
        mPbLoading.setVisibility(View.VISIBLE);
        mServiceApi.getLiveDetails(map)
                .compose(RxSchedulers.<LiveDetailsBean>io_main())
                .subscribe(new Subscriber<LiveDetailsBean>() {

                    @Override
                    public void onCompleted() {
                        mPbLoading.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LiveDetailsBean bean) {

                        // On 200 the password was accepted. The first media entry supplies both
                        // the HLS URL and the title, so an empty medias list would throw
                        // IndexOutOfBoundsException.
                        if (bean.status.equals("200")) {
                            List<LiveDetailsBean.ResultBean.LiveInfoBean.MediasBean> medias = bean.getResult().getLiveInfo().getMedias();
                            LiveDetailsBean.ResultBean.LiveInfoBean liveInfo = bean.getResult().getLiveInfo();
                            LiveDetailsBean.ResultBean.LiveInfoBean.AnchorBean anchor = bean.getResult().getLiveInfo().getAnchor();
                            //到直播间
                            WatchLiveActivity.accessWatchLiveActivityMoeny(BeforeLiveActivity.this, mLiveId, liveInfo.getMedias().get(0).getHlsUrl(),anchor.getMemName(),anchor.getMemPresent()+"" ,anchor.getMemHeader(), anchor.getMemberId() + "", "true", medias.get(0).getTitle(), anchor);
                            // This screen closes right after the watch screen opens, so the back
                            // button skips it.
                            BeforeLiveActivity.this.finish();
                        } else {
                            // A wrong password or other failure leaves the screen open and shows
                            // the server's message.
                            ToastUtils.showShortToast(BeforeLiveActivity.this, bean.message);
                        }
                    }
                });
    }

    private void getLiveUrl(LiveDetailsBean.ResultBean.LiveInfoBean liveInfo) {
        mHlsUrl = liveInfo.getMedias().get(0).getHlsUrl();
        List<LiveDetailsBean.ResultBean.LiveInfoBean.MediasBean> medias = liveInfo.getMedias();
        LiveDetailsBean.ResultBean.LiveInfoBean.PlayInfoBean playInfo = liveInfo.getPlayInfo();
        int thirdPartyCode = medias.get(0).getId();
        String thirdPartyCodeStr = String.valueOf(thirdPartyCode);
        String headerApp = playInfo.getHeaderApp();
        WatchLiveActivity.accessWatchLiveActivityWithLiveUrl(this, mLiveId, mPassword, mheadApp);
        finish();
        LogUtils.e("==============" + mLiveId + "==================" + mheadApp);
    }


    @Override
    protected void initListener() {
        // Only these three views get this activity as a click listener; onClick dispatches on the
        // view id.
        mTvBean.setOnClickListener(this);
        mIvCancel.setOnClickListener(this);
        mTvGetPasswordToAnchor.setOnClickListener(this);
    }

    @Override
    protected void onClick(View v, int vId) {
        // Each case handles one view id.
        switch (vId) {
            //进入直播
            case R.id.btn_access:
                acceessWatchLiveActivityByType(mLiveType);
                break;
            //返回
            case R.id.iv_cancel:
                finish();
                break;
            //弹去充值页面
            case R.id.ll_bean:
                // Opens the recharge screen so the user can top up before paying.
                Intent intent = new Intent();
                intent.setClass(this, HaHaBeanActivity.class);
                startActivity(intent);
                break;
            //向主播索要密码，进入聊天
            case R.id.tv_get_password_to_anchor:
                // Requests room details without a code, only to learn who the anchor is; memberId
                // is sent only when logged in.
                Map<String, String> map = new HashMap<>();
                map.put("liveId", mLiveId);
                if (QiApplication.getInstance().getMemberId() != null) {
                    map.put("memberId", QiApplication.getInstance().getMemberId());
                }
                mPbLoading.setVisibility(View.VISIBLE);
                mServiceApi.getLiveDetails(map).compose(RxSchedulers.<LiveDetailsBean>io_main())
                        .subscribe(new Subscriber<LiveDetailsBean>() {

                            @Override
                            public void onCompleted() {
                                mPbLoading.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(LiveDetailsBean bean) {
                                if (bean.status.equals("200")) {
                                    // Stores the live info and uses the anchor's huanxing id,
                                    // header and name to open a chat through
                                    // QiApplication.toChatActivity.
                                    liveInfoBean = bean.getResult().getLiveInfo();
                                    LiveDetailsBean.ResultBean.LiveInfoBean.AnchorBean anchor = liveInfoBean.getAnchor();
                                    LogUtils.e("anchor.getHuanxing()=========" + anchor.getHuanxing());
                                    LogUtils.e("anchor.getMemHeader()=========" + anchor.getMemHeader());
                                    LogUtils.e("anchor.getMemName()=========" + anchor.getMemName());
                                    //到聊天室
                                    QiApplication.getInstance().toChatActivity(BeforeLiveActivity.this, "" + anchor.getHuanxing(), anchor.getMemHeader(), anchor.getMemName());
                                } else {
                                    ToastUtils.showShortToast(BeforeLiveActivity.this, bean.message);
                                }
                            }
                        });
                break;
            default:
                break;
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // Each missing extra leaves its field null, and the price falls back to 0.
        if (null != intent) {
            mLiveId = intent.getStringExtra("liveId");
            mheadApp = intent.getStringExtra("headApp");
            mLiveType = intent.getStringExtra("live_type");
            mMemberHead = intent.getStringExtra("memberHead");
            mAnchorName = intent.getStringExtra("anchorName");
            mPayViewPrice = intent.getDoubleExtra("payViewPrice",0);
            // The name is set only when it is non-empty; otherwise the layout's own text stays.
            if (!TextUtils.isEmpty(mAnchorName)) {
                mTvAnchorName.setText(mAnchorName);
            }
        }
        // Runs even when there was no Intent, with every field still null.
        live();
    }

    private void live() {
        initBgAndHeader();

        // Password room: reveals the password box, the "no password" hint, the ask-anchor link and
        // the access button. No request is made until the button is pressed.
        if ("2".equals(mLiveType)) {
            mTvAnchorName.setVisibility(View.VISIBLE);
            mTvLiveScret.setVisibility(View.VISIBLE);
            mTvAccessPassword.setVisibility(View.VISIBLE);
            mEtInputPassword.setVisibility(View.VISIBLE);
            mTvNoPassword.setVisibility(View.VISIBLE);
            mTvGetPasswordToAnchor.setVisibility(View.VISIBLE);
            mBtnAccess.setVisibility(View.VISIBLE);
            mBtnAccess.setText("进入房间");
        } else if ("3".equals(mLiveType)) {//是否付费
            // Paid room: details are always requested, while memberId and the balance lookup
            // depend on a login session. Any other type gets only the head image.
            Map<String, String> map = new HashMap<>();
            map.put("liveId", mLiveId);
            if (QiApplication.getInstance().getMemberId() != null) {
                map.put("memberId", QiApplication.getInstance().getMemberId());
                // The recharge entry and the balance request appear only when a member id exists.
                mTvBean.setVisibility(View.VISIBLE);
                //获取余额
                mServiceApi.getAccountBalance(QiApplication.getInstance().getMemberId(), QiApplication.getInstance().getToken())
                        .compose(RxSchedulers.<AccountBalanceBean>io_main())
                        .subscribe(new RxSubscriber<AccountBalanceBean>() {
                            @Override
                            protected void _onNext(AccountBalanceBean bean) {
                                // On 200 the balance text shows the total money. On 600 the
                                // session is dropped: stored data is cleared and LoginActivity
                                // opens.
                                if (bean.status.equals("200")) {
                                    AccountBalanceBean.ResultBean resultBean = bean.getResult();
                                    mTvNum.setText("你的哈哈豆余额：" + resultBean.getTotalMoney());
                                }
                                if (bean.status.equals("600")) {
                                    ToastUtils.showShortToast(BeforeLiveActivity.this, bean.message);
                                    SPUtils.getInstance().clear();
                                    UiUtils.accessActivity(BeforeLiveActivity.this, LoginActivity.class);
                                }
                            }

                            @Override
                            protected void _onError(String message) {

                            }
                        });
            }
            // The spinner stays up until the details stream completes.
            mPbLoading.setVisibility(View.VISIBLE);
            mServiceApi.getLiveDetails(map).compose(RxSchedulers.<LiveDetailsBean>io_main())
                    .subscribe(new Subscriber<LiveDetailsBean>() {
                        @Override
                        public void onCompleted() {
                            mPbLoading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(LiveDetailsBean bean) {
                            if (bean.status.equals("200")) {
                                liveInfoBean = bean.getResult().getLiveInfo();
                                List<LiveDetailsBean.ResultBean.LiveInfoBean.MediasBean> medias = liveInfoBean.getMedias();
                                LogUtils.e("cccc" + liveInfoBean.isPayed());
                                LogUtils.e("==--==" + mLiveId);
                                // If the server says this member has already paid, the pay step is
                                // skipped: it goes straight to the watch screen with the first
                                // media's URL and title, then finishes.
                                if (liveInfoBean.isPayed()) {
                                    LiveDetailsBean.ResultBean.LiveInfoBean.AnchorBean anchor = liveInfoBean.getAnchor();
                                    WatchLiveActivity.accessWatchLiveActivityMoeny(BeforeLiveActivity.this, mLiveId, liveInfoBean.getMedias().get(0).getHlsUrl(), anchor.getMemName(), anchor.getMemPresent() + "", anchor.getMemHeader(), anchor.getMemberId() + "", "true", medias.get(0).getTitle(), anchor);
                                    BeforeLiveActivity.this.finish();
                                } else {
                                    // Not yet paid: shows the pay label, the price block and the
                                    // "付费入场" button, which calls accessByCoin when pressed.
                                    mTvLiveScret.setVisibility(View.VISIBLE);
                                    mTvAccessPassword.setVisibility(View.VISIBLE);
                                    mBtnAccess.setVisibility(View.VISIBLE);
                                    mTvAccessPassword.setText("付费直播");
                                    // Formats to one decimal place with the default locale, e.g.
                                    // 12 becomes "12.0".
                                    tvPayViewPrice.setText(String.format("%.1f", mPayViewPrice));
                                    llByCoin.setVisibility(View.VISIBLE);
                                    mBtnAccess.setText("付费入场");
                                }
                            } else {
                                // A non-200 details response only shows the server's message and
                                // keeps the screen as laid out.
                                ToastUtils.showShortToast(BeforeLiveActivity.this, bean.message);
                            }
                        }
                    });
        }
    }
}
