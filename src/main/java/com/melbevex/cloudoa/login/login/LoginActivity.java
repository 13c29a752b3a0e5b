/*
 * Hosts the login fragment in contentFrame. On creation it finishes the application's other
 * activities and, on API 23 and later, gives the status bar a white background with dark icons. It
 * then reuses a fragment restored by the fragment manager or creates a new one, attaches a fresh
 * LoginPresenter, and adds the fragment only if it is not already added. Key presses go to the
 * fragment before the default handling.
 */
package com.melbevex.cloudoa.login.login;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.utils.flyn.Eyes;

public class LoginActivity extends BaseActivity {
    private LoginFragment loginFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        MyApplication.getInstance().finishAllActivity();
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login_activity);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Eyes.setStatusBarColor(this, 0xffffffff);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // After recreation the manager may already hold the fragment, so this returns it instead
        // of building a duplicate.
        loginFragment = (LoginFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        if (loginFragment == null) {
            loginFragment = new LoginFragment();
        }
        new LoginPresenter(loginFragment);
        // Skips the add for a restored fragment, which is already attached to contentFrame.
        if (!loginFragment.isAdded()) {
            FragmentUtils.add(getSupportFragmentManager(), loginFragment, R.id.contentFrame);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The fragment's handling has no effect on the return value, which comes from the default
        // handling.
        loginFragment.onKeyDown(keyCode, event);
        return super.onKeyDown(keyCode, event);
    }
}
