/*
 * Base fragment carrying an int position, which stays 0 until setPosition is called.
 */
package com.melbevex.cloudoa.base;

import android.support.v4.app.Fragment;

/**
 * Fragment基类<br/>
 */
public class BaseFragment extends Fragment {

    /** 在ViewPager中的位置, set by TaskViewpagerAdapter */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
