/*
 * Base activity whose one helper installs a given Toolbar as the support action bar.
 */
package com.melbevex.cloudoa.base;

import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

/**
 * Activity基类<br/>
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 设置Toolbar为ActionBar
     */
    public void setMyActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
