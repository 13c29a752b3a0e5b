/*
 * Declares the MVP contract for the settings list. The view forwards item clicks by adapter
 * position. The presenter drives the list, the title, the loading, empty and complete states, and
 * activity launches through the view.
 */
package com.melbevex.cloudoa.personal.set;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.personal.set.model.SetViewModel;

import java.util.List;

public interface SetContract {
    String TYPE = "type";
    int SET = 0;
    int ACCOUNT = 1;
    interface Presenter extends BasePresenter {

        /**
         * position is the adapter position, which can be turned back into a model through
         * View.getItem.
         */
        void disposeItemClick(int position);

    }

    interface View extends BaseView<Presenter> {

        SetViewModel getItem(int position);

        void setTitle(String string);

        Intent getIntent();

        void setDatas(List<SetViewModel> recordViewModels, boolean isCheck);

        void openNewActivity(Intent intent);

        void openView(Intent intent);

        void showLoadingView();

        void showCompleteView();

        Context getViewContext();

        void showEmptyView();
    }
}
