/*
 * Pairs the play view with its presenter and names the intent extra that carries the path of the
 * video file.
 */
package com.melbevex.cloudoa.function.video.play;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;

public interface PlayVideoContract {
  String VIDEO_PATH = "video_path";

  interface View extends BaseView<Presenter> {
  }

  interface Presenter extends BasePresenter {
  }
}
