/*
 * Hosts the selection-result screen. It reuses the contacts_activity layout, finds or creates a
 * SelectResultFragment, and attaches a new SelectResultPresenter that the fragment then drives.
 */
package com.melbevex.cloudoa.contacts.company.select.result;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

public class SelectResultActivity extends BaseActivity
{
    @BindView(R.id.toolbar)
    Toolbar toolbar;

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
        // Hidden here; the fragment's initView turns the title back on with its own text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // The presenter is attached before add, so the fragment already has it when onCreateView
        // calls subscribe. Add runs only for a new fragment, since a restored one is already in
        // the frame.
        SelectResultFragment fragment = (SelectResultFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean isNew = fragment == null;
        if (isNew) fragment = new SelectResultFragment();
        // the presenter registers itself with the fragment
        new SelectResultPresenter(fragment);

        if (isNew) FragmentUtils.add(getSupportFragmentManager() ,fragment , R.id.contentFrame);
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        // Up acts the same as Back, and returning true marks it handled.
        onBackPressed();
        return true;
    }
}
