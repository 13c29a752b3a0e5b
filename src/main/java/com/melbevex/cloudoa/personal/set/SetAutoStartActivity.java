/*
 * Shows a permission-settings screen whose rows lead to system screens. The start row hands off to
 * AutoStartUtils. The power row checks, on Android 6.0 and later, whether this package is exempt
 * from battery optimization: it shows a toast if so and otherwise asks the system for the
 * exemption. The toolbar is set up as an up-enabled action bar in onCreate and again whenever a
 * saved state is restored.
 */
package com.melbevex.cloudoa.personal.set;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.utils.AutoStartUtils;

public class SetAutoStartActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.actionbar_root)
    AppBarLayout actionbarRoot;
    @BindView(R.id.startTitle)
    TextView startTitle;
    @BindView(R.id.startView)
    RelativeLayout startView;
    @BindView(R.id.powerTitle)
    TextView powerTitle;
    @BindView(R.id.powerView)
    RelativeLayout powerView;
    @BindView(R.id.closeTitle)
    TextView closeTitle;
    @BindView(R.id.closeView)
    RelativeLayout closeView;
    @BindView(R.id.lockTitle)
    TextView lockTitle;
    @BindView(R.id.lockView)
    RelativeLayout lockView;
    @BindView(R.id.seeView)
    TextView seeView;
    @BindView(R.id.root_view)
    LinearLayout rootView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.set_auto_start_layout);

        // Binding must come before initView, which reads the toolbar field.
        ButterKnife.bind(this);

        initView();
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation in the toolbar behaves exactly like the back key.
        onBackPressed();
        return true;
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Marks the saved state so onRestoreInstanceState can tell a recreation apart; any bundle
        // saved by this activity carries true.
        outState.putBoolean("reload", true);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // onCreate has already run initView on a recreation, so this repeats the toolbar setup
        // after state restore; the false default covers a bundle without the key.
        if (savedInstanceState.getBoolean("reload", false)) {
            initView();
        }
    }

    private void initView() {
        setMyActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null when no action bar was set, hence the check.
        if(actionBar != null){
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("权限设置");
        }
    }


    @OnClick(R.id.startView)
    public void onStartViewClicked() {
        AutoStartUtils.openStart(SetAutoStartActivity.this);
    }

    @OnClick(R.id.powerView)
    public void onPowerViewClicked() {
        // The battery-optimization exemption APIs exist only from API 23 (M), so on older releases
        // a click does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        //判断应用是否已在于白名单中
        if (isIgnoringBatteryOptimizations()){
            ToastUtils.showShort("已授权");
        }else {
            //申请加入白名单
            requestIgnoreBatteryOptimizations();
        }
    }

    @OnClick(R.id.closeView)
    public void onCloseViewClicked() {
    }

    @OnClick(R.id.lockView)
    public void onLockViewClicked() {
    }

    @OnClick(R.id.seeView)
    public void onSeeViewClicked() {
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private boolean isIgnoringBatteryOptimizations(){
        // Stays false when the power service is unavailable, which makes the caller go on to
        // request the exemption.
        boolean isIgnoring = false;
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        if (powerManager != null) {
            isIgnoring = powerManager.isIgnoringBatteryOptimizations(getPackageName());
        }
        return isIgnoring;
    }

    /**
     * Asks the system to exempt this package from battery optimization. The data URI must take the
     * form "package:<name>", e.g. "package:com.melbevex.cloudoa". Any failure to start the screen, such
     * as no activity handling the action, is only logged.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void requestIgnoreBatteryOptimizations() {
        try {
            Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
            intent.setData(Uri.parse("package:" + getPackageName()));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
