/*
 * Activity that sets its toolbar as the action bar with an up arrow and puts CreateGroupFragment
 * in contentFrame. Up navigation runs through onBackPressed, so it behaves like back.
 */
package com.melbevex.cloudoa.group.create;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

/**
 * Hosts CreateGroupFragment: a new group, or with extra "edit" the settings of group "group_id".
 */
public class CreateGroupActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_activity);
        setMyActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Only a fresh start adds the fragment; after recreation the restored fragment is reused
        // rather than stacking a second one.
        if (savedInstanceState == null) {
            FragmentUtils.add(getSupportFragmentManager(), new CreateGroupFragment(), R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        // Returning true marks the up navigation as handled here.
        return true;
    }
}
