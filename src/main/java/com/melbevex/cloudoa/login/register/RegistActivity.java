/*
 * Hosts the registration screen. It calls the application's finishAllActivity before its own
 * setup, inflates a layout with a content frame, and places a RegistFragment, paired with a new
 * RegistPresenter, in that frame. Every key press goes to the fragment first. A key the base class
 * reports as handled also starts LoginActivity.
 */
package com.melbevex.cloudoa.login.register;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.login.login.LoginActivity;
import com.melbevex.cloudoa.utils.flyn.Eyes;

public class RegistActivity extends BaseActivity {

    private RegistFragment registFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MyApplication instance = MyApplication.getInstance();
        instance.finishAllActivity();
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login_activity);
        int versionCode = Build.VERSION.SDK_INT;
        if (versionCode >= 23) {
            Eyes.setStatusBarColor(this, Color.WHITE);
            /*设置亮色状态栏*/
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // After recreation the fragment manager may already hold the fragment, so it is reused. A
        // new fragment is made only when the frame is empty, and it is added only if not yet
        // attached, which avoids stacking two copies in contentFrame.
        registFragment = (RegistFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (registFragment == null) {
            registFragment = new RegistFragment();
        }
        new RegistPresenter(registFragment);
        if (!registFragment.isAdded()) {
            FragmentUtils.add(getSupportFragmentManager(), registFragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        registFragment.onKeyDown(keyCode, event);
        if (super.onKeyDown(keyCode, event)) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            return true;
        }
        return false;
    }
}
