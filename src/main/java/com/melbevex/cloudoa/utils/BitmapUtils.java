/*
 * Rescales a bitmap to a given pixel width and height through a scale matrix, returning a new
 * filtered bitmap.
 */
package com.melbevex.cloudoa.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * 图片处理<br/>
 */
public class BitmapUtils {

    /**
     * 缩放到给定的宽高
     */
    public static Bitmap big(Bitmap bitmap, float width, float height) {
        Matrix matrix = new Matrix();
        // The x and y factors are separate, so aspect ratio is not kept: 200×100 to 400×400 scales
        // by 2 and 4.
        matrix.postScale(width / bitmap.getWidth(), height / bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
