/*
 * Declares how the scan view and its presenter talk to each other. The view offers state switches
 * (empty, loading, complete, success), its context, its image view and its fragment manager. The
 * presenter reacts to activity results and user actions, and it also receives the bottom-dialog
 * and input-dialog callbacks.
 */
package com.melbevex.cloudoa.ocr.scan;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentManager;
import android.widget.ImageView;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.view.dialog.BottomDialog;
import com.melbevex.cloudoa.view.dialog.InputDialog;

public interface ScanContract {

    /**
     * ScanFragment uses this request code when it opens photo selection, so the result comes back
     * with it in onActivityResult.
     */
    int KEY_TAKE_PHOTO = 10001;

    interface View extends BaseView<Presenter> {

        void showEmptyView();

        void showLoadingView();

        void showCompleteView();

        Context getViewContext();

        ImageView getShowImageView();

        void openViewForResult(Intent intent, int requestCode);

        FragmentManager getViewFragmentManager();

        void showScanSuccessView();

        void setFileName(String fileName);

        void setResultOk();

        void setSuccessImageRes(@DrawableRes int iconRes);
    }

    interface Presenter extends BasePresenter, BottomDialog.OnBottomSelectListener, InputDialog.PositiveDialogCallback {

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void modifyFileName();

        void openFile();

        void startScan();
    }
}
