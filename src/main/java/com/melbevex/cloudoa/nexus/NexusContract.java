/*
 * Declares the two sides of the gesture unlock screen. The presenter takes drawn patterns and
 * activity results, and the view shows titles and hints, reads the starting intent, and closes or
 * opens screens.
 */
package com.melbevex.cloudoa.nexus;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;

public interface NexusContract {

    /**
     * Request code for the SMS verification screen; when this result comes back OK, the presenter
     * switches to setting a new pattern.
     */
    int SMS_VERIFY = 0; // 修改

    /**
     * Failed-attempt limit; the fifth wrong pattern ends the screen.
     */
    int WRONG_SIZE = 5;
    String TITLE = "title";
    String HINT_TITLE = "hint_title";
    String UPDATE = "update";// 是否是修改
    String RESULT_UNLOCK = "result_unlock";

    interface Presenter extends BasePresenter {

        /**
         * 解锁
         */
        void unlock(String password);

        /**
         * 回传事件
         */
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    interface View extends BaseView<Presenter> {
        void setTitle(String title);

        void setHintTitle(String hintTitle);

        void setWrongText(String wrongText);

        void setBottomVisible(boolean visible);

        /**
         * 获取数据
         */
        Intent getIntent();

        /**
         * 带数据返回
         */
        void closeWithData(Intent data);

        /**
         * 关闭界面
         */
        void closeView();

        /**
         * 发送消息
         *
         * @param intent 广播
         */
        void sendBroadcast(Intent intent); //用于通知主页清理token

        Context getViewContext();

        void openViewForResult(Intent intent, int request);

    }
}
