/*
 * Round-trips a URL whose query holds non-ASCII text through QrCodeUtils.createQrCodeBitmap and
 * decodes the result with ZXing's QRCodeReader. The test fails if the bitmap's size is off or if
 * the characters do not survive encoding.
 */
package com.melbevex.cloudoa.utils;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class QrCodeUtilsTest {

    @Test
    public void bitmapDecodesBackToItsText() throws Exception {
        String text = "https://oa.example.com/card?id=42&name=张三";
        Bitmap bitmap = QrCodeUtils.createQrCodeBitmap(text, 300, 300);
        assertEquals(300, bitmap.getWidth());
        assertEquals(300, bitmap.getHeight());
        int[] pixels = new int[300 * 300];
        // getPixels fills the array row by row with a stride of 300, which is the layout
        // RGBLuminanceSource expects for a 300 by 300 image.
        bitmap.getPixels(pixels, 0, 300, 0, 0, 300, 300);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(300, 300, pixels)));
        assertEquals(text, new QRCodeReader().decode(image).getText());
    }
}
