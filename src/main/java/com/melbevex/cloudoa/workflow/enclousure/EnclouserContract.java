/*
 * Defines the two sides of the attachment list screen. The presenter reads the list from the
 * view's intent and passes it to setDatas, and the view reports a tapped file through openFile.
 */
package com.melbevex.cloudoa.workflow.enclousure;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.workflow.ShowDynamicFileModel;

import java.util.List;

public interface EnclouserContract {
    interface View extends BaseView<Presenter> {

        /**
         * showLoadView and loadComplete surround a file download in the presenter.
         */
        void showLoadView();

        void loadComplete();

        Context getViewContext();

        Intent getViewIntent();

        void setTitle(String title);

        FragmentManager getSupportFragmentManager();

        void setDatas(List<ShowDynamicFileModel> datas);

    }

    interface Presenter extends BasePresenter {

        void openFile(ShowDynamicFileModel showDynamicFileModel);
    }
}
