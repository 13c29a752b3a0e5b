/*
 * Hosts the share flow with no layout of its own. Creating ShareTempPresenter makes it call
 * setPresenter back on this activity, so mPresenter is set before subscribe runs. Lifecycle
 * teardown and activity results are forwarded to the presenter, and the View methods let it launch
 * the group picker and finish the screen.
 */
package com.melbevex.cloudoa.function.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.melbevex.cloudoa.base.BaseActivity;

/**
 * 分享临时Activity界面<br/>
 */
public class ShareTempActivity extends BaseActivity implements ShareTempContract.View {

    /**
     * Assigned only through setPresenter, which the ShareTempPresenter constructor calls on the
     * line below it in onCreate.
     */
    @Nullable
    private ShareTempContract.Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ShareTempContract.View mFragment = this;
        new ShareTempPresenter(mFragment);

        mPresenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribe comes before super.onDestroy so the presenter is cleared while the activity
        // is still valid.
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed on, and the presenter decides whether to close the screen or
        // send.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setPresenter(ShareTempContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Intent getViewIntent() {
        return this.getIntent();
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void openViewForResult(Intent intent, int requestCode) {
        this.startActivityForResult(intent, requestCode);
    }

    @Override
    public Context getContext() {
        return this;
    }
}
