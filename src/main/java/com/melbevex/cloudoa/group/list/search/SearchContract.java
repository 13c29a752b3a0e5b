/*
 * Declares the view and presenter roles for the group search screen.
 */
package com.melbevex.cloudoa.group.list.search;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.melbevex.cloudoa.adapter.group.GroupListAdapter;
import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.group.GroupListModel;

import java.util.List;

public class SearchContract {
    /**
     * Implemented by SearchFragment. setDatas must run before refreshDatas, because refreshDatas
     * notifies the adapter that setDatas creates.
     */
    interface View extends BaseView<Presenter> {
        Context getContext();

        void showLoadingView();

        void showCompleteView();

        void showEmptyView();

        void setDatas(List<GroupListModel> models);

        void refreshDatas();

        void openNewActivity(Intent intent);

        EditText getSearchView();
    }

    /**
     * Extending the adapter's click listener lets the fragment pass the presenter straight to
     * setOnItemClickListener.
     */
    interface Presenter extends BasePresenter, GroupListAdapter.OnItemClickListener {
    }
}
