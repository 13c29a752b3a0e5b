/*
 * Shows the URL from the "data" intent extra in a plain WebView with JavaScript on and an
 * AndroidJavaScriptInterface registered as "ipi", with the action bar hidden. initView does all
 * setup and runs from onCreate and again after a state restore, so each of its steps must tolerate
 * a second call. The page closes the screen by posting "webview_back" on EventBus; this activity
 * subscribes to that bus from initView until onDestroy.
 */
package com.melbevex.cloudoa.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.dto.BaseEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 系统原生 WebView
 */
public class SystemWebViewActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.actionbar_root)
    AppBarLayout actionbarRoot;
    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.system_webview_latout);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * 保存状态，标记恢复时需要重新加载
     * <p>
     * 配合{@link #onRestoreInstanceState(Bundle)}使用
     *
     * @param outState 保存的值
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Always true, so any restore reloads the page from the intent URL; no WebView state is
        // saved here.
        outState.putBoolean("reload", true);
    }

    /**
     * 状态恢复
     *
     * @param state {@link #onSaveInstanceState(Bundle)} 保存的值
     */
    @Override
    protected void onRestoreInstanceState(@NotNull Bundle state) {
        super.onRestoreInstanceState(state);
        if (state.getBoolean("reload", false)) { // 若有需要 reload 调用刷新步骤
            initView();
        }
    }

    /**
     * 屏幕状态改变
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs only for configuration changes the activity handles itself. In landscape the window
        // goes fullscreen and in portrait it returns to non-fullscreen, each case first clearing
        // the opposite flag.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_PORTRAIT:// 竖屏
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//取消全屏
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);//设置非全屏
                break;
            case Configuration.ORIENTATION_LANDSCAPE:// 横屏
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);//取消非全屏
                this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // The toolbar up arrow behaves like the back key; returning true marks the navigation as
        // handled.
        onBackPressed();
        return true;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        setMyActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }

        // 状态恢复时会再次调用，避免重复注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setJavaScriptEnabled(true);
        // Page scripts reach closeView as ipi.closeView().
        webView.addJavascriptInterface(new AndroidJavaScriptInterface(this), "ipi");

        Intent intent = getIntent();
        String url = intent.getStringExtra("data");
        // The URL is read from the launching intent each time, so a restore reloads the original
        // URL, not a page the user had navigated to.
        webView.loadUrl(url);
    }

    /**
     * 消息通信
     *
     * @param event 消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // 监听返回事件
        if (StringUtils.equalsIgnoreCase("webview_back", event.getType())) {
            // Any post of "webview_back" on the default bus closes this screen, including one from
            // JavaScriptInterface.closeView, since only the type is matched, ignoring case.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in initView; onCreate always reaches that register, so
        // this unregister is balanced.
        EventBus.getDefault().unregister(this);
    }
}
