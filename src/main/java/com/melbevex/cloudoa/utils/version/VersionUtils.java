/*
 * Asks the server for version thresholds and, depending on which one the installed build falls
 * below, forces, offers or silently performs a download of the package, then hands it to the
 * system installer. checkVersion sends the request on an IO thread and handles the reply on the
 * main thread, reporting outcomes through an optional CheckVersionListener. Both download paths
 * write the same fixed file under FileConstants.FILE_DOWNLOAD_PATH, so a later download replaces
 * an earlier one. The listener and CompositeDisposable are read when checkVersion runs, so their
 * setters must be called before it.
 */
package com.melbevex.cloudoa.utils.version;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.FileService;
import com.melbevex.cloudoa.data.remote.service.VersionService;
import com.melbevex.cloudoa.dto.version.GetVersionReq;
import com.melbevex.cloudoa.utils.DialogUtils;
import com.melbevex.cloudoa.utils.notification.NotificationUtils;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class VersionUtils {

    /**
     * Hosts the update dialogs, so it needs to be a context that can show a dialog, such as an
     * activity.
     */
    private Context mContext;

    public VersionUtils(Context context) {
        mContext = context;
    }

    private CheckVersionListener mCheckVersionListener;

    /**
     * Optional; when set, the version-check subscription is added to it so the owner can dispose
     * it.
     */
    private CompositeDisposable mCompositeDisposable;

    public static int getAppVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    /**
     * 检查app版本更新
     * @param isSilence 是否支持静默更新
     */
    public void checkVersion(boolean isSilence) {

        // Fires before the request; the result is later reported through onCheckVersionSuccess or
        // onCheckVersionFailed.
        if (mCheckVersionListener != null) {
            mCheckVersionListener.onCheckVersionStart();
        }

        GetVersionReq getVersionReq = new GetVersionReq();
        getVersionReq.setMobileModel("android");

        VersionService versionService = RetrofitUtils.getRetrofit().create(VersionService.class);
        Disposable disposable = versionService.getVersion(getVersionReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(baseResp -> {

                    // A reply whose code differs from the success status, compared
                    // case-insensitively, is reported as a failure with the server message and
                    // then dropped by the filter, so none of the update branches run for it.
                    if(!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), baseResp.code)){
                        if (mCheckVersionListener != null) {
                            mCheckVersionListener.onCheckVersionFailed(baseResp.msg);
                        }
                    }

                    return StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), baseResp.code);
                }).subscribe(baseResp -> {

                    if (mCheckVersionListener != null) {
                        mCheckVersionListener.onCheckVersionSuccess();
                    }

                    // Checks run in order and the first match returns: below the minimum forces an
                    // update, below the normal version offers one, below the silent version
                    // downloads without asking only when isSilence is set. For example with
                    // installed 5, minimum 4 and normal 6, the first test fails and the second
                    // shows the optional prompt. A null threshold skips its test.
                    int currentVersionCode = VersionUtils.getAppVersionCode();
                    if(baseResp.data.getMinClientVersion() != null && currentVersionCode < baseResp.data.getMinClientVersion()){
                        // The first callback starts the blocking progressDownload; the other calls
                        // finishAllActivity, so declining a required update leaves the app.
                        DialogUtils.alertMakeSureDialog(mContext, baseResp.data.getFileDesc(), StringUtils.getString(R.string.download), true, "", false,
                                () -> {
                               progressDownload(baseResp.data.getFileUrl());
                        }, () -> {
                               MyApplication.getInstance().finishAllActivity();
                        });
                        return ;
                    }

                    if(baseResp.data.getNormalClientVersion() != null && currentVersionCode < baseResp.data.getNormalClientVersion()){
                        DialogUtils.alertMakeSureDialog(mContext,  baseResp.data.getFileDesc(), () -> {
                              downloadApplication(baseResp.data.getFileUrl());
                        });
                        return ;
                    }

                    if(isSilence && baseResp.data.getSilentClientVersion() != null && currentVersionCode < baseResp.data.getSilentClientVersion()){
                        downloadApplication(baseResp.data.getFileUrl());
                        return ;
                    }


                    // Only an exact match with the normal version shows the up-to-date toast; a
                    // build above it, say 7 against 6, shows nothing.
                    if (!isSilence && baseResp.data.getNormalClientVersion() != null && currentVersionCode == baseResp.data.getNormalClientVersion()) {
                        ToastUtils.showShort(R.string.last_version_hint);
                    }

                }, throwable -> {

                    // Network or parsing errors give the listener a fixed message, then go to the
                    // crash reporter and the log.
                    if (mCheckVersionListener != null) {
                        mCheckVersionListener.onCheckVersionFailed("\u68c0\u67e5\u66f4\u65b0\u5931\u8d25");
                    }

                    CrashReport.postCatchedException(throwable);
                    LogUtils.e(throwable);
                });

        if (mCompositeDisposable != null) {
            mCompositeDisposable.add(disposable);
        }
    }

    public interface CheckVersionListener {
        void onCheckVersionStart();

        void onCheckVersionFailed(String erroMsg);

        void onCheckVersionSuccess();
    }

    public void setCheckVersionListener(CheckVersionListener checkVersionListener) {
        mCheckVersionListener = checkVersionListener;
    }

    public void setCompositeDisposable(CompositeDisposable compositeDisposable) {
        mCompositeDisposable = compositeDisposable;
    }


    /**
     * Used for required updates: a dialog that cannot be cancelled stays up until the download
     * ends, so the user cannot keep using the app meanwhile.
     */
    private void progressDownload(String fileUrl) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setView(R.layout.download_progress_layout);

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();

        FileService fileService = RetrofitUtils.getRetrofit().create(FileService.class);
        fileService.downloadFile(fileUrl)
                .subscribeOn(Schedulers.io())
                .map(responseBody -> {

                    String filePathname = FileConstants.FILE_DOWNLOAD_PATH + "/CloudOA.apk";
                    File file = new File(filePathname);

                    FileUtils.createFileByDeleteOldFile(file);
                    // bytes() reads the whole package into memory before writing, and the old file
                    // was deleted first so the new bytes replace it entirely.
                    FileIOUtils.writeFileFromBytesByStream(file, responseBody.bytes());

                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseBody -> {
                    alertDialog.dismiss();
                    if(responseBody){
                        // The installer is started from the application context, not mContext, so
                        // it does not depend on the activity that showed the dialog.
                        Intent intent = IntentUtils.getInstallAppIntent(FileConstants.FILE_DOWNLOAD_PATH + "/CloudOA.apk");
                        MyApplication.getInstance().getApplicationContext().startActivity(intent);
                    } else {
                        ToastUtils.showShort("\u4e0b\u8f7d\u66f4\u65b0\u5305\u5931\u8d25");
                    }

                },throwable -> {
                    alertDialog.dismiss();
                    ToastUtils.showShort("\u4e0b\u8f7d\u66f4\u65b0\u5305\u5931\u8d25");
                    LogUtils.e(throwable);
                });
    }

    /**
     * Used for optional and silent updates; shows a system notification instead of a dialog, and a
     * blank URL returns without telling the user.
     */
    private void downloadApplication(String versionUrl) {
        if(StringUtils.isTrimEmpty(versionUrl)){
            return;
        }

        FileService fileService = RetrofitUtils.getRetrofit().create(FileService.class);
        // The notification posted on subscribe uses DOWNLOAD_ID, so the cancel in either handler
        // removes exactly that entry.
        fileService.downloadFile(versionUrl)
                .doOnSubscribe(disposable ->
                        NotificationUtils.showNotification("\u6b63\u5728\u4e0b\u8f7d\u4e2d","",NotificationUtils.DOWNLOAD_ID, NotificationUtils.CHANNEL_SYSTEM))
                .subscribeOn(Schedulers.io())
                .map(responseBody -> {

                    String filePathname = FileConstants.FILE_DOWNLOAD_PATH + "/CloudOA.apk";
                    File file = new File(filePathname);

                    FileUtils.createFileByDeleteOldFile(file);
                    FileIOUtils.writeFileFromBytesByStream(file, responseBody.bytes());

                    return true;
                })
                .subscribe(responseBody -> {
                    NotificationUtils.cancelNotification(NotificationUtils.DOWNLOAD_ID);
                    if(responseBody){
                        Intent intent = IntentUtils.getInstallAppIntent(FileConstants.FILE_DOWNLOAD_PATH + "/CloudOA.apk");
                        MyApplication.getInstance().getApplicationContext().startActivity(intent);
                    } else {
                        ToastUtils.showShort("\u4e0b\u8f7d\u66f4\u65b0\u5305\u5931\u8d25");
                    }
                },throwable -> {
                    NotificationUtils.cancelNotification(NotificationUtils.DOWNLOAD_ID);
                    ToastUtils.showShort("\u4e0b\u8f7d\u66f4\u65b0\u5305\u5931\u8d25");
                    LogUtils.e(throwable);
                });
    }
}
