/*
 * Hosts the group list screen: it installs the toolbar as the action bar, hides the activity's own
 * title and puts one GroupListFragment into the content frame, which then runs the list. Up
 * navigation behaves like the back key.
 */
package com.melbevex.cloudoa.group.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

public class GroupListActivity extends BaseActivity {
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
        // After a configuration change the fragment manager restores the earlier fragment, so
        // adding only when the frame is empty keeps a second list from being stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
            GroupListFragment selectFragment = new GroupListFragment();
            FragmentUtils.add(getSupportFragmentManager(), selectFragment,R.id.contentFrame);
        }
    }
    @Override
    public boolean onSupportNavigateUp() {
        // Returning true after onBackPressed reports the up action as handled, so the toolbar
        // arrow acts exactly like back.
        onBackPressed();
        return true;
    }

}
