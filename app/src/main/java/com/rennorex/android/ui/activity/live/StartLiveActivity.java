/*
 * Lets an anchor set up and launch a live stream by collecting a title, topic, cover image,
 * agreement consent, entry mode and an optional share target, then asking the server to create the
 * stream and handing off to LivingActivity. Form events update the state fields, setStartLiveBtnBg
 * reflects them in the start button's background, and check() gates the start flow. Starting runs
 * checkAndgetPermission, check, the entrance-way dialog, checkPem (camera and audio), startLive,
 * and then the server reply, which fills mLiveId and mLiveUrl. onCompleted then shares through
 * goShare, whose listener opens LivingActivity, or opens LivingActivity directly.
 */
package com.rennorex.android.ui.activity.live;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.BaseBean;
import com.rennorex.android.bean.StartLiveBean;
import com.rennorex.android.bean.UpLoadCoverBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.ui.activity.LoginActivity;
import com.rennorex.android.ui.activity.center.WebViewActivity;
import com.rennorex.android.utils.ImageUtil;
import com.rennorex.android.utils.LogUtil;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.utils.Pems;
import com.rennorex.android.utils.SPUtils;
import com.rennorex.android.utils.ToastUtil;
import com.rennorex.android.utils.ToastUtils;
import com.rennorex.android.utils.UiUtils;
import com.rennorex.android.widget.CircleImageView;
import com.rennorex.android.widget.dialog.ChooseEntranceWayDialog;
import com.rennorex.android.widget.dialog.LoadingDialog;
import com.rennorex.android.widget.dialog.MyDialog;
import com.rennorex.android.widget.dialog.SettingPassworAndCoinDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;

public class StartLiveActivity extends BaseActivity {

    @BindView(R.id.btn_begin_live)
    Button mBtnBeginLive;
    @BindView(R.id.iv_lock)
    ImageView mIvLock;
    @BindView(R.id.et_title)
    EditText mEtTitle;
    @BindView(R.id.tv_location)
    TextView mTvLocation;
    @BindView(R.id.iv_cancel)
    ImageView mIvCancel;
    @BindView(R.id.iv_head)
    CircleImageView mIvHead;
    @BindView(R.id.iv_friends)
    RadioButton mIvFriends;
    @BindView(R.id.iv_wechat)
    RadioButton mIvWechat;
    @BindView(R.id.iv_qq_zone)
    RadioButton mIvQqZone;
    @BindView(R.id.iv_weibo)
    RadioButton mIvWeibo;
    @BindView(R.id.tv_agreement)
    TextView mTvAgreement;
    @BindView(R.id.tv_add_topic)
    TextView mTvAddTopic;
    @BindView(R.id.tv_liability)
    TextView tvLiability;


    /**
     * Trimmed title text, refreshed on every edit and again in startLive; it feeds check(), the
     * share description and the LivingActivity hand-off.
     */
    private String mTitle;
    /**
     * Cover value returned by the upload request; it stays null until an upload replies with "200"
     * and is passed to startLive as it is.
     */
    private String mHeaderApp;
    /**
     * Push address from a successful startLive reply; a non-empty value is what onCompleted takes
     * as proof that the stream was created.
     */
    private String mLiveUrl;

    /**
     * Sent unchanged to startLive; no code in this class assigns it.
     */
    String mPlayStatus = "2";
    String mAuthType = "1";        //1公开,2密码,3付费

    /**
     * Only replaced when a price is confirmed in the dialog; otherwise the "0.0" default or an
     * earlier price is sent.
     */
    String mPayViewPrice = "0.0";
    String mCodeViewSet = "";//默认密码为空
    /**
     * Server-assigned stream id, 0 until a "200" reply arrives; it is used in the share URL, the
     * share record and the hand-off.
     */
    private int mLiveId;
    private String mCity;
    /**
     * Request code for the topic picker, matched in onActivityResult together with a non-null
     * result intent.
     */
    private int REQUESTCODE = 2;
    /**
     * 上传的文件名称
     */
    private static String fileName;

    /**
     * Topic id from the picker, 0 when the extra is absent; it is sent to the server as a string,
     * so 0 becomes "0".
     */
    private int mTopic_id;

    /**
     * 上传的文件内容
     */
    private static String fileContent;
    /**
     * This flag and the two below feed both check() and the button background; isAgree starts
     * true, so the agreement counts as accepted until the label is tapped.
     */
    private boolean isAddTopic = false;
    private boolean isChoosePic = false;
    private boolean isAgree = true;//默认同意
    /**
     * A new dialog instance is built on every showChooseEntranceWayDialog call.
     */
    private ChooseEntranceWayDialog mEntranceWayDialog;
    private String mTOPIC;
    /**
     * Token and member id are read once in initView and never refreshed here, so check() sees the
     * login state from when the activity was created.
     */
    private String mToken;
    private String mAnchorId;
    /**
     * DOUBAN acts as the "no share target chosen" marker; onCompleted skips sharing while it is
     * still DOUBAN, and no code here sets it back once a radio button has been tapped.
     */
    private SHARE_MEDIA mSHARE_media = SHARE_MEDIA.DOUBAN;

    @Override
    public int getViewRes() {
        return R.layout.activity_live;
    }

    @Override
    protected void initView() {
        // The loading dialog must exist before any upload, start or share request runs, because
        // each of them shows and dismisses it.
        mDialog = new LoadingDialog(this);
        mToken = QiApplication.getInstance().getToken();
        mAnchorId = QiApplication.getInstance().getMemberId();
        mCity = QiApplication.getInstance().getCity();
        // With no known city the location label keeps its layout text.
        if (!TextUtils.isEmpty(mCity)) {
            mTvLocation.setText(mCity);
        }
    }

    @Override
    protected void initListener() {
        mIvLock.setOnClickListener(this);
        mIvCancel.setOnClickListener(this);
        mIvHead.setOnClickListener(this);
        mIvFriends.setOnClickListener(this);
        mIvWechat.setOnClickListener(this);
        mIvQqZone.setOnClickListener(this);
        mIvWeibo.setOnClickListener(this);
        mTvAgreement.setOnClickListener(this);
        mTvAddTopic.setOnClickListener(this);
        mIvHead.setOnClickListener(this);
        tvLiability.setOnClickListener(this);

        // Only afterTextChanged acts: each edit re-trims the title and recomputes the button
        // background.
        mEtTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mTitle = mEtTitle.getText().toString().trim();
                setStartLiveBtnBg();
            }
        });

    }

    @Override
    protected void onClick(View view, int id) {
        switch (id) {
            // The start and lock buttons take the same path with isSartLive true, so choosing a
            // mode from the lock button also leads on to starting the stream.
            case R.id.btn_begin_live://开始直播
                checkAndgetPermission();
                break;
            case R.id.iv_lock://加锁
                checkAndgetPermission();
                break;
            case R.id.iv_cancel:
                finish();
                break;
            case R.id.iv_head:
                //开启相册
                ImageUtil.getPhotoFromPhotoGallery(this);
                break;
            // The share radio buttons only record the target; the share itself runs after the
            // server has created the stream.
            case R.id.iv_friends:
                mSHARE_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.iv_wechat:
                mSHARE_media = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.iv_qq_zone:
                mSHARE_media = SHARE_MEDIA.QZONE;
                break;
            case R.id.iv_weibo:
                mSHARE_media = SHARE_MEDIA.SINA;
                break;
            case R.id.tv_agreement:
                //开启同意本地协议
                agreeAgreement();

                break;
            case R.id.tv_liability:
                //点击服务条款和声明
                startActivity(new Intent(this, WebViewActivity.class)
                        .putExtra("title", "直播服务条款和免责声明")
                        .putExtra("url", "file:///android_asset/liability.htm"));
                break;
            case R.id.tv_add_topic:
                // The picked topic comes back through onActivityResult under REQUESTCODE.
                startActivityForResult(new Intent(mContext, AddTopicAcivity.class), REQUESTCODE);
                break;
            default:
                break;
        }
    }


    /**
     * Builds a web share whose URL carries mLiveId and mAuthType as query values, titled with the
     * user's nickname, with the app logo as thumbnail and the stream title as description. The
     * loading dialog is shown with showUnCalcel and closed by umShareListener.
     */
    private void goShare(SHARE_MEDIA plat) {
        mDialog.showUnCalcel();
        String shareUlr = "http://share.example/wechat/video.jsp?type=A&liveId=" + mLiveId + "&authType=" + mAuthType;
        UMWeb web = new UMWeb(shareUlr);
        web.setTitle(QiApplication.getInstance().getNickName());//分享标题
        UMImage image = new UMImage(this, R.mipmap.umimage_logo);
        web.setThumb(image);  //分享图片
        web.setDescription(mTitle);//描述
        new ShareAction(this)
                .setPlatform(plat)//传入平台
                .withMedia(web)
                .setCallback(umShareListener)
                .share();

    }

    /**
     * onResult, onError and onCancel each dismiss the dialog, finish this activity and open
     * LivingActivity, so the stream page opens whatever the share outcome; onStart does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            mDialog.dissmiss();
            //上传本次直播 分享分享记录
            Map<String, String> map = new HashMap<>();
            // The share record ties the stream id to the current member and token.
            map.put("syPlayInfo.id", String.valueOf(mLiveId));
            map.put("memberId", QiApplication.getInstance().getMemberId());
            map.put("token", QiApplication.getInstance().getToken());
            // SHARE_MEDIA.QQ maps to "1", WEIXIN to "2", SINA to "3" and every other value to "4";
            // for example WEIXIN_CIRCLE and QZONE, both set by the radio buttons, are sent as "4".
            if (platform.equals(SHARE_MEDIA.QQ)) {
                map.put("target", "1");
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                map.put("target", "2");
            } else if (platform.equals(SHARE_MEDIA.SINA)) {//新浪微博
                map.put("target", "3");
            } else {
                map.put("target", "4");
            }
            // The record request is not awaited: errors are ignored, and the activity finishes
            // right after subscribing, so the result toast may show after the page has closed.
            mServiceApi.addShareRecord(map).compose(RxSchedulers.<BaseBean>io_main())
                    .subscribe(new RxSubscriber<BaseBean>() {
                        @Override
                        protected void _onNext(BaseBean baseBean) {
                            LogUtils.e("zzzzzzzz---" + baseBean.getStatus());
                            if (baseBean.getStatus() == 200) {
                                ToastUtils.showShortToast(StartLiveActivity.this, "分享成功");
                            } else {
                                ToastUtils.showShortToast(StartLiveActivity.this, baseBean.getMessage());
                            }
                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });
            finish();
            LivingActivity.accessLivingActivity(StartLiveActivity.this.mContext, mLiveId, mLiveUrl ,mTitle ,mHeaderApp , mTOPIC);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(StartLiveActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
            mDialog.dissmiss();
            finish();
            LivingActivity.accessLivingActivity(StartLiveActivity.this.mContext, mLiveId, mLiveUrl ,mTitle ,mHeaderApp , mTOPIC);

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(StartLiveActivity.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
            mDialog.dissmiss();
            finish();
            LivingActivity.accessLivingActivity(StartLiveActivity.this.mContext, mLiveId, mLiveUrl ,mTitle ,mHeaderApp , mTOPIC);
        }
    };

    private MyDialog myDialog;

    /**
     * 加锁的dialog
     *
     * @param isSartLive 该dialog是否由开始直播点击事件触发,若是,点击确定后直接开启直播
     */
    private void showChooseEntranceWayDialog(final boolean isSartLive) {
        // The entrance-way dialog is shown before its password/price sub-dialog is fetched and its
        // confirm listener attached.
        mEntranceWayDialog = new ChooseEntranceWayDialog();
        show(mEntranceWayDialog, "entranceWayDialog");
        SettingPassworAndCoinDialog settingPassworAndCoinDialog = mEntranceWayDialog.getSettingPassworAndCoinDialog();
        settingPassworAndCoinDialog.setOnConfirmClickListener(new SettingPassworAndCoinDialog.ConfirmClick() {
            @Override
            public void OnConfirmClickListener(String passwordOrPrice, int type) {
                LogUtils.e("===================" + type);
                // Type 0 stores a password and sets mode "2", type 1 stores a price and sets mode
                // "3", and any other type leaves the mode unchanged. Only the field for the chosen
                // mode is replaced; the other keeps its earlier value, and both are sent to
                // startLive.
                switch (type) {
                    case 0:
                        mCodeViewSet = passwordOrPrice;
                        mAuthType = "2";//加密
                        break;
                    case 1:
                        mPayViewPrice = passwordOrPrice;
                        mAuthType = "3";//付费
                        break;
                    default:
                        break;
                }
                // Paid and password entries go through the permission check before starting, as
                // the free path below does.
                if (isSartLive) {
                    checkPem();
                }
            }

        });
        mEntranceWayDialog.setOnItemClickListener(new ChooseEntranceWayDialog.ItemClick() {
            @Override
            public void OnItemClickListener() {
                // The free path starts only while the mode is still "1"; once a password or price
                // has been confirmed in this activity, mAuthType stays "2" or "3" and this item
                // click no longer calls checkPem.
                if (isSartLive && mAuthType.equals("1")) {//免费-直接开播
                    checkPem();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The share SDK receives every result so it can finish its own callback flow; the topic
        // and image branches below run after it.
        super.onActivityResult(requestCode, resultCode, data);
        // 回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked, so any returned intent counts as a chosen topic, marks
        // isAddTopic and refreshes the button background.
        if (requestCode == REQUESTCODE && data != null) {
            mTOPIC = data.getStringExtra("TOPIC");
            mTvAddTopic.setText(mTOPIC);
            isAddTopic = true;
            mTopic_id = data.getIntExtra("TOPIC_ID", 0);
            ToastUtils.showShortToastSafe(mContext, "设置成功");
            setStartLiveBtnBg();
        }
        // Code 256 is the gallery result. The image is handed to imgTailor with 512, and the next
        // branch treats 512 as the finished crop.
        if (requestCode == 256 && resultCode == RESULT_OK) {
            String imgPath = ImageUtil.getImgPath(this, data);
            ImageUtil.imgTailor(this, data.getData(), imgPath, 512);
        } else if (requestCode == 512 && resultCode == RESULT_OK) {
            // The cropped bitmap is shown in the head view, encoded to Base64 and named after the
            // current millisecond; for example 123456 ms gives "123456.jpeg". Both values go into
            // the static fields read by upLoadLvieCover.
            Bitmap bitmap = ImageUtil.setPhoto(data, mIvHead);
            fileContent = ImageUtil.bitmapToBase64(bitmap);
            fileName = System.currentTimeMillis() + ".jpeg";
            //上传图片
            upLoadLvieCover();
        }
    }

    private LoadingDialog mDialog;

    /**
     * 上传Live封面
     */
    private void upLoadLvieCover() {
        // The status is compared as the string "200". On success mHeaderApp takes the result;
        // otherwise the server message is toasted and the earlier cover value is kept. The dialog
        // closes in onCompleted or onError.
        mDialog.show();
        mServiceApi.upLoadCover(fileName, fileContent).compose(RxSchedulers.<UpLoadCoverBean>io_main())
                .subscribe(new Subscriber<UpLoadCoverBean>() {
                    @Override
                    public void onCompleted() {
                        mDialog.dissmiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showShort("图片上传失败");
                        mDialog.dissmiss();
                    }

                    @Override
                    public void onNext(UpLoadCoverBean upLoadCoverBean) {
                        if ("200".equals(upLoadCoverBean.status)) {
                            mHeaderApp = upLoadCoverBean.getResult();
                        } else {
                            ToastUtil.showShort(upLoadCoverBean.message);
                        }
                    }
                });
    }

    /**
     * 同意Agreement事件
     */
    private void agreeAgreement() {
        // The icon is chosen from the state before the toggle, so a true isAgree shows the
        // unselected icon and then flips to false. setBounds is required because
        // setCompoundDrawables draws with the drawable's existing bounds.
        Drawable drawable = getResources().getDrawable(isAgree ?
                R.mipmap.icon_un_select : R.mipmap.live_select);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mTvAgreement.setCompoundDrawables(drawable, null, null, null);
        //只放左边
        isAgree = !isAgree;
        setStartLiveBtnBg();
    }

    /**
     * The entrance-way dialog opens only when every condition in check() passes.
     */
    private void checkAndgetPermission() {
        if (check()) {
            showChooseEntranceWayDialog(true);
        }
    }

    /********************
     * 检查条件
     **************/
    public boolean check() {
        // The checks run in order (login, title, topic, agreement), and only the first failure is
        // toasted.
        if (TextUtils.isEmpty(mToken)) {
            ToastUtils.showShortToastSafe(mContext, "请先登录");
            return false;
        }
        if (TextUtils.isEmpty(mTitle)) {
            ToastUtils.showShortToastSafe(mContext, "请输入标题");
            return false;
        }
        if (!isAddTopic) {
            ToastUtils.showShortToastSafe(mContext, "请选择话题");
            return false;
        }
        if (!isAgree) {
            ToastUtils.showShortToastSafe(mContext, "是否同意条款");
            return false;
        }
        return true;
    }

    /**
     * 直播初始化
     */
    private void startLive() {
        // The title is re-read from the field so the request uses the current text, not only the
        // last watcher value.
        mTitle = mEtTitle.getText().toString().trim();
        // Token and password values are masked in the logs; the other parameters are logged as
        // they are.
        LogUtils.e("token" + (TextUtils.isEmpty(mToken) ? "" : "***"));
        LogUtils.e("anchorId" + mAnchorId);
        String playType = "A";
        String latitude = QiApplication.getInstance().getLatitude();
        String longtitude = QiApplication.getInstance().getLontitude();
        String playSpot = mCity;
        LogUtil.e("live2", "mToken--------------" + (TextUtils.isEmpty(mToken) ? "" : "***"));
        LogUtil.e("live2", "mAnchorId--------------" + mAnchorId);
        LogUtil.e("live2", "mHeaderApp--------------" + mHeaderApp);
        LogUtil.e("live2", "mTitle--------------" + mTitle);
        LogUtil.e("live2", "playType--------------" + playType);
        LogUtil.e("live2", "mPlayStatus--------------" + mPlayStatus);
        LogUtil.e("live2", "mAuthType--------------" + mAuthType);
        LogUtil.e("live2", "mCodeViewSet--------------" + (TextUtils.isEmpty(mCodeViewSet) ? "" : "***"));
        LogUtil.e("live2", "mPayViewPrice--------------" + mPayViewPrice);
        LogUtil.e("live2", "mTvAddTopic.getText().toString()--------------" + mTvAddTopic.getText().toString());
        LogUtil.e("live2", "latitude--------------" + latitude);
        LogUtil.e("live2", "longtitude--------------" + longtitude);
        LogUtil.e("live2", "mTopic_id--------------" + mTopic_id);
        LogUtil.e("live2", "playSpot--------------" + playSpot);
        // Arguments are positional, so their order must match the service method: token, anchor,
        // cover, title, play type, status, auth mode, password, price, topic text, latitude,
        // longitude, topic id, city.
        mDialog.show();
        mServiceApi.startLive(mToken, mAnchorId, mHeaderApp, mTitle, playType, mPlayStatus,
                mAuthType, mCodeViewSet, mPayViewPrice, mTvAddTopic.getText().toString(),
                latitude, longtitude, "" + mTopic_id, playSpot).compose(RxSchedulers.<StartLiveBean>io_main())
                .subscribe(new Subscriber<StartLiveBean>() {
                    @Override
                    public void onCompleted() {
                        // Relies on onNext having set mLiveUrl first; when the reply is not "200",
                        // onNext leaves it unset and nothing is started. The start time is saved
                        // under "startLiveTime" before leaving.
                        if (!TextUtils.isEmpty(mLiveUrl)) {
                            //直播初始化成功,分享直播或存入本地-进入下一个页面
                            SPUtils.getInstance().putLong("startLiveTime", System.currentTimeMillis());
                            if (!mSHARE_media.equals(SHARE_MEDIA.DOUBAN)) {
                                goShare(mSHARE_media);
                            } else {//直接进入
                                LivingActivity.accessLivingActivity(StartLiveActivity.this.mContext, mLiveId, mLiveUrl ,mTitle ,mHeaderApp , mTOPIC);
                                finish();
                            }

                        }
                        // The dialog is dismissed here too, after onNext has already closed it.
                        mDialog.dissmiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDialog.dissmiss();
                    }

                    @Override
                    public void onNext(StartLiveBean startLiveBean) {
                        // Status is compared as a string: "200" stores the stream data, "500"
                        // shows a server-error toast, "600" clears all stored preferences and
                        // opens LoginActivity, "400" asks for login, and anything else toasts the
                        // server message.
                        mDialog.dissmiss();
                        if ("200".equals(startLiveBean.getStatus())) {
                            StartLiveBean.ResultBean result = startLiveBean.getResult();
                            mLiveId = result.getLiveId();//直播ID
                            mLiveUrl = result.getLiveUrl();//推流地址
                            // The stream id is also stored app-wide as a string.
                            QiApplication.getInstance().setLiveId(mLiveId + "");
                        } else if ("500".equals(startLiveBean.getStatus())) {
                            ToastUtils.showShortToastSafe(mContext, "服务器出错");
                        } else if ("600".equals(startLiveBean.getStatus())) {
                            ToastUtils.showShortToast(StartLiveActivity.this, startLiveBean.getMessage());
                            SPUtils.getInstance().clear();
                            UiUtils.accessActivity(StartLiveActivity.this, LoginActivity.class);
                            ToastUtils.showShortToastSafe(mContext, startLiveBean.getMessage());
                        } else if ("400".equals(startLiveBean.getStatus())) {
                            ToastUtils.showShortToastSafe(mContext, "请先登陆");
                        } else {
                            ToastUtils.showShortToastSafe(mContext, startLiveBean.getMessage());
                        }
                    }
                });

    }

    /**
     * 检查权限
     */
    private void checkPem() {
        //相机权限值
        int permissionCamera = ActivityCompat.checkSelfPermission(this, "android.permission.CAMERA");
        //录音权限值
        int permissionAudio = ActivityCompat.checkSelfPermission(this, "android.permission.RECORD_AUDIO");
        // Both camera and microphone must be granted before the stream can start.
        if (permissionCamera == PackageManager.PERMISSION_GRANTED && permissionAudio == PackageManager.PERMISSION_GRANTED) {
            // Both permissions granted leads straight to startLive. Below Android M runtime
            // requests are not available, so the missing-permission dialog is shown instead; from
            // M on the permissions are requested at run time.
            startLive();
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                showMissingPermissionDialog();
            } else {
                //动态（运行时）申请权限
                getPermission();
            }
        }
    }

    /**
     * 设置直播按钮
     */
    private void setStartLiveBtnBg() {
        // Only the background changes; the button stays clickable and check() still enforces the
        // rules. This test uses the raw field text, so a title of only spaces shows the enabled
        // background, while check() rejects it because mTitle is trimmed to empty.
        if (!TextUtils.isEmpty(mEtTitle.getText()) &&
                isAddTopic
                && isAgree) {
            //设置可用背景
            Drawable drawable = UiUtils.getDrawable(R.drawable.btn_commit_selector);
            mBtnBeginLive.setBackground(drawable);
        } else {
            //设置不可用背景
            Drawable drawable = UiUtils.getDrawable(R.drawable.btn_unable_commit);
            mBtnBeginLive.setBackground(drawable);
        }
    }

    /**
     * Request code handed to Pems; getPermission sets it to 1 before each request.
     */
    private int REQUEST_CODE;

    private static final int PERMISSION_REQUEST_CAMERA_AUDIOREC = 2;

    /**
     * 动态获取权限
     * Android6.0以上的权限处理
     */
    private void getPermission() {
        // Storage write access is requested along with camera and audio; the stream starts only
        // through onPermissionGranted.
        String permissions[] = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE"};
        REQUEST_CODE = 1;
        Pems.OnPermissionListener onPermissionListener = new Pems.OnPermissionListener() {
            @Override
            public void onPermissionGranted() {//开启直播
                startLive();
            }

            @Override
            public void onPermissionDenied() {
                // The denial dialog is built once and reused; its button listener is reattached on
                // each denial, and both buttons just close it.
                if (myDialog == null) {
                    myDialog = new MyDialog(StartLiveActivity.this);
                    myDialog.setCancelGone(true);//取消消失
                    myDialog.setTitle("提示");
                    myDialog.setContant("未获取到相关权限");
                }
                myDialog.Listener(new MyDialog.Listener() {
                    @Override
                    public void complete() {
                        myDialog.dismiss();
                    }

                    @Override
                    public void cancel() {
                        myDialog.dismiss();
                    }
                });
                myDialog.show();
            }
        };
        Pems.requestPermissions(this, REQUEST_CODE, permissions, onPermissionListener);
    }
}
