/*
 * Declares the view and presenter roles of the attendance statistics screen. The presenter also
 * extends the adapter's image click listener, so the fragment can hand it to the adapter directly.
 */
package com.melbevex.cloudoa.attendance.statistics;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.adapter.attendance.StatisticsAdapter;
import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.attendance.StatisticsModel;

import java.util.Date;
import java.util.List;

public interface StatisticsContract {

    String DATA_TYPE = "data_type";

    interface View extends BaseView<Presenter> {
        void showLoadingView();

        void showEmptyView();

        void onComplete();

        void setDatas(List<StatisticsModel> modelList);

        void setNameText(String name);

        void setCalenderText(String text);

        /**
         * Shown by the fragment as three labelled numbers: late, leave early and missed card.
         */
        void setStatisticsCount(long lateCount, long leaveEarlyCount, long missCount);

        void openNewView(Intent intent);

        Context getViewContext();

        android.view.View getRootView();

        Intent getIntent();
    }

    interface Presenter extends BasePresenter, StatisticsAdapter.ImageClickListener {

        /**
         * Called with the month picked in the fragment's year-and-month picker.
         */
        void getNewDateDatas(Date time);

        /**
         * Called when the list is pulled up to load more.
         */
        void getMoreDatas();

    }
}
