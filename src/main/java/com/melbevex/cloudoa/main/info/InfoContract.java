/*
 * Declares the two halves of the info screen: a View that shows a list of InfoViewModel items,
 * switches between empty, loading and complete states and draws a watermark, and a Presenter that
 * loads and refreshes data, handles item and photo clicks, looks up user permission and fetches
 * watermarks. The View also exposes its Context, FragmentManager and activity-starting methods, so
 * the presenter can open screens and have their results forwarded back through onActivityResult.
 */
package com.melbevex.cloudoa.main.info;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentManager;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.main.InfoViewModel;

import java.util.List;

public interface InfoContract {

    int NEXUS_UNLOCK = 0;

    interface View extends BaseView<Presenter> {
        void setDatas(List<InfoViewModel> datas);

        List<InfoViewModel> getShowDatas();

        InfoViewModel getItem(int position);

        void notifyDataChanged(int position);

        void openView(Class<?> activity);

        /**
         * Starts the given Intent as is, whereas the Class overload builds an explicit Intent from
         * the view's own Context.
         */
        void openView(android.content.Intent intent);

        Context getViewContext();

        FragmentManager getViewFragmentManager();

        void openViewForResult(android.content.Intent intent, int requestCode);

        void showEmptyView();

        void showLoadingView();

        void showCompleteView();

        /**
         * In InfoFragment, isOpen false only hides the watermark, direction 0 tilts it by 30
         * degrees and any other value by -30, and a null name shows as empty text.
         */
        void showWaterMark(Bitmap bitmap, String name, boolean isOpen, int direction);

        void setAuthview();
    }

    interface Presenter extends BasePresenter {

        /**
         * 刷新数据
         */
        void refreshUserInfo();

        /**
         * Receives results the fragment gets, including those for requests started through
         * View.openViewForResult.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);


        /**
         * 打開用戶信息頁面
         */
        void openUserDetail(InfoViewModel infoViewModel);

        /**
         * 當主界面顯示的時候，處理的邏輯
         */
        void disposeMainViewShow();

        /**
         * 處理列表項點擊
         */
        void disposeItemClick(int position);


        /**
         * 獲取是否開啟用戶權限
         */
        void getUserAuth(String entId);

        /**
         * 獲取水印列表
         */
        void getWaterMarkList();

    }
}
