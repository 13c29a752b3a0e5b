/*
 * Shrinks a Bitmap to JPEG bytes by re-encoding at falling quality until a size limit is met.
 */
package com.melbevex.cloudoa.utils;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片压缩<br/>
 */
public class ImageCompressUtils {

    /**
     * JPEG quality is lowered until the bytes fit maxByteSize, or reaches 0.
     */
    public static byte[] compressByQuality(Bitmap bitmap, long maxByteSize) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality goes 100, 90, …, 0, so at most eleven encodes; at 0 the bytes are returned even
        // if still over the limit.
        while (out.size() > maxByteSize && quality > 0) {
            out.reset();
            quality = Math.max(quality - 10, 0);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
