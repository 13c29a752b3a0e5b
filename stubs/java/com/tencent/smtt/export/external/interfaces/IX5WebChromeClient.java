// Stands in for the Tencent X5 web view's IX5WebChromeClient (not served).
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {

    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
