/*
 * Keeps one pending permission request in static fields. requestPermissions drops permissions that
 * are already granted and answers at once when none are left; otherwise it stores the request code
 * and listener before asking the system. The activity's result must then be fed to
 * onRequestPermissionsResult, which answers only for the stored code and clears the listener
 * first, so each request is answered once.
 */
package com.rennorex.android.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: asks for the ones not yet granted and reports granted (all of them) or
 * denied. The activity hands its onRequestPermissionsResult here (BaseActivity does).
 */
public class Pems {

    public interface OnPermissionListener {
        void onPermissionGranted();

        void onPermissionDenied();
    }

    /**
     * Only one request can be pending; a second call before the result arrives replaces the code
     * and listener of the first.
     */
    private static int sRequestCode;
    private static OnPermissionListener sListener;

    public static void requestPermissions(Activity activity, int requestCode, String[] permissions, OnPermissionListener listener) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        sRequestCode = requestCode;
        sListener = listener;
        ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
    }

    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (sListener == null || requestCode != sRequestCode) {
            return;
        }
        OnPermissionListener listener = sListener;
        sListener = null;
        // 用户取消时 grantResults 为空，按拒绝处理
        boolean granted = grantResults.length > 0;
        // A single denial fails the whole request: results [GRANTED, DENIED] call
        // onPermissionDenied.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            listener.onPermissionGranted();
        } else {
            listener.onPermissionDenied();
        }
    }
}
