/*
 * Defines the view–presenter contract for the group list. The View side renders list data,
 * selection state and the loading and empty states, and it exposes Context, Intent and
 * activity-start calls. The Presenter side receives user actions and activity results.
 */
package com.melbevex.cloudoa.group.list;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.adapter.group.GroupListAdapter;
import com.melbevex.cloudoa.adapter.ocr.OcrListAdapter;
import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.group.GroupListModel;

import java.util.List;

public interface GroupListContract {
    int PAGE_SIZE = 20;
    String SELECT_STATUS = "SELECT_STATUS";
    String RESULT_DATA = "result_data";
    int REQUEST_NEW_SCAN = 1001;


    interface View extends BaseView<Presenter> {
        void setDatas(List<GroupListModel> datas);

        void refreshDatas();

        void refreshDatas(int position);

        void notifyItemInserted(int positionStart);

        /**
         * getIntent, getContext and the start methods let the presenter read launch extras and
         * navigate without holding the activity itself.
         */
        Intent getIntent();

        void setSelectLayoutStatus(boolean selectStatus);

        void setSelectSize(String string);

        void setSelectAllCheck(String string);

        void closeViewResultOK();

        Context getContext();

        void startActivity(Intent intent);

        void startActivityForResult(Intent intent, int requestCode);

        void showEmptyView();

        void showLoadingView();

        void showCompleteView();
    }


    /**
     * Extending both adapter listener interfaces lets the view hand the presenter straight to
     * setOnItemClickListener, as GroupListFragment.setDatas does, so one object handles item taps.
     */
    interface Presenter extends BasePresenter, OcrListAdapter.OnItemClickListener, GroupListAdapter.OnItemClickListener {

        void selectAll();

        void closeWithData();

        void getNextPageData();

        void getWaterMarkList();

        void unSelectAll();

        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
