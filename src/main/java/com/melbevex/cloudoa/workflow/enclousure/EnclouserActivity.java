/*
 * Hosts the attachment list screen. It makes the toolbar the action bar with its title hidden,
 * reuses the fragment already in contentFrame or creates a new one, and attaches a new
 * EnclouserPresenter to it. The Up button behaves like Back.
 */
package com.melbevex.cloudoa.workflow.enclousure;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

public class EnclouserActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.actionbar_root)
    AppBarLayout actionbarRoot;
    @BindView(R.id.contentFrame)
    FrameLayout contentFrame;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enclouser_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setMyActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // After the activity is recreated, the framework restores the fragment, so it is looked up
        // first and added only when absent; this avoids a second copy in the container.
        EnclouserFragment enclouserFragment =
                (EnclouserFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean isNewFragment = enclouserFragment == null;
        if (isNewFragment) {
            enclouserFragment = new EnclouserFragment();
        }
        // A presenter is bound on every onCreate, including to a restored fragment, because the
        // presenter registers itself with the view in its constructor.
        new EnclouserPresenter(enclouserFragment);
        if (isNewFragment) {
            FragmentUtils.add(getSupportFragmentManager(), enclouserFragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returning true reports that Up was handled.
        onBackPressed();
        return true;
    }
}
