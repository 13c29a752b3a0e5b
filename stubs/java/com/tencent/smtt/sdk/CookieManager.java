// Stands in for the Tencent X5 CookieManager (not served): hands on to the host's android.webkit.CookieManager.
package com.tencent.smtt.sdk;

public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    private android.webkit.CookieManager host() {
        return android.webkit.CookieManager.getInstance();
    }

    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        host().setAcceptThirdPartyCookies(webView, accept);
    }

    public void setAcceptCookie(boolean accept) {
        host().setAcceptCookie(accept);
    }

    public void removeSessionCookie() {
        host().removeSessionCookies(null);
    }

    public void removeAllCookie() {
        host().removeAllCookies(null);
    }

    public void setCookie(String url, String value) {
        host().setCookie(url, value);
    }

    public void flush() {
        host().flush();
    }
}
