/*
 * Decompresses in-memory zip data and shrinks image files. compressImage calls getSmallBitmap,
 * which decodes a file twice: first only to read its size, then at the sample factor that
 * calculateInSampleSize works out for a 480 by 800 target. compressImage then writes the result as
 * a JPEG into the cache directory.
 */
package com.melbevex.cloudoa.utils;

import a_vcard.android.util.Log;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipInputStream;

public class ZipUtils {


    /**
     * zip流解压方法，返回最后一个条目的内容
     */
    public static byte[] unZip(byte[] busZipBytes) {

        byte[] result = null;

        try {
            ByteArrayInputStream bais = new ByteArrayInputStream(busZipBytes);
            ZipInputStream zin = new ZipInputStream(bais);

            // Each entry overwrites result, so only the last complete entry is returned; null
            // comes back when there are no entries or an exception, a null input included, occurs
            // before the first entry finishes.
            while (zin.getNextEntry() != null) {

                byte[] buffer = new byte[1024];
                ByteArrayOutputStream byteOut = new ByteArrayOutputStream();

                int len;
                while ((len = zin.read(buffer, 0, buffer.length)) != -1) {
                    //buffer中的内容写到流里面
                    byteOut.write(buffer, 0, len);

                }

                result = byteOut.toByteArray();

                byteOut.flush();
                byteOut.close();

            }

            zin.close();
            bais.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Returns the path of the compressed copy, or the original path when decoding or writing
     * fails, a null bitmap included; returns null when given null.
     */
    public static String compressImage(String imgaePath, Context context) {
        String smallPath = "";
        if (imgaePath != null) {
            try {
                File file = new File(imgaePath);
                Bitmap bitmap = getSmallBitmap(imgaePath);
                context.getFilesDir().getPath();
                File file1 = context.getCacheDir();
                // The copy is named "small_" plus the source file name, so two sources with the
                // same name write to the same cache file.
                File file2 = new File(file1, "small_" + file.getName());
                FileOutputStream fileOutputStream = new FileOutputStream(file2);
                try {
                    // Quality 100 keeps JPEG quality at its maximum, so any size reduction comes
                    // from the downsampling alone.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                } finally {
                    fileOutputStream.close();
                }
                smallPath = file2.getPath();
            } catch (Exception e) {
                Log.e("ZipUtils", "error", e);
                smallPath = imgaePath;
            }
        } else {
            Log.e("ZipUtils", "save: 图片路径为空");
            smallPath = imgaePath;
        }
        return smallPath;
    }

    /**
     * 根据计算的inSampleSize，得到压缩后图片
     *
     * @param pathName 图片路径
     * @return 压缩后的图片
     */
    public static Bitmap getSmallBitmap(String pathName) {
        // 第一次解析将inJustDecodeBounds设置为true，来获取图片大小
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile returns null and fills only outWidth and
        // outHeight; for an unreadable file these stay at -1, which gives a sample size of 1 and a
        // null bitmap from the second decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        // 调用上面定义的方法计算inSampleSize值
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        // 使用获取到的inSampleSize值再次解析图片
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(pathName, options);
        return bitmap;
    }

    /**
     * 计算inSampleSize，用于压缩图片
     *
     * @param options   已解析出尺寸的选项
     * @param reqWidth  目标宽度
     * @param reqHeight 目标高度
     * @return inSampleSize
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // 计算出实际宽度和目标宽度的比率
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // The smaller ratio is taken so neither side drops far below the target. An image 1080
            // wide and 1920 high gives heightRatio round(2.4)=2 and widthRatio round(2.25)=2, so
            // 2. An image 400 wide and 900 high gives 1. BitmapFactory rounds the value down to a
            // power of two.
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }
}
