/*
 * Hosts the phone contacts screen once contact-reading permission is held. onCreate binds the
 * toolbar and checks READ_CONTACTS. When it is granted, either already or after the request,
 * initView sets the toolbar, attaches a new presenter to the existing or a new fragment, and adds
 * only a new one. On denial a toast is shown and the screen closes, so no fragment is created.
 * Touches anywhere also dismiss the soft keyboard.
 */
package com.melbevex.cloudoa.contacts.phone.contacts;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;

import java.util.List;

public class PhoneContactsActivity extends BaseActivity {

    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.phone_contacts_activity);
        ButterKnife.bind(this);
        getPermission();
    }

    @Override public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every ACTION_DOWN anywhere on screen hides the keyboard if a focused view has a window
        // token. The event is still passed to super, so taps reach their targets.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
                //隐藏键盘
                InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                      InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void getPermission() {
        // The permission state is checked first, so a user who already granted it skips the
        // request dialog.
        if (PermissionUtils.isGranted("android.permission.READ_CONTACTS")) {
            initView();
        } else {
            PermissionUtils permission = PermissionUtils.permission("android.permission.READ_CONTACTS");
            permission.callback(new PermissionUtils.FullCallback() {
                @Override public void onGranted(List<String> permissionsGranted) {
                    initView();
                }

                // Both permanent and ordinary denial end up here, and either way the screen
                // closes.
                @Override public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    //用户拒绝
                    ToastUtils.showShort(R.string.no_phone_contacts_role_hint);
                    PhoneContactsActivity.this.onBackPressed();
                }
            });
            permission.request();
        }
    }

    /**
     * Called either directly from onCreate or later from the permission callback. The presenter is
     * created before the fragment is added, so the fragment has it when its onCreateView calls
     * subscribe.
     */
    public void initView() {
        setMyActionBar(toolbar);
        PhoneContactsFragment sendFragment = (PhoneContactsFragment) getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        boolean isNew = sendFragment == null;
        if (isNew) sendFragment = new PhoneContactsFragment();
        new PhoneContactsPresenter(sendFragment);
        if (isNew) FragmentUtils.add(getSupportFragmentManager(), sendFragment, R.id.contentFrame);
    }
}
