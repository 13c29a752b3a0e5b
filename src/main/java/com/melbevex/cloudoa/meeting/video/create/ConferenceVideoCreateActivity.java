/*
 * Hosts the meeting-creation screen. The activity inflates a layout with a toolbar and a content
 * frame, then reuses the CreateFragment already in that frame or makes a new one. It builds a
 * CreatePresenter around that fragment before attaching it, and otherwise supplies only the
 * toolbar and up navigation.
 */
package com.melbevex.cloudoa.meeting.video.create;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

public class ConferenceVideoCreateActivity extends BaseActivity {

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
            // The title is switched off here, but CreateFragment.initView turns it back on with an
            // empty title once the fragment's view exists.
            actionBar.setDisplayShowTitleEnabled(false);
        }
        CreateFragment conferenceVideoLogFragment =
                (CreateFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // After a configuration change the fragment manager restores the fragment in contentFrame,
        // so adding it only when none was found keeps a second copy from stacking in the frame.
        boolean isNewFragment = conferenceVideoLogFragment == null;
        if (isNewFragment) {
            conferenceVideoLogFragment = new CreateFragment();
        }
        // Built on every onCreate, including for a restored fragment, because the fragment's
        // onViewCreated calls subscribe on its presenter. The activity keeps no reference to the
        // object.
        new CreatePresenter(conferenceVideoLogFragment);
        if (isNewFragment) {
            FragmentUtils.add(getSupportFragmentManager(), conferenceVideoLogFragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
