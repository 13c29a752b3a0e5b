/*
 * Defines the contract between the personal detail fragment (View) and its presenter, plus two
 * shared keys. USER names the intent extra that carries the User to display. SELECT_IMAGE is the
 * request code for the avatar picker, whose result the presenter handles. The view exposes
 * navigation, list updates, switching of the loading and empty panel, and the watermark; the
 * presenter handles activity results, item clicks and the watermark query.
 */
package com.melbevex.cloudoa.personal.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentManager;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.personal.PersonalDetailViewModel;

import java.util.List;

public class PersonalDetailContract {

    public static final String USER = "user";
    public static final int SELECT_IMAGE = 100;

    interface View extends BaseView<Presenter> {
        Intent getViewIntent();

        void openViewForResult(Intent intent, int reCode);

        void refreshDatas();

        void openView(Intent intent);

        void setDatas(List<PersonalDetailViewModel> models);

        Context getViewContext();

        FragmentManager getFragmentManager();

        void showEmptyView();

        void showLoadingView();

        void showCompleteView();

        /**
         * The fragment uses direction 0 for one tilt and any other value for the opposite tilt.
         */
        void showWaterMark(Bitmap bitmap, String title, boolean isOpenWaterMark, int direction);
    }

    interface Presenter extends BasePresenter {

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void disposeItemClick(PersonalDetailViewModel model);
        void getWaterMarkList();

    }
}
