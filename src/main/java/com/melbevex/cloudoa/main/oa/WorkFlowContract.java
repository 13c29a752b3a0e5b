/*
 * Declares the contract between the work screen's view and its presenter. The presenter loads
 * category entries and reacts to visibility, swipe refresh, card clicks and activity results. The
 * view renders the card list, switches between empty, loading and complete states, starts
 * activities and registers broadcast receivers for the presenter. Shared string codes and integer
 * constants are also kept here.
 */
package com.melbevex.cloudoa.main.oa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.main.OACardShowModel;

import java.util.List;

/**
 * 工作流接口
 */

public interface WorkFlowContract {

    interface View extends BaseView<Presenter> {
        void setDatas(List<OACardShowModel> data);

        void openNewView(Intent intent);

        void openViewForResult(Intent intent, int requestCode);

        Context getViewContext();

        void refreshDatas();

        /**
         * Redraws only the card at the given adapter position instead of the whole list.
         */
        void refreshDatas(int position);

        void showEmptyView();

        void showLoadingView();

        void showCompleteView();

        void registerReceiver(BroadcastReceiver receiver, IntentFilter filter);

        void unregisterReceiver(BroadcastReceiver receiver);
    }

    interface Presenter extends BasePresenter {
        // 添加入口
        void getOaCategoryList();

        // 主页可见
        void disposeMainViewShow();

        // swiper刷新
        void refreshData();

        void disposeClickModel(OACardShowModel.OACardItemShowModel model);

        /**
         * Receives every activity result the view gets, so the presenter must match requestCode
         * itself.
         */
        void disposeResult(int requestCode, int resultCode, Intent intent);

        //获取水印
        void getWaterMarkList();
    }

    String OCR = "1";
    String VIDEO_MEETING =  "2";
    String TRACK_COLLECTION =  "3";
    String CHECK_INT_FILED =  "4";
    String OFFICE_DOCUMENT =  "5";
    String CHECK_INT = "0";

    int NEXUS_UNLOCK = 0;

    int NEXUS_UNLOCK_PAYROLL = 1;

    int GOTO_DISPOSE = 10000;

}
