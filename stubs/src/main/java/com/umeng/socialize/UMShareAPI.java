// Stand-in for Umeng social's UMShareAPI: no sign-in service here; a platform profile exists only when a test sets one.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> profile;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** 测试用：设定下次 getPlatformInfo 授权成功时返回的资料；null 表示用户取消授权。 */
    public static void setPlatformInfo(Map<String, String> info) {
        profile = info == null ? null : new HashMap<>(info);
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        final Map<String, String> info = profile;
        // onError never fires here, because the outcome comes only from setPlatformInfo and not
        // from a sign-in with the platform as in Umeng.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (info == null) {
                    listener.onCancel(platform, ACTION_GET_PROFILE);
                } else {
                    listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(info));
                }
            }
        });
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        listener.onStart(platform);
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
            }
        });
    }

    /** 平台回跳的结果：这里没有平台页面，无事可做。 */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
