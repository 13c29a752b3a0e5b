// Stands in for the Tencent X5 web view's URLUtil (not served): hands on to the host's android.webkit.URLUtil.
package com.tencent.smtt.sdk;

public class URLUtil {

    public static String guessFileName(String url, String contentDisposition, String mimeType) {
        return android.webkit.URLUtil.guessFileName(url, contentDisposition, mimeType);
    }
}
