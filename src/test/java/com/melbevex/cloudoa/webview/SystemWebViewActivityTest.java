/*
 * Opens SystemWebViewActivity on the privacy policy URL passed in the "data" extra and checks that
 * the web view loaded exactly that URL. It then calls closeView on the object registered under the
 * JavaScript name "ipi", as a page script would, and expects the activity to finish.
 */
package com.melbevex.cloudoa.webview;

import android.content.Intent;
import android.webkit.WebView;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.config.UrlConstants;
import com.melbevex.cloudoa.server.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SystemWebViewActivityTest {

    /** The privacy policy (from the login page) opens in the plain web view; its script closes it. */
    @Test
    public void policyPageOpensAndClosesThroughTheBridge() throws Exception {
        SystemWebViewActivity activity = Robolectric.buildActivity(SystemWebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SystemWebViewActivity.class)
                        .putExtra("data", UrlConstants.PRIVACY_URL)).setup().get();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webView));
        assertEquals(UrlConstants.PRIVACY_URL, web.getLastLoadedUrl());
        ((AndroidJavaScriptInterface) web.getJavascriptInterface("ipi")).closeView();
        // The test waits on isFinishing instead of asserting at once, so a close that the bridge
        // call hands off to the main thread still takes effect before the check.
        SignIn.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }
}
