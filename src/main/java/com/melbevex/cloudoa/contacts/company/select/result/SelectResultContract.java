/*
 * Declares the intent keys and the view/presenter interfaces for the selection-result screen. The
 * presenter reads and updates the screen only through View, and the fragment forwards confirm and
 * delete clicks through Presenter.
 */
package com.melbevex.cloudoa.contacts.company.select.result;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.main.AddressShowModel;

import java.util.List;

public class SelectResultContract
{
    /**
     * Used both to read the incoming selection and to return the outgoing one.
     */
    public static final String RESULT_DATA = "data";

    /**
     * Holds the same string as SelectContactsContract.EXCLUDE_DATA, so either constant reads the
     * same extra.
     */
    public static final String EXCLUDE_DATA = "exclude_data";


    interface View extends BaseView<Presenter>
    {
        Context getViewContext();

        Intent getViewIntent();

        void setDatas(List<AddressShowModel> models);

        List<AddressShowModel> getShowModels();

        void notifyModelsRemoved(int position);

        void setMyResultData(int resultCode , Intent data);

        void closeView();

        void setViewTitle(String title);
    }

    interface Presenter extends BasePresenter
    {
        void disposeClickMakeSure();

        void disposeClickDelete(int position);
    }


}
