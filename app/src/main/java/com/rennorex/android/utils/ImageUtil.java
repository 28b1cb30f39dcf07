/*
 * Wraps the system gallery and crop activities without keeping any state between calls. The caller
 * opens the gallery, under code 256 from an Activity or 0 from a Fragment. It turns the returned
 * Intent into a file path with getImgPath, or passes its Uri straight on. It then starts the crop
 * with imgTailor under a request code of its own, and pulls the square bitmap back with setPhoto
 * before encoding it with bitmapToBase64. The request codes are what let the caller's
 * onActivityResult tell these steps apart.
 */
package com.rennorex.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Picking a picture from the gallery, cropping it to a square (the crop returns the bitmap under
 * the request code given) and encoding it for upload.
 */
public class ImageUtil {

    /** 从相册选图的请求码（页面） */
    private static final int REQUEST_GALLERY = 256;
    /** 剪裁结果的边长 */
    private static final int CROP_SIZE = 300;

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 10 dp at density 2.75 is 27.5,
     * and adding 0.5 gives 28.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static Intent pickIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
    }

    /**
     * 打开相册，结果在请求码 256 下返回。
     */
    public static void getPhotoFromPhotoGallery(Activity activity) {
        activity.startActivityForResult(pickIntent(), REQUEST_GALLERY);
    }

    /**
     * 从 Fragment 打开相册，结果在请求码 0 下返回。
     */
    public static void intoPhotoList(Fragment fragment) {
        fragment.startActivityForResult(pickIntent(), 0);
    }

    /**
     * 选中图片在本机的文件路径，查不到时为 null。
     */
    public static String getImgPath(Context context, Intent data) {
        Uri uri = data.getData();
        if (uri == null) {
            return null;
        }
        String path = null;
        // Asks the content resolver for the DATA column only; a null cursor, or a result with no
        // rows, leaves path null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    private static Intent cropIntent(Uri uri, String path) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // A non-null uri wins; otherwise path is wrapped as a file Uri, so at least one of the two
        // must be given, because new File(null) throws.
        intent.setDataAndType(uri != null ? uri : Uri.fromFile(new File(path)), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE);
        intent.putExtra("outputY", CROP_SIZE);
        // return-data asks the crop activity to put the 300x300 bitmap itself into the result's
        // "data" extra, which is where setPhoto looks for it.
        intent.putExtra("return-data", true);
        return intent;
    }

    /**
     * 剪裁成正方形，剪好的图在 requestCode 下返回（取图用 setPhoto）。
     */
    public static void imgTailor(Activity activity, Uri uri, String path, int requestCode) {
        activity.startActivityForResult(cropIntent(uri, path), requestCode);
    }

    public static void imgTailor(Fragment fragment, Uri uri, String path, int requestCode) {
        fragment.startActivityForResult(cropIntent(uri, path), requestCode);
    }

    /**
     * 取出剪裁返回的图片，imageView 不为 null 时显示出来。
     */
    public static Bitmap setPhoto(Intent data, ImageView imageView) {
        Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().getParcelable("data");
        if (bitmap != null && imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
        return bitmap;
    }

    /**
     * 图片压成 JPEG 后的 Base64 文本（不换行）。
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
