/*
 * Builds a PopupWindow shown at a screen point, moved left or up when it would run past the root
 * view's edge. Calls go create, setContentView, the optional listener and focus setters, apply,
 * then showEverywhere. apply and showEverywhere read the content view, so setContentView must come
 * before them.
 */
package com.melbevex.cloudoa.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 在触摸点弹出的菜单，靠近屏幕右边或底边时向左或向上弹出
 */
public class EverywherePopup {
    private final Activity activity;
    private final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private View.OnClickListener onMenuClickListener;

    private EverywherePopup(Activity activity) {
        this.activity = activity;
    }

    public static EverywherePopup create(Activity activity) {
        return new EverywherePopup(activity);
    }

    public EverywherePopup setFocusAndOutsideEnable(boolean enable) {
        popupWindow.setFocusable(enable);
        // Focusable plus outside-touchable lets a tap outside close the popup and lets it take key
        // events.
        popupWindow.setOutsideTouchable(enable);
        return this;
    }

    public EverywherePopup setContentView(@LayoutRes int layoutId) {
        popupWindow.setContentView(LayoutInflater.from(activity).inflate(layoutId, null));
        return this;
    }

    public EverywherePopup setOnMenuClickListener(View.OnClickListener listener) {
        onMenuClickListener = listener;
        return this;
    }

    public EverywherePopup apply() {
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // A click on the content root first dismisses the popup, then forwards the clicked view to
        // the listener, if any.
        popupWindow.getContentView().setOnClickListener(v -> {
            popupWindow.dismiss();
            if (onMenuClickListener != null) onMenuClickListener.onClick(v);
        });
        return this;
    }

    /** x、y 为屏幕坐标 */
    public void showEverywhere(View parent, int x, int y) {
        View content = popupWindow.getContentView();
        // The content is measured without limits to learn its natural size before it is placed.
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        View root = parent.getRootView();
        // With a 1080-pixel root and a 300-pixel-wide menu, x 900 would end at 1200, so x becomes
        // 600.
        if (x + content.getMeasuredWidth() > root.getWidth()) x -= content.getMeasuredWidth();
        if (y + content.getMeasuredHeight() > root.getHeight()) y -= content.getMeasuredHeight();
        popupWindow.showAtLocation(parent, Gravity.START | Gravity.TOP, x, y);
    }
}
