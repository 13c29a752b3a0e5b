/*
 * ViewPager page transformer whose transformPage leaves each page as the pager placed it, with no
 * scaling or fading applied.
 */
package com.melbevex.cloudoa.view.viewpager;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ContactsTransformer implements ViewPager.PageTransformer {
    final float SCALE_MAX = 0.8f;
    final float ALPHA_MAX = 0.5f;

    @Override
    public void transformPage(View page, float position) {
    }
}
