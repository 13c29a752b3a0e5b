/*
 * Hosts the group search screen. It inflates a layout with a toolbar and a content frame, hides
 * the toolbar, sets the top colour, and places a SearchFragment in contentFrame. It also closes
 * the soft keyboard whenever the user touches down anywhere.
 */
package com.melbevex.cloudoa.group.list.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.utils.ThemeUtils;

public class SearchActivity  extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.actionbar_root)
    AppBarLayout actionbarRoot;
    @BindView(R.id.contentFrame)
    FrameLayout contentFrame;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_contacts_activity);
        // Binding must follow setContentView, since the views are looked up in the inflated layout
        // and initView uses the bound toolbar.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down events close the keyboard, and only when a focused view with a window
        // token exists.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                InputMethodManager manager = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
                if (manager != null)
                    manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        // The event is always passed on, so the touch still reaches its target view after the
        // keyboard closes.
        return super.dispatchTouchEvent(ev);
    }

    public void initView() {
        toolbar.setVisibility(View.GONE);
        ThemeUtils.setActivityTopColor(this, R.color.empty_background);
        // After recreation the fragment manager restores the existing fragment, and this check
        // stops a second one from being added.
        if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
            SearchFragment fragment = new SearchFragment();
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
    }
}
