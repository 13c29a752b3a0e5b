/*
 * Defines the two sides of the notice list. The presenter fetches and pages the data and handles
 * item clicks and activity results. The view shows the loading, empty and complete states, shows
 * the list, and opens other screens.
 */
package com.melbevex.cloudoa.message.notice;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.message.NotifyListShowModel;

import java.util.List;

public interface NoticeListContract {
    int NEXUS_UNLOCK = 0;
    //打开工作流
    int OPEN_WORKFLOW = 1000;

    /**
     * NoticeListFragment calls this from its lifecycle, item-click, scroll and result callbacks.
     */
    interface Presenter extends BasePresenter {
        //再次获取数据
        void reGetDatas();
        //加载下一页列表数据
        void getNextPageData();
        //处理条目的点击事件
        void disposeItemClick(int position);
        //处理回调事件
        void disposeResult(int requestCode, int resultCode, Intent data);
    }

    /**
     * NoticeListFragment implements this side and passes its presenter to it through setPresenter.
     */
    interface View extends BaseView<Presenter> {
        //显示空试图
        void showEmptyView();
        //显示加载中试图
        void showLoadingView();
        //显示全部加载完成试图
        void showCompleteView();
        //设置列表数据
        void setDatas(List<NotifyListShowModel> notifyModels);
        //刷新数据
        void refreshDatas();
        //打开新试图
        void openNewView(Intent intent);
        //获取跳转的意图
        Intent getIntent();
        //设置标题
        void setTitle(String title);
        //获取上下文
        Context getViewContext();
        //跳转并等待结果
        void openViewForResult(Intent intent ,int requestCode);
    }
}
