/*
 * Hosts the notice list. It binds the toolbar and hides the action bar title, then places a
 * NoticeListFragment in contentFrame and pairs it with a new NoticeListPresenter.
 */
package com.melbevex.cloudoa.message.notice;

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
 * 通知列表
 */

public class NoticeListActivity extends BaseActivity {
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
        // After recreation the fragment manager already holds the fragment, so it is reused
        // instead of a second one being added.
        NoticeListFragment fragment =
                (NoticeListFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean isNewFragment = fragment == null;
        if (isNewFragment) {
            fragment = new NoticeListFragment();
        }
        // Runs for a reused fragment as well as a new one; the presenter is not stored here.
        new NoticeListPresenter(fragment);
        // A reused fragment is already attached, so only a new one is added.
        if (isNewFragment) {
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves exactly like back.
        onBackPressed();
        return true;
    }
}
