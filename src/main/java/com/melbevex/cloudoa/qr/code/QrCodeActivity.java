/*
 * Hosts the QR code screen. It inflates a layout with a toolbar and a content frame, installs the
 * toolbar as the action bar, and puts a QrCodeFragment into the frame with a QrCodePresenter built
 * around it. The up arrow behaves like the back key.
 */
package com.melbevex.cloudoa.qr.code;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

public class QrCodeActivity extends BaseActivity {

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
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }

        // After a configuration change the fragment manager has already restored the fragment in
        // the frame. The existing fragment is reused, and a fragment is only added when none
        // exists, so the frame never gets a second copy.
        QrCodeFragment fragment = (QrCodeFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean isNewFragment = fragment == null;
        if (isNewFragment) {
            fragment = new QrCodeFragment();
        }
        // A new presenter is built on every creation, including for a restored fragment, and
        // before the fragment's view exists; the fragment uses its presenter from onViewCreated
        // onward.
        new QrCodePresenter(fragment);
        // 将QrCodeFragment添加到页面上
        if (isNewFragment) {
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

}
