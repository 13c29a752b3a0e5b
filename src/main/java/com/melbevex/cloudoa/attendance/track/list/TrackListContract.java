/*
 * Declares the view and presenter interfaces for the track list screen.
 */
package com.melbevex.cloudoa.attendance.track.list;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.adapter.attendance.StatisticsAdapter;
import com.melbevex.cloudoa.adapter.attendance.TrackListAdapter;
import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.attendance.TrackListModel;

import java.util.Date;
import java.util.List;

public interface TrackListContract {

    /**
     * Fixed page size of 20 items per request.
     */
    long PAGE_SIZE = 20;

    /**
     * Besides toggling the loading and empty states, the view exposes range notifications so rows
     * can be inserted or removed without replacing the adapter.
     */
    interface View extends BaseView<Presenter> {

        void showLoadingView();

        void showEmptyView();

        void onComplete();

        void setDatas(List<TrackListModel> datas);

        void notifyItemRangeInserted(int positionStart, int itemCount);

        void notifyItemRangeRemoved(int positionStart, int itemCount);

        void setNameText(String name);

        void setCalenderText(String time);

        void openNewView(Intent intent);

        Context getViewContext();

        android.view.View getRootView();
    }


    /**
     * Because the presenter also serves as the adapters' image-click and item-click listener, the
     * fragment can pass it straight to TrackListAdapter.setItemClickListener.
     */
    interface Presenter extends BasePresenter, StatisticsAdapter.ImageClickListener, TrackListAdapter.ItemClickListener {
        void getNewDateDatas(Date date);

        void getMoreDatas();
    }

}
