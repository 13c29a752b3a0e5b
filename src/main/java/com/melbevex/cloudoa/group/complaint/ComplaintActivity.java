/*
 * Hosts the complaint screen. It sets up the toolbar, reuses or creates the ComplaintFragment in
 * contentFrame, and creates a ComplaintPresenter with that fragment as its view. It also hides the
 * soft keyboard whenever a touch starts anywhere in the window.
 */
package com.melbevex.cloudoa.group.complaint;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

public class ComplaintActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.actionbar_root)
    AppBarLayout actionbarRoot;
    @BindView(R.id.contentFrame)
    FrameLayout contentFrame;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.compliant_activity);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setMyActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        // After a configuration change the fragment manager has already restored the fragment, so
        // it is looked up first to avoid adding a second copy.
        ComplaintFragment complaintFragment =
                (ComplaintFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean isNewFragment = complaintFragment == null;
        if (isNewFragment) {
            complaintFragment = new ComplaintFragment();
        }
        // A presenter is built in both cases, because a restored fragment is a new instance whose
        // presenter field starts empty.
        ComplaintPresenter complaintPresenter = new ComplaintPresenter(complaintFragment);
        if (isNewFragment) {
            // Only a new fragment is added. A restored one is already attached to contentFrame.
            FragmentUtils.add(getSupportFragmentManager(), complaintFragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's up arrow behaves the same as the back key.
        onBackPressed();
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so the keyboard is hidden once per gesture rather than on
        // every move event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        // The event is always passed on, so hiding the keyboard never swallows the touch.
        return super.dispatchTouchEvent(ev);
    }
}
