/*
 * Asks for runtime permissions one permission code at a time, explaining each with a confirmation
 * dialog first. The list overload takes codes off the front of the list and moves on only after
 * the previous one is granted. The callback therefore gets one onGranted when all are granted, or
 * onDenied at the first refusal. For a single code, granted permissions skip every dialog.
 * Otherwise a code-specific title and hint are shown, confirming triggers the system request, and
 * a system refusal leads to a second dialog that can open the app's settings page.
 */
package com.melbevex.cloudoa.utils;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;

import java.util.List;

public class ReqPermissionUtils {

    /**
     * Permissions missing from this list are ignored when checking whether a code is already
     * granted.
     */
    private static final List<String> PERMISSIONS = PermissionUtils.getPermissions();

    // 遍历获取权限申请
    public static void reqPermission(Context context, List<String> permissionCodes, PermissionUtils.SimpleCallback callback) {
        // The list is consumed by remove(0), so it must be mutable, and it ends up empty when
        // every code is granted. An empty list grants at once. For codes A then B, B is asked only
        // after A is granted.
        if (1 > permissionCodes.size()) {
            callback.onGranted();
        } else {
            reqPermission(context, permissionCodes.remove(0), new PermissionUtils.SimpleCallback() {

                @Override
                public void onGranted() {
                    reqPermission(context, permissionCodes, callback);
                }

                @Override
                public void onDenied() {
                    callback.onDenied();
                }
            });
        }
    }

    public static void reqPermission(Context context, String permissionCode, PermissionUtils.SimpleCallback callback) {
        boolean flag = true;

        String[] permissionGroups = PermissionConstants.getPermissions(permissionCode);

        // flag stays true when every listed permission is granted, or when none of the code's
        // permissions appear in PERMISSIONS; then no dialog is shown.
        for (String permission : permissionGroups) {
            if (!PERMISSIONS.contains(permission)) continue;
            if (!PermissionUtils.isGranted(permission)) {
                flag = false;
                break;
            }
        }

        if (flag) {
            callback.onGranted();
            return;
        }

        String title;
        String hint;
        // Both group codes and single permission names select the dialog text. A code not listed
        // here is denied without any prompt.
        switch (permissionCode) {
            case "android.permission-group.CONTACTS":
            case "android.permission.READ_CONTACTS":
                title = StringUtils.getString(R.string.permission_collect_title);
                hint = StringUtils.getString(R.string.permission_collect_hint);
                break;
            case "android.permission.WRITE_CONTACTS":
            case "android.permission.GET_ACCOUNTS":
                title = StringUtils.getString(R.string.permission_contacts_title);
                hint = StringUtils.getString(R.string.permission_contacts_hint);
                break;
            case "android.permission-group.LOCATION":
            case "android.permission.ACCESS_FINE_LOCATION":
            case "android.permission.ACCESS_COARSE_LOCATION":
                title = StringUtils.getString(R.string.permission_location_title);
                hint = StringUtils.getString(R.string.permission_location_hint);
                break;
            case "android.permission-group.PHONE":
            case "android.permission.ANSWER_PHONE_CALLS":
            case "android.permission.READ_PHONE_STATE":
            case "android.permission.READ_PHONE_NUMBERS":
            case "com.android.voicemail.permission.ADD_VOICEMAIL":
            case "android.permission.USE_SIP":
                // Below Android O this is reported as denied without asking the system.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    callback.onDenied();
                    return;
                }

                title = StringUtils.getString(R.string.permission_phone_title);
                hint = StringUtils.getString(R.string.permission_phone_hint);
                break;
            case "android.permission-group.STORAGE":
            case "android.permission.READ_EXTERNAL_STORAGE":
            case "android.permission.WRITE_EXTERNAL_STORAGE":
                title = StringUtils.getString(R.string.permission_storage_title);
                hint = StringUtils.getString(R.string.permission_storage_hint);
                break;
            case "android.permission-group.MICROPHONE":
            case "android.permission.RECORD_AUDIO":
                title = StringUtils.getString(R.string.permission_audio_title);
                hint = StringUtils.getString(R.string.permission_audio_hint);
                break;
            case "android.permission-group.CAMERA":
            case "android.permission.CAMERA":
                title = StringUtils.getString(R.string.permission_camera_title);
                hint = StringUtils.getString(R.string.permission_camera_hint);
                break;
            case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
            case "android.permission.ACCESS_NOTIFICATION_POLICY":
                title = StringUtils.getString(R.string.permission_notify_title);
                hint = StringUtils.getString(R.string.permission_notify_hint);
                break;
            case "android.permission.READ_CALL_LOG":
            case "android.permission.PROCESS_OUTGOING_CALLS":
            case "android.permission.WRITE_CALL_LOG":
                title = "通话记录权限申请";
                hint = "该功能开启后将开启读取通话记录功能(处于后台运行状态时也会开启)，将用于来电弹屏";
                break;
            case "android.permission.CALL_PHONE":
                title = "拨打电话权限申请";
                hint = "该功能开启后将开启拨打电话功能(处于后台运行状态时也会开启)，将用于拨号";
                break;
            default:
                callback.onDenied();
                return;
        }

        // Confirming sends the system request for permissionCode; the negative button reports
        // onDenied.
        DialogUtils.alertMakeSureDialog(context, title, hint, () -> {
            PermissionUtils permissionUtils = PermissionUtils.permission(permissionCode);

            permissionUtils.callback(new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    callback.onGranted();
                }

                @Override
                public void onDenied() {
                    // A system refusal is not reported straight away; the settings dialog is
                    // offered first.
                    ReqPermissionUtils.gotoSystemSetting(context, callback);
                }
            });
            permissionUtils.request();

        }, (DialogUtils.NegativeButtonClickCallback) callback::onDenied);
    }

    /**
     * Confirming only launches the app details settings screen and calls neither callback method.
     * Cancelling reports onDenied.
     */
    public static void gotoSystemSetting(Context context, PermissionUtils.SimpleCallback callback) {
        DialogUtils.alertMakeSureDialog(context
                , StringUtils.getString(R.string.goto_setting_hint)
                , PermissionUtils::launchAppDetailsSettings
                , callback::onDenied);
    }
}
