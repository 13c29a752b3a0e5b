/*
 * Drives a paged list of OCR results for a view: it loads pages from the OCR service, appends them
 * to one list shared with the view, and lets the user open, share or delete entries. The view gets
 * the list object once in subscribe and is afterwards only told to refresh, so every visible
 * change goes through mDatas. currentPage and mLoading together decide which page is fetched next
 * and keep page requests from overlapping. Open and share first look for a local copy in the OCR
 * download folder, resolved by getLocalFilePath, and download only when it is missing. Every
 * subscription is collected so unsubscribe can cancel it.
 */
package com.melbevex.cloudoa.ocr.result;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.OcrService;
import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.PageReq;
import com.melbevex.cloudoa.dto.PageResult;
import com.melbevex.cloudoa.dto.ocr.DeleteOcrReq;
import com.melbevex.cloudoa.dto.ocr.OcrListResp;
import com.melbevex.cloudoa.utils.DialogUtils;
import com.melbevex.cloudoa.utils.NetFileUtils;
import com.melbevex.cloudoa.utils.file.OpenFileUtils;
import com.melbevex.cloudoa.view.dialog.ShareDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OcrListPresenter implements OcrListContract.Presenter {
    private OcrListContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * The same list the view displays; it is only changed on the main thread here, and share and
     * deleteFiles copy it before moving work to another thread.
     */
    private List<OcrListResp> mDatas;


    /**
     * Last page number the server reported; null means nothing is loaded yet, so the next request
     * asks for page 1.
     */
    private Long currentPage;
    /**
     * True while a page request is running; cleared in doFinally whether the request succeeds, is
     * filtered out, fails or is disposed.
     */
    private boolean mLoading;



    /**
     * Creates mDatas before registering with the view, so the view can call subscribe straight
     * from setPresenter and still get a non-null list.
     */
    OcrListPresenter(OcrListContract.View view) {
        this.mView = view;
        this.mCompositeDisposable = new CompositeDisposable();
        this.mDatas = new ArrayList<>();
        this.mView.setPresenter(this);

    }

    @Override
    public void subscribe() {
        // Hands over the list instance once; later loads fill this same object and only call
        // refreshDatas.
        mView.setDatas(mDatas);
        getDataAndShow();
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void reGetDataAndShow() {
        // Clearing the list and resetting the page to null makes the following load start again at
        // page 1, so old rows are not kept. mLoading is cleared so a page on its way does not
        // block this reload.
        mDatas.clear();
        mView.refreshDatas();
        currentPage = null;
        mLoading = false;
        getDataAndShow();
    }

    @Override
    public void getDataAndShow() {
        // No second page request while one is on its way.
        if (mLoading) {
            return;
        }
        mLoading = true;
        mView.showLoadingView();
        Long nextPage;
        // Example: with currentPage null the request asks for page 1; once the server has answered
        // with page 3, the next call asks for page 4.
        if (null == currentPage) {
            nextPage = 1L;
        } else {
            nextPage = currentPage + 1;
        }
        PageReq req = new PageReq<>();
        req.setCurrentPage(nextPage);
        // The request runs on the io scheduler and results come back on the main thread, so mDatas
        // and the view are only touched there.
        Disposable disposable = RetrofitUtils.getRetrofit().create(OcrService.class)
                .ocrList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<BaseResp<PageResult<OcrListResp>>>() {
                    @Override
                    public boolean test(BaseResp<PageResult<OcrListResp>> resp) throws Exception {
                        // On a non-success code the response is dropped: nothing is appended and
                        // currentPage stays unchanged, so the next scroll asks for the same page
                        // again.
                        if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                            mView.showCompleteView();
                            ToastUtils.showShort(resp.msg);
                            return false;
                        }
                        return true;
                    }
                })
                .doFinally(() -> mLoading = false)
                .subscribe(new Consumer<BaseResp<PageResult<OcrListResp>>>() {
                               @Override
                               public void accept(BaseResp<PageResult<OcrListResp>> resp) throws Exception {
                                   mView.showCompleteView();
                                   // The page number comes from the server's reply, not from
                                   // nextPage, so the next request follows what was actually
                                   // returned.
                                   currentPage = resp.data.getCurrentPage();
                                   mDatas.addAll(resp.data.getList());
                                   // The empty view shows only when the whole list is still empty
                                   // after appending, e.g. an empty first page; an empty later
                                   // page keeps the existing rows and just refreshes.
                                   if (mDatas.size() == 0) {
                                       mView.showEmptyView();
                                   } else {
                                       mView.refreshDatas();
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.showCompleteView();
                                ToastUtils.showShort(R.string.wrong_data);
                                LogUtils.e(throwable);
                                if (MyApplication.DEBUG) {
                                    ToastUtils.showShort(throwable.toString());
                                }
                            }
                        }
                );
        // Added to the composite so unsubscribe, which calls clear(), disposes a request still in
        // flight.
        mCompositeDisposable.add(disposable);
    }


    @Override
    public void disposeCancel() {
        // Clears the selection flag on every loaded item, leaving the list contents unchanged.
        for (OcrListResp resp : mDatas) {
            resp.setSelect(false);
        }
        mView.refreshDatas();
    }

    @Override
    public void share() {
        // Works on a copy, so the selection scan on the computation thread does not read the list
        // while the main thread changes it.
        Disposable disposable = Observable.<List<OcrListResp>>just(new ArrayList<>(mDatas))
                .subscribeOn(Schedulers.computation())
                .map(new Function<List<OcrListResp>, List<OcrListResp>>() {
                    @Override
                    public List<OcrListResp> apply(List<OcrListResp> lists) throws Exception {
                        List<OcrListResp> selectList = new ArrayList<>();
                        for (OcrListResp resp : lists) {
                            if (resp.isSelect()) {
                                selectList.add(resp);
                            }
                        }
                        return selectList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<List<OcrListResp>>() {
                    @Override
                    public boolean test(List<OcrListResp> aList) throws Exception {
                        // Sharing needs exactly one selected item: zero or, say, two selected
                        // items each show a toast and end the stream without a download.
                        if (1 > aList.size()) {
                            ToastUtils.showShort("请选择要分享的文件");
                            return false;
                        } else if (1 < aList.size()) {
                            ToastUtils.showShort("仅支持单文件分享");
                            return false;
                        } else {
                            return true;
                        }
                    }
                })
                .map(new Function<List<OcrListResp>, OcrListResp>() {
                    @Override
                    public OcrListResp apply(List<OcrListResp> lists) throws Exception {
                        return lists.get(0);
                    }
                })
                .filter(new Predicate<OcrListResp>() {
                    @Override
                    public boolean test(OcrListResp ocrListResp) throws Exception {
                        // getLocalFilePath can throw IOException here; that ends the stream in the
                        // error consumer below.
                        String filePahtStr = getLocalFilePath(ocrListResp.getName());
                        // 本地已经存在直接分享
                        if (FileUtils.isFileExists(filePahtStr)) {
                            ShareDialog shareDialog = new ShareDialog();
                            shareDialog.setShareFileData(ShareDialog.FILE, new File(filePahtStr));
                            shareDialog.show(mView.getViewFragmentManager(), "");
                            // Returning false after opening the dialog stops the chain, so an
                            // existing local copy is shared without downloading.
                            return false;
                        }
                        return true;
                    }
                })

                .doOnNext(new Consumer<OcrListResp>() {
                    @Override
                    public void accept(OcrListResp fileResp) throws Exception {
                        // Reached only when a download is about to start.
                        mView.showCompleteView();
                    }
                })
                .flatMap(new Function<OcrListResp, ObservableSource<File>>() {
                    @Override
                    public ObservableSource<File> apply(OcrListResp aResp) throws Exception {
                        String filePahtStr = getLocalFilePath(aResp.getName());
                        // Downloads to the same local path that the existence check above used, so
                        // the next share finds the file on disk.
                        return NetFileUtils.downloadFilePath(aResp.getFileId(), filePahtStr)
                                .subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                mView.showCompleteView();
                                // Hides the function view once a share dialog is shown; the error
                                // path does the same.
                                mView.setFunctionViewVisibility(false);
                                ShareDialog shareDialog = new ShareDialog();
                                shareDialog.setShareFileData(ShareDialog.FILE, file);
                                shareDialog.show(mView.getViewFragmentManager(), "");
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                mView.showCompleteView();
                                mView.setFunctionViewVisibility(false);
                                ToastUtils.showShort(R.string.wrong_data);
                                LogUtils.e(e);
                                if (MyApplication.DEBUG) {
                                    ToastUtils.showShort(e.toString());
                                }
                            }
                        }
                );
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void delete() {
        // Deletion runs only after the user confirms the dialog; cancelling does nothing.
        DialogUtils.alertMakeSureDialog(mView.getViewContext(),
                "确定删除所选数据吗？",
                new DialogUtils.AlertMakeSureDialogCallback() {
                    @Override
                    public void onPositiveButtonClick() {
                        deleteFiles();
                    }
                });
    }

    @Override
    public void onItemClick(int position) {
        // position must be a valid index into mDatas, as reported by the list view.
        OcrListResp ocrListResp = mDatas.get(position);
        String filePahtStr;
        try {
            // A name that resolves outside the download folder is rejected here, before any file
            // is opened or downloaded.
            filePahtStr = getLocalFilePath(ocrListResp.getName());
        } catch (IOException e) {
            ToastUtils.showShort(R.string.wrong_data);
            LogUtils.e(e);
            return;
        }
        if (FileUtils.isFileExists(filePahtStr)) {
            OpenFileUtils.openFile(mView.getViewContext(), new File(filePahtStr));
            return;
        }
        // With no local copy, the user is asked to confirm a download before any network call.
        DialogUtils.alertMakeSureDialog(mView.getViewContext(),
                StringUtils.getString(R.string.download_file_hint, ocrListResp.getName()),
                new DialogUtils.AlertMakeSureDialogCallback() {
                    @Override
                    public void onPositiveButtonClick() {
                        // Reads mDatas at the moment the confirm button is pressed, using the
                        // position captured at the click.
                        OcrListPresenter.this.download(mDatas.get(position));
                    }
                });
    }

    /**
     * Builds the download path for a name and rejects names that leave the folder. Example:
     * "a.pdf" gives OCR_DOWNLOAD_PATH/a.pdf, while "../a.pdf" resolves to the parent folder and
     * throws IOException.
     */
    private static String getLocalFilePath(String name) throws IOException {
        String filePath = FileConstants.OCR_DOWNLOAD_PATH + File.separator + name;
        String basePath = new File(FileConstants.OCR_DOWNLOAD_PATH + File.separator).getCanonicalPath();
        // The trailing separator makes the prefix test below match whole folder names, so a
        // sibling folder whose name merely starts with the same text does not pass.
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        // Canonical paths resolve "..", "." and symbolic links before comparing, so the check
        // works on where the file really ends up.
        if (!new File(filePath).getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid file name: " + name);
        }
        return filePath;
    }

    /**
     * Downloads one entry to its local path and opens it with the system viewer once the download
     * succeeds.
     */
    private void download(OcrListResp fileResp) {
        String filePahtStr;
        try {
            filePahtStr = getLocalFilePath(fileResp.getName());
        } catch (IOException e) {
            ToastUtils.showShort(R.string.wrong_data);
            LogUtils.e(e);
            return;
        }
        // The loading view shown here is hidden again in both the success and the error handler.
        mView.showLoadingView();
        Disposable disposable = NetFileUtils.downloadFilePath(fileResp.getFileId(), filePahtStr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        file -> {
                            mView.showCompleteView();
                            OpenFileUtils.openFile(mView.getViewContext(), file);
                        },
                        throwable -> {
                            mView.showCompleteView();
                            ToastUtils.showShort(R.string.wrong_data);
                            LogUtils.e(throwable);
                            if (MyApplication.DEBUG) {
                                ToastUtils.showShort(throwable.toString());
                            }
                        }
                );
        mCompositeDisposable.add(disposable);
    }

    private void deleteFiles() {
        // Takes a snapshot copy, as in share, before scanning selections on the computation
        // thread.
        Disposable disposable = Observable.<List<OcrListResp>>just(new ArrayList<>(mDatas))
                .subscribeOn(Schedulers.computation())
                .map((List<OcrListResp> lists) -> {
                    List<OcrListResp> selectList = new ArrayList<>();
                    for (OcrListResp resp : lists) {
                        if (resp.isSelect()) {
                            selectList.add(resp);
                        }
                    }
                    return selectList;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<List<OcrListResp>>() {
                    @Override
                    public boolean test(List<OcrListResp> list) {
                        // Any number of selected items from one upward may be deleted; with none,
                        // a toast is shown and nothing is sent.
                        if (1 > list.size()) {
                            ToastUtils.showShort("请选择要删除的文件");
                            return false;
                        }
                        return true;
                    }
                })
                .map(new Function<List<OcrListResp>, List<String>>() {
                    @Override
                    public List<String> apply(List<OcrListResp> orderInfoResps)  {
                        List<String> ids = new ArrayList<>();
                        for (OcrListResp resp : orderInfoResps) {
                            ids.add(resp.getId());
                        }
                        return ids;
                    }
                })
                .flatMap(new Function<List<String>, ObservableSource<BaseResp>>() {
                    @Override
                    public ObservableSource<BaseResp> apply(List<String> fileIds)  {
                        DeleteOcrReq req = new DeleteOcrReq();
                        req.setOcrIds(fileIds);
                        return RetrofitUtils.getRetrofit().create(OcrService.class)
                                .deleteOcr(req)
                                .subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<BaseResp>() {
                    @Override
                    public boolean test(BaseResp resp) {
                        // On a failure code the server message is shown and the stream ends; the
                        // list and local files stay unchanged.
                        if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                            return true;
                        } else {
                            ToastUtils.showShort(resp.msg);
                            mView.showCompleteView();
                            return false;
                        }
                    }
                })
                .subscribe(
                        new Consumer<BaseResp>() {
                            @Override
                            public void accept(BaseResp resp) {
                                // Removes whatever is selected in the live list at the moment of
                                // success, through the iterator so removing during the loop does
                                // not throw ConcurrentModificationException.
                                Iterator<OcrListResp> it = mDatas.iterator();
                                while (it.hasNext()) {
                                    OcrListResp tempResp = it.next();
                                    if (tempResp.isSelect()) {
                                        try {
                                            // Also deletes the downloaded copy; if the name fails
                                            // the path check, the error is only logged and the
                                            // item is still removed from the list.
                                            FileUtils.delete(getLocalFilePath(tempResp.getName()));
                                        } catch (IOException e) {
                                            LogUtils.e(e);
                                        }
                                        it.remove();
                                    }
                                }
                                ToastUtils.showShort(resp.msg);
                                mView.showCompleteView();
                                mView.setFunctionViewVisibility(false);
                                // One refresh after all removals redraws the list without the
                                // deleted rows.
                                mView.refreshDatas();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                // Network or mapping errors leave the list unchanged and only
                                // reset the view.
                                mView.showCompleteView();
                                mView.setFunctionViewVisibility(false);
                                ToastUtils.showShort(R.string.wrong_data);
                                LogUtils.e(e);
                                if (MyApplication.DEBUG) {
                                    ToastUtils.showShort(e.toString());
                                }
                            }
                        }
                );
        mCompositeDisposable.add(disposable);
    }
}
