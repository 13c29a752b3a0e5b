/*
 * Hosts the asset list screen. It inflates a layout with a toolbar and a content frame, makes the
 * toolbar the action bar with its title hidden, and adds one AssetListFragment that does the rest
 * of the work. The up arrow acts like the back key.
 */
package com.melbevex.cloudoa.workflow.asset;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

public class AssetListActivity extends BaseActivity {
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

        // The fragment is added only when the frame is empty. After recreation the restored
        // fragment is reused instead of a second one being stacked on top.
        if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
            AssetListFragment fragment = new AssetListFragment();
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
