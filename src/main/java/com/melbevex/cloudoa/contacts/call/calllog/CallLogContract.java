/*
 * Defines the view and presenter roles of the call log screen. The fragment implements View and
 * forwards dial-pad searches, load-more, deletion and dialing to Presenter. View exposes
 * setCallLogData, appendMoreCallLogData, setLoadMoreCompleted and the loading and empty-state
 * setters for the results.
 */
package com.melbevex.cloudoa.contacts.call.calllog;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.CallsLog;

import java.util.List;

public class CallLogContract {
    interface View extends BaseView<Presenter> {
        void setLoadingIndicator(boolean active);

        void setCallLogData(List<CallsLog> callLogList);

        void setEmptyViewState(boolean emptyState);

        Context getViewContext();

        void closeView();

        void setLoadMoreCompleted();

        void appendMoreCallLogData(List<CallsLog> callLogList);

        void openNewActivity(Intent intent);
    }

    interface Presenter extends BasePresenter {
        /**
         * The fragment passes the rows it already shows together with the current dial-pad text.
         */
        void getMoreCallLogData(List<CallsLog> callLogList, String searchText);

        void deleteCallLog();

        void callPhoneNum(CallsLog callLog);

        void searchCallLogByPhoneNumber(String searchText);
    }
}
