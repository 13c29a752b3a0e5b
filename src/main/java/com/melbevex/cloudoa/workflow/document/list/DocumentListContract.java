/*
 * Defines the contract between the document list screen and its presenter. The view exposes
 * display, navigation and loading-state operations, and the presenter receives the user's actions
 * and lifecycle calls.
 */
package com.melbevex.cloudoa.workflow.document.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.workflow.constants.StepStatusEnum;

import java.util.List;

public class DocumentListContract {

    /**
     * A request-code constant; in the fragment, every activity result goes to disposeResult
     * whatever its code.
     */
    public static final int OPEN_WORKFLOW = 1000;

    interface View extends BaseView<Presenter> {

        void setListDataNew(List<DocumentListViewModel> list);

        void refreshItem(int position);

        Intent getViewIntent();

        void setTitle(@StringRes int resId);

        void showEmptyView();

        Context getViewContext();

        Activity getViewActivity();

        /**
         * Fully qualified because the nested interface named View hides android.view.View inside
         * this class.
         */
        android.view.View getItemView(int position);

        void openNewView(Intent intent);

        void openViewForResult(Intent intent, int requestCode);

        void showLoadingView();

        void showCompleteView();

        void setPullLoadMoreCompleted();

    }

    interface Presenter extends BasePresenter {

        void getMoreDatas();

        void reGetDatas();

        void disposeItemClick(int position);

        void disposeResult(int request, int result, Intent data);

        void disposeItemLongClick(int position);

        /**
         * The fragment's tab handlers call this and then changeWorkState, passing the tapped tab's
         * label.
         */
        void changeState(StepStatusEnum stepStatusEnum);

        void changeWorkState(String workName);

        void removeData(int position);
    }
}
