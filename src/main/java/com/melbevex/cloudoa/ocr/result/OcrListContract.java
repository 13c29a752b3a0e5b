/*
 * Defines how the OCR result list screen and its presenter talk to each other. The presenter loads
 * and reloads the list, runs share and delete on the selection, ends selection mode, and also
 * receives item clicks from the adapter. The view shows the data, switches menus, shows the empty,
 * loading and done states, and starts activities for a result.
 */
package com.melbevex.cloudoa.ocr.result;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.MenuRes;
import android.support.v4.app.FragmentManager;

import com.melbevex.cloudoa.adapter.ocr.OcrListAdapter;
import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.dto.ocr.OcrListResp;

import java.util.List;

/**
 * OCR识别结果列表契约类
 */
public interface OcrListContract {
    /**
     * Request code used to start a new scan; a successful result with this code makes the list
     * reload.
     */
    int REQUEST_NEW_SCAN = 1001;

    /**
     * Extends the adapter's item-click listener so the view can pass the presenter straight to the
     * adapter.
     */
    interface Presenter extends BasePresenter, OcrListAdapter.OnItemClickListener {
        void getDataAndShow();

        void reGetDataAndShow();

        void share();

        void delete();

        void disposeCancel();
    }

    interface View extends BaseView<Presenter> {
        /**
         * 设置列表数据
         *
         * @param datas 数据
         */
        void setDatas(List<OcrListResp> datas);

        void setFunctionViewVisibility(boolean visible);

        void refreshDatas();

        void setMenu(@MenuRes int menuRes);

        Context getViewContext();

        FragmentManager getViewFragmentManager();

        void showEmptyView();

        void showLoadingView();

        void showCompleteView();

        void startActivityForResult(Intent intent, int requestCode);
    }
}
