/*
 * Binds six WebViewFragment fields to views found by id in the inflated layout, and sets them back
 * to null when unbound.
 */
package com.melbevex.cloudoa.webview.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.view.MyWebView;

public class WebViewFragment_ViewBinding<T extends WebViewFragment> implements Unbinder {
    /**
     * Holds the bound fragment until unbind clears it; a null target means the bindings are
     * already released.
     */
    protected T target;

    @UiThread
    public WebViewFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is missing or the view has a different
        // type, so a layout mismatch fails at bind time instead of causing a later null.
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", MyWebView.class);
        target.progressBarView = Utils.findRequiredViewAsType(source, R.id.progress_bar_view, "field 'progressBarView'", ProgressBar.class);
        target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loading_hint_view, "field 'loadingHintView'", ProgressBar.class);
        target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.empty_hint_view, "field 'emptyHintView'", ImageView.class);
        target.stateContentView = Utils.findRequiredViewAsType(source, R.id.state_content_view, "field 'stateContentView'", RelativeLayout.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws, since target is cleared at the end; WebViewFragment calls unbind
        // once, from onDestroyView.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.webView = null;
        target.progressBarView = null;
        target.loadingHintView = null;
        target.emptyHintView = null;
        target.stateContentView = null;
        target.contentView = null;

        // Releasing the fragment reference lets it be collected and marks this binding as used up.
        this.target = null;
    }
}
