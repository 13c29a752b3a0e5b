/*
 * Pairs the recovery list's presenter and view. The presenter loads backup records and handles
 * item taps by position. The view switches between loading, empty and complete states and holds
 * the list.
 */
package com.melbevex.cloudoa.contacts.phone.recover;

import android.content.Context;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.dto.contact.PhoneRecover;

import java.util.List;

/**
 * 通讯录恢复
 */

public interface RecoverContract  {

    /**
     * position is an index into the list returned by View.getDatas.
     */
    interface Presenter extends BasePresenter {
        //每个Item点击的时候调用
        void disposeItemClick(int position);
    }

    /**
     * getDatas must return the list given to setDatas, or click positions will not resolve to the
     * right record.
     */
    interface View extends BaseView<Presenter> {
        //显示空布局
        void showEmptyView();

        //显示加载的View
        void showLoadingView();

        //显示完成的View
        void showCompleteView();

        //设置数据
        void setDatas(List<PhoneRecover> phoneRecovers);

        //获取Adapter数据
        List<PhoneRecover> getDatas();

        //获取Context
        Context getViewContext();
    }
}
