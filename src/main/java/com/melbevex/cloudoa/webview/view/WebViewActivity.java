/*
 * Hosts one WebViewFragment in the content frame under a toolbar with its title hidden, and
 * attaches a WebViewPresenter to it. initView runs on creation and again when saved state is
 * restored, and it reuses a fragment already in the frame, so recreation does not add a second
 * copy. Back key presses reach the fragment first, and the window's fullscreen flags follow the
 * screen orientation, with landscape going fullscreen.
 */
package com.melbevex.cloudoa.webview.view;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

import org.jetbrains.annotations.NotNull;

/**
 * WebView 打开 Web 页面
 */

public class WebViewActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Set only by initView; getView and onKeyDown read it, so both rely on initView having run
     * first.
     */
    private WebViewFragment fragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contacts_activity);
        ButterKnife.bind(this);

        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written on every save so that onRestoreInstanceState can tell the activity is being
        // rebuilt from saved state and run initView again.
        outState.putBoolean("reload", true);
    }

    @Override
    protected void onRestoreInstanceState(@NotNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.getBoolean("reload", false)) {
            // activity recreated, reload the view
            initView();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only portrait and landscape are handled; any other orientation leaves the flags as they
        // are. Each branch clears the opposing flag before adding its own, so the two flags are
        // not both set.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT: {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                break;
            }
            case Configuration.ORIENTATION_LANDSCAPE: {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                break;
            }
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar's Up arrow acts like the back key; returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }

    public WebViewContract.View getView() {
        return fragment;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment is asked first; the default activity handling runs only when the fragment
        // returns false.
        return fragment.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    private void initView() {
        setMyActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false); //隐藏标题
        }

        //创建 View
        Fragment existing = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // After recreation, onCreate has already picked up the restored fragment, so the call from
        // onRestoreInstanceState finds the same instance in the frame and returns without making a
        // second presenter.
        if (fragment != null && existing == fragment) {
            return;
        }
        // A WebViewFragment that the fragment manager restored into the frame is reused; otherwise
        // a new one is created.
        fragment = existing instanceof WebViewFragment ? (WebViewFragment) existing : new WebViewFragment();

        //创建 presenter
        new WebViewPresenter(fragment);

        // Only a newly created fragment is added, because a reused one is already attached to the
        // frame.
        if (fragment != existing) {
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
    }
}
