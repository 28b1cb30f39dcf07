// Stand-in for XG push's XGPushBaseReceiver: turns a push broadcast (extras title / content / custom_content) into onNotifactionShowedResult.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast is treated as a shown notification, unlike XG push, which dispatches
        // text messages, clicks and register results to their own callbacks.
        onNotifactionShowedResult(context, new XGPushShowedResult(intent.getStringExtra("title"),
                intent.getStringExtra("content"), intent.getStringExtra("custom_content")));
    }

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

    public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);

    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result) {
    }

    public void onUnregisterResult(Context context, int errorCode) {
    }

    public void onSetTagResult(Context context, int errorCode, String tag) {
    }

    public void onDeleteTagResult(Context context, int errorCode, String tag) {
    }
}
