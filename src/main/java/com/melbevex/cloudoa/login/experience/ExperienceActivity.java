/*
 * Hosts the experience-account login in a window without a title, using the login layout. A
 * fragment restored into contentFrame is reused, and a new one is added only when none exists.
 */
package com.melbevex.cloudoa.login.experience;

import android.os.Bundle;
import android.view.Window;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

/**
 * 体验账号登录Activity: hosts ExperienceFragment on the login screen's layout.
 */
public class ExperienceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.login_activity);
        ExperienceFragment fragment = (ExperienceFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean isNew = fragment == null;
        if (isNew) {
            fragment = new ExperienceFragment();
        }
        // Runs for new and restored fragments alike, before any fragment is added.
        new ExperiencePresenter(fragment);
        if (isNew) {
            FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.contentFrame);
        }
    }
}
