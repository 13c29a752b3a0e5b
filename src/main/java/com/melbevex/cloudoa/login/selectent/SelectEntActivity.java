/*
 * Uses the contacts layout with its toolbar as the action bar. It reuses a SelectEntFragment
 * already restored into contentFrame, or adds a new one. On every creation it pairs that fragment
 * with a new SelectEntPresenter. The Up button acts like Back.
 */
package com.melbevex.cloudoa.login.selectent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

/**
 * 企业选择Activity: hosts SelectEntFragment, which reads this activity's launch intent.
 */
public class SelectEntActivity extends BaseActivity {

    /**
     * Null until ButterKnife.bind runs in onCreate after setContentView.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.actionbar_root)
    AppBarLayout actionbarRoot;
    @BindView(R.id.contentFrame)
    FrameLayout contentFrame;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_activity);
        // Must follow setContentView, since binding looks the ids up in the installed layout.
        ButterKnife.bind(this);
        setMyActionBar(toolbar);

        SelectEntFragment fragment = (SelectEntFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean restored = fragment != null;
        if (!restored) {
            fragment = new SelectEntFragment();
        }
        // The presenter is built before the fragment is added, on first start and after recreation
        // alike.
        new SelectEntPresenter(fragment);
        if (!restored) {
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves like Back, so it returns to whichever screen opened this one.
        onBackPressed();
        return true;
    }
}
