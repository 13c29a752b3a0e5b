/*
 * Hosts the contact detail screen. It sets up the toolbar as an action bar with a title and an up
 * arrow, then places a ContactDetailFragment in the content frame and pairs it with a new
 * ContactDetailPresenter. A fragment that the fragment manager has brought back is reused rather
 * than added again, but a presenter is created afresh on every setup. A reload flag saved with the
 * instance state lets a restore rerun the setup when the frame is empty. Up navigation behaves
 * like the back button.
 */
package com.melbevex.cloudoa.contacts.company.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

/**
 * Describe: 联系人详情的activity
 */
public class ContactDetailActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_activity);
        // Binding must come before initView, which reads the toolbar field.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("reload", true);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The key defaults to false, so a restore without the flag leaves the view as it is; a
        // fragment restored into the container has already been set up by onCreate.
        if (savedInstanceState.getBoolean("reload", false)
                && getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
            initView();
        }
    }

    private void initView() {
        setMyActionBar(toolbar);
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(R.string.person_card);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        // After recreation the fragment manager may already hold the fragment in contentFrame; the
        // cast assumes whatever is there is a ContactDetailFragment.
        ContactDetailFragment fragment = (ContactDetailFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean isNew = fragment == null;
        if (isNew) fragment = new ContactDetailFragment();
        // the presenter registers itself with the fragment
        new ContactDetailPresenter(fragment);
        // Adding only a newly created fragment keeps a restored one from being placed in the frame
        // a second time.
        if (isNew) FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.contentFrame);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
