/*
 * Pairs the search screen's view with its presenter. The view exposes list, hint, progress and
 * navigation operations, and the presenter receives the user's confirm, item-click and load-more
 * actions.
 */
package com.melbevex.cloudoa.contacts.search;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.main.AddressShowModel;

import java.util.List;

public class SearchContract {

    /**
     * These string constants are public, but both nested interfaces are package-private, so code
     * outside the package can use only the constants.
     */
    public static final String SELECT = "select";
    public static final String EXCLUDE_DATA = "exclude_data";
    public static final String EXT = "ext";

    interface View extends BaseView<Presenter> {

        void setLoadingIndicator(boolean active);

        void setEmptyViewState(boolean active);

        Intent getViewIntent();

        AddressShowModel getItemData(int index);

        void notifyItemChanged(int position);

        void setContactsModel(List<AddressShowModel> list, boolean isSelect);

        void setBottomHint(String text);

        void setViewResult(int result, Intent intent);

        void closeView();

        void openNewActivity(Intent intent);

        void setLoadMoreCompleted();

        void refreshListData();

        Context getViewContext();

        EditText getSearchTextView();

        void setSearchContent(String content);
    }

    interface Presenter extends BasePresenter {

        void disposeMakeSureClick();

        void disposeItemClick(int position);

        /**
         * The view calls this when the list has been scrolled so its last row is fully visible.
         */
        void getMoreUsers();
    }
}
