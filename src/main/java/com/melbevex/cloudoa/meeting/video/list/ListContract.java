/*
 * Defines the two sides of the meeting list: the fragment draws rows and the loading, empty and
 * done states, while the presenter pages data in and refreshes it. The two constants are request
 * codes that the fragment checks on activity results.
 */
package com.melbevex.cloudoa.meeting.video.list;

import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.conference.video.ListModel;

import java.util.List;

public interface ListContract {

    int MEETING_DETAIL = 0;
    int START_MEETING = 1;

    interface Presenter extends BasePresenter{

        void getMoreDatas();

        void refreshData();
    }

    interface View extends BaseView<Presenter> {

        void setDatas(List<ListModel> datas);

        void notifyDataRangeInserted(int positionStart, int itemCount);

        void notifyDataChanged();

        void showEmptyView();

        void showLoadingView();

        void showCompleteView();

        void startActivityForResult(Intent intent, int requestCode);
    }
}
