// Stand-in for XG push's XGPushServiceV3: the push service; nothing to run here.
package com.tencent.android.tpush.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class XGPushServiceV3 extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
