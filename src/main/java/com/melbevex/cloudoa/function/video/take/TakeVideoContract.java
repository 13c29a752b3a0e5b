/*
 * Defines how the recording view and its presenter talk: the presenter supplies video file paths
 * and the upload step. The view shows loading or finished states and returns a result Intent.
 */
package com.melbevex.cloudoa.function.video.take;

import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;

public interface TakeVideoContract {
  String VIDEO_PATH = "video_path";
  String RESULT_DATA = "result_data";
  interface View extends BaseView<Presenter> {

    void showLoadingView();

    void showCompleteView();

    void finishWithData(Intent data);
  }

  interface Presenter extends BasePresenter {

    String getNewVideoFilePath();

    String getVideoFilePath();

    void uploadFileAndSendMsg();
  }
}
