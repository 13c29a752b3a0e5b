/*
 * Declares the view and presenter sides of the web page screen, together with shared intent keys
 * and a request code. The view covers the state panels, page loading, navigation and action bar
 * control, and the presenter covers downloads, URL reloads and watermark data.
 */
package com.melbevex.cloudoa.webview.view;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.dto.WaterMarkDataBean;

public interface WebViewContract {

    String DATA = "data";

    String SHOW_HTML = "show_html";
    String SHOW_HTML_DATA = "show_html_data";
    String SHOW_TITLE = "show_title";
    /**
     * Request code for the image picker. WebViewFragment checks for it in onActivityResult to
     * route the picked Uri back to the page's file chooser.
     */
    int SELECT_FILE_REQ = 1;

    interface View extends BaseView<Presenter> {
        void showEmptyView();

        void showLoadingView();

        void showCompleteView();

        void loadUrl(String url, boolean newFlag);

        Intent getViewIntent();

        void ComeBackView();

        void finishActivity();

        void setActionBarState(boolean show);

        void setActionTitle(String title);

        void loadHtml(String datahtml, boolean newFlag);

        void sendWapData(WaterMarkDataBean waterMarkDataBean);

        void enableZoom(String html);

        Context getContext();
    }

    interface Presenter extends BasePresenter {
        void downloadFile(String name, String url);

        void onReloadUrl(String url);

        void getWaterMarkData();
    }

}
