/*
 * Hosts InputFragment in the contentFrame container and attaches an InputPresenter to it. It
 * reuses a fragment restored after recreation and adds a new one only when none exists, which
 * avoids stacking a duplicate on restore. A fresh presenter is created every time because only the
 * fragment is restored.
 */
package com.melbevex.cloudoa.function.text;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

/**
 * 输入界面Activity<br/>
 */
public class InputActivity extends BaseActivity {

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
        // The toolbar's own title is hidden here, and the fragment later turns title display back
        // on with its own text.
        setMyActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        InputContract.View mFragment =
                (InputContract.View) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean restored = mFragment != null;
        if (!restored) {
            mFragment = new InputFragment();
        }
        // The presenter is created before the fragment is added, so setPresenter has run by the
        // time onViewCreated calls subscribe.
        new InputPresenter(mFragment);
        if (!restored) {
            FragmentUtils.add(getSupportFragmentManager(), (Fragment) mFragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves exactly like the back key.
        onBackPressed();
        return true;
    }
}
