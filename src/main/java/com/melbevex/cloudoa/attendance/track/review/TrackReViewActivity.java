/*
 * Hosts the track detail screen. It sets the toolbar, reuses the fragment already in contentFrame
 * (after recreation, for example) or makes a new one, and attaches a fresh presenter to it in
 * every case. The fragment is added only when it is new, and Up navigation behaves like Back.
 */
package com.melbevex.cloudoa.attendance.track.review;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

public class TrackReViewActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView(){
        setMyActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // The title is hidden here; the fragment's initView turns it back on and sets the detail
        // title.
        actionBar.setDisplayShowTitleEnabled(false);

        //初始化fragment
        TrackReViewFragment trackReViewFragment =
                (TrackReViewFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean isNewFragment = trackReViewFragment == null;
        if (isNewFragment) {
            trackReViewFragment = new TrackReViewFragment();
        }
        // The presenter constructor calls setPresenter on the fragment; this has to happen before
        // the fragment's onViewCreated calls subscribe, and it runs on every creation because the
        // presenter is not kept.
        new TrackReViewPresenter(trackReViewFragment);
        if (isNewFragment) {
            FragmentUtils.add(getSupportFragmentManager(), trackReViewFragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
