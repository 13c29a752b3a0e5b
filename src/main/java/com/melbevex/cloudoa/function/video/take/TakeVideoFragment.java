/*
 * Records a video from the back camera, then loops it for review before it is handed on. When the
 * surface appears, camera and microphone permission is requested and the preview starts. The
 * custom record button calls startVideo and stopVideo, which record to a path from the presenter
 * and then replay the file named by getVideoFilePath. The complete button hands the upload to the
 * presenter, whose results can come back through the loading, complete and finishWithData view
 * methods. onPause releases camera, recorder and player.
 */
package com.melbevex.cloudoa.function.video.take;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.utils.ReqPermissionUtils;
import com.melbevex.cloudoa.view.customize.TakeVideoButton;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 拍摄视频
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP) public class TakeVideoFragment extends BaseFragment
    implements TakeVideoContract.View, SurfaceHolder.Callback, TakeVideoButton.VideoListener {
  @BindView(R.id.root_view) FrameLayout rootView;
  @BindView(R.id.surfaceView) SurfaceView surfaceView;
  @BindView(R.id.takeVideoButton) TakeVideoButton takeVideoButton;
  @BindView(R.id.completeButton) Button completeButton;
  @BindView(R.id.loading_hint_view) ProgressBar loadingHintView;
  @BindView(R.id.empty_hint_view) ImageView emptyHintView;
  @BindView(R.id.state_content_view) RelativeLayout stateContentView;
  Unbinder unbinder;
  private TakeVideoContract.Presenter mPresenter;
  private Camera camera;
  private MediaRecorder mMediaRecorder;
  private MediaPlayer mediaPlayer;
  private SurfaceHolder holder;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // mPresenter must be set through setPresenter by the time onViewCreated subscribes, or that
    // call fails on null.
    new TakeVideoPresenter(this);
    View root = inflater.inflate(R.layout.video_take_layout, container, false);
    unbinder = ButterKnife.bind(this, root);
    initView();
    return root;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mPresenter.subscribe();
  }

  @Override public void onPause() {
    super.onPause();
    // The recorder is released before the camera it records from, then the review player; each
    // release checks for null, so any of them may already be gone.
    releaseMediaRecorder();
    releaseCamera();
    releaseMediaPlayer();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    mMediaRecorder = null;
    mediaPlayer = null;
    camera = null;
    mPresenter.unsubscribe();
    unbinder.unbind();
  }

  @Override public void setPresenter(TakeVideoContract.Presenter presenter) {
    mPresenter = presenter;
  }

  /**
   * Permission is asked again on every surface creation. Only a grant opens the camera; a denial
   * leaves camera null, so a later startVideo reports camera_wrong.
   */
  @Override public void surfaceCreated(SurfaceHolder holder) {
    List<String> permissions = new ArrayList<>();
    permissions.add(Manifest.permission_group.CAMERA);
    permissions.add(Manifest.permission_group.MICROPHONE);
    ReqPermissionUtils.reqPermission(getContext(), permissions, new PermissionUtils.SimpleCallback() {
      @Override public void onGranted() {
        openCamera();
      }

      @Override public void onDenied() {
        ToastUtils.showShort(R.string.no_permission_hint);
      }
    });
  }

  @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override public void surfaceDestroyed(SurfaceHolder holder) {
  }

  /**
   * An open camera is required. The recorder is created on first use and reset on reuse, so the
   * settings below can be applied again in the order MediaRecorder requires: sources, output
   * format, encoders and sizes, output file, then prepare and start.
   */
  @Override public void startVideo() {
    if (camera == null) {
      ToastUtils.showShort(R.string.camera_wrong);
      return;
    }
    if (mMediaRecorder == null) {
      mMediaRecorder = new MediaRecorder();
    } else {
      mMediaRecorder.reset();
    }
    // The camera must be unlocked before it is handed to the recorder with setCamera.
    camera.unlock();
    mMediaRecorder.setCamera(camera);
    // 音频源设置
    mMediaRecorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
    // 视频源设置
    mMediaRecorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
    // 设置视频文件输出的格式:MP4格式
    mMediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
    // 设置音频编码格式
    mMediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
    // 设置视频编码格式
    mMediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
    // 设置视频录制的分辨率
    mMediaRecorder.setVideoSize(640, 480);
    // 设置视频帧频率
    mMediaRecorder.setVideoFrameRate(30);
    // 3 * 1024 * 1024 gives 3,145,728 bits per second for the video track.
    mMediaRecorder.setVideoEncodingBitRate(3 * 1024 * 1024);
    // The 90-degree hint matches the display orientation set on the preview, so players rotate the
    // stored clip upright.
    mMediaRecorder.setOrientationHint(90);
    // 设置视频文件输出的路径
    mMediaRecorder.setOutputFile(mPresenter.getNewVideoFilePath());
    try {
      // 准备、开始
      mMediaRecorder.prepare();
      mMediaRecorder.start();
    } catch (Exception e) {
      // Any failure releases the recorder and tells the user; details are shown only when DEBUG is on.
      releaseMediaRecorder();
      ToastUtils.showShort(R.string.camera_wrong);
      if (MyApplication.DEBUG) {
        ToastUtils.showShort(e.toString());
        LogUtils.e(e);
      }
    }
  }

  /**
   * Nothing happens without a recorder, for example after startVideo failed and released it. A
   * throwing stop is only printed, and the recorder is still released before the file is played.
   */
  @Override public void stopVideo() {
    if (mMediaRecorder == null) return;
    try {
      mMediaRecorder.stop();
    } catch (Exception e) {
      e.printStackTrace();
    }
    releaseMediaRecorder();
    // Playing the recorded file replaces the live preview, because playVideo releases the camera
    // first.
    playVideo(mPresenter.getVideoFilePath());
  }

  @Override public void showLoadingView() {
    // The state overlay is shown with only the spinner; showCompleteView hides the whole overlay
    // again.
    stateContentView.setVisibility(View.VISIBLE);
    emptyHintView.setVisibility(View.GONE);
    loadingHintView.setVisibility(View.VISIBLE);
  }

  @Override public void showCompleteView() {
    stateContentView.setVisibility(View.GONE);
  }

  @OnClick(R.id.completeButton) public void onCompleteClicked() {
    // Uploading and sending are left to the presenter, which may report back through
    // showLoadingView, showCompleteView or finishWithData.
    mPresenter.uploadFileAndSendMsg();
  }

  @OnClick(R.id.closeButton) public void onCloseButtonClicked() {
    getActivity().onBackPressed();
  }

  @SuppressLint("MissingPermission") private void initView() {
    takeVideoButton.setVideoListener(this);
    holder = surfaceView.getHolder();
    holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    holder.addCallback(this);
  }

  private void openCamera() {
    // The back camera is opened only when none is held; if opening fails the user gets a toast and
    // no preview is started.
    if (camera == null) {
      try {
        camera = Camera.open(Camera.CameraInfo.CAMERA_FACING_BACK);
      } catch (Exception e) {
        ToastUtils.showShort(R.string.camera_wrong);
        return;
      }
    }
    // Rotating the preview by 90 degrees fits a portrait screen and matches the orientation hint
    // given to the recorder.
    camera.setDisplayOrientation(90);
    Camera.Parameters param = camera.getParameters();
    // The chosen size is applied as the preview size.
    Camera.Size cameraSize = getCameraPreviewSize(param);
    param.setPreviewSize(cameraSize.width, cameraSize.height);
    param.setRecordingHint(false);
    List<String> focus = param.getSupportedFocusModes();
    // Continuous-video focus is set if any supported mode string contains it; otherwise the
    // camera's default focus mode stays.
    if (focus != null) {
      for (String mode : focus)
        if (mode.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO))
          param.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
    }
    // All parameter changes above take effect only with this one setParameters call.
    camera.setParameters(param);
    try {
      // A preview failure is only printed, leaving the surface blank.
      camera.setPreviewDisplay(holder);
      camera.startPreview();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Scans the supported preview sizes in list order: it takes the first, and a later size replaces
   * it only when its width is not smaller and its height is strictly larger. For example, 640x480,
   * 1280x720, 1920x1080 ends at 1920x1080, while a following 1080x1920 would not win because its
   * width is smaller.
   */
  private Camera.Size getCameraPreviewSize(Camera.Parameters parameters) {
    Camera.Size previewSize = null;
    for (Camera.Size tmp : parameters.getSupportedPreviewSizes()) {
      if (previewSize == null) {
        previewSize = tmp;
      } else if (tmp.width >= previewSize.width && tmp.height > previewSize.height) {
        previewSize = tmp;
      }
    }
    return previewSize;
  }

  private void releaseMediaRecorder() {
    if (mMediaRecorder != null) {
      mMediaRecorder.release();
      mMediaRecorder = null;
    }
  }

  private void releaseMediaPlayer() {
    if (mediaPlayer == null) return;
    // stop is called only while playing, then the player is released and the field nulled.
    if (mediaPlayer.isPlaying()) mediaPlayer.stop();
    mediaPlayer.release();
    mediaPlayer = null;
  }

  private void releaseCamera() {
    if (camera != null) {
      camera.release();
      camera = null;
    }
  }

  private void playVideo(String videoPath) {
    // Review mode starts by releasing the camera so the surface is free, then swaps the record
    // button for the complete button.
    releaseCamera();
    takeVideoButton.setVisibility(View.INVISIBLE);
    completeButton.setVisibility(View.VISIBLE);
    try {
      mediaPlayer = new MediaPlayer();
      mediaPlayer.setDataSource(getContext(), UriUtils.file2Uri(new File(videoPath)));
      mediaPlayer.setDisplay(holder);
      // The clip loops, and prepareAsync with the prepared listener starts playback without
      // blocking the UI thread; setup failures are only printed.
      mediaPlayer.setLooping(true);
      mediaPlayer.setOnPreparedListener(mp -> mediaPlayer.start());
      mediaPlayer.prepareAsync();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  @Override public void finishWithData(Intent data) {
    // The OK result is set before going back, so the caller receives the given Intent.
    getActivity().setResult(Activity.RESULT_OK, data);
    getActivity().onBackPressed();
  }
}
