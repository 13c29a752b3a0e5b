/*
 * Defines the request codes, intent extra keys and view/presenter interfaces for contact
 * selection. Through View, the presenter drives the selection text and select-all state, the group
 * pages and department indicator, search visibility and action bar mode. It also closes the screen
 * with or without a result intent. The view forwards indicator, page, select-all, back and
 * activity-result events through Presenter.
 */
package com.melbevex.cloudoa.contacts.company.select.user.content;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.main.address.content.AddressFragment;
import com.melbevex.cloudoa.model.Department;

import java.util.List;

public class SelectContactsContract
{
    /**
     * The values 0 and 1 are distinct, so a request code compared against them can match only one.
     */
    static final int GOTO_SEARCH = 0;
    static final int GOTO_EDIT = 1;

    public static final String MIN_SELECT_SIZE = "min_select_size";
    public static final String MAX_SELECT_SIZE = "max_select_size";
    public static final String ONLY_DEPARTMENT = "only_department";
    /**
     * Same string as SelectResultContract.EXCLUDE_DATA, so an exclusion list stored under either
     * key is read by both.
     */
    public static final String EXCLUDE_DATA = "exclude_data";
    public static final String VIDEO_MEETING = "video_meeting";
    public static final String WEB_SELECT = "web_select";
    public static final String WEB_SELECT_USERS = "web_select_users";

    public static final String REQUEST_DATA = "request_data";
    /**
     * This is a different string from SelectResultContract.RESULT_DATA ("data"), so neither key
     * reads an extra stored under the other.
     */
    public static final String RESULT_DATA = "result_data";
    public static final String POSITION = "position";


    interface View extends BaseView<Presenter>
    {
        void setSelectedInformationText(String text);

        void setSelectAllButtonChecked(boolean isCheck);

        Context getViewContext();

        boolean isSelectAll();

        void setAddressGroupData(List<AddressFragment> groupData);

        void setSearchViewVisibility(boolean visibility);

        void openNewActivityForResult(Intent data , int requestCode);

        void setActionBar(boolean isSearch , String editTitle);

        void closeViewWithData(Intent data);

        void closeView();

        void setCurrentItem(int position);

        void notifyDataChanged();

        void setDepartmentIndicationDatas(List<Department> departments);

        Intent getActivityIntent();
    }

    interface Presenter extends BasePresenter
    {
        void disposeIndicatorClick(int position);

        void disposePagerChanged(int position);

        void disposeSelectAll(boolean selectAll);

        void openSearchView();

        void openEditView();

        boolean disposeClickBack();

        void disposeActivityResult(int requestCode , int resultCode , Intent data);

        void goBackWithData();

        void updateActionBar();
    }
}
