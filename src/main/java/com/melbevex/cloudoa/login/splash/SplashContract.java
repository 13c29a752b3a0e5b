/*
 * Declares the splash screen's view and presenter pair: the view can open the login screen or any
 * activity, close itself and supply its Context to the presenter.
 */
package com.melbevex.cloudoa.login.splash;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;

public class SplashContract {

    interface View extends BaseView<Presenter> {

        void openLoginView();

        void openActivity(Intent intent);

        void closeView();

        Context getViewContext();
    }

    interface Presenter extends BasePresenter {

    }
}
