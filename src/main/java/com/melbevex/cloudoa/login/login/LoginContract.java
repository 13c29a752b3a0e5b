/*
 * Defines the login screen's view and presenter roles. The presenter covers password login,
 * dynamic-code login, auto login, privacy-policy agreement and the code countdown. It reads input
 * through the view's getters, then pushes results back through button and box setters, alerts,
 * activity launches and the empty, loading and complete view switches.
 */
package com.melbevex.cloudoa.login.login;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;

public interface LoginContract {
    interface View extends BaseView<LoginContract.Presenter> {
        Context getViewContext();

        void setLoginButtonState(boolean verify);

        void setLoginAutoButtonState(boolean verify);

        void showPrivacyPolicy(boolean verify);

        boolean getPrivacyPolicyBoxState();

        void setPrivacyPolicyBoxState(boolean verify);

        /**
         * Receives countdown text as a string, so the presenter decides its format.
         */
        void setDynamicCountdown(String number);

        void openNewActivity(Intent intent);

        String getAccount();

        String getPasswordContent();

        void setVerificationCodeButtonClickable(boolean boo);

        void showAlertHint(String content);

        void setDynamicLoginState();

        void setPasswordLoginState();

        void setNormalLogin();

        void hideSoftInput();

        //EmptyView切换方法
        void showEmptyView();

        //切换LoadingView方法
        void showLoadingView();

        //切换显示CompleteView方法
        void showCompleteView();

        String getAutoAccount();

        void setAutoPhone(String phone);
    }

    interface Presenter extends BasePresenter {
        /**
         * Takes the account plus either a password or a dynamic code, depending on which login
         * mode is active.
         */
        void login(String username, String verification);

        /**
         * The flag tells the presenter whether the message is being fetched for auto login.
         */
        void getAutoLoginMsg(boolean autoLogin);

        void checkDynamicLoginState();

        void checkPasswordLoginState();

        void checkAutoLogin();

        void setPrivacyPolicyBox(boolean agree);

        void autoLoginToken();

        void getDynamicCode();

        void disposeContentChanged();

        void disposeContentChangedText();
    }
}
