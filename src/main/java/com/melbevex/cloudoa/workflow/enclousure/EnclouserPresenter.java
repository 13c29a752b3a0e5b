/*
 * Supplies the attachment list and opens attachments. subscribe sets the title, reads the
 * serialized list from the "enclouser_list" intent extra and hands it to the view. openFile tries
 * three sources in order: the file already stored on the model, then a file with the same name in
 * the download directory, and only then a download after the user confirms. A downloaded file is
 * stored back on the model, so later taps on that attachment open it directly. Download
 * subscriptions live in the composite disposable, which unsubscribe clears.
 */
package com.melbevex.cloudoa.workflow.enclousure;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.model.workflow.ShowDynamicFileModel;
import com.melbevex.cloudoa.utils.DialogUtils;
import com.melbevex.cloudoa.utils.NetFileUtils;
import com.melbevex.cloudoa.utils.file.OpenFileUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;

public class EnclouserPresenter implements EnclouserContract.Presenter {
    private EnclouserContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private ArrayList<ShowDynamicFileModel> enclourseList;

    EnclouserPresenter(EnclouserContract.View view) {
        this.mView = view;
        mCompositeDisposable = new CompositeDisposable();
        this.mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        setViewTitle();
        // The cast is unchecked. If the extra is missing, null is passed to setDatas.
        enclourseList = (ArrayList<ShowDynamicFileModel>) mView.getViewIntent().getSerializableExtra("enclouser_list");
        mView.setDatas(enclourseList);
    }


    private void setViewTitle() {
        mView.setTitle("附件列表");
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void openFile(ShowDynamicFileModel showDynamicFileModel) {
        File file = showDynamicFileModel.getFile();
        // A file saved on the model by an earlier download takes priority. A failure to open it,
        // for example when no app handles the type, only shows a toast and does not fall through
        // to the other sources.
        if (file != null) {
            try {
                OpenFileUtils.openFile(mView.getViewContext(), file);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("无可用打开方式");
            }
            return;
        }
        // The cached copy is matched by file name alone, so two attachments with the same name
        // resolve to the same file in the download directory.
        file = new File(FileConstants.FILE_DOWNLOAD_PATH + File.separator + showDynamicFileModel.getFileStorage().getName());
        if (FileUtils.isFileExists(file)) {
            try {
                OpenFileUtils.openFile(mView.getViewContext(), file);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("无可用打开方式");
            }
        } else {
            downloadFile(showDynamicFileModel);
        }
    }

    private void downloadFile(ShowDynamicFileModel showDynamicFileModel) {
        // Nothing is downloaded unless the user confirms the dialog.
        DialogUtils.alertMakeSureDialog(mView.getViewContext(), StringUtils.getString(R.string.download_file_hint, showDynamicFileModel.getFileStorage().getName()), new DialogUtils.AlertMakeSureDialogCallback() {
            @Override
            public void onPositiveButtonClick() {
                // The overlay stays visible until either the success or the failure callback hides
                // it.
                mView.showLoadView();
                // The download is added to the container so that unsubscribe can dispose it.
                // Results are observed on the main thread because both handlers touch the view.
                mCompositeDisposable.add(NetFileUtils.downloadFile(showDynamicFileModel.getFileStorage().getId(), showDynamicFileModel.getFileStorage().getName())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                mView.loadComplete();
                                // Stores the file on the model before opening it, so the next tap
                                // uses the first branch of openFile even if this open fails.
                                showDynamicFileModel.setFile(file);
                                try {
                                    OpenFileUtils.openFile(mView.getViewContext(), file);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.showShort("无可用打开方式");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On failure the loading overlay is hidden and a message is
                                // shown.
                                mView.loadComplete();
                                throwable.printStackTrace();
                                ToastUtils.showShort("下载失败");
                            }
                        }));
            }
        });
    }
}
