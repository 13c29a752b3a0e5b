/*
 * Shows either a remote URL or raw HTML passed through a bundled eval page in a MyWebView, and
 * serves as the contract's View for the presenter. onCreateView binds the views, sets up
 * JavaScript bridges, the chrome client and download listener, copies cookies from the OkHttp
 * cookie jar, and registers a broadcast receiver. onViewCreated then subscribes the presenter, and
 * onDestroyView undoes all of it and wipes the WebView cookies. When the page asks for a file, its
 * callback is parked, a bottom dialog offers album or camera, and the result or null is delivered
 * back.
 */
package com.melbevex.cloudoa.webview.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.config.IpConstants;
import com.melbevex.cloudoa.data.remote.manage.OkHttp3Utils;
import com.melbevex.cloudoa.dto.EvalDataBean;
import com.melbevex.cloudoa.dto.WaterMarkDataBean;
import com.melbevex.cloudoa.function.file.select.SelectFileTempActivity;
import com.melbevex.cloudoa.function.file.select.SelectFileTempContract;
import com.melbevex.cloudoa.utils.DialogUtils;
import com.melbevex.cloudoa.utils.WebViewUtils;
import com.melbevex.cloudoa.view.MyWebView;
import com.melbevex.cloudoa.view.dialog.BottomDialog;
import com.melbevex.cloudoa.webview.JavaScriptInterface;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.DownloadListener;
import com.tencent.smtt.sdk.URLUtil;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * WebView 打开 Web 页面
 */

public class WebViewFragment extends BaseFragment implements WebViewContract.View, MyWebView.MyWebViewClientListener, BottomDialog.OnBottomSelectListener, BottomDialog.OnDismissListener {
    @BindView(R.id.web_view)
    MyWebView webView;
    @BindView(R.id.progress_bar_view)
    ProgressBar progressBarView;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    @BindView(R.id.content_view)
    FrameLayout contentView;
    Unbinder unbinder;
    /**
     * Pending chooser callbacks: the array form comes from onShowFileChooser and the single-Uri
     * form from openFileChooser. Each entry point resets both before storing its own, so at most
     * one is non-null, and it is answered and nulled in onActivityResult or
     * resetWebSelectImageCallBack.
     */
    private ValueCallback<Uri[]> mValueCallback;
    private ValueCallback<Uri> mUploadMsg;
    private WebViewContract.Presenter mPresenter;
    /**
     * Filled by page script through the android_my_main_activity3 bridge, and read in
     * shouldonPageFinished to replace the eval page with the rewritten HTML.
     */
    private String htmldata;
    /**
     * Set by loadUrl and loadHtml. When true, the next page-finished callback does the HTML
     * rewrite once and clears the flag, so the load that the rewrite triggers does not rewrite
     * again.
     */
    private boolean newFlag;
    /**
     * Registered in onCreateView and unregistered in onDestroyView, so its lifetime matches the
     * fragment's view.
     */
    private MyReceiver mReceiver = new MyReceiver();

    /**
     * JSON strings that page script reads through geteval and getWaterMark. The watermark string
     * stays null until sendWapData receives a non-null bean.
     */
    private String evalDataBeanString;
    private String waterMarkDataBeanString;
    private boolean keyType = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.web_view_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        initWebView();
        registerReceiver();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the presenter starts working with a web view and state
        // panels that are already bound and configured.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown mirrors onCreateView. The receiver and the web view are released before unbind
        // nulls the bound fields, and then both session and persistent WebView cookies are
        // removed.
        getActivity().unregisterReceiver(mReceiver);
        webView.destroyWebView();
        mPresenter.unsubscribe();
        unbinder.unbind();
        CookieManager.getInstance().removeSessionCookie();
        CookieManager.getInstance().removeAllCookie();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker request is handled. On success the picked Uri goes to whichever callback
        // is pending, which is then cleared. On cancel both callbacks get null, so the page's
        // chooser is answered and not left waiting.
        if (WebViewContract.SELECT_FILE_REQ == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                if (null != mUploadMsg) {
                    mUploadMsg.onReceiveValue(data.getData());
                    mUploadMsg = null;
                }
                if (null != mValueCallback) {
                    mValueCallback.onReceiveValue(new Uri[]{data.getData()});
                    mValueCallback = null;
                }
            } else {
                resetWebSelectImageCallBack();
            }
        }
    }

    @Override
    public void setPresenter(WebViewContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showEmptyView() {
        // stateContentView overlays the page. The empty and loading methods each show it with one
        // of its two hints, and showCompleteView hides the whole overlay.
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
        loadingHintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCompleteView() {
        stateContentView.setVisibility(View.GONE);
    }

    @Override
    public void loadUrl(String url, boolean newFlag) {
        this.newFlag = newFlag;
        // Exposes getWaterMark to page script under the name android for the page about to load.
        webView.addJavascriptInterface(new JavaScriptInterfaces(), "android");
        try {
            // Only URLs that WebViewUtils.checkDomain accepts are loaded. A rejected URL leaves
            // the current page as it is, and a malformed one shows the empty view.
            if (WebViewUtils.checkDomain(url)) {
                LogUtils.e("devuser i am a white domain");
                webView.loadUrl(url);
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
            showEmptyView();
        }
    }

    @Override
    public Intent getViewIntent() {
        return getActivity().getIntent();
    }

    @Override
    public void ComeBackView() {
        // Steps back through the web history, and finishes the activity once the first page is
        // reached.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            getActivity().finish();
        }
    }

    @Override
    public void finishActivity() {
        // Routes through onBackPressed rather than finish, so the activity's back handling
        // applies.
        getActivity().onBackPressed();
    }

    @Override
    public void setActionBarState(boolean enable) {
        // Assumes the host is a BaseActivity; when it has no action bar this does nothing.
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        if (enable) {
            actionBar.show();
        } else {
            actionBar.hide();
        }
    }

    @Override
    public void setActionTitle(String title) {
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        // Titles are ignored while the bar is hidden, for example after onReceivedError hides it.
        // keyType is set when the title has either keyword and is not reset here.
        if (actionBar == null || (!actionBar.isShowing())) {
            return;
        }
        if (title.contains("底稿") || title.contains("套红")) {
            keyType = true;
        }
        actionBar.setTitle(title);
    }

    @Override
    public void loadHtml(String datahtml, boolean newFlag) {
        this.newFlag = newFlag;
        // The raw HTML is wrapped in an EvalDataBean and serialized, so the bundled eval.html can
        // fetch it through geteval. The eval bridge is registered under the same name android that
        // loadUrl uses, and the page can hand HTML back through call, which shouldonPageFinished
        // then displays.
        EvalDataBean bean = new EvalDataBean(datahtml);
        evalDataBeanString = new Gson().toJson(bean);
        webView.addJavascriptInterface(new JavaScriptInterfacesEval(), "android");
        webView.addJavascriptInterface(new JavaScriptCallbackThisJavaMethod(), "android_my_main_activity3");
        webView.loadUrl("file:android_asset/eval.html");
    }

    @Override
    public void sendWapData(WaterMarkDataBean waterMarkDataBean) {
        if (waterMarkDataBean != null) {
            waterMarkDataBeanString = new Gson().toJson(waterMarkDataBean);
        }
    }

    @Override
    public void enableZoom(String html) {
        webView.enableZoom(html);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true only for the back key when the web view has history; in every other case
        // the activity's default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            finishActivity();
            return true;
        }
        return false;
    }

    private void initView() {
        // Enables the Up arrow that the host's onSupportNavigateUp answers, and starts with an
        // empty title until setActionTitle supplies one.
        setHasOptionsMenu(true);

        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar == null) {
            return;
        }

        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle("");
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        //启用 javaScript，默认不启用 javaScript
        webView.getSettings().setJavaScriptEnabled(true);

        // The ipi bridge receives the host activity, so hosting this fragment in anything other
        // than a WebViewActivity makes this cast throw ClassCastException.
        webView.addJavascriptInterface(new JavaScriptInterface((WebViewActivity) getActivity()), "ipi");

        webView.setDownloadListener(new MyWebViewDownLoadListener());

        // Page start, finish, error and URL override events come back to this fragment through
        // MyWebView's listener interface.
        webView.setMyWebViewClientListener(this);
        webView.setWebChromeClient(new MyWebChromeClient());

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        // The jar's cookies for the server address are copied into the WebView store as name=value
        // pairs for one fixed host, after existing cookies are wiped. A null list leaves the store
        // untouched, and flush persists the copies before any page loads.
        List<Cookie> cookies = OkHttp3Utils.getOkHttpClient().cookieJar().loadForRequest(HttpUrl.parse(IpConstants.IP_SERVER));
        if (cookies != null) {
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().removeSessionCookie();
            CookieManager.getInstance().removeAllCookie();
            for (Cookie cookie : cookies) {
                CookieManager.getInstance().setCookie("www.cloud-office.example", cookie.name() + "=" + cookie.value());
            }
            CookieManager.getInstance().flush();
        }
    }

    @Override
    public void shouldonPageStarted(WebView webView, String pagestarturl, Bitmap bitmap) {

    }

    @Override
    public void onReceivedError(WebView webView, int i, String s, String s1) {
        // A load error hides the action bar, which also makes setActionTitle ignore titles until
        // the bar is shown again.
        setActionBarState(false);
    }

    @Override
    public void shouldOverrideUrlLoading(WebView webView, String url) {
        // Every intercepted URL goes to the presenter, which decides how to reload it.
        mPresenter.onReloadUrl(url);
    }

    @Override
    public void shouldonPageFinished(WebView webView, String finishedurl) {
        // One-time rewrite of the HTML returned by the eval page. The viewport meta is locked to
        // scale 1.0 with zoom disabled, and "<body" gains the align-center class. When there are
        // images, width="1080" becomes width="100%" and height="1440" is removed. The result is
        // loaded as UTF-8 with a null base URL.
        if (newFlag) {
            newFlag = false;
            String datacontent = htmldata.replaceAll("width=device-width, initial-scale=1.0", "width=device-width,initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no");
            datacontent = datacontent.replaceAll("<body", "<body class=\"align-center\"");
            String finallDta;
            if (datacontent.contains("<img")) {
                finallDta = datacontent.replaceAll("width=\"1080\"", "width=\"100%\"");
                finallDta = finallDta.replaceAll("height=\"1440\"", "");
            } else {
                finallDta = datacontent;
            }
            webView.loadDataWithBaseURL(null, finallDta, "text/html", "UTF-8", null);
        }
    }

    @Override
    public void onBottomItemSelect(String item) {
        // The dialog is dismissed first. The chosen item is compared case-insensitively with the
        // same string resources selectImage offered. Both choices launch the picker without
        // cropping or the app cache, under SELECT_FILE_REQ.
        bottomDialog.dismiss();
        if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.select_from_album), item)) {
            Intent intent = new Intent(getContext(), SelectFileTempActivity.class);
            intent.putExtra("select_type", SelectFileTempContract.SELECT_IMAGE);
            intent.putExtra("crop", false);
            intent.putExtra("app_cache", false);
            startActivityForResult(intent, WebViewContract.SELECT_FILE_REQ);

        } else if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.take_a_photo), item)) {
            Intent intent = new Intent(getContext(), SelectFileTempActivity.class);
            intent.putExtra("select_type", SelectFileTempContract.TAKE_PHOTO);
            intent.putExtra("crop", false);
            intent.putExtra("app_cache", false);
            startActivityForResult(intent, WebViewContract.SELECT_FILE_REQ);
        }
    }

    @Override
    public void onDismiss() {
        // Closing the dialog answers any pending chooser callback with null.
        resetWebSelectImageCallBack();
    }

    private class JavaScriptCallbackThisJavaMethod {
        @JavascriptInterface
        public void call(String content) {
            // Called from page script on the WebView's JavaScript bridge thread rather than the UI
            // thread; the value is only stored and read later, when the page finishes.
            htmldata = content;
        }
    }

    private BottomDialog bottomDialog;

    private void registerReceiver() {
        // Only these two actions reach MyReceiver; each one calls a JavaScript function of the
        // same name in the loaded page.
        IntentFilter filter = new IntentFilter();
        filter.addAction("queryYunCloudList");
        filter.addAction("setUserList");

        getActivity().registerReceiver(mReceiver, filter);
    }


    private void selectImage() {
        // Offers album and camera, whose labels onBottomItemSelect matches. The dialog can be
        // cancelled, which routes through onDismiss.
        List<String> data = new ArrayList<>();
        data.add(StringUtils.getString(R.string.select_from_album));
        data.add(StringUtils.getString(R.string.take_a_photo));

        bottomDialog = new BottomDialog();
        bottomDialog.setData(data);
        bottomDialog.setOnSelectListener(WebViewFragment.this);
        bottomDialog.setOnDismissListener(WebViewFragment.this);
        bottomDialog.setCancel(true);
        bottomDialog.show(getFragmentManager(), "");
    }

    private void resetWebSelectImageCallBack() {
        // Sends null to each pending callback and drops it. Every chooser entry point calls this
        // before storing a new callback, so an earlier request is answered first.
        if (null != mUploadMsg) {
            mUploadMsg.onReceiveValue(null);
            mUploadMsg = null;
        }
        if (null != mValueCallback) {
            mValueCallback.onReceiveValue(null);
            mValueCallback = null;
        }
    }

    @SuppressWarnings("unused")
    class JavaScriptInterfaces {
        /**
         * Returned to page script as a JSON string; null until sendWapData has run with a bean.
         */
        @JavascriptInterface
        public String getWaterMark() {
            return waterMarkDataBeanString;
        }
    }

    class JavaScriptInterfacesEval {
        @JavascriptInterface
        public String geteval() {
            return evalDataBeanString;
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        // 网页请求选择文件时弹出选择对话框
        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // The three openFileChooser overloads serve older single-Uri chooser requests, while
            // onShowFileChooser serves the array form. All of them end in the same bottom dialog.
            resetWebSelectImageCallBack();
            mUploadMsg = uploadMsg;
            selectImage();
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            resetWebSelectImageCallBack();
            mUploadMsg = uploadMsg;
            selectImage();
        }

        @Override
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            resetWebSelectImageCallBack();
            mUploadMsg = uploadMsg;
            selectImage();
        }

        @Override
        public boolean onShowFileChooser(WebView webView,
                                         ValueCallback<Uri[]> filePathCallback,
                                         WebChromeClient.FileChooserParams fileChooserParams) {
            resetWebSelectImageCallBack();
            mValueCallback = filePathCallback;
            selectImage();
            // Returning true tells the WebView that this code will invoke filePathCallback itself.
            return true;
        }

        private View mCustomView;
        private IX5WebChromeClient.CustomViewCallback mCustomViewCallback;

        /*** 视频播放相关的方法**/

        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback customViewCallback) {
            super.onShowCustomView(view, customViewCallback);
            //如果已有全屏视图，通知隐藏后直接返回
            if (mCustomView != null) {
                customViewCallback.onCustomViewHidden();
                return;
            }

            mCustomView = view;
            mCustomView.setVisibility(View.VISIBLE);
            mCustomViewCallback = customViewCallback;

            contentView.addView(mCustomView);
            contentView.setVisibility(View.VISIBLE);
            contentView.bringToFront();

            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        //视频播放退出全屏会被调用的
        @Override
        @SuppressLint("SourceLockedOrientationActivity")
        public void onHideCustomView() {
            super.onHideCustomView();
            if (mCustomView == null) {
                return;
            }
            mCustomView.setVisibility(View.GONE);
            contentView.removeView(mCustomView);
            mCustomView = null;
            contentView.setVisibility(View.GONE);
            // A failure inside the callback is logged rather than thrown, so the orientation is
            // still restored to portrait below.
            try {
                mCustomViewCallback.onCustomViewHidden();
            } catch (Exception e) {
                LogUtils.e(e);
            }
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private class MyWebViewDownLoadListener implements DownloadListener {
        @Override
        public void onDownloadStart(final String url, String userAgent, final String contentDisposition, String mimetype, long contentLength) {
            // Asks for confirmation before downloading. The file name comes from the URL and
            // Content-Disposition; if none is guessed, the text after the last slash is used, so a
            // URL ending in /files/report.pdf gives report.pdf.
            DialogUtils.alertMakeSureDialog(getContext(), StringUtils.getString(R.string.download_file_make_sure_hint), () -> {
                ToastUtils.showShort(R.string.download_notice_hint);
                String guessedName = URLUtil.guessFileName(url, contentDisposition, "");
                if (guessedName == null) {
                    String fileName = url.trim().substring(url.trim().lastIndexOf("/") + 1);
                    getOuterFragment().mPresenter.downloadFile(fileName, url);
                } else {
                    getOuterFragment().mPresenter.downloadFile(guessedName, url);
                }
            });
        }

        private WebViewFragment getOuterFragment() {
            return WebViewFragment.this;
        }
    }


    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action, or with a blank one, are ignored.
            if (intent == null || StringUtils.isTrimEmpty(intent.getAction())) {
                return;
            }

            switch (intent.getAction()) {
                case "queryYunCloudList": {
                    webView.loadUrl("javascript:queryYunCloudList()");
                    break;
                }
                case "setUserList": {
                    // The user list is read once from the memory cache and removed, then spliced
                    // raw into the script call, so the cached string must already be a valid
                    // JavaScript value.
                    String users = (String) CacheMemoryUtils.getInstance().get("setUserList");
                    CacheMemoryUtils.getInstance().remove("setUserList");
                    webView.loadUrl("javascript:setUserList(" + users + ")");
                    break;
                }
            }
        }
    }
}
