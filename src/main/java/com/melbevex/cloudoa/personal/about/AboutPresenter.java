/*
 * Supplies the About view with its version text and runs version checks, relaying the VersionUtils
 * start, success and failure callbacks to the view's loading state.
 */
package com.melbevex.cloudoa.personal.about;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.utils.version.VersionUtils;

import io.reactivex.disposables.CompositeDisposable;

public class AboutPresenter implements AboutContract.Presenter, VersionUtils.CheckVersionListener{

  private AboutContract.View mView;
  private CompositeDisposable mCompositeDisposable;

  AboutPresenter(AboutContract.View view) {
    mView = view;
    mCompositeDisposable = new CompositeDisposable();
    // Registers itself on the view, and AboutActivity relies on this.
    mView.setPresenter(this);
  }

  @Override
  public void subscribe() {
    initVersion();
  }

  @Override
  public void unsubscribe() {
    mCompositeDisposable.clear();
  }

  private void initVersion() {
    // For app version name 1.2.0 the label reads v1.2.0beta.
    String appVersionName = "v" + AppUtils.getAppVersionName() + "beta";
    mView.setVersionName(appVersionName);
  }

  @Override
  public void checkVersion() {
    VersionUtils versionUtils = new VersionUtils(mView.getViewContext());
    // VersionUtils gets the same container that unsubscribe clears, and a fresh instance is made
    // for each check.
    versionUtils.setCompositeDisposable(mCompositeDisposable);
    versionUtils.setCheckVersionListener(this);
    versionUtils.checkVersion(false);
  }

  @Override
  public void onCheckVersionStart() {
    mView.showLoadingView();
  }

  @Override
  public void onCheckVersionSuccess() {
    mView.showCompleteView();
  }

  @Override
  public void onCheckVersionFailed(String showMsg) {
    // Failure also toasts showMsg, and both outcomes hide the overlay.
    ToastUtils.showShort(showMsg);
    mView.showCompleteView();
  }
}
