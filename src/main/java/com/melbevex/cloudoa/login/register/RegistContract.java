/*
 * Pairs a presenter with its view for the registration screen. Presenter methods take no arguments
 * and return nothing, so they read input through View getters such as getAccount and report back
 * only through View calls such as showLoadingView or setDynamicCountdown.
 */
package com.melbevex.cloudoa.login.register;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;

public interface RegistContract {
    interface Presenter extends BasePresenter {
        void getLoginEntList();
        void getEntList();
        void getRegistEntList();
        void getNewActivity();
        void getDynamicCode();
        void disposeContentChanged();
    }

    interface View extends BaseView<Presenter> {

        Context getViewContext();
        void hideSoftInput();
        /**
         * 获取输入的手机号
         */
        String getAccount();
        String getEdtEntName();
        String getEdtImgCode();
        String getEdtSmsCode();
        /**
         * The countdown arrives as a ready String and the button's clickability is set separately,
         * so the view formats nothing itself.
         */
        void setVerificationCodeButtonClickable(boolean clickable);
        void setDynamicCountdown(String time);
        void showSuccessDataView(String type, int registState);
        void showLoadingView();
        void showCompleteView();
        void showEmptyView();
        void openNewActivity(Intent intent);
        void showPrivacyPolicy(boolean isImageCode);
    }
}
