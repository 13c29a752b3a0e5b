/*
 * Hosts the privacy-space screen by setting the toolbar as the action bar and placing a
 * PrivacyFragment in contentFrame. It reuses a restored fragment if one exists, otherwise it
 * creates one. In both cases it first links a new PrivacyPresenter to the fragment, then adds the
 * fragment.
 */
package com.melbevex.cloudoa.personal.privacy;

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
 * 功能：隐私空间主界面
 */

public class PrivacyActivity extends BaseActivity {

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
        PrivacyFragment privacyFragment =
                (PrivacyFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // After recreation the fragment manager has already restored the fragment, so it is
        // reused, not added twice. A presenter is still built in both cases because the fragment's
        // presenter field is an ordinary field and does not survive recreation.
        boolean restored = privacyFragment != null;
        if (!restored) {
            privacyFragment = new PrivacyFragment();
        }
        // Presenter 在构造时把自己设置给 Fragment
        new PrivacyPresenter(privacyFragment);
        // The fragment is added only after the presenter exists, because the fragment's
        // onViewCreated calls mPresenter.subscribe().
        if (!restored) {
            FragmentUtils.add(getSupportFragmentManager(), privacyFragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The Up arrow does the same as Back, and returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }
}
