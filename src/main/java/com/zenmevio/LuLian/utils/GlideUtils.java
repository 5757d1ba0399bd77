/*
 * Loads an image into an ImageView with Glide from a path or URL, a resource id or a Bitmap. Each
 * overload ties the request to the view's own context.
 */
package com.zenmevio.LuLian.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * @function 图片加载
 */
public class GlideUtils {

    //网络或本地路径图片
    public static void setLiadImg(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    //资源图片
    public static void setLiadImg(ImageView imageView, int resId) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    //Bitmap，如视频封面
    public static void setLiadImg(ImageView imageView, Bitmap bitmap) {
        Glide.with(imageView.getContext()).load(bitmap).into(imageView);
    }
}
