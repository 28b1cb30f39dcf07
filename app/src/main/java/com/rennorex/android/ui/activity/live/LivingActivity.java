/*
 * Runs the anchor's side of a live broadcast. It reads the push URL and live details from the
 * launching intent, sets up a KSYStreamer that previews the camera on a GLSurfaceView, and hosts
 * M_LiveSponsorFragment. That fragment calls back through ChangeFilterListener to switch beauty
 * filters. Streaming starts only when the streamer reports that the camera is ready, and streamer
 * errors schedule delayed restarts on mMainHandler. Pause and resume stop and start the camera
 * preview. onDestroy releases the streamer and sets mStreamer to null, and the pending restarts
 * check for that. Leaving through the back key or the close button opens LivingFinishActivity with
 * the live id and a replay type.
 */
package com.rennorex.android.ui.activity.live;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.rennorex.android.R;
import com.rennorex.android.base.BaseActivity;
import com.rennorex.android.bean.BaseRespBean;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.http.RxSchedulers;
import com.rennorex.android.http.RxSubscriber;
import com.rennorex.android.hx.ui.SPUtils;
import com.rennorex.android.ui.fragment.live.M_LiveSponsorFragment;
import com.rennorex.android.utils.LogUtils;
import com.rennorex.android.utils.ToastUtils;
import com.rennorex.android.utils.UiUtils;
import com.rennorex.android.widget.dialog.CustomDialog;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.ksyun.media.streamer.filter.imgtex.ImgBeautyDenoiseFilter;
import com.ksyun.media.streamer.filter.imgtex.ImgBeautyIllusionFilter;
import com.ksyun.media.streamer.filter.imgtex.ImgBeautySkinWhitenFilter;
import com.ksyun.media.streamer.filter.imgtex.ImgBeautySmoothFilter;
import com.ksyun.media.streamer.filter.imgtex.ImgBeautySoftExtFilter;
import com.ksyun.media.streamer.filter.imgtex.ImgBeautySoftFilter;
import com.ksyun.media.streamer.filter.imgtex.ImgBeautySoftSharpenFilter;
import com.ksyun.media.streamer.filter.imgtex.ImgTexFilter;
import com.ksyun.media.streamer.filter.imgtex.ImgTexFilterBase;
import com.ksyun.media.streamer.kit.KSYStreamer;
import com.ksyun.media.streamer.util.gles.GLRender;
import com.youth.banner.WeakHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LivingActivity extends BaseActivity implements M_LiveSponsorFragment.ChangeFilterListener {
    /**
     * Means that the next faceBeauty call turns beauty on: it starts true, so the first call
     * enables the whitening filter and then flips the flag.
     */
    private boolean isFaceBeauty = true;
    /**
     * Push URL from the "liveUrl" extra; it is given to the streamer and also passed to the
     * fragment as shareUrl.
     */
    String url;
    public KSYStreamer mStreamer;
    @BindView(R.id.camera_preview)
    GLSurfaceView mCameraPreview;
    private WeakHandler mMainHandler = new WeakHandler();
    /**
     * Gates setMicEnable; it starts true.
     */
    boolean isPublishing = true;
    boolean isMicOn = true;
    M_LiveSponsorFragment liveSponsorFragment;
    // 收到私信时记下新消息标记，直播页据此显示小红点
    private EMMessageListener msgListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> list) {
            SPUtils.setSP("new_msg_flag", "new_private_msg", true);
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageReadAckReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageDeliveryAckReceived(List<EMMessage> list) {
        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object o) {
        }
    };

    private int mLiveId;
    private String mMemberId;
    private String mToken;
    private static final int CONNECT_FAILED = -1011;
    /**
     * Static, so it is not tied to one activity instance; the toast uses the application context
     * for the same reason.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CONNECT_FAILED:
                    ToastUtils.showShortToastSafe(QiApplication.getContext(), "连接失败");
                    break;
            }
        }
    };

    /**
     * Both flags are set by handleEncodeError when an encoder fails. They let it avoid switching
     * back to an encoder mode that has already failed.
     */
    private boolean mHWEncoderUnsupported;
    private boolean mSWEncoderUnsupported;
    private String title,headerApp,topic;

    /**
     * Entry point for starting a broadcast; liveId is stored as an int extra, and getIntentData
     * reads it back with getIntExtra.
     */
    public static void accessLivingActivity(Context context, int liveId, String liveUrl,String title,String headerApp,String topic) {
        Intent intent = new Intent(context, LivingActivity.class);
        intent.putExtra("liveId", liveId);
        intent.putExtra("liveUrl", liveUrl);
        intent.putExtra("title", title);
        intent.putExtra("headerApp", headerApp);
        intent.putExtra("topic", topic);
        context.startActivity(intent);
    }

    @Override
    public int getViewRes() {
        return R.layout.activity_living;
    }

    @Override
    protected void initView() {
        // getIntentData must run before initFragment and prepareStreamer, because both read url
        // and mLiveId.
        getIntentData();
        mMemberId = QiApplication.getInstance().getMemberId();
        mToken = QiApplication.getInstance().getToken();
        initFragment();
        prepareStreamer();
    }

    private void initFragment() {

        Bundle mData = new Bundle();
        // The fragment gets the live id as a string; the anchor is the current member, so anchorId
        // and anchorHead come from the application singleton.
        mData.putString("liveId", mLiveId + "");
        mData.putString("anchorIntro", "");
        mData.putString("anchorHead", QiApplication.getInstance().getUserHead());
        mData.putInt("followType", 0);//0-未关注
        mData.putInt("likeType", 0);
        mData.putString("anchorId", QiApplication.getInstance().getMemberId());
        mData.putString("bgImage", "");
        mData.putString("shareTitle", "");
        mData.putString("shareText", "");
        mData.putString("shareUrl", url);
        Intent intent = getIntent();
        mData.putString("title", intent.getStringExtra("title"));
        mData.putString("headerApp", intent.getStringExtra("headerApp"));
        mData.putString("topic", intent.getStringExtra("topic"));

        M_LiveSponsorFragment fragment = M_LiveSponsorFragment.newInstance(mData);
        // The fragment replaces whatever is in the R.id.rl container.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl, fragment).commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never closes the screen directly; it returns true to consume the key and
        // asks whether to keep a replay.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            final CustomDialog.Builder builder = new CustomDialog.Builder(this);
            builder.setTitle("退出直播");
            builder.setMessage("是否支持回放？");
            builder.setPositiveButton("是", new android.content.DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    // "Yes" sends type "1" and "No" sends type "0" to LivingFinishActivity,
                    // together with the live id, title, headerApp and topic.
                    startActivity(new Intent(LivingActivity.this, LivingFinishActivity.class).putExtra("type", "1")
                            .putExtra("liveId", mLiveId + "")
                            .putExtra("title", title)
                            .putExtra("headerApp",headerApp)
                            .putExtra("topic",topic));
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton("否", new android.content.DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    startActivity(new Intent(LivingActivity.this, LivingFinishActivity.class).putExtra("type", "0")
                            .putExtra("liveId", mLiveId + "")
                            .putExtra("title", title)
                            .putExtra("headerApp",headerApp)
                            .putExtra("topic",topic));
                    dialog.dismiss();
                }
            });
            builder.create().show();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            url = intent.getStringExtra("liveUrl");
            // Missing liveId gives 0, which then reaches the fragment and the finish screen as
            // "0".
            mLiveId = intent.getIntExtra("liveId", 0);
            title = intent.getStringExtra("title");
            headerApp = intent.getStringExtra("headerApp");
            topic = intent.getStringExtra("topic");
        }
    }

    private void prepareStreamer() {
        // Creating the streamer here in initView matters because initListener, onResume and
        // onPause all dereference mStreamer.
        mStreamer = new KSYStreamer(this);
// 将预览View交给推流SDK
        mStreamer.setDisplayPreview(mCameraPreview);
        mStreamer.setUrl(url);

// 设置摄像头预览大小
        mStreamer.setPreviewResolution(0);
// 设置目标视频编码大小
        mStreamer.setTargetResolution(0);
// 设置摄像头预览帧率
        mStreamer.setPreviewFps(15.0f);
// 设置视频编码目标帧率
        mStreamer.setTargetFps(15.0f);
// 设置视频编码码率，依次为初始值、最大值、最小值
        mStreamer.setVideoKBitrate(600, 800, 200);
// 设置音频采样率
        mStreamer.setAudioSampleRate(44100);
// 设置音频编码码率，一般可以选择为48或者32
        mStreamer.setAudioKBitrate(48);

// 设置编码场景
        mStreamer.setVideoEncodeScene(1);
// 设置编码Profile，按照实际场景选择
        mStreamer.setVideoEncodeProfile(3);

// 加载默认美颜效果
        mStreamer.getImgTexFilterMgt().setFilter(mStreamer.getGLRender(), 19);

// 开启美颜
        mStreamer.setEnableImgBufBeauty(true);

// 设置编码方式
        mStreamer.setEncodeMethod(3);

        mStreamer.setRotateDegrees(0);
        // Sets the streamer's beauty filter after the default filter has been loaded through
        // getImgTexFilterMgt above; setFilter and faceBeauty later replace it at runtime.
        mStreamer.setBeautyFilter(18);


    }
    @Override
    protected void initListener() {
        // If the device cannot run a chosen filter, the user gets a toast and the filter manager
        // falls back to filter 0.
        mStreamer.getImgTexFilterMgt().setOnErrorListener(new ImgTexFilterBase.OnErrorListener() {
            @Override
            public void onError(ImgTexFilterBase filter, int errno) {
                Toast.makeText(mContext, "当前机型不支持该滤镜", Toast.LENGTH_SHORT).show();
                mStreamer.getImgTexFilterMgt().setFilter(mStreamer.getGLRender(), 0);
            }
        });
        mStreamer.setOnInfoListener(new KSYStreamer.OnInfoListener() {
            @Override
            public void onInfo(int what, int msg1, int msg2) {
                switch (what) {
                    case 0:
                        LogUtils.d("KSY_STREAMER_OPEN_STREAM_SUCCESS");
                        break;
                    // Info codes are matched against the meanings in their log messages; a slow
                    // frame send also warns the user about the network.
                    case 3001:
                        LogUtils.d("KSY_STREAMER_FRAME_SEND_SLOW " + msg1 + "ms");
                        ToastUtils.showShortToastSafe(mContext,"网络状态不佳...");
                        break;
                    case 3002:
                        // msg1 is divided by 1000 for the log, so a value of 600000 logs "BW raise
                        // to 600kbps".
                        LogUtils.d("BW raise to " + msg1 / 1000 + "kbps");
                        break;
                    case 3003:
                        LogUtils.d("BW drop to " + msg1 / 1000 + "kpbs");
                        break;
                    // The stream starts only here, after the camera reports init done, with 50 Hz
                    // anti-banding applied first.
                    case 1000:
                        LogUtils.d("KSY_STREAMER_CAMERA_INIT_DONE");
                        setCameraAntiBanding50Hz();
                        mStreamer.startStream();
                        break;
                    default:
                        LogUtils.d("OnInfo: " + what + " msg1: " + msg1 + " msg2: " + msg2);
                        break;
                }
            }
        });

        mStreamer.setOnErrorListener(new KSYStreamer.OnErrorListener() {
            @Override
            public void onError(int what, int msg1, int msg2) {
                switch (what) {
                    // For this error the camera preview is stopped and restarted 5 seconds later
                    // on mMainHandler, unless onDestroy has cleared mStreamer by then.
                    case -2006:
                        // 重启摄像头预览
                        mStreamer.stopCameraPreview();
                        mMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mStreamer != null) {
                                    mStreamer.startCameraPreview();
                                }
                            }
                        }, 5000);
                        break;
                    // These four error codes fall through to break, so they cause no stop or
                    // restart.
                    case -2005:
                    case -2003:
                    case -2002:
                    case -2001:
                        break;
                    default:
                        // 停止推流，稍后重新推流
                        mStreamer.stopStream();
                        mMainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mStreamer != null) {
                                    mStreamer.startStream();
                                }
                            }
                        }, 3000);
                        break;
                }
            }
        });
    }



    /**
     * Chooses a fallback encode method based on the current one and on which encoders have already
     * failed, as named in its log messages. For example, current method 2 with no software failure
     * recorded switches to 3; if 3 then fails, the hardware flag is already set, so it switches to
     * 1.
     */
    private void handleEncodeError() {
        int mediaCodecMethod = mStreamer.getVideoEncodeMethod();
        if (mediaCodecMethod == 2){
            mHWEncoderUnsupported = true;
            if (mSWEncoderUnsupported){
                mStreamer.setEncodeMethod(1);
                LogUtils.e("Got HW encoder error, switch to SOFTWARE_COMPAT mode");
            } else {
                mStreamer.setEncodeMethod(3);
                LogUtils.e("Got HW encoder error, switch to SOFTWARE mode");
            }
        } else if (mediaCodecMethod == 3){
            mSWEncoderUnsupported = true;
            if (mHWEncoderUnsupported){
                mStreamer.setEncodeMethod(1);
                LogUtils.e("Got SW encoder error, switch to SOFTWARE_COMPAT mode");
            } else {
                mStreamer.setEncodeMethod(2);
                LogUtils.e("Got SW encoder error, switch to HARDWARE mode");
            }
        }
    }


    @Override
    protected void onClick(View v, int id) {
        switch (id) {
            // The close button ends the broadcast without the replay dialog.
            case R.id.iv_close:
                endLive();
                break;
        }
    }

    public void switchCamera()  {
        mStreamer.switchCamera();
    }

    /**
     * 开关麦克风
     */
    public void setMicEnable() {
        if (isPublishing) {
            isMicOn = !isMicOn;
            // Muting sets the voice volume to 0 instead of stopping capture; the toast reports the
            // new state.
            mStreamer.setVoiceVolume(isMicOn ? 1.0f : 0.0f);
            ToastUtils.showShortToast(this,isMicOn ? "麦克风开启" : "麦克风关闭");
        }
    }


    @Override
    public void faceBeauty() {
        LogUtils.e("isFaceBeauty ::"+isFaceBeauty);
        // The toast reports the state this call applies, before the flag is flipped.
        ToastUtils.showShortToast(this,isFaceBeauty?"美颜已开启":"美颜已关闭");
        if (isFaceBeauty) {
                // 加载美白效果
                mStreamer.getImgTexFilterMgt().setFilter(mStreamer.getGLRender(), 17);
                mStreamer.setEnableImgBufBeauty(true);

        } else {
            // Turning beauty off clears the filter manager's filter and disables image-buffer
            // beauty.
            mStreamer.getImgTexFilterMgt().setFilter(mStreamer.getGLRender(), 0);
            mStreamer.setEnableImgBufBeauty(false);
        }
        isFaceBeauty = !isFaceBeauty;
    }

    /**
     * 结束直播
     */
    private void endLive(){
        // Request body for ending the live: live id, anchor member id and token.
        Map<String,String> map = new HashMap<>();
        map.put("id",String.valueOf(mLiveId));
        map.put("anchorId",mMemberId);
        map.put("token",mToken);
        // The screen does not wait for this request; it opens the finish screen and closes right
        // away, whatever the server replies.
        mServiceApi.finshLive(map).compose(RxSchedulers.<BaseRespBean>io_main()).subscribe(new RxSubscriber<BaseRespBean>() {
            @Override
            protected void _onNext(BaseRespBean baseRespBean) {

            }

            @Override
            protected void _onError(String message) {

            }
        });
        // 没有询问回放，同被举报时一样按不保留回放（type "0"）
        startActivity(new Intent(mContext, LivingFinishActivity.class).putExtra("liveId", mLiveId + "").putExtra("type", "0"));
        finish();
    }

    /**
     * 设置相机防闪烁频率为50Hz
     */
    private void setCameraAntiBanding50Hz() {
        // Camera parameters can be null, so anti-banding is applied only when they are available.
        Camera.Parameters parameters = mStreamer.getCameraCapture().getCameraParameters();
        if (parameters != null) {
            parameters.setAntibanding(Camera.Parameters.ANTIBANDING_50HZ);
            mStreamer.getCameraCapture().setCameraParameters(parameters);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        EMClient.getInstance().chatManager().addMessageListener(msgListener);
        // Preview restarts on every resume; if a stream is recording, audio capture is unmuted
        // again to match the mute done in onPause.
        mStreamer.startCameraPreview();
        mStreamer.onResume();

        if (mStreamer.isRecording()) {
            //继续音频采集
            mStreamer.setMuteAudio(false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mStreamer.onPause();
        mStreamer.stopCameraPreview();

        if (mStreamer.isRecording()) {
            // Audio is muted rather than stopped while paused, so the stream keeps running.
            mStreamer.setMuteAudio(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EMClient.getInstance().chatManager().removeMessageListener(msgListener);
        if (mStreamer != null) {
            // Setting mStreamer to null afterwards makes pending postDelayed restarts in the error
            // listener do nothing.
            mStreamer.release();
            mStreamer.stopStream();
            mStreamer = null;
        }
        finish();
    }


    /******************************** 美颜滤镜效果 ********************************
     * 16  ImgBeautySoftFilter
     * 17  ImgBeautySkinWhitenFilter
     * 18  ImgBeautyIllusionFilter
     * 19  ImgBeautyDenoiseFilter
     * 20  ImgBeautySmoothFilter
     * 21  ImgBeautySoftExtFilter
     * 22  ImgBeautySoftSharpenFilter
     *************************************************************************/


    @Override
    public void setFilter(boolean isChecked, List<Integer> att) {

        if (!isChecked){
            // With the switch off, only the streamer's beauty filter is reset to 0.
            mStreamer.setBeautyFilter(0);
        } else {
            mStreamer.setBeautyFilter(19);
            GLRender g = mStreamer.getGLRender();
            ArrayList<ImgTexFilter> filters = new ArrayList<ImgTexFilter>();
            // Builds one filter per code, in the order of att, using the numbering in the block
            // comment above. For example, att [17, 20] gives a skin-whiten filter followed by a
            // smooth filter, and that list replaces the current filters.
            for (int i = 0; i < att.size(); i++) {
                ImgTexFilter filter = null;

                switch (att.get(i).intValue()) {
                    case 16:
                        filter = new ImgBeautySoftFilter(g);
                        break;
                    case 17:
                        filter = new ImgBeautySkinWhitenFilter(g);
                        break;
                    case 18:
                        filter = new ImgBeautyIllusionFilter(g);
                        break;
                    case 19:
                        filter = new ImgBeautyDenoiseFilter(g);
                        break;
                    case 20:
                        filter = new ImgBeautySmoothFilter(g);
                        break;
                    case 21:
                        filter = new ImgBeautySoftExtFilter(g);
                        break;
                    case 22:
                        filter = new ImgBeautySoftSharpenFilter(g);
                        break;
                }

                filters.add(filter);
            }
            // 加载选中的美颜效果
            mStreamer.getImgTexFilterMgt().setFilter(filters);
        }
    }



}
