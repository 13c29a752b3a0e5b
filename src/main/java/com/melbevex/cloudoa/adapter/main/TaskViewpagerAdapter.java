/*
 * Pages a fixed list of AddressFragment instances through a FragmentStatePagerAdapter, stamping
 * each fragment with its index when the pager requests it.
 */
package com.melbevex.cloudoa.adapter.main;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.main.address.content.AddressFragment;

import java.util.List;

public class TaskViewpagerAdapter extends FragmentStatePagerAdapter {
    private List<AddressFragment> mFragments;

    public TaskViewpagerAdapter(FragmentManager fm, List<AddressFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public BaseFragment getItem(int position) {
        BaseFragment fragment = mFragments.get(position);
        fragment.setPosition(position);
        return fragment;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        if (!BaseFragment.class.isInstance(object)) {
            super.getItemPosition(object);
        }
        BaseFragment fragment = (BaseFragment) object;
        // A stored index past the last slot means the fragment is gone. With 3 fragments, index 3
        // returns POSITION_NONE so the pager drops that page, while index 1 stays at 1.
        return (fragment.getPosition() > (mFragments.size() - 1)) ? POSITION_NONE : fragment.getPosition();
    }
}
