/*
 * Hosts the settings list. It inflates a layout holding a toolbar and a content frame, and reuses
 * the SetFragment the fragment manager already restored into that frame or creates a new one. It
 * builds a SetPresenter around the fragment and adds the fragment only when it is new, so a
 * recreation never stacks a second copy.
 */
package com.melbevex.cloudoa.personal.set;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

public class SetActivity extends BaseActivity {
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


    private void initView() {
        setMyActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        SetFragment setFragment =
                (SetFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean restored = setFragment != null;
        if (!restored) {
            setFragment = new SetFragment();
        }
        // Runs for restored and new fragments alike, and before the add, so a presenter is in
        // place before the fragment's view creation calls subscribe on it.
        new SetPresenter(setFragment);
        if (!restored) {
            FragmentUtils.add(getSupportFragmentManager(), setFragment, R.id.contentFrame);
        }
    }


    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
