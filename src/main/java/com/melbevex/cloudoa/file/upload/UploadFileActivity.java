/*
 * Shows the upload screen. It sets the toolbar as the action bar, reuses an UploadFileFragment the
 * fragment manager already holds after recreation or creates a new one, and attaches a new
 * presenter to it. Only a newly created fragment is added to the content frame. Up navigation
 * behaves like the back button.
 */
package com.melbevex.cloudoa.file.upload;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

public class UploadFileActivity extends BaseActivity {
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
        UploadFileFragment fragment =
                (UploadFileFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // A restored fragment already sits in contentFrame, so it must not be added a second time.
        boolean restored = fragment != null;
        if (!restored) {
            fragment = new UploadFileFragment();
        }
        // The presenter registers itself through setPresenter in its constructor. It is built on
        // restores too, because the fragment calls subscribe on it in onViewCreated.
        new UploadFilePresenter(fragment);
        if (!restored) {
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
