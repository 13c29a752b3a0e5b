package com.melbevex.cloudoa.main.message;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.main.MainActivity;
import com.melbevex.cloudoa.model.MessageListVO;

import java.util.List;

/**
 * Contract between the message list screen and its presenter. The view only renders and forwards
 * events; the presenter owns the list data and its loading.
 */
public class MessageContract {

    interface View extends BaseView<Presenter> {

        void setMessageDatas(List<MessageListVO> datas);

        void refreshData(int position);

        void notifyItemRemoved(int position);

        void notifyDataSetChanged();

        void notifyItemRangeInserted(int positionStart, int itemCount);

        MessageListVO getItem(int position);

        void registerBroadCastReceiver(IntentFilter intentFilter, BroadcastReceiver receiver);

        void unRegisterBroadCastReceiver(BroadcastReceiver receiver);

        Context getViewContext();

        void openNewActivity(Intent intent);

        /**
         * Returns null when the host activity is not MainActivity.
         */
        MainActivity getMainActivity();

        void showLoadingView();

        void showEmptyView();

        void showCompleteView();

        void setNetCloseViewVisibility(boolean show);

        Activity getActivity();
    }

    interface Presenter extends BasePresenter {

        void disposeMessageClick(int position);

        void disposeMessageLongClick(int position, android.view.View view, int x, int y);

        void loadMessageList();

        void getNextPageData();

    }
}
