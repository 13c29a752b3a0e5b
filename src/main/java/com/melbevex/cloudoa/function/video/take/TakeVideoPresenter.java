/*
 * Presenter for the video-recording screen: it hands out a new output path for each recording,
 * remembers the latest one, and uploads that file on request. uploadFileAndSendMsg reads the path
 * set by getNewVideoFilePath, so a path must be requested and the file written before an upload
 * can succeed. The flag dispose allows only one upload at a time, and each upload subscription is
 * kept in a CompositeDisposable that unsubscribe clears. On a successful response the view is
 * finished with an Intent carrying the server data and the local path.
 */
package com.melbevex.cloudoa.function.video.take;

import android.content.Intent;
import android.os.Parcelable;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.utils.NetFileUtils;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;

/**
 * 视频录制
 */

public class TakeVideoPresenter implements TakeVideoContract.Presenter {
    private TakeVideoContract.View mView;
    /**
     * Holds the upload subscriptions so that unsubscribe can drop them all at once when the view
     * goes away.
     */
    private CompositeDisposable mCompositeDisposable;
    private String videoFilePath;
    /**
     * True while an upload is running. It blocks a second upload and is reset on every outcome and
     * by unsubscribe.
     */
    private boolean dispose;

    TakeVideoPresenter(TakeVideoContract.View serviceHallView) {
        this.mView = serviceHallView;
        this.mCompositeDisposable = new CompositeDisposable();
        // Registers itself with the view, so the view has its presenter as soon as this
        // constructor returns.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        // clear disposes pending uploads but keeps the container open, so later uploads can still
        // be added. The flag is reset because a cleared upload never reaches its callbacks to
        // reset it.
        mCompositeDisposable.clear();
        dispose = false;
    }

    @Override
    public String getNewVideoFilePath() {
        // Each call builds a new time-stamped name and stores it. getVideoFilePath then returns
        // the latest one, or null if this was never called.
        // MediaRecorder writes into the folder but does not make it.
        FileUtils.createOrExistsDir(FileConstants.VIDEO_PATH);
        videoFilePath = FileConstants.VIDEO_PATH + File.separator + "VID_" + TimeUtils.getNowString() + ".mp4";
        return videoFilePath;
    }

    @Override
    public String getVideoFilePath() {

        return videoFilePath;
    }


    /**
     * 上传文件和相关信息到服务器
     */
    @Override
    public void uploadFileAndSendMsg() {
        // Repeated taps while an upload runs return here and do nothing.
        if (dispose) return;
        dispose = true;
        // Both a null path (no recording requested) and a file not yet written land here. The flag
        // is released so the user can retry.
        if (!FileUtils.isFileExists(videoFilePath)) {
            dispose = false;
            ToastUtils.showShort(R.string.wrong_data);
            return;
        }
        mView.showLoadingView();
        Disposable disposable = NetFileUtils.uploadFile(new File(videoFilePath))//上传文件
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    dispose = false;
                    // Compares status codes ignoring case. Any other code shows the server message
                    // and leaves the screen open.
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                        mView.showCompleteView();
                        ToastUtils.showShort(resp.msg);
                        return;
                    }
                    Intent intent = new Intent();
                    // result_data carries the response payload as a Parcelable, and video_path
                    // gives the caller the local file as well.
                    intent.putExtra("result_data", (Parcelable) resp.data);
                    intent.putExtra("video_path", videoFilePath);
                    mView.finishWithData(intent);
                }, throwable -> {
                    dispose = false;
                    mView.showCompleteView();
                    // Debug builds show and log the raw exception. Release builds report it to
                    // Bugly and show a hint that depends on whether the device is online.
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(throwable.toString());
                        LogUtils.e(throwable);
                    } else {
                        CrashReport.postCatchedException(throwable);
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showShort(R.string.net_close_hint);
                        } else {
                            ToastUtils.showShort(R.string.wrong_data);
                        }
                    }
                });
        // Added after subscribing, so clear in unsubscribe can stop the request if the screen
        // closes during an upload.
        mCompositeDisposable.add(disposable);
    }
}
