/*
 * Declares the contract between one department page and its presenter, plus the ids, page size and
 * callbacks that are shared with the group presenter stacking these pages.
 */
package com.melbevex.cloudoa.main.address.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;

import com.melbevex.cloudoa.adapter.main.AddressAdapter;
import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.main.address.AddressGroupContract;
import com.melbevex.cloudoa.model.main.AddressShowModel;

import java.util.List;

public interface AddressContract {

    String PARENT_DEPARTMENT_ID = "parent_department_id";
    /**
     * Root department id; the group presenter compares pId to it case-insensitively to choose
     * back-press and action bar behaviour.
     */
    String ROOT_DEPARTMENT_ID = "1";
    /**
     * Id of the outside-contacts root. A page for it is built with ext true, and the fragment's
     * outside-contacts entry passes it as deptId.
     */
    String OUT_ROOT_DEPARTMENT_ID = "-1";

    int PAGE_SIZE = 20;

    interface View extends BaseView<Presenter> {

        void setDatas(List<AddressShowModel> list, boolean selected);

        void refreshDatas();

        void setSelected(boolean selected);

        void showWaterMark(Bitmap bm, String wm, boolean waterMask,int type);

        AddressShowModel getData(int position);

        void openNewActivity(Intent intent);

        Context getViewContext();

        void registerBroadCastReceiver(IntentFilter filter, BroadcastReceiver receiver);

        void unRegisterBroadCastReceiver(BroadcastReceiver receiver);

        void showEmptyView();

        void showLoadingView();

        void showCompleteView();
    }

    /**
     * A page presenter also acts as the adapter's check listener and exposes Function for reading
     * and changing its page data.
     */
    interface Presenter extends BasePresenter, AddressAdapter.OnItemCheckListener, Function {

        void disposeItemClick(int position);

        @Override
        void onChecked(int position);

        void setParentView(AddressGroupContract.ParentView view);

        void getWaterMarkList();

        void getNextPageData();

    }

    /**
     * Implemented by the group presenter, which adds a new page for each clicked department.
     */
    interface DepartmentClickListener {
        void clickDepartment(AddressShowModel showModel);
    }

    interface SelectListener {
        void selectAddressShowModel(AddressShowModel model);

        void removeAddressShowModel(AddressShowModel model);
    }

    interface Function {

        List<AddressShowModel> getAllData();

        AddressShowModel getDepartmentModel(String departmentId);

        void setExcludeDatas(List<AddressShowModel> datas);

        List<AddressShowModel> getAllSelectData();

        void setSelectAllState(boolean state);

        void refreshView();
    }

}
