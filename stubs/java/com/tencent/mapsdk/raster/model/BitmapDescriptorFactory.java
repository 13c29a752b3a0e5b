// Stands in for the Tencent map SDK's BitmapDescriptorFactory (not served): icons from app drawables or bitmaps.
package com.tencent.mapsdk.raster.model;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ImageUtils;

public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resId) {
        return new BitmapDescriptor(ImageUtils.getBitmap(resId));
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }
}
