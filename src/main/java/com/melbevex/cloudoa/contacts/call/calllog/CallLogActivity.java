/*
 * Hosts the call log screen. It first makes sure the contacts, call log and outgoing-call
 * permissions are granted. It then installs the toolbar, finds or creates the CallLogFragment in
 * the content frame and builds a CallLogPresenter around it. If the permissions are refused it
 * shows a toast and backs out, so the fragment is never created without them.
 */
package com.melbevex.cloudoa.contacts.call.calllog;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

import java.util.List;

public class CallLogActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.phone_contacts_activity);
        ButterKnife.bind(this);
        getPermission();
    }

    /**
     * The toolbar's up arrow behaves like the back key, and returning true reports the navigation
     * as handled.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    private void getPermission() {
        // All three permissions must already be held to skip the request; if any one is missing,
        // all three are requested together.
        if (PermissionUtils.isGranted(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG, Manifest.permission.PROCESS_OUTGOING_CALLS)) {
            initView();
            return;
        }

        PermissionUtils permissionUtils = PermissionUtils.permission(Manifest.permission.READ_CONTACTS, Manifest.permission.READ_CALL_LOG, Manifest.permission.PROCESS_OUTGOING_CALLS);
        permissionUtils.callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                initView();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                // Refusing any of them lands here, so the screen closes instead of opening a log
                // it could not read.
                ToastUtils.showShort(R.string.no_phone_contacts_role_hint);
                onBackPressed();
            }
        });
        permissionUtils.request();
    }

    public void initView() {
        // This runs before the fragment is created because CallLogFragment.initView dereferences
        // getSupportActionBar().
        setMyActionBar(toolbar);

        // After a configuration change the fragment manager already holds the old fragment, so it
        // is reused and only a fresh presenter is attached. Adding it again would stack a second
        // copy in contentFrame.
        CallLogFragment fragment = (CallLogFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean isNew = fragment == null;
        if (isNew) fragment = new CallLogFragment();
        new CallLogPresenter(fragment);

        if (isNew) FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.contentFrame);
    }

    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.help);
        builder.setMessage("当前缺少必要权限。\r\n\r\n请点击\"设置\"-\"权限\"-打开所需权限。\r\n\r\n最后点击两次后退按钮，即可返回。");
        builder.setNegativeButton("退出", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                onBackPressed();
            }
        });
        builder.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PermissionUtils.launchAppDetailsSettings();
            }
        });
        builder.show();
    }
}
