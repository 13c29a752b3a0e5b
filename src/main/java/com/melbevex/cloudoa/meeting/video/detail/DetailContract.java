/*
 * Defines the contract between the meeting detail screen and its presenter. The view exposes
 * display, visibility and navigation hooks, and the presenter exposes the user actions plus a
 * reload.
 */
package com.melbevex.cloudoa.meeting.video.detail;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.conference.video.EditModel;

import java.util.List;

/**
 * 视频会议详情界面
 */

public interface DetailContract {

    /**
     * Intent extra key under which the caller passes the id of the meeting that the presenter
     * loads.
     */
    String MEETING_ID = "meeting_id";

    /**
     * Request code for the edit screen; the fragment matches it in onActivityResult to trigger a
     * reload.
     */
    int EDIT_MEETING = 0;

    interface View extends BaseView<Presenter> {
        Context getViewContext();

        void setDatas(List<EditModel> data);

        void notifyDataChanged();

        void showEmptyView();

        Intent getViewIntent();

        void setJoinMeetingButtonVisible(boolean visibility);

        void setCancelMeetingButtonVisible(boolean visibility);

        void setEditMeetingButtonVisible(boolean visibility);

        void closeViewResultOk();

        void startActivityForResult(Intent intent, int requestCode);

        void showLoadingView();

        void showCompleteView();
    }

    interface Presenter extends BasePresenter {
        void joinMeeting();

        void cancelMeeting();

        void editMeeting();

        void refreshData();
    }


}
