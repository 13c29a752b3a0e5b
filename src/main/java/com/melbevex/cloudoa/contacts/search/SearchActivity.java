/*
 * Hosts the contact search screen. initView hides the toolbar, tints the top of the screen and
 * puts a SearchFragment, paired with a new SearchPresenter, into the content frame. It runs from
 * onCreate and again after a state restore that finds the frame empty. Any press while a view has
 * focus also dismisses the soft keyboard.
 */
package com.melbevex.cloudoa.contacts.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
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

public class SearchActivity extends BaseActivity {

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
        // Binding must come before initView, which reads the toolbar field.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every saved state carries this flag, so a restored activity without a fragment runs initView again.
        outState.putBoolean("reload", true);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The frame check stops a fragment the manager already restored from getting a second
        // initView pass.
        if (savedInstanceState.getBoolean("reload", false)
                && getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
            initView();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow takes the same route as the back key, and returning true reports the
        // navigation as handled.
        onBackPressed();
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 获得焦点的view
        if (MotionEvent.ACTION_DOWN == event.getAction()) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    public void initView() {
        toolbar.setVisibility(View.GONE);
        ThemeUtils.setActivityTopColor(this, R.color.empty_background);
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // A SearchFragment that the manager kept across recreation is reused, which avoids
        // stacking a second list over the first. An empty frame, or one holding anything else,
        // gets a fresh SearchFragment.
        SearchFragment searchFragment = existing instanceof SearchFragment
                ? (SearchFragment) existing : new SearchFragment();
        // The presenter is built before the add, because the fragment's onCreateView calls
        // subscribe on its presenter.
        new SearchPresenter(searchFragment);
        // A reference comparison tells a reused fragment from a new one, and only a new one is
        // added.
        if (searchFragment != existing) {
            FragmentUtils.add(getSupportFragmentManager(), searchFragment, R.id.contentFrame);
        }
    }

}
