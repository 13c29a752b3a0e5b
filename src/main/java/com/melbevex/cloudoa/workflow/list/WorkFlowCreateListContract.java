/*
 * Declares the two interfaces through which a workflow list screen and its presenter talk to each
 * other. The view exposes calls for swapping list data, switching the loading, empty and complete
 * overlays, changing the title and starting activities. The presenter receives the user actions
 * the view forwards: refresh, load more, status and filter switches, item clicks and activity
 * results. Each side works only against these interfaces.
 */
package com.melbevex.cloudoa.workflow.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.StringRes;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.dto.workflow.FlowInsSummary;
import com.melbevex.cloudoa.workflow.constants.StepStatusEnum;

import java.util.List;

public class WorkFlowCreateListContract {
    /**
     * Public constants shared with code outside this contract; neither the interfaces nor the
     * fragment read them.
     */
    public static final int MY_CREATE = 0;
    public static final int MY_COPY = 1;
    public static final int MY_APPROVE = 2;
    public static final int OPEN_WORKFLOW = 1000;
    public static final String LIST_TYPE = "type";

    /**
     * Implemented by the fragment. setPresenter, inherited from BaseView, must be called before
     * the view is created, because onViewCreated uses the presenter at once.
     */
    interface View extends BaseView<Presenter>{
        //设置列表数据
        void setListDataNew(List<FlowInsSummary> dataList);

        //刷新数据
        void refreshItem(int index);

        //获取Intent对象
        Intent getViewIntent();

        //获取Activity对象
        Activity getViewActivity();

        //获取列表中某个ItemView
        android.view.View getItemView(int index);

        //设置标题
        void setTitle(@StringRes int resId);

        //打开View
        void openNewView(Intent intent);

        //打开View
        void openViewForResult(Intent intent, int requestCode);

        //显示空列表
        void showEmptyView();

        //显示单据类型选择菜单
        void showDocumentIndicatorView();

        //上拉及刷新完成
        void setPullLoadMoreCompleted();

        //显示完成状态视图
        void showCompleteView();

        //显示加载中状态视图
        void showLoadingView();

        //设置状态选择菜单是否渲染
        void setIndicatorVisibility(boolean visibility);

        //获取Context对象
        Context getViewContext();
    }

    /**
     * The fragment only ever calls into this interface. subscribe, which the fragment calls from
     * onViewCreated, comes from BasePresenter.
     */
    interface Presenter extends BasePresenter{
        //删除数据
        void removeData(int index);

        //重新加载数据
        void reGetDatas();

        //加载更多数据
        void getMoreDatas();

        //切换状态
        void changeState(StepStatusEnum stateEnum);

        //切换过滤条件
        void changeWorkState(String workState);

        //处理列表点击事件
        void disposeItemClick(int index);

        //处理列表长按事件
        void disposeItemLongClick(int index);

        //处理activity事件
        void disposeResult(int requestCode, int resultCode, Intent data);
    }
}
