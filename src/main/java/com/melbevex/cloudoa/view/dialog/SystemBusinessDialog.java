/*
 * Behaves exactly like BusinessDialog under a separate type; it adds only a constructor.
 */
package com.melbevex.cloudoa.view.dialog;

import android.content.Context;

/**
 * 系统通知弹框（业务推送 SYSTEM_NOTIFY），由 SystemBusinessDialog_ViewBinding 绑定
 */
public class SystemBusinessDialog extends BusinessDialog {

    public SystemBusinessDialog(Context context) {
        super(context);
    }
}
