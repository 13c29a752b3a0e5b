// Stands in for the Tencent X5 web view's ValueCallback (not served).
package com.tencent.smtt.sdk;

public interface ValueCallback<T> {
    void onReceiveValue(T value);
}
