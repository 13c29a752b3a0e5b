/*
 * Builds a QR code Bitmap for content by handing it and widthPix to QRCodeEncoder.syncEncodeQRCode
 * and returning that result.
 */
package com.melbevex.cloudoa.utils;

import android.graphics.Bitmap;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.google.zxing.WriterException;

/**
 * 二维码工具类
 */
public class QrCodeUtils {


    public static Bitmap createQrCodeBitmap(String content, int widthPix, int heightPix) throws WriterException {
        return QRCodeEncoder.syncEncodeQRCode(content, widthPix);
    }
}
