/*
 * Pairs the enterprise selection screen's view with its presenter. The view shows the list,
 * loading progress and titles, and can close itself or start activities. The presenter reacts to
 * list taps and the confirm button, and drives the view through these methods. The view hands its
 * current list back to the presenter on each click.
 */
package com.melbevex.cloudoa.login.selectent;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.SelectEndShowModel;

import java.util.ArrayList;

/**
 * 企业选择页面协议
 */

public interface SelectEntContract {

    interface View extends BaseView<SelectEntContract.Presenter> {
        /**
         * 设置企业列表
         *
         * @param list 企业列表
         */
        void setEntList(ArrayList<SelectEndShowModel> list);

        void setTitle(String title);

        void hideLoadingView();

        void setEntTitle(String name);

        /**
         * 刷新列表
         */
        void refreshEntList();

        /**
         * 关闭当前页面
         */
        void closeView();

        /**
         * 获取页面跳转信息
         */
        Intent getActivityIntent();

        /**
         * 更新进度条百分比
         */
        void setLoadingProgress(int progress);

        void showLoadingView();

        Context getViewContext();

        void openNewActivity(Intent intent);

        void setResultData(Intent intent);
    }

    interface Presenter extends BasePresenter {

        /**
         * Receives the whole shown list so the presenter can find the entry marked as selected.
         */
        void onMakeSureClick(ArrayList<SelectEndShowModel> entList);

        /**
         * 处理列表中被选择的索引
         */
        void disposeClickItem(int position, ArrayList<SelectEndShowModel> entList);
    }
}
