/*
 * Constants and the view/presenter pair for the field sign-in screen; FieldFragment implements
 * View, and FieldPresenter implements Presenter and hands itself over through setPresenter.
 */
package com.melbevex.cloudoa.attendance.field;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;

public interface FieldContract {

    public static final String FIELD_STRING = "field_string";

    public static final int SELECT_IMAGE = 0;

    interface View extends BaseView<Presenter> {

        void showEmptyView();

        void showLoadingView();

        void showCompleteView();

    }

    interface Presenter extends BasePresenter {

    }

    /**
     * Character cap, enforced by the input filter in FieldFragment and shown as the counter's
     * limit.
     */
    public static final int MAX_CONTENT = 140;

    public static final int MAX_SIZE = 500;
}
