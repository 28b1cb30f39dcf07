/*
 * Renders the activity's whole window into a bitmap and writes it as a PNG named after the current
 * millisecond time, then toasts either the saved path or a failure.
 */
package com.rennorex.android.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 截屏并保存到应用的图片目录。
 */
public class SdCarUtil {

    /**
     * 把当前页面画成图片存成 PNG，并提示保存位置。
     */
    public void GetandSaveCurrentImage(Activity activity) {
        View decorView = activity.getWindow().getDecorView();
        // The decor view must already be laid out, because a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
        decorView.draw(new Canvas(bitmap));
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable, so the app's
        // internal files directory is used instead.
        if (dir == null) {
            dir = activity.getFilesDir();
        }
        File file = new File(dir, "Screenshot_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            ToastUtils.showShortToast(activity, "截图已保存到" + file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.showShortToast(activity, "截图保存失败");
        }
        bitmap.recycle();
    }
}
