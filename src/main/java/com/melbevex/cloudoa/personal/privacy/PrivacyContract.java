/*
 * Defines the view and presenter roles of the privacy-space screen and the request codes they
 * share. The presenter pushes stored switch states into the view and starts gesture or SMS screens
 * through it. The view reports switch changes and activity results back to the presenter.
 */
package com.melbevex.cloudoa.personal.privacy;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;

/**
 * 功能：隐私空间约定文件
 */

public interface PrivacyContract {

    /**
     * Request codes for startActivityForResult. PrivacyPresenter.disposeResult tells results apart only
     * by these values, so they must stay distinct.
     */
    int SET_NEXUS = 0;//跳转设置手势界面
    int SMS_VERIFY = 1;//跳转短信验证界面
    int NEXUS_UNLOCK = 2;//跳转手势解锁界面

    /**
     * The setters only move checkboxes or visibility. They do no storage, which stays with the
     * presenter.
     */
    interface View extends BaseView<Presenter> {

        void setNexusOpen(boolean open);

        void setPayrollNexusOpen(boolean open);

        void setAddressNexusOpen(boolean open);

        void setPersonNexusOpen(boolean open);

        void setOaNexusOpen(boolean open);

        void setContentVisible(boolean open);

        void openNewView(Intent intent);

        Context getViewContext();

        /**
         * Must be called after the initial setters. Otherwise, restoring the stored states would
         * call back into the presenter as if the user had toggled each switch.
         */
        void openCheckListener();

        void openViewForResult(Intent intent, int requestCode);

        void closeView();

    }

    /**
     * Each dispose method takes the new checked state of one switch and persists it or starts a
     * follow-up screen.
     */
    interface Presenter extends BasePresenter {

        void disposeNexusOpen(boolean open);

        void disposePayrollNexusOpen(boolean open);

        void disposeAddressNexusOpen(boolean open);

        void disposePersonNexusOpen(boolean open);

        void disposeOaNexusOpen(boolean open);

        /**
         * Receives every result the fragment gets, whichever side started the request.
         */
        void disposeResult(int requestCode, int resultCode, Intent data);

    }
}
