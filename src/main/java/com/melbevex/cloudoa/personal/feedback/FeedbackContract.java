/*
 * Defines the view and presenter pair for the feedback screen. The presenter drives the view
 * through these calls: setup values on subscribe, then getInput and the state switches when the
 * user submits. MAX_SIZE is the limit the presenter hands to setMaxLength.
 */
package com.melbevex.cloudoa.personal.feedback;

import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;

/**
 * 反馈信息
 */
public interface FeedbackContract {
    /**
     * 意见反馈内容的最大长度
     */
    int MAX_SIZE = 500;


    /**
     * Only submit is added to the base presenter; it reads getInput and reports its outcome
     * through the state methods and closeView.
     */
    interface Presenter extends BasePresenter {

        /**
         * 提交
         */
        void submit();
    }

    /**
     * Pairs with the presenter through setPresenter from BaseView; the three show methods switch
     * one shared status overlay.
     */
    interface View extends BaseView<Presenter> {

        /**
         * 界面信息
         */
        Intent getViewIntent();

        /**
         * 设置title
         */
        void setTitle(String title);

        /**
         * 设置Hint值
         */
        void setHint(String hint);

        /**
         * 设置初值
         */
        void setData(String data);

        /**
         * 设置最大长度
         */
        void setMaxLength(int maxLength);

        /**
         * 传出输入值
         */
        String getInput();

        /**
         * 关闭
         */
        void closeView();

        /**
         * 显示空白状态
         */
        void showEmptyView();

        /**
         * 显示加载状态
         */
        void showLoadingView();

        /**
         * 显示完成状态
         */
        void showCompleteView();
    }
}
