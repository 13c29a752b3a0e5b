/*
 * Contract between the temporary share screen and its presenter: the cache key for the pending
 * share request, the request code for picking groups, and the view operations the presenter needs.
 */
package com.melbevex.cloudoa.function.share;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;

/**
 * 分享临时UI契约<br/>
 */
public interface ShareTempContract {
    String REQUEST_DATA = "request_data";

    /**
     * Used both when launching the group list and when matching its reply in onActivityResult.
     */
    int GOTO_SELECT_GROUP = 2;

    interface View extends BaseView<Presenter> {
        Intent getViewIntent();

        void closeView();

        void openViewForResult(Intent intent, int requestCode);

        Context getContext();
    }

    interface Presenter extends BasePresenter {
        void onActivityResult(int requestCode, int resultCode, Intent data);
    }
}
