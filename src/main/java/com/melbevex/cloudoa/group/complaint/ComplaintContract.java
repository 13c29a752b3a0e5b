/*
 * Pairs the complaint view and presenter interfaces. The view switches between loading, empty,
 * success and list states and exposes its context, intent and fragment manager. The presenter
 * loads reason lists, reloads them and submits the complaint text.
 */
package com.melbevex.cloudoa.group.complaint;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentManager;

import com.melbevex.cloudoa.adapter.group.ComplaintListAdapter;
import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.dto.group.GroupReasonResp;

import java.util.List;

/**
 * 交互接口
 */

interface ComplaintContract {
    interface View extends BaseView<ComplaintContract.Presenter> {
        void showLoadingView();

        void showCompleteView();

        void showEmptyView();

        void showSuccessView();

        void refreshDatas();

        Context getViewContext();

        Intent getViewIntent();

        FragmentManager getSupportFragmentManager();

        void setDatas(List<GroupReasonResp> list);
    }

    /**
     * The presenter also serves as the list adapter's item click listener, which lets setDatas
     * pass it straight to the adapter.
     */
    interface Presenter extends BasePresenter, ComplaintListAdapter.OnItemClickListener {
        void getDataUserShow();

        void getDataGroupShow();

        void reGetDataAndShow();

        void putSuggestdata(String content);

    }
}
