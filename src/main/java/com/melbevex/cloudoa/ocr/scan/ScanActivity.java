/*
 * Hosts the new-scan screen: it binds the toolbar, installs it as the action bar with the title
 * hidden, then finds or creates the ScanFragment in contentFrame and pairs it with a
 * ScanPresenter. A fragment already restored by the fragment manager is reused and not added
 * again.
 */
package com.melbevex.cloudoa.ocr.scan;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

public class ScanActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_activity);
        // Must follow setContentView, because binding looks up the toolbar in the inflated layout
        // and initView needs that toolbar at once.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setMyActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // ScanFragment.initView later turns the title back on and sets its own text.
            actionBar.setDisplayShowTitleEnabled(false);
        }

        ScanFragment scanFragment =
                (ScanFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean restored = scanFragment != null;
        if (!restored) {
            scanFragment = new ScanFragment();
        }
        // The fragment only gets its presenter through setPresenter, and onViewCreated
        // dereferences it. The presenter must be wired before the fragment's view is created.
        new ScanPresenter(scanFragment);
        if (!restored) {
            // Adding only a new fragment keeps a recreated activity from stacking a second copy
            // over the restored one.
            FragmentUtils.add(getSupportFragmentManager(), scanFragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow behaves like back; returning true marks the navigation as handled.
        onBackPressed();
        return true;
    }
}
