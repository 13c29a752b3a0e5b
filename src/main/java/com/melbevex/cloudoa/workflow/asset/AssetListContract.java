/*
 * Declares the view and presenter sides of a paged asset picker that has a type filter, plus
 * shared constants: a page size of 20 and string keys for start time, end time, asset type and
 * owned assets.
 */
package com.melbevex.cloudoa.workflow.asset;

import android.content.Intent;
import android.widget.EditText;

import com.melbevex.cloudoa.adapter.workflow.AssetTypeAdapter;
import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.workflow.asset.AssetListModel;
import com.melbevex.cloudoa.model.workflow.asset.AssetListTypeModel;

import java.util.List;

public interface AssetListContract {
    //每页大小
    long PAGE_SIZE = 20L;
    //回传STARTTIME
    String START_TIME = "startTime";
    //回传ENDTIME
    String END_TIME = "endTime";
    //资产类型
    String ASSET_TYPE = "asset_type";
    //拥用资产
    String OWN_ASSET = "own_asset";

    /**
     * The presenter fills the view with the type and data lists, then asks for refreshes by
     * position. getIntent exposes the launching intent, and getSearchInputView hands the search
     * box to the presenter.
     */
    interface View extends BaseView<Presenter> {
        void showEmptyView();

        void setTypeList(List<AssetListTypeModel> data);

        void setDataList(List<AssetListModel> data);

        void refreshTypeData(int firstVisibleItemPosition);

        void refreshDataList();

        void setResultOk();

        void closeView();

        Intent getIntent();

        void hideTypeView();

        void refreshDataList(int onClickListData);

        void setTitle(String title);

        EditText getSearchInputView();

        void showLoadingView();

        void showCompleteView();

        void notifyDataListRangeInserted(int positionStart, int itemCount);

    }

    /**
     * The presenter also acts as the type adapter's click listener, so the view passes it straight
     * to AssetTypeAdapter. The view calls getNextPageData when the list is scrolled to its end and
     * closeWithData from the confirm menu item.
     */
    interface Presenter extends BasePresenter, AssetTypeAdapter.OnItemClickListener {
        void getNextPageData();

        void onClickListData(int position);

        void closeWithData();


    }
}
