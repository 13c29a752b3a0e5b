/*
 * Hosts the video meeting detail screen. It sets up the toolbar, reuses the DetailFragment already
 * in the content frame or creates one, and attaches a new DetailPresenter to it. The up arrow
 * behaves like the back button.
 */
package com.melbevex.cloudoa.meeting.video.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

public class ConferenceVideoDetailActivity extends BaseActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setMyActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // After a configuration change the fragment manager restores the earlier fragment, so it
        // is looked up first and added only when none exists; adding it again would stack a second
        // copy.
        DetailFragment fragment =
                (DetailFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean isNewFragment = fragment == null;
        if (isNewFragment) {
            fragment = new DetailFragment();
        }
        // the presenter registers itself with the fragment
        new DetailPresenter(fragment);
        if (isNewFragment) {
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
