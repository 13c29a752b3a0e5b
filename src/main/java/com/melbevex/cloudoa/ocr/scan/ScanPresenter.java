/*
 * Turns a photographed page into an Excel or Word file by OCR, then lets the user rename or open
 * the result. subscribe opens the camera, onActivityResult previews the photo, and startScan shows
 * a type picker. The chosen type runs disposeFile, which uploads the image, requests conversion,
 * stores the returned FileStorage and fileType, and downloads the document. modifyFileName,
 * openFile and download all read fileStorage and fileType, so they expect a conversion to have
 * finished first. Every Rx chain is added to one CompositeDisposable, which unsubscribe clears.
 */
package com.melbevex.cloudoa.ocr.scan;

import android.content.Intent;
import android.graphics.Bitmap;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.FileService;
import com.melbevex.cloudoa.data.remote.service.OcrService;
import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.file.FileStorage;
import com.melbevex.cloudoa.dto.ocr.UploadOcrImage;
import com.melbevex.cloudoa.function.file.select.SelectFileTempActivity;
import com.melbevex.cloudoa.function.file.select.SelectFileTempContract;
import com.melbevex.cloudoa.utils.DialogUtils;
import com.melbevex.cloudoa.utils.NetFileUtils;
import com.melbevex.cloudoa.utils.ZipUtils;
import com.melbevex.cloudoa.utils.file.OpenFileUtils;
import com.melbevex.cloudoa.view.dialog.BottomDialog;
import com.melbevex.cloudoa.view.dialog.InputDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static android.app.Activity.RESULT_OK;
import static com.blankj.utilcode.util.StringUtils.equalsIgnoreCase;
import static com.blankj.utilcode.util.StringUtils.getString;

public class ScanPresenter implements ScanContract.Presenter {

    /**
     * Screen this presenter drives; it also supplies the context, fragment manager and image view
     * for dialogs and Glide.
     */
    private ScanContract.View mView;

    /**
     * Holds every running upload, download and decode chain, so unsubscribe can stop them together
     * and no callbacks reach a closed view.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Kept as a field so onBottomItemSelect can dismiss the same dialog startScan showed.
     */
    private BottomDialog bottomDialog;

    /**
     * Converted document as returned by the OCR service: its id is used for download and rename,
     * its name for the local file path.
     */
    private FileStorage fileStorage;

    // "0" = excel, "1" = word, "2" = pdf
    private String fileType;

    /**
     * Registers itself with the view so the view's buttons and dialogs call back into this
     * presenter.
     */
    ScanPresenter(ScanContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }


    /**
     * Deletes the previous temp image first, so the existence check in startScan only passes once
     * a new photo has been taken and returned.
     */
    @Override
    public void subscribe() {
        FileUtils.delete(FileConstants.IMAGE_TEMP);
        // Opens the shared file picker in photo mode with cropping on and scaling off; the result
        // comes back through onActivityResult under KEY_TAKE_PHOTO.
        Intent intent = new Intent(mView.getViewContext(), SelectFileTempActivity.class);
        intent.putExtra("select_type", SelectFileTempContract.TAKE_PHOTO);
        intent.putExtra("crop", true);
        intent.putExtra("scale", false);

        mView.openViewForResult(intent, ScanContract.KEY_TAKE_PHOTO);
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed camera results are ignored, so the preview keeps whatever it showed
        // before.
        if (RESULT_OK != resultCode) {
            return;
        }

        if (requestCode == ScanContract.KEY_TAKE_PHOTO) {
            showResultPhoto();
        }
    }


    @Override
    public void startScan() {
        // Without a captured photo there is nothing to upload, so the user is asked to take one
        // first.
        if (!FileUtils.isFileExists(FileConstants.IMAGE_TEMP)) {
            ToastUtils.showShort("请拍摄照片");
            return;
        }

        List<String> list = new ArrayList<>();
        // The first entry is a prompt header; selecting it matches no case in onBottomItemSelect
        // and does nothing.
        list.add("请选择生成的文件类型：");

        list.add("word");
        list.add("excel");

        bottomDialog = new BottomDialog();
        bottomDialog.setData(list);
        // The presenter is the listener, so the tapped label arrives in onBottomItemSelect.
        bottomDialog.setOnSelectListener(this);
        bottomDialog.setCancel(true);
        bottomDialog.show(mView.getViewFragmentManager(), "");
    }

    @Override
    public void modifyFileName() {
        // Prefills the current server-side name; confirming calls onPositiveButtonClick(String)
        // with the edited text.
        InputDialog inputDialog = new InputDialog();
        inputDialog.setTitle("文件名");
        inputDialog.setContent(fileStorage.getName());
        inputDialog.setPositiveDialogCallback(this);
        inputDialog.show(mView.getViewFragmentManager(), "");
    }

    @Override
    public void openFile() {

        // Local path is the download folder plus the name and an extension chosen by fileType: "0"
        // adds .xlsx, "1" adds .docx, anything else adds none. For example, name "invoice" with
        // type "1" gives OCR_DOWNLOAD_PATH/invoice.docx.
        String str = FileConstants.OCR_DOWNLOAD_PATH + File.separator + fileStorage.getName();
        if (equalsIgnoreCase("0", fileType)) {
            str = str + ".xlsx";
        } else if (equalsIgnoreCase("1", fileType)) {
            str = str + ".docx";
        }

        String filePath = str;
        // A missing local copy is downloaded only after the user confirms, and download then opens
        // the file.
        if (!FileUtils.isFileExists(filePath)) {
            DialogUtils.alertMakeSureDialog(mView.getViewContext(),
                    getString(R.string.download_file_hint, fileStorage.getName()),
                    new DialogUtils.AlertMakeSureDialogCallback() {
                        @Override
                        public void onPositiveButtonClick() {
                            download(fileStorage);
                        }
                    });
            return;
        }

        OpenFileUtils.openFile(mView.getViewContext(), new File(filePath));
    }

    @Override
    public void onBottomItemSelect(String str) {
        // Each case dismisses the picker, starts conversion with the type code, and records that
        // code in fileType, which the later download and open steps use to pick the extension.
        switch (str) {
            case "pdf":
                bottomDialog.dismiss();
                disposeFile("2");
                fileType = "2";
                break;
            case "word":
                bottomDialog.dismiss();
                disposeFile("1");
                fileType = "1";

                break;
            case "excel":
                bottomDialog.dismiss();
                disposeFile("0");
                fileType = "0";

                break;

        }
    }

    @Override
    public void onPositiveButtonClick(String input) {
        // Blank or whitespace-only input is ignored and no request is sent.
        if (StringUtils.isTrimEmpty(input)) return;
        mView.showLoadingView();

        final FileStorage file = new FileStorage();
        file.setId(fileStorage.getId());
        // Everything from the first dot on is dropped, so "scan.v2.docx" is sent as "scan"; the
        // extension is added back locally from fileType.
        if (input.contains(".")) {
            file.setName(input.substring(0, input.indexOf(".")));
        } else {
            file.setName(input);
        }
        // Request runs on the io scheduler and its result is handled on the main thread so the
        // view can be updated.
        Disposable disposable = RetrofitUtils.getRetrofit().create(FileService.class)
                .modifyName(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResp>() {
                    @Override
                    public void accept(BaseResp baseResp) throws Exception {
                        ToastUtils.showShort(baseResp.msg);
                        mView.showCompleteView();
                        if (equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), baseResp.code)) {
                            // The view shows the text as typed, while fileStorage keeps its old
                            // name, so openFile and download still build paths from the earlier
                            // name.
                            mView.setFileName(input);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showCompleteView();
                        ToastUtils.showShort(R.string.wrong_data);
                        LogUtils.e(throwable);

                        // Debug builds also show the raw exception text.
                        if (MyApplication.DEBUG)
                            ToastUtils.showShort(throwable.toString());
                    }
                });

        mCompositeDisposable.add(disposable);

    }

    private void showResultPhoto() {
        // The photo is decoded on the computation scheduler with a 4000 by 4000 bound. It is then
        // compressed by quality toward a 3,000,000-byte limit and decoded back into a Bitmap.
        Disposable disposable = Observable.just(new File(FileConstants.IMAGE_TEMP))
                .subscribeOn(Schedulers.computation())
                .map(new Function<File, Bitmap>() {
                    @Override
                    public Bitmap apply(File file) throws Exception {
                        Bitmap bitmap = ImageUtils.getBitmap(file, 4000, 4000);
                        return ImageUtils.bytes2Bitmap(ImageUtils.compressByQuality(bitmap, 3000000L));

                    }
                })
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // Written as JPEG on the io scheduler, separate from the original temp
                        // file that disposeFile later compresses and uploads.
                        ImageUtils.save(bitmap, new File(FileConstants.IMAGE_TEMP_JPEG), Bitmap.CompressFormat.JPEG);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Bitmap>() {
                    @Override
                    public void accept(Bitmap bitmap) throws Exception {
                        // The same JPEG path is reused for every photo, so memory and disk caching
                        // are turned off and each preview reloads from the file.
                        Glide.with(mView.getShowImageView())
                                .load(new File(FileConstants.IMAGE_TEMP_JPEG))
                                .apply(new RequestOptions()
                                        .skipMemoryCache(true)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE))
                                .into(mView.getShowImageView());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(R.string.wrong_data);
                        LogUtils.e(throwable);
                    }
                });

        mCompositeDisposable.add(disposable);


    }


    /**
     * Loading stays visible until a filter rejects a response, the final callback runs, or an
     * error occurs; each of these paths calls showCompleteView.
     */
    private void disposeFile(final String type) {
        mView.showLoadingView();
        // The temp photo is compressed by ZipUtils and uploaded; the response carries the stored
        // file record used as input for OCR.
        Disposable disposable = NetFileUtils.uploadFile(
                new File(ZipUtils.compressImage(FileConstants.IMAGE_TEMP, mView.getViewContext())))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(baseResp -> {
                    // A rejected upload ends the chain without reaching the subscribe callbacks,
                    // so loading is hidden and the server message is shown here.
                    if (!equalsIgnoreCase(
                            StatusCodeEnum.SUCCESS.getStatus(),
                            baseResp.code)) {
                        mView.showCompleteView();
                        ToastUtils.showShort(baseResp.msg);
                        return false;
                    }
                    return true;
                })
                .flatMap(baseResp -> {

                    UploadOcrImage uploadOcrImage = new UploadOcrImage();
                    // The conversion request sends the uploaded file id and the type code passed
                    // in, not the fileType field.
                    uploadOcrImage.setFileId((baseResp.data).getId());
                    uploadOcrImage.setType(type);

                    return RetrofitUtils.getRetrofit().create(OcrService.class)
                            .resolverForm(uploadOcrImage)
                            .subscribeOn(Schedulers.io());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(baseResp -> {
                    // A failed conversion likewise ends the chain here after showing the server
                    // message.
                    if (!equalsIgnoreCase(
                            StatusCodeEnum.SUCCESS.getStatus(),
                            baseResp.code)) {
                        ToastUtils.showShort(baseResp.msg);
                        mView.showCompleteView();
                        return false;
                    }

                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(baseResp -> {
                    if (!equalsIgnoreCase(
                            StatusCodeEnum.SUCCESS.getStatus(),
                            baseResp.code)) {
                        ToastUtils.showShort(baseResp.msg);
                        mView.showCompleteView();
                        mView.setFileName(getString(R.string.file_name_hint, baseResp.data.getName()));
                        return false;
                    }
                    return true;
                })
                .doOnNext(baseResp -> {
                    // Stores the converted document for later rename, open and re-download, and
                    // shows its name in the view.
                    fileStorage = baseResp.data;
                    mView.setFileName(getString(R.string.file_name_hint, baseResp.data.getName()));
                })
                .flatMap(baseResp -> {
                    // Builds the same path as openFile, so openFile finds the downloaded file by
                    // this name and extension.
                    String str = FileConstants.OCR_DOWNLOAD_PATH + File.separator + baseResp.data.getName();

                    if (equalsIgnoreCase("0", fileType)) {
                        str = str + ".xlsx";
                    } else if (equalsIgnoreCase("1", fileType)) {
                        str = str + ".docx";
                    }
                    return NetFileUtils.downloadFilePath(fileStorage.getId(), str);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> {
                            // Success hides loading, switches to the result view and sets the
                            // screen's result to OK. It shows the Excel icon for "0" and the Word
                            // icon for "1".
                            mView.showCompleteView();
                            mView.showScanSuccessView();
                            mView.setResultOk();

                            if (equalsIgnoreCase("0", fileType)) {
                                mView.setSuccessImageRes(R.mipmap.excel);

                            } else if (equalsIgnoreCase("1", fileType)) {
                                mView.setSuccessImageRes(R.mipmap.word);
                            }
                        }
                        , throwable -> {
                            // Any thrown error from compression, upload, conversion or download
                            // lands here and is reported as an identification failure.
                            mView.showCompleteView();
                            ToastUtils.showShort(R.string.identification_failure);

                            LogUtils.e(throwable);

                            if (MyApplication.DEBUG)
                                ToastUtils.showShort(throwable.toString());
                        });


        mCompositeDisposable.add(disposable);


    }

    /**
     * Downloads by id to the path rule used in openFile, then opens the saved file; errors only
     * hide loading and show a toast.
     */
    private void download(FileStorage fileStorage) {
        mView.showLoadingView();
        String str = FileConstants.OCR_DOWNLOAD_PATH + File.separator + fileStorage.getName();
        if (equalsIgnoreCase("0", fileType)) {
            str = str + ".xlsx";
        } else if (equalsIgnoreCase("1", fileType)) {
            str = str + ".docx";
        }
        Disposable disposable = NetFileUtils.downloadFilePath(fileStorage.getId(), str)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        mView.showCompleteView();
                        OpenFileUtils.openFile(mView.getViewContext(), file);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showCompleteView();
                        ToastUtils.showShort(R.string.wrong_data);
                        LogUtils.e(throwable);

                        if (MyApplication.DEBUG) ToastUtils.showShort(throwable.toString());
                    }
                });
        mCompositeDisposable.add(disposable);
    }


}
