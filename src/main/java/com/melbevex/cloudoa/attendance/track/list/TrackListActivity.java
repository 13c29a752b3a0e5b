/*
 * Hosts the track list screen: sets the toolbar as the action bar without a title and places a
 * TrackListFragment in R.id.contentFrame, paired with a new TrackListPresenter.
 */
package com.melbevex.cloudoa.attendance.track.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

public class TrackListActivity extends BaseActivity {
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

        // Looks up the fragment first so that after recreation the one restored by the fragment
        // manager is reused rather than adding a second copy; a presenter is built for it in both
        // cases, and the fragment uses its presenter from onViewCreated on.
        TrackListFragment listFragment =
                (TrackListFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean isNewFragment = listFragment == null;
        if (isNewFragment) {
            listFragment = new TrackListFragment();
        }
        new TrackListPresenter(listFragment);

        if (isNewFragment) {
            FragmentUtils.add(getSupportFragmentManager(), listFragment, R.id.contentFrame);
        }
    }

    /**
     * Up navigation behaves the same as Back.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
