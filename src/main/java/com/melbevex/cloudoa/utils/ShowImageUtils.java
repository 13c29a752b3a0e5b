/*
 * Loads an image file into an ImageView with Glide while skipping both disk and memory caches, so
 * a file rewritten at the same path is read again rather than shown from cache.
 */
package com.melbevex.cloudoa.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Describe: 显示图片工具
 */

public class ShowImageUtils {


    public static void showImageWithoutCache(ImageView showIv, File filePath) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        Glide.with(showIv).load(filePath).apply(options).into(showIv);
    }
}
