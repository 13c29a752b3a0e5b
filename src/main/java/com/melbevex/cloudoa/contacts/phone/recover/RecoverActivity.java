/*
 * Hosts the contact-recovery screen. It sets the toolbar as the action bar without a title, reuses
 * the fragment already in contentFrame or creates one, and attaches a new RecoverPresenter either
 * way. The fragment is added only when new, so a restored one is not duplicated.
 */
package com.melbevex.cloudoa.contacts.phone.recover;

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
 * 功能:通讯录恢复
 */

public class RecoverActivity extends BaseActivity {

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
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(false);
        }
        // After a configuration change the fragment manager restores the fragment, so it is looked
        // up before one is created.
        RecoverFragment fragment = (RecoverFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean isNewFragment = fragment == null;
        if (isNewFragment) {
            fragment = new RecoverFragment();
        }
        // The presenter registers itself through setPresenter. It must exist before the fragment's
        // onViewCreated runs, because that method calls subscribe.
        new RecoverPresenter(fragment);
        if (isNewFragment) {
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like Back.
        onBackPressed();
        return true;
    }
}
