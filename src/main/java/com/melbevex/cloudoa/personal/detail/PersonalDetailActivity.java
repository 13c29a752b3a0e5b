/*
 * Hosts the personal detail fragment and wires its presenter. On first creation a new fragment is
 * made and added to contentFrame. After a recreation, the existing fragment is found by id and
 * reused, so no duplicate is added. In both cases a fresh presenter is built, and its constructor
 * calls setPresenter on the fragment, so the presenter exists before the fragment calls subscribe
 * in onViewCreated.
 */
package com.melbevex.cloudoa.personal.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

public class PersonalDetailActivity extends BaseActivity {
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
        // The title is turned off here; the fragment's initView turns it back on and sets its own
        // text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        PersonalDetailFragment personalDetailFragment = (PersonalDetailFragment)
                getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean restored = personalDetailFragment != null;
        if (!restored) {
            personalDetailFragment = new PersonalDetailFragment();
        }
        // the presenter registers itself on the fragment
        new PersonalDetailPresenter(personalDetailFragment);
        if (!restored) {
            FragmentUtils.add(getSupportFragmentManager(), personalDetailFragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
