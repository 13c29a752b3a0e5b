/*
 * Hosts FineTuningFragment in R.id.contentFrame under the shared toolbar and attaches a new
 * FineTuningPresenter on each onCreate. A fragment restored from saved state is reused, not
 * re-added. The presenter is created before the add, so setPresenter has run before the fragment's
 * onViewCreated calls subscribe.
 */
package com.melbevex.cloudoa.attendance.finetuning;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

public class FineTuningActivity extends BaseActivity {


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
        // Assumes setMyActionBar installed an action bar; the fragment later turns the title back
        // on with its own text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        FineTuningFragment fineTuningFragment = (FineTuningFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean isNewFragment = fineTuningFragment == null;
        if (isNewFragment) {
            fineTuningFragment = new FineTuningFragment();
        }
        new FineTuningPresenter(fineTuningFragment);
        if (isNewFragment) {
            FragmentUtils.add(getSupportFragmentManager(), fineTuningFragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
