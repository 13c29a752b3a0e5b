/*
 * Pairs the About presenter, which can start a version check, with the view that shows the version
 * name and the checking state.
 */
package com.melbevex.cloudoa.personal.about;

import android.content.Context;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;

public class AboutContract {
  interface Presenter extends BasePresenter {
    void checkVersion();
  }

  interface View extends BaseView<Presenter> {

    void setVersionName(String versionName);

    Context getViewContext();

    void showLoadingView();

    void showCompleteView();
  }
}
