/*
 * Hosts the feedback screen: it inflates the layout, binds the toolbar, installs it as the action
 * bar and places a FeedbackFragment in the content frame. The fragment and a FeedbackPresenter are
 * wired together here. The presenter must exist before the fragment's view is created, because the
 * fragment calls the presenter from onViewCreated.
 */
package com.melbevex.cloudoa.personal.feedback;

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
 * 反馈页面
 */
public class FeedbackActivity extends BaseActivity {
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
        // After the activity is recreated, the fragment manager has already restored the fragment,
        // so it is reused rather than duplicated.
        FeedbackFragment taskFragment =
                (FeedbackFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean restored = taskFragment != null;
        if (!restored) {
            taskFragment = new FeedbackFragment();
        }
        // A presenter is built on every pass, including restores, because its constructor calls
        // setPresenter on the fragment.
        new FeedbackPresenter(taskFragment);
        if (!restored) {
            FragmentUtils.add(getSupportFragmentManager(), taskFragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow takes the same route as the back key, and returning true marks
        // the event as handled.
        onBackPressed();
        return true;
    }
}
