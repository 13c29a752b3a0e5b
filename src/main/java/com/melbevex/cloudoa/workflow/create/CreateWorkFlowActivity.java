/*
 * Hosts the screen for creating a workflow (titled 会签 in the code). The layout is inflated and its
 * views bound with ButterKnife, the toolbar is installed as the action bar, and one
 * CreateWorkFlowFragment is placed in contentFrame. A CreateWorkFlowPresenter is constructed on
 * every creation and given the fragment before the fragment is added.
 */
package com.melbevex.cloudoa.workflow.create;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

/**
 * 创建会签
 */

public class CreateWorkFlowActivity extends BaseActivity {

    @BindView(R.id.actionbar_root)
    AppBarLayout actionbarRoot;
    @BindView(R.id.contentFrame)
    FrameLayout contentFrame;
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
        // The title starts hidden; the fragment's initView and setTitle turn it on again.
        ActionBar actionBar=getSupportActionBar();
        if (actionBar!=null){
            actionBar.setDisplayShowTitleEnabled(false);

        }
        // After recreation the fragment manager has already restored the fragment into
        // contentFrame, so it is reused rather than stacking a second copy.
        CreateWorkFlowFragment mFragment=(CreateWorkFlowFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean isNewFragment = mFragment == null;
        if (isNewFragment) {
            mFragment=new CreateWorkFlowFragment();
        }
        // the presenter registers itself with the fragment
        new CreateWorkFlowPresenter(mFragment);
        // Only a newly built fragment is added; the presenter was attached just above, so it
        // already exists when the fragment's onViewCreated calls subscribe().
        if (isNewFragment) {
            FragmentUtils.add(getSupportFragmentManager(), mFragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow acts exactly like the back button.
        onBackPressed();
        return true;
    }
}
