/*
 * Defines the contract between the meeting-creation fragment and its presenter, plus shared
 * constants: intent extra keys, request codes, meeting-type values and limits. The presenter also
 * serves as the list item click, time picker and bottom dialog listener. The view hands it
 * straight to those widgets, so every user choice flows back into one object.
 */
package com.melbevex.cloudoa.meeting.video.create;

import android.content.Context;
import android.content.Intent;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.melbevex.cloudoa.adapter.conference.video.CreateAdapter;
import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.conference.video.CreateModel;
import com.melbevex.cloudoa.view.dialog.BottomDialog;

import java.util.List;

public interface CreateContract {

    int MIN_MEETING_NUMBER = 2;
    int SELECT_USER_MAX = 100;
    /**
     * Request codes passed to openActivityForResult and matched in Presenter.onActivityResult.
     */
    int GOTO_SELECT_USER = 0;
    int GOTO_EDIT_INPUT = 1;

    String MEETING_TYPE = "meeting_type";
    /**
     * Values carried under the MEETING_TYPE extra: schedule is 0 and immediate is 1.
     */
    int SCHEDULE_MEETING = 0;
    int IMMEDIATE_MEETING = 1;

    String MEETING_DATA = "meeting_data";
    String VIEW_TITLE = "view_title";
    int MAX_TITLE_LENGTH = 22;

    interface View extends BaseView<Presenter> {

        Context getContext();

        void showEmptyView();

        void setDatas(List<CreateModel> datas);

        void notifyDataChanged(int position);

        Intent getIntent();

        void showTimeSelect(String uiStartTime);

        void showDurationSelect();

        void setButtonVisible(boolean b);

        /**
         * The fragment's inherited startActivityForResult satisfies the first method, and
         * openActivityForResult is the same call under a separate name.
         */
        void startActivityForResult(Intent intent, int requestCode);
        void openActivityForResult(Intent intent, int requestCode);

        void setTitle(String title);

        void closeViewOk();

        void showLoadingView();

        void showCompleteView();
    }

    interface Presenter extends BasePresenter, CreateAdapter.OnItemClickListener, OnTimeSelectListener, BottomDialog.OnBottomSelectListener {

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void createMeeting();
    }

}
