/*
 * Drives WebViewActivity with an EntryItem in the "data" extra. A relative single-login path is
 * loaded under IpConstants.IP_SERVER with the session token added as a query parameter, and a page
 * on another host is not loaded at all. Each test opens a session first, and the @After hook ends
 * it so that no login carries into the next test.
 */
package com.melbevex.cloudoa.webview.view;

import android.content.Intent;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.IpConstants;
import com.melbevex.cloudoa.dto.oa.EntryItem;
import com.melbevex.cloudoa.server.SignIn;
import com.melbevex.cloudoa.webview.JavaScriptInterface;

import org.junit.After;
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
public class WebViewActivityTest {

    @After
    public void logOut() {
        SignIn.end();
    }

    /** A single-login page (change password, from the settings) opens with the token; its script closes it. */
    @Test
    public void pageOpensWithTheTokenAndClosesThroughTheBridge() throws Exception {
        SignIn.session("13800000001");
        EntryItem item = new EntryItem();
        item.setValue("/wap/index.html#/mobile/changePwd");
        // Single login marks the page as one that receives the token. The test expects the action
        // bar hidden and the value resolved against the configured server.
        item.setSingleLogin(1L);
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("data", item)).setup().get();
        ShadowWebView web = shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view));
        // The URL is loaded some time after setup, so the comparison waits until a URL has been
        // recorded.
        SignIn.await(() -> web.getLastLoadedUrl() != null);
        String token = MyApplication.getToken();
        // With a token t, the expected URL is IP_SERVER +
        // "/wap/index.html#/mobile/changePwd?token=t". The parameter is appended after the hash
        // fragment exactly as the value stands.
        assertEquals(IpConstants.IP_SERVER + "/wap/index.html#/mobile/changePwd?token=" + token, web.getLastLoadedUrl());
        // single login hides the action bar: the page has its own
        assertTrue(!activity.getSupportActionBar().isShowing());

        JavaScriptInterface ipi = (JavaScriptInterface) web.getJavascriptInterface("ipi");
        // The bridge hands the page the same token that the loaded URL carries.
        assertEquals(token, ipi.getToken());
        ipi.closeView();
        SignIn.await(activity::isFinishing);
        assertTrue(activity.isFinishing());
    }

    /** Only the configured server's pages load; another host's is refused. */
    @Test
    public void otherHostsAreNotLoaded() throws Exception {
        SignIn.session("13800000001");
        EntryItem item = new EntryItem();
        item.setValue("http://pages.elsewhere.test/wap/index.html");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("data", item)).setup().get();
        // A condition that never holds lets the wait run its course, so any load the activity
        // would start has had its chance before the null check.
        SignIn.await(() -> false);
        assertEquals(null, shadowOf((android.webkit.WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
