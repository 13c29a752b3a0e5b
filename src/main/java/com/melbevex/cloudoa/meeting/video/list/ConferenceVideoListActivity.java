/*
 * Hosts the video meeting list screen: it sets up the toolbar, finds or creates the list fragment
 * in the content frame, and attaches a new presenter to that fragment on every creation. The
 * fragment is added only when the fragment manager has not already restored it.
 */
package com.melbevex.cloudoa.meeting.video.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

/**
 * 会议页面
 */
public class ConferenceVideoListActivity extends BaseActivity {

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
        ActionBar supportActionBar = getSupportActionBar();
        if (null != supportActionBar) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }

        // After a configuration change the fragment manager has already recreated the fragment, so
        // looking it up first keeps a second copy from stacking on the same frame.
        ListFragment listFragment =
                (ListFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean restored = null != listFragment;
        if (!restored) {
            listFragment = new ListFragment();
        }
        // Nothing here holds the presenter; its constructor hands itself to the fragment through
        // setPresenter, and that reference keeps it alive.
        new ListPresenter(listFragment);

        if (!restored) {
            FragmentUtils.add(getSupportFragmentManager(),listFragment,R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
