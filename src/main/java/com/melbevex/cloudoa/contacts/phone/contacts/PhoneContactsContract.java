/*
 * Pairs the phone contacts presenter and view. The view passes search keywords and backup requests
 * to the presenter, which answers through setContactsModel and the state methods, and can also
 * make the view close or open other screens.
 */
package com.melbevex.cloudoa.contacts.phone.contacts;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.PerContact;

import java.util.List;

public class PhoneContactsContract {
    interface View extends BaseView<Presenter> {

        /**
         * true shows the progress bar in place of the list.
         */
        void setLoadingIndicator(boolean active);

        void setContactsModel(List<PerContact> convertCursor2Models);

        Context getViewContext();

        void closeView();

        void openNewActivity(Intent intent);

        void showEmptyView();

        void showLoadingView();

        void showCompleteView();
    }

    interface Presenter extends BasePresenter {

        void searchContacts(String keyword);

        void backupContacts();
    }
}
