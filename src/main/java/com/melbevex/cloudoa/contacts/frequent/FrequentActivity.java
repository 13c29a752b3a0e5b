/*
 * Hosts the frequent-contacts screen. It inflates the layout and binds the toolbar, then reuses
 * the fragment already in contentFrame or creates one. A new FrequentPresenter is attached in both
 * cases. Only a newly created fragment is added, so a restored fragment is not added a second
 * time.
 */
package com.melbevex.cloudoa.contacts.frequent;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

public class FrequentActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setMyActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        FrequentFragment fragment = (FrequentFragment) getSupportFragmentManager()
                .findFragmentById(R.id.contentFrame);
        boolean isNew = fragment == null;
        if (isNew) {
            fragment = new FrequentFragment();
        }
        // Built before the fragment is added, so the constructor's setPresenter call hands the
        // fragment its presenter before its view is created and subscribe runs. A restored
        // fragment also gets a fresh presenter here.
        new FrequentPresenter(fragment);
        if (isNew) {
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
    }

    /**
     * The toolbar's up arrow behaves like the back key.
     */
    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
