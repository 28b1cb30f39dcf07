/*
 * Every static entry point funnels into start, which puts liveId and an optional code into the
 * intent. initView creates the player, hooks it to the surface, and requests details; a "200"
 * reply runs showLive, while any other status or a request error shows a toast and closes the
 * screen. showLive sets mAnchor, which showAnchorIntroduceDialog later reads. onDestroy releases
 * the player.
 */
package com.rennorex.android.ui.activity.live;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.LiveDetailsBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.ui.fragment.live.M_LiveSurfaceFragment;
import com.rennorex.android.utils.DialogUitls;
import com.rennorex.android.utils.ToastUtils;
import com.rennorex.android.widget.dialog.AnchorIntroduceDialog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * 观看直播/回放：按 liveId（密码直播带上密码）查询直播详情，在 mPlayerSurface 上用 MediaPlayer 播放详情里的
 * hlsUrl，再把主播信息交给 M_LiveSurfaceFragment。
 */
public class WatchLiveActivity extends BaseActivity {
    @BindView(R.id.player_surface)
    SurfaceView mPlayerSurface;

    /**
     * Read from the intent in initView and reused in the details request, the fragment bundle and
     * the anchor dialog.
     */
    private String mLiveId;
    /**
     * Created in initView and released in onDestroy; the surface callback and play both act on
     * this one instance.
     */
    private MediaPlayer mPlayer;
    /**
     * Null until the details arrive; showAnchorIntroduceDialog reads it, so it depends on showLive
     * having run.
     */
    private LiveDetailsBean.ResultBean.LiveInfoBean.AnchorBean mAnchor;

    /** 公开直播 */
    public static void accessWatchLiveActivity(Context context, String liveId, String headerApp) {
        // Passes no code, so the details request carries no "code" entry.
        start(context, liveId, null);
    }

    /** 观看历史里的直播/回放 */
    public static void accessWatchLiveActivityHis(Context context, String liveId, String headerApp) {
        start(context, liveId, null);
    }

    /** 付费直播，已支付 */
    public static void accessWatchLiveActivityMoeny(Context context, String liveId, String headerApp, String isPay) {
        start(context, liveId, null);
    }

    /** 付费直播，已支付且已查到详情；主播信息在进入后重新查询 */
    public static void accessWatchLiveActivityMoeny(Context context, String liveId, String hlsUrl, String anchorName, String anchorIntro,
                                                    String anchorHead, String memberId, String isPay, String title,
                                                    LiveDetailsBean.ResultBean.LiveInfoBean.AnchorBean anchor) {
        start(context, liveId, null);
    }

    /** 密码直播 */
    public static void accessWatchLiveActivityWithLiveUrl(Context context, String liveId, String password, String headerApp) {
        // The password becomes the "code" extra and is sent with the details request.
        start(context, liveId, password);
    }

    private static void start(Context context, String liveId, String code) {
        Intent intent = new Intent(context, WatchLiveActivity.class);
        intent.putExtra("liveId", liveId);
        // A null code is stored as is; initView's null check then leaves "code" out of the request
        // map.
        intent.putExtra("code", code);
        context.startActivity(intent);
    }

    @Override
    public int getViewRes() {
        return R.layout.activity_watch_live;
    }

    @Override
    protected void initView() {
        mPlayer = new MediaPlayer();
        mPlayerSurface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Binding the display in the callback ties video output to the surface's lifetime;
                // preparation happens separately in play.
                mPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        mLiveId = getIntent().getStringExtra("liveId");
        Map<String, String> map = new HashMap<>();
        map.put("liveId", mLiveId);
        String code = getIntent().getStringExtra("code");
        if (code != null) {
            map.put("code", code);
        }
        // memberId is sent only when the application holds one; otherwise the map has liveId and
        // possibly code.
        if (QiApplication.getInstance().getMemberId() != null) {
            map.put("memberId", QiApplication.getInstance().getMemberId());
        }
        // 页面销毁时 BaseActivity 取消这个请求
        mSubscription = mServiceApi.getLiveDetails(map)
                .compose(RxSchedulers.<LiveDetailsBean>io_main())
                .subscribe(new RxSubscriber<LiveDetailsBean>() {
                    @Override
                    protected void _onNext(LiveDetailsBean bean) {
                        // Only "200" proceeds to playback; any other status shows the server's
                        // message and closes the screen.
                        if ("200".equals(bean.status)) {
                            showLive(bean.getResult().getLiveInfo());
                        } else {
                            ToastUtils.showShortToast(WatchLiveActivity.this, bean.message);
                            finish();
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Request failures also toast and close the screen.
                        ToastUtils.showShortToast(WatchLiveActivity.this, message);
                        finish();
                    }
                });
    }

    private void showLive(LiveDetailsBean.ResultBean.LiveInfoBean liveInfo) {
        // Stored before anything else because the bundle uses it and the anchor dialog reads it
        // later.
        mAnchor = liveInfo.getAnchor();
        // Only the first media entry's HLS URL is played.
        play(liveInfo.getMedias().get(0).getHlsUrl());
        LiveDetailsBean.ResultBean.LiveInfoBean.PlayInfoBean playInfo = liveInfo.getPlayInfo();
        Bundle bundle = new Bundle();
        bundle.putString("liveId", mLiveId);
        bundle.putString("anchorName", mAnchor.getMemName());
        // memPresent is not typed as a String, so it is converted with toString, and null becomes
        // an empty string.
        bundle.putString("anchorIntro", mAnchor.getMemPresent() == null ? "" : mAnchor.getMemPresent().toString());
        bundle.putString("anchorHead", mAnchor.getMemHeader());
        // "followType" and "followStatus" both carry the same follow status value.
        bundle.putInt("followType", mAnchor.getFollowStatus());
        // A liked live becomes 1, otherwise 0.
        bundle.putInt("likeType", liveInfo.isLiked() ? 1 : 0);
        // Appending "" turns the ids into strings whatever their numeric type.
        bundle.putString("anchorId", mAnchor.getAnchorId() + "");
        bundle.putString("bgImage", playInfo.getHeaderApp());
        bundle.putInt("followStatus", mAnchor.getFollowStatus());
        bundle.putString("memberId", mAnchor.getMemberId() + "");
        bundle.putString("shareTitle", playInfo.getName());
        bundle.putString("huanxing", mAnchor.getHuanxing());
        // parseInt throws NumberFormatException if authType is not a decimal integer.
        bundle.putInt("liveType", Integer.parseInt(playInfo.getAuthType()));
        // commitAllowingStateLoss lets the swap run even if the reply arrives after the activity
        // saved its state, where commit would throw; the fragment may then be missing after a
        // restore.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.rl, M_LiveSurfaceFragment.newInstance(bundle))
                .commitAllowingStateLoss();
    }

    private void play(String hlsUrl) {
        try {
            // On IOException a toast shows and the player is never prepared.
            mPlayer.setDataSource(hlsUrl);
        } catch (IOException e) {
            ToastUtils.showShortToast(this, "播放失败");
            return;
        }
        // The listener is set before prepareAsync so that the start in onPrepared cannot be
        // missed.
        mPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
            }
        });
        // prepareAsync returns at once; playback begins in onPrepared when preparation finishes.
        mPlayer.prepareAsync();
    }

    @Override
    protected void onDestroy() {
        // Frees the native player; the instance cannot be used after release.
        mPlayer.release();
        super.onDestroy();
    }

    /**
     * 主播资料卡，点主播头像时由 M_LiveSurfaceFragment 调用
     */
    public void showAnchorIntroduceDialog() {
        AnchorIntroduceDialog dialog = DialogUitls.createAnchorIntroduceDialog();
        dialog.setOnAnchorInfoListener(new AnchorIntroduceDialog.OnAnchorInfoListener() {
            @Override
            public void onPrivateMsg() {
                // Opens a chat with the anchor's huanxing id, header image and name.
                QiApplication.getInstance().toChatActivity(WatchLiveActivity.this, mAnchor.getHuanxing(), mAnchor.getMemHeader(), mAnchor.getMemName());
            }
        });
        // DialogFragment.show only commits a transaction and does not run it immediately.
        dialog.show(getSupportFragmentManager(), "anchorIntroduceDialog");
        // 资料返回时要填进对话框的控件，所以先让对话框建好视图
        getSupportFragmentManager().executePendingTransactions();
        // Requires mAnchor, that is, details already loaded.
        dialog.setData(mAnchor, mLiveId);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void onClick(View v, int id) {
    }
}
