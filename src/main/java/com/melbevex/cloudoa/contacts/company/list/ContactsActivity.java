/*
 * Shows one department's contact group. It reads a department id from the launch intent, finds or
 * creates an AddressGroupFragment in the content frame, and attaches a new AddressGroupPresenter
 * for that id to it. Up navigation goes to the fragment instead of closing the activity.
 */
package com.melbevex.cloudoa.contacts.company.list;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.main.address.AddressGroupFragment;
import com.melbevex.cloudoa.main.address.AddressGroupPresenter;
import com.melbevex.cloudoa.main.address.content.AddressContract;

public class ContactsActivity extends BaseActivity
{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.actionbar_root)
    AppBarLayout actionbarRoot;
    @BindView(R.id.contentFrame)
    FrameLayout contentFrame;

    /**
     * Kept so onSupportNavigateUp can reach the fragment; it is assigned in initView, which runs
     * from onCreate.
     */
    private AddressGroupFragment fragment;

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

        String deptId = getIntent().getStringExtra("deptId");
        // isTrimEmpty treats null, "" and whitespace such as "  " alike, so any of these opens the
        // root department.
        if(StringUtils.isTrimEmpty(deptId))deptId = AddressContract.ROOT_DEPARTMENT_ID;

        // After recreation the fragment manager restores the old fragment, so it is reused. It
        // still gets a fresh presenter, and add runs only for a new fragment so the frame never
        // holds two.
        fragment = (AddressGroupFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean isNew = fragment == null;
        if (isNew) fragment = new AddressGroupFragment();
        // the presenter registers itself with the fragment
        new AddressGroupPresenter(fragment , deptId);
        if (isNew) FragmentUtils.add(getSupportFragmentManager() ,fragment , R.id.contentFrame);
    }

    @Override
    public boolean onSupportNavigateUp()
    {
        fragment.onSupportNavigateUp();
        return true;
    }
}
