/*
 * Pairs the frequent-contacts presenter and view. The presenter loads contacts and drives the
 * view's loading, empty and complete states, and the view passes list taps back to it by position.
 */
package com.melbevex.cloudoa.contacts.frequent;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.main.AddressShowModel;

import java.util.List;

public class FrequentContract {
    interface Presenter extends BasePresenter {

        /**
         * position indexes the list the presenter last delivered through setDatas.
         */
        void disposeItemClick(int position);
    }

    interface View extends BaseView<Presenter> {


        void showEmptyView();

        void showLoadingView();

        void showCompleteView();

        void setDatas(List<AddressShowModel> convertDatas2Models, boolean hasFrequently);

        Context getViewContext();

        void openNewActivity(Intent intent);
    }
}
