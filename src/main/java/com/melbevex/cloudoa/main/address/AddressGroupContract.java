/*
 * Defines the contacts-group screen's view, its presenter and a small parent-view callback. The
 * view shows a ViewPager of AddressFragment pages under a department breadcrumb, with loading,
 * empty and content states. The presenter receives back presses, breadcrumb taps, page changes and
 * activity results, and drives the view through the View methods in return.
 */
package com.melbevex.cloudoa.main.address;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.main.address.content.AddressFragment;
import com.melbevex.cloudoa.model.Department;

import java.util.List;

public interface AddressGroupContract {

    int NEXUS_UNLOCK = 0;

    interface View extends BaseView<Presenter>, ParentView {

        void setDepartmentIndicationDatas(List<Department> departmentList);

        void setActionBar(boolean isHomeUp, String title);

        void setAddressGroupData(List<AddressFragment> addressFragmentList);

        void notifyDataChanged();

        void setCurrentItem(int currentItem);

        void closeView();

        void setSearchViewVisibility(boolean isVisibility);

        void showEmptyView();

        void showLoadingView();

        void showCompleteView();

        void openViewForResult(Intent newIntent, int RC_ENTERPRISE_DETAIL);

        void openView(Intent newIntent);

        Context getViewContext();
    }

    /**
     * View extends this, so whatever implements View, here AddressGroupFragment, also provides
     * hideSearchView.
     */
    interface ParentView {
        void hideSearchView();
    }


    interface Presenter extends BasePresenter {

        void onActivityResult(int requestCode, int resultCode, Intent data);

        boolean disposeClickBack();

        void updateActionBar();

        void disposeIndicatorClick(int position);

        void disposeMainViewShow();

        void disposePagerChanged(int currentPosition);

        void openSearchView();
    }
}
