// Stand-in for the KSY streamer kit (camera capture + RTMP push): keeps its settings, reports the camera ready, tracks recording; nothing is captured or sent.
package com.ksyun.media.streamer.kit;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import com.ksyun.media.streamer.capture.CameraCapture;
import com.ksyun.media.streamer.filter.imgtex.ImgTexFilterMgt;
import com.ksyun.media.streamer.util.gles.GLRender;

public class KSYStreamer {
    private static final int INFO_CAMERA_INIT_DONE = 1000;

    public interface OnInfoListener {
        void onInfo(int what, int msg1, int msg2);
    }

    public interface OnErrorListener {
        void onError(int what, int msg1, int msg2);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final GLRender glRender = new GLRender();
    private final ImgTexFilterMgt filterMgt = new ImgTexFilterMgt();
    private final CameraCapture cameraCapture = new CameraCapture();
    private OnInfoListener onInfoListener;
    /**
     * This is only stored, because this stub never reports an error, whereas the KSY kit reports
     * capture, encode and connection failures through it.
     */
    private OnErrorListener onErrorListener;
    private GLSurfaceView displayPreview;
    private String url;
    private int previewResolution, targetResolution;
    private float previewFps, targetFps;
    private int videoInitKBitrate, videoMaxKBitrate, videoMinKBitrate;
    private int audioSampleRate, audioKBitrate;
    private int videoEncodeScene, videoEncodeProfile, encodeMethod, rotateDegrees, beautyFilter;
    private boolean enableImgBufBeauty, frontCamera = true, muteAudio;
    private float voiceVolume = 1.0f;
    private boolean previewing, recording, released;

    public KSYStreamer(Context context) {
    }

    public void setDisplayPreview(GLSurfaceView view) {
        displayPreview = view;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** 测试用：推流地址。 */
    public String getUrl() {
        return url;
    }

    public void setPreviewResolution(int resolution) {
        previewResolution = resolution;
    }

    public void setTargetResolution(int resolution) {
        targetResolution = resolution;
    }

    public void setPreviewFps(float fps) {
        previewFps = fps;
    }

    public void setTargetFps(float fps) {
        targetFps = fps;
    }

    public void setVideoKBitrate(int init, int max, int min) {
        videoInitKBitrate = init;
        videoMaxKBitrate = max;
        videoMinKBitrate = min;
    }

    public void setAudioSampleRate(int sampleRate) {
        audioSampleRate = sampleRate;
    }

    public void setAudioKBitrate(int kBitrate) {
        audioKBitrate = kBitrate;
    }

    public void setVideoEncodeScene(int scene) {
        videoEncodeScene = scene;
    }

    public void setVideoEncodeProfile(int profile) {
        videoEncodeProfile = profile;
    }

    public void setEncodeMethod(int method) {
        encodeMethod = method;
    }

    public int getVideoEncodeMethod() {
        return encodeMethod;
    }

    public void setRotateDegrees(int degrees) {
        rotateDegrees = degrees;
    }

    public void setBeautyFilter(int type) {
        beautyFilter = type;
    }

    public void setEnableImgBufBeauty(boolean enable) {
        enableImgBufBeauty = enable;
    }

    public GLRender getGLRender() {
        return glRender;
    }

    public ImgTexFilterMgt getImgTexFilterMgt() {
        return filterMgt;
    }

    public CameraCapture getCameraCapture() {
        return cameraCapture;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    /** 打开摄像头预览；就绪后在主线程上报 1000（摄像头初始化完成）。 */
    public void startCameraPreview() {
        if (released || previewing) {
            return;
        }
        previewing = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (previewing && onInfoListener != null) {
                    onInfoListener.onInfo(INFO_CAMERA_INIT_DONE, 0, 0);
                }
            }
        });
    }

    public void stopCameraPreview() {
        previewing = false;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    /**
     * This only sets the flag, unlike the KSY kit, which opens the stream to the url and reports
     * success or failure through the listeners; here no connection is made and nothing is
     * reported.
     */
    public void startStream() {
        if (!released) {
            recording = true;
        }
    }

    public void stopStream() {
        recording = false;
    }

    public boolean isRecording() {
        return recording;
    }

    public void setVoiceVolume(float volume) {
        voiceVolume = volume;
    }

    public void setMuteAudio(boolean mute) {
        muteAudio = mute;
    }

    /**
     * Both are empty here, whereas the KSY kit resumes its camera and GL preview in onResume and
     * pauses them in onPause.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void release() {
        released = true;
        previewing = false;
        recording = false;
        mainHandler.removeCallbacksAndMessages(null);
    }
}
