/*
 * A WebView subclass that reports page start, finish, error and link clicks to one
 * MyWebViewClientListener, offers pinch zoom, and tears itself down. The client is installed in
 * the constructor, every callback checks the listener for null, and destroyWebView clears the
 * listener before stopping and destroying the view.
 */
package com.melbevex.cloudoa.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import com.tencent.smtt.sdk.WebView;

/**
 * WebView，页面加载事件交给 MyWebViewClientListener，链接在本 WebView 中打开
 */
public class MyWebView extends WebView {
    private MyWebViewClientListener mListener;

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each callback hands MyWebView.this, not the view argument, to the listener.
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
                if (mListener != null) mListener.shouldonPageStarted(MyWebView.this, url, favicon);
            }

            @Override
            public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) {
                if (mListener != null) mListener.onReceivedError(MyWebView.this, errorCode, description, failingUrl);
            }

            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                if (mListener != null) mListener.shouldOverrideUrlLoading(MyWebView.this, url);
                // Returning false lets the WebView load the link itself; the listener is only told
                // about it.
                return false;
            }

            @Override
            public void onPageFinished(android.webkit.WebView view, String url) {
                if (mListener != null) mListener.shouldonPageFinished(MyWebView.this, url);
            }
        });
    }

    public void setMyWebViewClientListener(MyWebViewClientListener listener) {
        mListener = listener;
    }

    /** 允许缩放页面 */
    public void enableZoom(String html) {
        WebSettings settings = getSettings();
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        // A wide viewport with overview mode starts the page zoomed out to fit its width.
        settings.setLoadWithOverviewMode(true);
    }

    public void destroyWebView() {
        // The listener is cleared first, so callbacks arriving during teardown reach nobody.
        mListener = null;
        stopLoading();
        // The view is detached from its parent before destroy().
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }

    public interface MyWebViewClientListener {
        void shouldonPageStarted(WebView webView, String url, Bitmap bitmap);

        void onReceivedError(WebView webView, int errorCode, String description, String failingUrl);

        void shouldOverrideUrlLoading(WebView webView, String url);

        void shouldonPageFinished(WebView webView, String url);
    }
}
