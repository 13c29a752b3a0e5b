/*
 * Plays one local video file full screen on a SurfaceView. The file path comes from the hosting
 * activity's intent extra. The surface callback starts playback as soon as the surface exists, and
 * the play button starts it again after completion or a pause. The MediaPlayer is built lazily by
 * playVideo and released in onPause, with the field nulled so a later call builds a new one.
 * mPresenter is assigned only in setPresenter; it is subscribed once the view exists and
 * unsubscribed when the view is destroyed.
 */
package com.melbevex.cloudoa.function.video.play;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.base.MyApplication;

import java.io.File;
import java.io.IOException;

/**
 * 播放视频
 */
public class PlayVideoFragment extends BaseFragment
    implements PlayVideoContract.View, SurfaceHolder.Callback, MediaPlayer.OnCompletionListener {
  @BindView(R.id.root_view) FrameLayout rootView;
  @BindView(R.id.surfaceView) SurfaceView surfaceView;
  @BindView(R.id.playButton) ImageView playButton;
  @BindView(R.id.loading_hint_view) ProgressBar loadingHintView;
  @BindView(R.id.empty_hint_view) ImageView emptyHintView;
  @BindView(R.id.state_content_view) RelativeLayout stateContentView;
  Unbinder unbinder;
  private PlayVideoContract.Presenter mPresenter;
  private String videoPath;
  private MediaPlayer mediaPlayer;
  private SurfaceHolder holder;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // The presenter is built before the view is bound, and mPresenter must be set through
    // setPresenter by the time onViewCreated calls subscribe, or that call fails on null.
    new PlayVideoPresenter(this);
    View root = inflater.inflate(R.layout.video_play_layout, container, false);
    unbinder = ButterKnife.bind(this, root);
    // The path is read here, before the surface exists, because surfaceCreated plays it straight
    // away.
    initMV();
    initView();
    return root;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mPresenter.subscribe();
  }

  @Override public void onPause() {
    super.onPause();
    // Releasing on pause frees the player while the screen is hidden, and the visible play button
    // then lets the user start a fresh player from the start of the file.
    releaseMediaPlayer();
    playButton.setVisibility(View.VISIBLE);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    mediaPlayer = null;
    mPresenter.unsubscribe();
    unbinder.unbind();
  }

  @Override public void setPresenter(PlayVideoContract.Presenter presenter) {
    mPresenter = presenter;
  }

  @Override public void surfaceCreated(SurfaceHolder holder) {
    // Playback starts whenever the surface appears; if a player is still alive it is started again
    // rather than rebuilt.
    playVideo(videoPath);
  }

  @Override public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
  }

  @Override public void surfaceDestroyed(SurfaceHolder holder) {
  }

  @OnClick(R.id.playButton) public void onPlayButtonClicked() {
    playVideo(videoPath);
  }

  @OnClick(R.id.closeButton) public void onCloseButtonClicked() {
    getActivity().onBackPressed();
  }

  private void initMV() {
    Intent intent = getActivity().getIntent();
    videoPath = intent.getStringExtra(PlayVideoContract.VIDEO_PATH);
  }

  private void initView() {
    holder = surfaceView.getHolder();
    holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    holder.addCallback(this);
  }

  private void releaseMediaPlayer() {
    // Returns early when no player exists, so a second call, or a call before any playback, does
    // nothing.
    if (mediaPlayer == null) return;
    if (mediaPlayer.isPlaying()) mediaPlayer.stop();
    mediaPlayer.release();
    mediaPlayer = null;
  }

  private void playVideo(String videoPath) {
    playButton.setVisibility(View.GONE);
    // A player is built and prepared only when none exists; otherwise the existing, already
    // prepared one is started again, which is how the play button replays after completion.
    if (mediaPlayer == null) {
      mediaPlayer = new MediaPlayer();
      try {
        mediaPlayer.setDataSource(getContext(), UriUtils.file2Uri(new File(videoPath)));
        mediaPlayer.setDisplay(holder);
        mediaPlayer.setOnCompletionListener(this);
        // prepare blocks until the file is ready, so start below runs on a prepared player.
        mediaPlayer.prepare();
      } catch (IOException e) {
        // When the file cannot be opened or prepared, the user sees a wrong-data toast and the
        // screen closes; the return keeps start from being called.
        if (MyApplication.DEBUG) LogUtils.e(e);
        ToastUtils.showShort(R.string.wrong_data);
        getActivity().onBackPressed();
        return;
      }
    }
    mediaPlayer.start();
  }

  /**
   * The player is kept alive here, so a click on the shown button restarts it through start
   * without preparing again.
   */
  @Override public void onCompletion(MediaPlayer mp) {
    playButton.setVisibility(View.VISIBLE);
  }
}
