// Stands in for the Tencent X5 web view's DownloadListener (not served): the host's android.webkit one.
package com.tencent.smtt.sdk;

public interface DownloadListener extends android.webkit.DownloadListener {
}
