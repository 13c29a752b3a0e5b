/*
 * Hosts the gesture unlock screen. It sets the toolbar as the action bar and reuses the fragment
 * already in contentFrame, creating one only if none is there. It then attaches a fresh
 * NexusPresenter and adds the fragment only when it is new.
 */
package com.melbevex.cloudoa.nexus;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

public class NexusActivity extends BaseActivity {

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
        if (actionBar != null) actionBar.setDisplayShowTitleEnabled(false);

        //放置碎片
        NexusFragment nexusFragment = (NexusFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // After recreation the fragment manager still holds the old fragment, so adding it again
        // would place a second copy in contentFrame.
        boolean isNew = nexusFragment == null;
        if (isNew) nexusFragment = new NexusFragment();
        // The constructor registers the presenter on the fragment, so this must run before the
        // fragment's onViewCreated calls subscribe.
        new NexusPresenter(nexusFragment);
        if (isNew) FragmentUtils.add(getSupportFragmentManager(), nexusFragment, R.id.contentFrame);
    }

    @Override
    public boolean onSupportNavigateUp() {
        //处理返回事件
        onBackPressed();
        return true;
    }
}
