/*
 * Hosts the About screen: it sets the toolbar as the action bar, reuses or creates the fragment in
 * contentFrame, attaches a new presenter to it, and maps the toolbar's up arrow to back.
 */
package com.melbevex.cloudoa.personal.about;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

/**
 * 系统设置-关于
 */

public class AboutActivity extends BaseActivity {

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
        // The fragment's initView turns the title back on with its own text, so this only clears
        // the default title.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        AboutFragment aboutFragment =
                (AboutFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // A fragment already in contentFrame is reused but still gets a presenter below. The
        // presenter is attached before the add because onCreateView calls mPresenter.subscribe().
        boolean restored = aboutFragment != null;
        if (!restored) {
            aboutFragment = new AboutFragment();
        }
        // 构造时会把自身注册为 fragment 的 presenter
        new AboutPresenter(aboutFragment);
        if (!restored) {
            FragmentUtils.add(getSupportFragmentManager(), aboutFragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
