/*
 * Holds the list of files chosen for upload and drives the upload to a directory. subscribe reads
 * the directory id from the intent and closes the screen if it is blank; otherwise it hands the
 * list to the view. Picked files are appended from onActivityResult, and item clicks open or
 * remove entries. uploadFiles sends each file, collects the storage records from successful
 * responses, then registers them in the directory through addFilesInDir. The shared loading flag
 * blocks picking, opening and deleting while this two-step chain runs. Both steps are tracked in
 * one CompositeDisposable, which unsubscribe clears.
 */
package com.melbevex.cloudoa.file.upload;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.FileService;
import com.melbevex.cloudoa.dto.file.FileStorage;
import com.melbevex.cloudoa.dto.file.UploadFileReq;
import com.melbevex.cloudoa.function.file.select.SelectFileTempActivity;
import com.melbevex.cloudoa.function.file.select.SelectFileTempContract;
import com.melbevex.cloudoa.model.workflow.ShowDynamicFileModel;
import com.melbevex.cloudoa.utils.NetFileUtils;
import com.melbevex.cloudoa.utils.file.OpenFileUtils;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

// 上传文件业务
public class UploadFilePresenter implements UploadFileContract.Presenter {
    private UploadFileContract.View mView;
    private CompositeDisposable mCompositeDisposable;

    /**
     * True from the start of uploadFiles until either step ends with success, failure or no usable
     * files.
     */
    private boolean loading = false;
    /**
     * Same list instance given to the view in subscribe, so adding or removing here plus
     * refreshDatas updates the screen.
     */
    private List<ShowDynamicFileModel> mDatas;
    /**
     * Filled by the upload step and read once it completes; cleared before each run.
     */
    private List<FileStorage> mFileStorageList;
    private String dirId;

    UploadFilePresenter(UploadFileContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mDatas = new ArrayList<>();
        mFileStorageList = new ArrayList<>();
        // Runs last so the view receives a fully initialised presenter.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Hides any overlay left from an earlier view before the directory is checked.
        mView.showCompleteView();
        dirId = mView.getViewIntent().getStringExtra(UploadFileContract.DIR_ID);
        String dirName = mView.getViewIntent().getStringExtra(UploadFileContract.DIR_NAME);
        if (StringUtils.isTrimEmpty(dirId)) {
            mView.closeView();
            return;
        }
        mView.setDirName(dirName);
        // Passes the existing list, so entries picked before a view recreation are shown again.
        mView.setDatas(mDatas);
        // Shown even when the list holds entries; the overlay is hidden only after the next pick
        // or upload outcome.
        mView.showEmptyView();
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * 选择上传文件
     */
    @Override
    public void goSelectFile() {
        if (loading) {
            return;
        }
        Intent intent = new Intent(mView.getViewContext(), SelectFileTempActivity.class);
        intent.putExtra("select_type", SelectFileTempContract.SELECT_FILE);
        mView.startActivityForResult(intent, UploadFileContract.GOTO_SELECT_FILE);
    }

    /**
     * 获取选择上传文件回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns without a result intent, so returning here also avoids
        // reading a null data.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case UploadFileContract.GOTO_SELECT_FILE:
                // The picker returns the chosen File as a Serializable extra; absence leads to the
                // format/size toast.
                File file = (File) data.getSerializableExtra("result_data");
                if (file != null) {
                    // Matches on the path's final letters, so a name ending in "apk" without a dot
                    // is rejected as well.
                    if (file.getAbsolutePath().endsWith("apk")) {
                        ToastUtils.showShort("暂不支持上传apk文件");
                        return;
                    }
                    ShowDynamicFileModel bean = new ShowDynamicFileModel();
                    bean.setType(ShowDynamicFileModel.DATA);
                    bean.setFile(file);
                    bean.setEdit(true);
                    mDatas.add(bean);
                    mView.refreshDatas();
                    // Hides the empty-state overlay now that the list has at least one entry.
                    mView.showCompleteView();
                } else {
                    ToastUtils.showShort("请上传正确文件格式和大小");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 打开文件
     *
     * @param position
     */
    @Override
    public void onItemClick(int position) {
        if (loading) {
            return;
        }
        // An out-of-range position or a failed open both end in the "no way to open" toast.
        try {
            ShowDynamicFileModel bean = mDatas.get(position);
            File file = bean.getFile();
            OpenFileUtils.openFile(mView.getViewContext(), file);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("无可用打开方式");
        }
    }

    /**
     * 删除
     *
     * @param position
     */
    @Override
    public void onDeleteClick(int position) {
        if (loading) {
            return;
        }
        // Position comes from the adapter and must be a current index of mDatas.
        mDatas.remove(position);
        mView.refreshDatas();
    }

    /**
     * 上传文件
     */
    @Override
    public void uploadFiles() {
        if (mDatas.size() == 0) {
            ToastUtils.showShort(R.string.upload_file_empty_hint);
            return;
        }
        // 过滤不合法文件名
        for (int i = 0; i < mDatas.size(); i++) {
            if (!mDatas.get(i).getFile().getName().contains(".")) {
                mDatas.remove(i);
                i--;
            }
        }
        mView.refreshDatas();
        // The check comes after filtering, so a repeated tap during an upload still filters and
        // refreshes but starts nothing.
        if (loading) {
            return;
        }
        loading = true;
        mView.showLoadingView();
        mFileStorageList.clear();
        // flatMap merges the per-file uploads, so responses can arrive in any order. The filter
        // silently drops responses whose code is not the success status.
        Disposable disposable = Observable.fromIterable(mDatas)
                .flatMap(model -> NetFileUtils.uploadFile(model.getFile()))
                .filter(resp -> StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // Only successful uploads contribute a storage record; a failed file just
                    // shrinks this list.
                    mFileStorageList.add(resp.data);
                }, e -> {
                    // Any upload error ends the whole chain; the next step is skipped and the list
                    // stays as it is for a retry.
                    mView.showCompleteView();
                    loading = false;
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(R.string.net_close_hint);
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                        CrashReport.postCatchedException(e);
                    }
                }, () -> {
                    // Reached when every upload finished; zero records means none succeeded, and
                    // the directory request is skipped.
                    if (mFileStorageList.size() == 0) {
                        loading = false;
                        mView.showCompleteView();
                        ToastUtils.showShort(R.string.no_valid_files);
                        return;
                    }
                    List<UploadFileReq> reqList = new ArrayList<>();
                    for (FileStorage storage : mFileStorageList) {
                        UploadFileReq fileReq = new UploadFileReq();
                        fileReq.setFileId(storage.getId());
                        fileReq.setFileName(storage.getName());
                        // Every record goes into the directory whose id subscribe read from the
                        // intent.
                        fileReq.setFileParentId(dirId);
                        fileReq.setOwnerType("1");
                        reqList.add(fileReq);
                    }
                    // loading stays true here; addFilesInDir resets it when the second request
                    // finishes.
                    addFilesInDir(reqList);
                });
        mCompositeDisposable.add(disposable);
    }

    /***************************************** private method *******************************************/

    // 上传完成后添加文件
    private void addFilesInDir(List<UploadFileReq> reqList) {
        // Registers the uploaded files in the directory; the server's msg is toasted whatever the
        // code.
        Disposable disposable = RetrofitUtils.getRetrofit().create(FileService.class).addFiles(reqList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    loading = false;
                    ToastUtils.showShort(resp.msg);
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                        // Broadcast lets listening screens reload their file list before this one
                        // closes.
                        mView.getViewContext().sendBroadcast(new Intent("queryYunCloudList"));
                        mView.closeView();
                    } else {
                        // A non-success code leaves the list in place so the user can try again.
                        mView.showCompleteView();
                    }
                }, e -> {
                    loading = false;
                    mView.showCompleteView();
                    if (!NetworkUtils.isConnected()) {
                        ToastUtils.showShort(R.string.net_close_hint);
                    } else {
                        ToastUtils.showShort(R.string.wrong_file);
                        CrashReport.postCatchedException(e);
                    }
                });
        mCompositeDisposable.add(disposable);
    }
}
