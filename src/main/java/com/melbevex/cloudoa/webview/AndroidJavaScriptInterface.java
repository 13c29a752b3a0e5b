/*
 * Bridge object given to the page in SystemWebViewActivity. closeView posts a "webview_back" event
 * on the default EventBus, and that activity finishes when it receives the event.
 */
package com.melbevex.cloudoa.webview;

import android.webkit.JavascriptInterface;

import com.melbevex.cloudoa.dto.BaseEvent;

import org.greenrobot.eventbus.EventBus;

public class AndroidJavaScriptInterface {
    private SystemWebViewActivity mContext;

    public AndroidJavaScriptInterface(SystemWebViewActivity c) {
        this.mContext = c;
    }

    /**
     * 关闭 View
     */
    @JavascriptInterface
    public void closeView() {
        EventBus.getDefault().post(new BaseEvent("webview_back", "WebBack"));
    }

}
