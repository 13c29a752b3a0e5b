/*
 * Defines what the QR display screen and its presenter share: the intent extra key with its three
 * type values, and the view calls the presenter makes.
 */
package com.melbevex.cloudoa.qr.code;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;

/**
 * 二维码展示约定<br/>
 * Intent extra "type": 无(0) 推荐下载应用, 1 微信公众号, 2 个人二维码
 */
public interface QrCodeContract {

    /**
     * Read with getIntExtra defaulting to APP, so an intent without this extra shows the app
     * download code.
     */
    String TYPE = "type";
    int APP = 0;
    int WECHAT = 1;
    int PERSONAL = 2;

    interface View extends BaseView<Presenter> {

        Intent getViewIntent();

        void setTitle(String title);

        void setHintContent(String content);

        void setQrCodeRes(Drawable drawable);

        ImageView getIconImageView();

        /**
         * These three are the states the presenter switches between while the QR bitmap is
         * generated.
         */
        void showLoadingView();

        void showCompleteView();

        void showEmptyView();
    }

    interface Presenter extends BasePresenter {
    }
}
