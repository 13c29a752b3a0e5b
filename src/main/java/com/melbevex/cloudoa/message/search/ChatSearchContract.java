/*
 * Declares the view and presenter contract for chat search along with shared constants: a page
 * size of 20 and the intent extra keys that carry the search text, type and a user's id and name.
 * The view exposes loading, empty and complete states plus access to the search field and
 * launching intent; the presenter adds paging and item clicks to the BasePresenter lifecycle.
 */
package com.melbevex.cloudoa.message.search;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.chat.ChatSearchModel;

import java.util.List;

public interface ChatSearchContract {
    int PAGE_SIZE = 20;
    String SEARCH_CONTENT = "search_content";
    String SEARCH_TYPE = "search_type";
    String SEARCH_USER_ID = "search_user_id";
    String SEARCH_USER_NAME = "search_user_name";

    interface View extends BaseView<Presenter> {
        Intent getIntent();
        void setMessageData(List<ChatSearchModel> datas);

        void refreshData();

        void setSearchContent(String searchName);

        void setSearchNameText(String s);

        void showLoadingView();

        void showEmptyView();

        void showCompleteView();

        EditText getSearchTextView();
        Context getContext();
        void setAdapterSearchContent(String stringExtra);
        void startActivity(Intent intent);
    }

    interface Presenter extends BasePresenter {

        void getNextPageData();

        void disposeItemClick(int position);
    }
}
