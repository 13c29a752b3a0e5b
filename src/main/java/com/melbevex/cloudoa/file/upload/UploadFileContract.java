/*
 * Pairs the upload view and presenter. It also holds the request code for file selection and the
 * intent extra keys that name the target directory. The presenter doubles as the adapter's click
 * listener. The view exposes startActivityForResult, so picker results come back through the
 * fragment into the presenter's onActivityResult.
 */
package com.melbevex.cloudoa.file.upload;

import android.content.Context;
import android.content.Intent;

import com.melbevex.cloudoa.adapter.file.UploadFileAdapter;
import com.melbevex.cloudoa.base.BasePresenter;
import com.melbevex.cloudoa.base.BaseView;
import com.melbevex.cloudoa.model.workflow.ShowDynamicFileModel;

import java.util.List;

public interface UploadFileContract {
    /**
     * Request code that the presenter's onActivityResult matches to recognise a picked file.
     */
    int GOTO_SELECT_FILE = 0;
    /**
     * Read from the host activity's intent in subscribe; a blank directory id closes the screen.
     */
    String DIR_ID = "dir_id";
    String DIR_NAME = "dir_name";

    interface View extends BaseView<Presenter> {
        Context getViewContext();

        void setDatas(List<ShowDynamicFileModel> datas);

        void refreshDatas();

        void setDirName(String name);

        void showEmptyView();

        void showLoadingView();

        void showCompleteView();

        Intent getViewIntent();

        void closeView();

        void startActivityForResult(Intent intent, int requestCode);
    }

    interface Presenter extends BasePresenter, UploadFileAdapter.OnItemClickListener {
        void goSelectFile();

        void onActivityResult(int requestCode, int resultCode, Intent data);

        void uploadFiles();
    }
}
