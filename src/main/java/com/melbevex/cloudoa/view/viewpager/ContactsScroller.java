/*
 * Scroller that replaces every requested scroll duration with one stored value, so every scroll it
 * starts runs for the time set through setScrollDuration.
 */
package com.melbevex.cloudoa.view.viewpager;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 通讯录
 */
public class ContactsScroller extends Scroller {

    /**
     * Milliseconds handed to Scroller for every scroll; stays 0 until setScrollDuration is called.
     */
    private int mDuration;

    public ContactsScroller(Context context) {
        super(context);
    }

    public ContactsScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public ContactsScroller(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }

    public int getScrollDuration() {
        return mDuration;
    }

    public void setScrollDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, getScrollDuration());
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is ignored and the stored value is used instead, e.g. a call with
        // 250 after setScrollDuration(600) still animates for 600.
        super.startScroll(startX, startY, dx, dy, getScrollDuration());
    }
}
