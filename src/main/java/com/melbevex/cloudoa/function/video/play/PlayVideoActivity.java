/*
 * Hosts the video player screen. On API 21 and above it puts one player fragment into the content
 * frame; on older devices it shows only a confirmation dialog telling the user to use Android 5.0
 * or later.
 */
package com.melbevex.cloudoa.function.video.play;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.FragmentUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.utils.DialogUtils;

/**
 * 播放视频
 */
public class PlayVideoActivity extends BaseActivity {
  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.full_screen_activity);
    ButterKnife.bind(this);
    initView();
  }

  private void initView() {
    if (Build.VERSION.SDK_INT >= 21) {
      // Adding is skipped when the frame already holds a fragment, for example one the fragment
      // manager restored after recreation, so a second player is never stacked on top.
      if (getSupportFragmentManager().findFragmentById(R.id.contentFrame) == null) {
        PlayVideoFragment fragment = new PlayVideoFragment();
        FragmentUtils.add(getSupportFragmentManager(), fragment, R.id.contentFrame);
      }
    } else {
      DialogUtils.alertMakeSureDialog(this, "请使用安卓5.0以上的设备");
    }
  }

  @Override public boolean onSupportNavigateUp() {
    onBackPressed();
    return true;
  }
}
