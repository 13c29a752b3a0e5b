/*
 * Opens web pages from anywhere in the app and decides whether a URL belongs to the configured
 * servers. Each open method starts an activity from the application context rather than an
 * Activity. That is why each one sets FLAG_ACTIVITY_NEW_TASK, which Android requires in that case.
 */
package com.melbevex.cloudoa.utils;

import android.content.Intent;
import android.net.Uri;

import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.IpConstants;
import com.melbevex.cloudoa.dto.oa.EntryItem;
import com.melbevex.cloudoa.webview.SystemWebViewActivity;
import com.melbevex.cloudoa.webview.view.WebViewActivity;

import java.net.URI;
import java.net.URISyntaxException;

public class WebViewUtils {


    public static void openUrlBySystemWebView(String url) {
        Intent intent = new Intent();
        //为intent设置Action属性
        intent.setAction(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        //为intent设置跳转url的Uri资源描述符
        intent.setData(Uri.parse(url));
        MyApplication.getInstance().startActivity(intent);
    }

    public static void openUrl(String url, boolean hideActionBar) {
        Intent intent = new Intent(MyApplication.getInstance(), WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        EntryItem item = new EntryItem();
        item.setValue(url);
        item.setHideActionBar(hideActionBar);
        // WebViewActivity reads an EntryItem under "data". openAppUrl uses the same key but marks
        // the item for single login instead of setting hideActionBar.
        intent.putExtra("data", item);
        MyApplication.getInstance().startActivity(intent);
    }


    //通过应用内的系统WebView页面打开网页
    public static void openUrlByAndroidWebView(String url) {
        Intent intent = new Intent(MyApplication.getInstance(), SystemWebViewActivity.class);
        // SystemWebViewActivity receives the raw URL string under "data", not an EntryItem.
        intent.putExtra("data",url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }


    public static void openAppUrl(String url) {
        // 跳转到WebViewActivity
        EntryItem item = new EntryItem();
        item.setValue(url);
        item.setSingleLogin(EntryItem.SINGLE_LOGIN);
        Intent intent = new Intent(MyApplication.getInstance(), WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("data", item);
        MyApplication.getInstance().startActivity(intent);
    }

    /**
     * 检查地址是否是云办公系统配置的地址
     */
    public static boolean checkDomain(String url) throws URISyntaxException {
        // Schemes other than http and https return false before any parsing; a malformed URL
        // throws URISyntaxException to the caller.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            return false;
        }
        String[] strings = new String[]{"oa-portal.example", "72:9968", "74:9968", "108:9969"};
        URI uri = new URI(url);
        String host = uri.getHost();
        // 配置的服务器（IpConstants.IP_SERVER）的页面
        if (host != null && host.equals(new URI(IpConstants.IP_SERVER).getHost())) {
            return true;
        }
        if (host == null) {
            return false;
        }
        String hostWithPort = uri.getPort() != -1 ? host + ":" + uri.getPort() : host;
        for (String string : strings) {
            // The host (or host:port) must end with a dot plus the entry, so a host exactly equal
            // to an entry does not match.
            if (host.endsWith("." + string) || hostWithPort.endsWith("." + string)) {
                return true;
            }
        }
        return false;
    }
}
