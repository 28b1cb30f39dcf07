/*
 * Wraps Glide 3 request chains that load images into ImageViews from URL strings, resource ids,
 * Uris and GIF resources, each with its own cache, crop and fallback settings. Most variants show
 * the default avatar on failure. glideBitmap decodes into a 200 by 200 target and sets the bitmap
 * itself.
 */
package com.rennorex.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.rennorex.android.R;

/**
 *	加载图片
 */
public class Helper {
    public static void glideString(Context context, String path, ImageView imageView,int defalutimg) {
        // A non-positive id selects the default avatar; the three-argument overload passes -1 to
        // get it.
        if (defalutimg<=0){
            defalutimg= R.mipmap.v_default_avatar;
        }
        // With a null or empty path nothing is requested, and the ImageView keeps whatever it
        // showed before.
        if (!TextUtils.isEmpty(path))
            Glide.with(context).load(path)
                    .error(defalutimg)
                    .skipMemoryCache(false)
                    .crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
    }
    public static void glideString(Context context, String path, ImageView imageView) {
        glideString(context, path,imageView,-1);
    }

    public static void glideString(Context context, int errorSou,String path, ImageView imageView) {
        // Unlike the overload above, the path is not checked, the caller supplies the error image,
        // and the result is center-cropped.
        Glide.with(context).load(path)
                .error(errorSou)
                .skipMemoryCache(false)
                .centerCrop()
                .crossFade()
                .into(imageView);
    }

	//加载本地图片
	public static void glideInt(Context context, int resId, ImageView imageView) {
		Glide.with(context).load(resId).error(R.mipmap.v_default_avatar)
				.skipMemoryCache(false)
				.centerCrop()
				.crossFade()
				.into(imageView);
	}

    //加载图片路径
    public static void glideUri(Context context, Uri path, ImageView imageView) {
        // The avatar is shown while loading as well as on error.
        Glide.with(context).load(path).placeholder(R.mipmap.v_default_avatar).error(R.mipmap.v_default_avatar)
                .skipMemoryCache(false)
                .crossFade()
                .into(imageView);
    }

    public static void glideGif(Context context, int resId, ImageView imageView) {
        // Only the source bytes are cached on disk, and the memory cache is skipped.
        Glide.with(context).load(resId)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .skipMemoryCache(true)
                .into(imageView);
    }

    public static void glideBitmap(final Context context, final ImageView imageView, String path) {
        Glide.with(context)
                .load(path)
                .asBitmap()
                .skipMemoryCache(false)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>(200, 200) {

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imageView.setImageBitmap(resource);

                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        imageView.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.v_default_avatar));
                    }
                });
    }

	//加载远程图片，先显示缩略图
	public static void glideThumbnail(Context context, String path, ImageView imageView) {
		// thumbnail(0.1f) first shows a copy at a tenth of the target size while the full image
		// loads.
		Glide.with(context).load(path)
				.error(R.mipmap.v_default_avatar)
				.skipMemoryCache(false)
				.crossFade()
				.thumbnail(0.1f)
				.into(imageView);
	}


}
