/*
 * Hosts ShowImageFragment in the content frame under a toolbar with its title hidden, and gives it
 * a new ShowImagePresenter on every creation. After a recreation the fragment manager already
 * holds the fragment. The activity then reuses it and attaches only a fresh presenter, rather than
 * adding a second fragment.
 */
package com.melbevex.cloudoa.function.image;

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
 * 持有一个Fragment
 */
public class ShowImageActivity extends BaseActivity {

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

        ShowImageFragment fragment = (ShowImageFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // A non-null result is the instance the fragment manager kept across a recreation.
        boolean restored = fragment != null;
        if (!restored) {
            fragment = new ShowImageFragment();
        }
        // The ShowImagePresenter's constructor registers itself through setPresenter, so it must run before
        // the fragment is added and its view is created.
        new ShowImagePresenter(fragment);

        if (!restored) {
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts like the back key.
        onBackPressed();
        return true;
    }
}
