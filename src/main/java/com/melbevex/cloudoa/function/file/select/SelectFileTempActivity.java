/*
 * Runs one pick-image, pick-file or take-photo request for its caller and hands the outcome back
 * through setResult. The activity only forwards onCreate, onDestroy and activity results to its
 * presenter. In turn it gives the presenter the launching intent, a way to start screens for a
 * result, and finish; the presenter makes every decision.
 */
package com.melbevex.cloudoa.function.file.select;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.melbevex.cloudoa.base.BaseActivity;

public class SelectFileTempActivity extends BaseActivity implements SelectFileTempContract.View {
    private SelectFileTempContract.Presenter mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The presenter's constructor calls setPresenter, so mPresenter is already set when
        // subscribe runs on the next line.
        new SelectFileTempPresenter(this);
        mPresenter.subscribe();

    }

    @Override
    protected void onDestroy() {
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of the crop screen that the presenter starts on this activity arrive here too,
        // under CROP_IMAGE.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setPresenter(SelectFileTempContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Intent getViewIntent() {
        return getIntent();
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public void openViewForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public Activity getViewActivity() {
        return this;
    }
}
