/*
 * Hosts the attendance check-in screen: it sets the toolbar as the action bar and places a
 * CheckInFragment, paired with a CheckInPresenter, in the content frame. initView runs on create,
 * and again after a state restore that left the frame without a fragment. It reuses a
 * CheckInFragment already in the frame and adds a new one only when none is there.
 */
package com.melbevex.cloudoa.attendance.checkin;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

// 考勤打卡Activity

public class CheckInActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_activity);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Always written; a restore takes the reload branch only when no fragment came back.
        outState.putBoolean("reload", true);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        boolean reload = savedInstanceState.getBoolean("reload", false);
        // getBoolean defaults to false, so a bundle without the flag never triggers initView.
        if (reload && getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
            initView();
        }
    }

    private void initView() {
        setMyActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        CheckInFragment mFragment = existing instanceof CheckInFragment
                ? (CheckInFragment) existing : new CheckInFragment();
        // the presenter attaches itself to the fragment
        new CheckInPresenter(mFragment);
        if (mFragment != existing) {
            FragmentUtils.add(getSupportFragmentManager(), mFragment, R.id.contentFrame);
        }

    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }


}
