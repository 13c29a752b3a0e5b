/*
 * Contract for the create-group and group-settings screen. The view offers the intent, context,
 * navigation, list binding, loading states, result and close. The presenter adds activity-result
 * handling and group creation to the base lifecycle and the adapter's item clicks.
 */
package com.melbevex.cloudoa.group.create;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.adapter.group.CreateGroupAdapter;
import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.group.CreateGroupModel;

import java.util.List;

/**
 * 创建群组 / 群设置
 */
public interface CreateGroupContract {

    interface View extends BaseView<Presenter> {
        Intent getIntent();

        Context getContext();

        void setTitle(String title);

        void startActivity(Intent intent);

        /**
         * Results of this call come back to the view, which passes them on to the presenter's
         * onActivityResult.
         */
        void startActivityForResult(Intent intent, int requestCode);

        void refreshDatas(int position);

        void setDatas(List<CreateGroupModel> datas);

        void showLoadingView();

        void showCompleteView();

        void showEmptyView();

        /**
         * setResultOk and closeView are separate calls, so the presenter sets a result before it
         * closes the screen.
         */
        void setResultOk();

        void closeView();

        /**
         * 创建时显示确定按钮
         */
        void setMakeSureVisibility(boolean visibility);
    }

    /**
     * The presenter takes the adapter's clicks, so the fragment hands it to CreateGroupAdapter.
     */
    interface Presenter extends BasePresenter, CreateGroupAdapter.OnItemClickListener {
        void onActivityResult(int requestCode, int resultCode, Intent data);

        void createGroup();
    }
}
