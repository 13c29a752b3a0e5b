package com.melbevex.cloudoa.main.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.dto.home.ImageResp;
import com.melbevex.cloudoa.dto.main.GetHomeDataResp;
import com.melbevex.cloudoa.model.main.HomeViewModel;

import java.util.List;

/**
 * Pairs the home screen's presenter with its view. The fragment creates the presenter and forwards
 * every list click to it.
 */
public class HomeContract {
    interface Presenter extends BasePresenter{

        /**
         * 点击banner
         * @param resp
         */
        void disposeClickBannerView(ImageResp resp);

        /**
         * 点击跑马灯
         * @param data
         */
        void disposeClickMarqueeView(GetHomeDataResp.MarqueeData data);

        /**
         * 点击资讯 i:资讯编辑时间序号
         * @param i
         */
        void disposeClickNewsView(int i);

        /**
         * 点击审批
         * @param i
         */
        void disposeClickWorkflow(int i);

        /**
         * 刷新数据
         */
        void refreshData();

        /**
         * 加载更多
         */
        void loadMoreData();

        /**
         * 点击更多新闻
         */
        void onClickNews();

        /**
         * 点击更多通知
         */
        void onClickNotice();
    }

    /**
     * The implementation must show data through setDatas before any notifyItem call. The notify
     * methods act on the adapter that setDatas creates and replaces.
     */
    interface View extends BaseView<Presenter> {
        /**
         * 设置数据
         * @param datas
         */
        void setDatas(List<HomeViewModel> datas);

        /**
         * 打开新的视图
         * @param intent
         */
        void openNewView(Intent intent);

        /**
         * 获取当前视图context
         * @return
         */
        Context getViewContext();

        /**
         * recyclerView 通知插入第 position 项
         * @param position
         */
        void notifyItemInserted(int position);

        /**
         * recyclerView 通知插入第 position 项 到 positionStart + itemCount 项
         * @param positionStart
         * @param itemCount
         */
        void notifyItemRangeInserted(int positionStart, int itemCount);

        /**
         * recyclerView 通知更新第 positionStart 项 到 positionStart + itemCount 项
         * @param positionStart
         * @param itemCount
         */
        void notifyItemRangeChanged(int positionStart, int itemCount);

        /**
         * recyclerView 通知移除第 positionStart 项 到 positionStart + itemCount 项
         * @param positionStart
         * @param itemCount
         */
        void notifyItemRangeRemoved(int positionStart, int itemCount);

        /**
         * 注册广播接收
         * @param for_deps
         * @param mBroadcastReceiver
         */
        void registerBroadCastReceiver(IntentFilter for_deps, BroadcastReceiver mBroadcastReceiver);

        /**
         * 解除广播接收
         * @param mBroadcastReceiver
         */
        void unRegisterBroadCastReceiver(BroadcastReceiver mBroadcastReceiver);
    }

    public static final long PAGE_SIZE = 20L;
}
