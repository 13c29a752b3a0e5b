/*
 * Hosts contact selection. It reuses the contacts_activity layout with the title hidden, finds or
 * creates a SelectContactsFragment, attaches a new SelectContactsPresenter, and passes Up
 * navigation to the fragment.
 */
package com.melbevex.cloudoa.contacts.company.select.user.content;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

public class SelectContactsActivity extends BaseActivity
{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.actionbar_root)
    AppBarLayout actionbarRoot;
    @BindView(R.id.contentFrame)
    FrameLayout contentFrame;

    /**
     * Kept for onSupportNavigateUp; it is assigned in initView during onCreate.
     */
    private SelectContactsFragment selectContactsFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.contacts_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView()
    {
        setMyActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // A fragment restored after recreation is reused but still gets a fresh presenter. Add
        // runs only for a new fragment and only after the presenter is attached, so the frame
        // holds a single fragment.
        selectContactsFragment = (SelectContactsFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean isNew = selectContactsFragment == null;
        if (isNew) selectContactsFragment = new SelectContactsFragment();
        // the presenter registers itself with the fragment
        new SelectContactsPresenter(selectContactsFragment);

        if (isNew) FragmentUtils.add(getSupportFragmentManager() ,selectContactsFragment , R.id.contentFrame);
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // Returning true reports Up as handled here rather than by default navigation.
        selectContactsFragment.onSupportNavigateUp();
        return true;
    }

}
