/*
 * Acts as the view for SplashPresenter. onCreate builds the presenter, which must register itself
 * through setPresenter before subscribe is called. onDestroy unsubscribes before the activity is
 * torn down. The presenter navigates through openLoginView, openActivity and closeView, and gets a
 * Context from getViewContext.
 */
package com.melbevex.cloudoa.login.splash;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.login.login.LoginActivity;

/**
 * 启动页: the launcher. SplashPresenter runs the start-up checks, then opens login or the main
 * screen.
 */
public class SplashActivity extends BaseActivity implements SplashContract.View {

    private SplashContract.Presenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPresenter stays null, and subscribe fails, unless this constructor calls setPresenter.
        new SplashPresenter(this);
        mPresenter.subscribe();
    }

    @Override
    protected void onDestroy() {
        mPresenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void setPresenter(SplashContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void openLoginView() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing takes the splash off the back stack, so Back from login does not return here.
        finish();
    }

    @Override
    public void openActivity(Intent intent) {
        // Unlike openLoginView, this keeps the splash open; closing it needs a separate closeView
        // call.
        startActivity(intent);
    }

    @Override
    public void closeView() {
        finish();
    }

    @Override
    public Context getViewContext() {
        return this;
    }
}
