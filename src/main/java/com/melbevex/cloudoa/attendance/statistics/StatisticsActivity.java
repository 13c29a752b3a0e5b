/*
 * Hosts the attendance statistics screen: sets up the toolbar, reuses or creates the
 * StatisticsFragment in the content frame, and builds a StatisticsPresenter around it.
 */
package com.melbevex.cloudoa.attendance.statistics;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

public class StatisticsActivity extends BaseActivity {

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
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // After recreation the fragment manager still holds the earlier fragment. It is reused
        // rather than added a second time.
        StatisticsFragment fragment = (StatisticsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        boolean restored = fragment != null;
        if (!restored) {
            fragment = new StatisticsFragment();
        }
        // Built whether the fragment is new or restored, so the fragment in the frame is always
        // passed to a new presenter.
        new StatisticsPresenter(fragment);
        if (!restored) {
            FragmentUtils.add(getSupportFragmentManager(), fragment,
                    R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves like the back button.
        onBackPressed();
        return true;
    }
}
