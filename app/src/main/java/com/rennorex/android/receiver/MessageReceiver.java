/*
 * Handles XG push SDK callbacks for system messages. When a push is shown, it reads msgId from the
 * custom content, posts its own notification whose tap opens that message's detail, records the
 * msgId-to-notification-id pair in the application and posts an XGpushEvent on EventBus. A click
 * reported by the SDK opens the same detail screen, and text messages are ignored.
 */
package com.rennorex.android.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.rennorex.android.R;
import com.rennorex.android.event.XGpushEvent;
import com.rennorex.android.global.QiApplication;
import com.rennorex.android.ui.activity.home.M_SystemMessageDetail;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 信鸽推送接收器：系统消息推送（附加内容 {"msgId": "..."}）弹出通知，记下这条消息对应的通知 id，
 * 并发 XGpushEvent 让首页显示小红点；点击通知打开这条消息的详情，返回时回到主页。
 */
public class MessageReceiver extends XGPushBaseReceiver {
    private static final String TAG = "MessageReceiver";

    @Override
    public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {
        String msgId = getMsgId(result.getCustomContent());
        // The msgId's hashCode serves as both notification id and PendingIntent request code, so a
        // repeated msgId replaces its earlier notification, while pushes without a msgId all share
        // one id.
        int notifyId = msgId.hashCode();
        // FLAG_UPDATE_CURRENT with a per-message request code lets each message's PendingIntent
        // keep its own msgId extra.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(result.getTitle())
                .setContentText(result.getContent())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, notifyId, detailIntent(context, msgId),
                        PendingIntent.FLAG_UPDATE_CURRENT));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(notifyId, builder.build());
        QiApplication.getInstance().putXgMessageMap(msgId, notifyId);
        EventBus.getDefault().post(new XGpushEvent());
    }

    @Override
    public void onNotifactionClickedResult(Context context, XGPushClickedResult result) {
        // Only the clicked action type opens the detail; other action types reported here are
        // ignored.
        if (result.getActionType() == XGPushClickedResult.NOTIFACTION_CLICKED_TYPE) {
            context.startActivity(detailIntent(context, getMsgId(result.getCustomContent())));
        }
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // 系统消息都以通知推送，不用透传消息
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a receiver context
     * rather than an activity; isBackGround is always set to true on this path.
     */
    private static Intent detailIntent(Context context, String msgId) {
        return new Intent(context, M_SystemMessageDetail.class)
                .putExtra("msgId", msgId)
                .putExtra("isBackGround", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** 附加内容里的系统消息 id，没有时为 "" */
    private static String getMsgId(String customContent) {
        if (TextUtils.isEmpty(customContent)) {
            return "";
        }
        try {
            // optString returns an empty string when msgId is absent; malformed JSON is logged and
            // also yields an empty id.
            return new JSONObject(customContent).optString("msgId");
        } catch (JSONException e) {
            Log.e(TAG, "custom_content: " + customContent);
            return "";
        }
    }
}
