/*
 * Tencent map view that reports every touch as unhandled without passing it to the map, so
 * gestures fall through to the parent layout.
 */
package com.melbevex.cloudoa.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.tencent.tencentmap.mapsdk.map.MapView;

/**
 * 不响应触摸的地图，触摸交给父布局
 */
public class NoTouchMapView extends MapView {

    public NoTouchMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Returning false before super runs means the map never starts a gesture, and the parent
        // keeps receiving the event stream.
        return false;
    }
}
