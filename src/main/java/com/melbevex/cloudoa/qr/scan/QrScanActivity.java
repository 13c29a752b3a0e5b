/*
 * Scans QR codes with the camera and routes the decoded text. A JSON payload whose type is
 * PC_LOGIN opens the login confirmation screen; any other text goes back to the caller as the
 * "result" extra with RESULT_OK. Camera permission is requested in onStart, and scanning begins
 * only once it is granted. The camera is stopped in onStop and the scanner released in onDestroy.
 * After the first successful scan the activity finishes.
 */
package com.melbevex.cloudoa.qr.scan;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.dto.qr.QrCode;
import com.melbevex.cloudoa.login.confirm.ConfirmActivity;
import com.melbevex.cloudoa.utils.ReqPermissionUtils;

import java.util.ArrayList;
import java.util.List;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/**
 * 扫一扫：电脑端登录的二维码打开登录确认页，其他内容以 "result" 返回
 */
public class QrScanActivity extends BaseActivity implements QRCodeView.Delegate {

    private ZXingView zxingView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.qr_scan_layout);
        setMyActionBar((Toolbar) findViewById(R.id.toolbar));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.qr_scan_title);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The delegate receives the scan success and camera error callbacks, so it has to be set
        // before scanning starts.
        zxingView = findViewById(R.id.zxing_view);
        zxingView.setDelegate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The permission is requested on every start because onStop stops the camera, so coming
        // back to the screen restarts scanning here.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        ReqPermissionUtils.reqPermission(this, permissions, new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                zxingView.startSpotAndShowRect();
            }

            @Override
            public void onDenied() {
                // On denial the user only sees a toast; the activity stays open without scanning.
                ToastUtils.showShort(R.string.qr_scan_camera_error);
            }
        });
    }

    @Override
    protected void onStop() {
        // Stopping the camera here pairs with the restart in onStart.
        zxingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Non-JSON text makes Gson throw; the exception is swallowed, qrCode stays null, and the
        // text is returned as a plain result.
        QrCode qrCode = null;
        try {
            qrCode = new Gson().fromJson(result, QrCode.class);
        } catch (Exception ignored) {
            // 不是 JSON 的二维码
        }
        if (qrCode != null && QrCode.PC_LOGIN.equals(qrCode.getType())) {
            Intent intent = new Intent(this, ConfirmActivity.class);
            // The raw scanned text is passed on as "data", not the parsed object.
            intent.putExtra("data", result);
            startActivity(intent);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("result", result));
        }
        // finish runs in both branches; in the login branch no result is set, so the caller
        // receives RESULT_CANCELED.
        finish();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.showShort(R.string.qr_scan_camera_error);
    }
}
