/*
 * Hosts the OCR result list screen by attaching one OcrListFragment to the contentFrame container
 * and pairing it with an OcrListPresenter. The toolbar becomes the action bar with its title
 * hidden. The fragment later turns the title and the up arrow back on, and that up arrow is routed
 * to back navigation.
 */
package com.melbevex.cloudoa.ocr.result;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

public class OcrListActivity extends BaseActivity {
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

        // After a configuration change the fragment manager has already recreated the fragment in
        // contentFrame, so it is reused; adding a second one would stack two lists in the same
        // container.
        OcrListFragment ocrListFragment =
                (OcrListFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean restored = ocrListFragment != null;
        if (!restored) {
            ocrListFragment = new OcrListFragment();
        }
        // A presenter is built for the fragment whether it is new or restored, and before the add,
        // so that it exists by the time the fragment's view is created.
        new OcrListPresenter(ocrListFragment);
        if (!restored) {
            FragmentUtils.add(getSupportFragmentManager(), ocrListFragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation behaves exactly like the back key, and true marks the event as handled.
        onBackPressed();
        return true;
    }
}
