/*
 * A LinearLayout root that passes its XML attributes to the parent; OnResizeListener defines a
 * callback with the new and old width and height.
 */
package com.melbevex.cloudoa.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 根布局，软键盘弹出时高度变化
 */
public class CheckSoftInputLayout extends LinearLayout {

    public CheckSoftInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnResizeListener {
        void onResize(int w, int h, int oldw, int oldh);
    }
}
