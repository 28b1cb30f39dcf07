/*
 * Shows the end-of-live summary for the current user and lets them share the finished live.
 * initView fills the name, intro, avatar and elapsed time from app state and the stored start
 * time, and reads liveId and type from the intent. It then posts a finish request whose reply
 * fills the watch, favor and gift counts. A share click runs goShare, which asks the server for an
 * id, builds a web link from it and opens the share panel. When sharing succeeds, umShareListener
 * posts a share record; mServiceApi is set only in initView, so both later requests rely on
 * initView having run first.
 */
package com.rennorex.android.ui.activity.live;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.BaseBean;
import com.rennorex.android.bean.FinishLiveBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.NetManager;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.http.ServiceApi;
import com.rennorex.android.utils.Helper;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.utils.SPUtils;
import com.rennorex.android.utils.ToastUtils;
import com.rennorex.android.widget.CircleImageView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.HashMap;
import java.util.Map;

/**
 * 直播结束页面
 */
public class LivingFinishActivity extends BaseActivity {

    @BindView(R.id.ib_cancel)
    ImageButton mIbCancel;
    @BindView(R.id.ci_head)
    CircleImageView mCiHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_pause)
    ImageView mIvPause;
    @BindView(R.id.tv_long)
    TextView mTvLong;
    /**
     * Bound to tv_likeNums but filled from getWatchNums of the finish reply.
     */
    @BindView(R.id.tv_likeNums)
    TextView tvWatchNums;
    @BindView(R.id.tv_favorNums)
    TextView tvFavorNums;
    @BindView(R.id.tv_giftNums)
    TextView tvGiftNums;
    @BindView(R.id.tv_live_total_time)
    TextView tvLiveTotalTime;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.btn_share_live)
    Button btnShareLive;
    /**
     * Created in initView and reused by goShare and the share listener for their requests.
     */
    private ServiceApi mServiceApi;
    /**
     * Sent under a different key per request: id for finshLive, liveId for shareAfter,
     * syPlayInfo.id for addShareRecord.
     */
    private String liveId;
    /**
     * A value of "0" disables the share button, and the value is forwarded unchanged to finshLive.
     */
    private String type;


    @Override
    public int getViewRes() {
        return R.layout.activity_living_finish;
    }

    @Override
    protected void initView() {
        mTvName.setText(QiApplication.getInstance().getNickName());
        // If nothing is stored under startLiveTime, the default is the current time, so elapsed is
        // about zero and the label reads 00:00.
        long time = SPUtils.getInstance().getLong("startLiveTime", System.currentTimeMillis());
        // Minutes and seconds of the elapsed time: minutes go on past 59, so a 65-minute live
        // shows as 65:00.
        long elapsed = System.currentTimeMillis() - time;
        // For example, 125000 ms gives 125000 / 60000 = 2 and 125 % 60 = 5, shown as 02:05.
        String times = String.format("%02d:%02d", elapsed / 60000, elapsed / 1000 % 60);
        tvLiveTotalTime.setText(times);
        // The listener is set before the type check because setting a click listener makes a view
        // clickable; the later setClickable(false) therefore stays in effect.
        btnShareLive.setOnClickListener(this);
        tvIntroduce.setText(QiApplication.getInstance().getIntroduce());
        Intent intent = getIntent();
        // If there is no intent, both fields stay null. A null type skips the disable branch, and
        // String.valueOf turns a null liveId into the text "null".
        if (intent != null) {
            liveId = intent.getStringExtra("liveId");
            type = intent.getStringExtra("type");
        }

        if ("0".equals(type)) {
            btnShareLive.setClickable(false);
            btnShareLive.setBackgroundDrawable(getResources().getDrawable(R.drawable.btn_commit_selector_false));
        }

        // The avatar is loaded only when a head value exists; otherwise the layout's default image
        // stays.
        if (QiApplication.getInstance().getUserHead() != null) {
            Helper.glideBitmap(mContext, mCiHead, QiApplication.getInstance().getUserHead());
        }
        mServiceApi = NetManager.getInstance(this).getDefault();
        Map<String, String> map = new HashMap<>();
        map.put("id", String.valueOf(liveId));
        map.put("anchorId", QiApplication.getInstance().getMemberId());
        map.put("token", QiApplication.getInstance().getToken());
        map.put("type", type);
        mServiceApi.finshLive(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<FinishLiveBean>() {
                    @Override
                    protected void _onNext(FinishLiveBean finishLiveBean) {
                        LogUtils.e("zzzzzzzz---" + finishLiveBean.status);
                        // The status here is compared as the string "200". Any other status, or an
                        // error, leaves the three count views as laid out.
                        if ("200".equals(finishLiveBean.status)) {
                            tvWatchNums.setText(finishLiveBean.getResult().getWatchNums() + "");
                            tvFavorNums.setText(finishLiveBean.getResult().getFavorNums() + "");
                            tvGiftNums.setText(finishLiveBean.getResult().getGiftNums() + "");
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onClick(View v, int id) {
        // Only btn_share_live gets its listener in this class, at the line after the time label is
        // set.
        switch (id) {
            case R.id.ib_cancel:
                finish();
                break;
            case R.id.btn_share_live:
                goShare();

                break;
        }
    }


    /**
     * Sharing takes two server steps: shareAfter returns the id used in the link, and the share
     * result later triggers addShareRecord.
     */
    private void goShare() {
        Map<String, String> map = new HashMap<>();
        map.put("liveId", String.valueOf(liveId));
        map.put("memberId", QiApplication.getInstance().getMemberId());
        map.put("token", QiApplication.getInstance().getToken());
        mServiceApi.shareAfter(map)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<BaseBean>() {
                    @Override
                    protected void _onNext(BaseBean baseBean) {
                        LogUtils.e("zzzzzzzz---" + baseBean.getStatus());
                        // Unlike the finish reply, this status is an int. A non-200 status shows
                        // the server's message as a toast instead of opening the panel.
                        if (baseBean.getStatus() == 200) {
                            Intent intent = getIntent();
                            // The link's liveId parameter is the result returned by shareAfter,
                            // not this activity's liveId field.
                            UMWeb web = new UMWeb("http://www.share-host.example/wechat/video.jsp?type=B&liveId=" + baseBean.getResult());
                            web.setTitle(QiApplication.getInstance().getNickName());
                            UMImage image = new UMImage(LivingFinishActivity.this, R.mipmap.umimage_logo);
                            web.setThumb(image);
                            // The description comes from this activity's title extra and is null
                            // when that extra is absent.
                            web.setDescription(intent.getStringExtra("title"));
                            // The panel offers four platforms, and the one the user picks is
                            // reported to umShareListener.
                            new ShareAction(LivingFinishActivity.this).withMedia(web).setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.QZONE)
                                    .setCallback(umShareListener).open();

                        } else {

                            ToastUtils.showShortToast(LivingFinishActivity.this, baseBean.getMessage());
                        }
                    }

                    @Override
                    protected void _onError(String message) {

                    }
                });


    }

    /**
     * 通知分享的状态
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Runs after a successful share and records it on the server, tagged with a target
            // code for the platform.
            Log.d("plat", "platform" + platform);

            Map<String, String> map = new HashMap<>();
            map.put("syPlayInfo.id", String.valueOf(liveId));
            map.put("memberId", QiApplication.getInstance().getMemberId());
            map.put("token", QiApplication.getInstance().getToken());

            // Of the four platforms the panel offers, WEIXIN_CIRCLE and QZONE both fall into the
            // last branch and get "4".
            if (platform.equals(SHARE_MEDIA.QQ)) {
                map.put("target", "1");
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                map.put("target", "2");
            } else if (platform.equals(SHARE_MEDIA.SINA)) {
                map.put("target", "3");
            } else {
                map.put("target", "4");
            }

            mServiceApi.addShareRecord(map)
                    .compose(RxSchedulers.io_main())
                    .subscribe(new RxSubscriber<BaseBean>() {
                        @Override
                        protected void _onNext(BaseBean baseBean) {
                            LogUtils.e("zzzzzzzz---" + baseBean.getStatus());
                            // A 200 status shows a fixed success toast; any other status shows the
                            // server's message.
                            if (baseBean.getStatus() == 200) {
                                ToastUtils.showShortToast(LivingFinishActivity.this, "分享成功");
                            } else {
                                ToastUtils.showShortToast(LivingFinishActivity.this, baseBean.getMessage());
                            }
                        }

                        @Override
                        protected void _onError(String message) {

                        }
                    });
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The toast names the platform by its enum text; the throwable's message, if any, goes
            // only to the log.
            Toast.makeText(LivingFinishActivity.this, share_media + " 分享失败", Toast.LENGTH_SHORT).show();
            if (throwable != null) {
                Log.d("throw", "throw:" + throwable.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            // A cancelled share sends no record to the server.
            Toast.makeText(LivingFinishActivity.this, share_media + " 取消分享", Toast.LENGTH_SHORT).show();
        }
    };

}
