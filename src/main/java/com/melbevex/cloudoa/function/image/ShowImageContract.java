/*
 * Pairs an image viewer with its presenter: the presenter reads the images from the host intent
 * and pushes them to the view through setDatas, and the view can close itself.
 */
package com.melbevex.cloudoa.function.image;

import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.image.ShowImageModel;

import java.util.List;

public interface ShowImageContract {

    /**
     * Extra key for the ArrayList of ShowImageModel parcelables read in ShowImagePresenter.subscribe.
     */
    public static final String DATA = "data";

    interface View extends BaseView<Presenter> {
        Intent getViewIntent();

        void closeView();

        void setDatas(List<ShowImageModel> datas);

        android.view.View getRootView();
    }

    interface Presenter extends BasePresenter {

    }
}
