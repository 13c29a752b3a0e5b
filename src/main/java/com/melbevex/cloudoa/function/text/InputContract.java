/*
 * Keys shared by the caller's intent and the input screen, plus the view operations the presenter
 * drives to fill the title, length limit and initial text.
 */
package com.melbevex.cloudoa.function.text;

import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;

/**
 * 输入界面契约<br/>
 */
public interface InputContract {

    String DATA = "data";                       //初始化数据
    String TITLE = "title";                     //标题
    String MAX_LENGTH = "max_length";           //最大输入字数
    /**
     * The confirmed, trimmed text is returned in the result intent under this key.
     */
    String RESULT_DATA = "result_data";         //返回参数的Key

    interface View extends BaseView<Presenter> {
        Intent getViewIntent();

        void setData(String data);

        void setTitle(String title);

        void setMaxLength(int maxLength);
    }

    interface Presenter extends BasePresenter {
    }
}
