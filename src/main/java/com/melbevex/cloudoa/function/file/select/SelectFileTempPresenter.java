/*
 * Turns the request in the launching intent into a system picker, camera or uCrop screen, then
 * turns that screen's result into the host activity's result. subscribe reads the options into
 * fields once, asks for the needed permission and starts the first screen. onActivityResult then
 * branches on the request code. It either replies at once or starts a crop under CROP_IMAGE, and
 * the crop's result ends the flow. With appCache the reply carries the launching intent's extras
 * plus a File under RESULT_DATA; otherwise it is the raw result intent or a Uri.
 */
package com.melbevex.cloudoa.function.file.select;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.utils.ReqPermissionUtils;
import com.melbevex.cloudoa.utils.file.Uri2PathUtil;
import com.yalantis.ucrop.UCrop;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class SelectFileTempPresenter implements SelectFileTempContract.Presenter {
    private SelectFileTempContract.View mView;
    private CompositeDisposable mCompositeDisposable;

    //是否 支持裁剪（ 多用于 选照片
    private boolean crop;
    //是否按比例 否则 自由裁剪  宽高 由调用方定义
    private boolean scale;
    //宽度
    private int outputX;
    //高度
    private int outputY;

    //是否圆形
    private boolean circle;
    //应用缓存 若为true 目标位置 := FileConstants.IMAGE_TEMP
    private boolean appCache;
    //目标location
    private File destFile;

    /**
     * Registers itself with the view, so constructing it is enough; the view holds this presenter
     * by the time the constructor returns.
     */
    SelectFileTempPresenter(SelectFileTempContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // The host calls this from onCreate, so options and destFile are read again each time the
        // activity is created.
        disposeRequest();
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any cancel or failure, for the first screen or for the crop, ends the flow with no
        // result set here, which leaves an activity's default RESULT_CANCELED.
        if (Activity.RESULT_OK != resultCode) {
            mView.closeView();
            return;
        }
        switch (requestCode) {
            case SelectFileTempContract.SELECT_IMAGE://选择照片
                // Without crop, appCache decides the reply: either the picker's own intent passes
                // through, or the image is copied into destFile and that File is returned.
                if (!crop) {//不裁剪
                    if (!appCache) {
                        mView.getViewActivity().setResult(Activity.RESULT_OK, data);
                        mView.closeView();
                    } else {
                        Uri uri = data.getData();
                        // With no Uri nothing is copied, yet destFile is still returned, holding
                        // whatever it held before.
                        if (uri != null) {
                            FileUtils.copy(UriUtils.uri2File(uri), destFile);
                        }
                        Intent intent = new Intent();
                        // Copying the launching extras lets the caller read back its own request
                        // keys, such as SELECT_TYPE, next to RESULT_DATA.
                        intent.putExtras(mView.getViewIntent());
                        intent.putExtra(SelectFileTempContract.RESULT_DATA, destFile);
                        mView.getViewActivity().setResult(Activity.RESULT_OK, intent);
                        mView.closeView();
                    }
                    return;
                }
                if (data == null || data.getData() == null) {//返回数据有误
                    mView.closeView();
                    return;
                }

                // uCrop is given file Uris, so the picked content Uri has to resolve to a local
                // file; if UriUtils gives none, the flow stops.
                File srcFile = UriUtils.uri2File(data.getData());
                if (srcFile == null) {//无法解析为本地文件
                    mView.closeView();
                    return;
                }
                Uri uri = Uri.fromFile(srcFile);
                Uri destUri = Uri.fromFile(destFile);
                UCrop.Options options = new UCrop.Options();
                // PNG output matches the .png name that destFile gets outside the app cache.
                options.setCompressionFormat(Bitmap.CompressFormat.PNG);
                if (circle) {
                    options.setCircleDimmedLayer(true);
                }
                UCrop uCrop = UCrop.of(uri, destUri);
                // With scale, the frame is fixed to outputX:outputY and the result is capped at
                // that size, so the defaults of 320 and 320 give a square of at most 320 by 320
                // pixels. Otherwise the frame can be dragged freely and no cap is set.
                if (scale) {
                    uCrop.withAspectRatio(outputX, outputY).withMaxResultSize(outputX, outputY);//按自定义比例 按
                } else {
                    options.setFreeStyleCropEnabled(true);
                }
                // Started on the host activity, so the crop result comes back to onActivityResult
                // as CROP_IMAGE, whether the image was picked or taken.
                uCrop.withOptions(options).start(mView.getViewActivity(), SelectFileTempContract.CROP_IMAGE);
                break;
            case SelectFileTempContract.CROP_IMAGE:
                //不论 选照片 还是拍照 只要是 裁剪图片的结果 返回码 都是：CROP_IMAGE
                if (appCache) {
                    // uCrop has already written the image to destFile; this result carries the
                    // launching intent's extras and destFile.
                    Intent intent = new Intent();
                    intent.putExtras(mView.getViewIntent());
                    intent.putExtra(SelectFileTempContract.RESULT_DATA, destFile);
                    mView.getViewActivity().setResult(Activity.RESULT_OK, intent);
                    mView.closeView();
                } else {//直接返回

                    // Without app cache, uCrop's own result intent is passed on; its output went
                    // to the unique .png in IMAGE_PATH.
                    mView.getViewActivity().setResult(Activity.RESULT_OK, data);
                    mView.closeView();
                }
                break;
            // No crop is offered here, whatever the crop flag says.
            case SelectFileTempContract.SELECT_FILE://可能是选文档 但是也可能是 选照片
                Uri fileUri = data.getData();
                if (fileUri == null) {//结果有误 没有返回
                    mView.closeView();
                    return;
                }
                // Without app cache the caller gets the content Uri as the picker returned it.
                if (!appCache) {//直接返回数据
                    mView.getViewActivity().setResult(Activity.RESULT_OK, data);
                    mView.closeView();
                    return;
                }
                //fileUri:=原所在路径
                String realPath = Uri2PathUtil.getPath(mView.getViewActivity(), fileUri);

                // A null path ends the flow with no reply.
                if (realPath == null) {//选择的文件 路径有误
                    mView.closeView();
                    return;
                }
                if (realPath.contains("%")) {
                    ToastUtils.showShort("%");
                    String str = realPath.substring(realPath.indexOf("%"), realPath.length());
                    realPath = realPath.substring(0, realPath.indexOf("%")) + str;

                }
                // Unlike the image flows, the chosen file is referenced where it lies and is not
                // copied into destFile.
                File file = new File(realPath);
                Intent intent = new Intent();
                intent.putExtras(mView.getViewIntent());
                intent.putExtra(SelectFileTempContract.RESULT_DATA, file);
                mView.getViewActivity().setResult(Activity.RESULT_OK, intent);
                mView.closeView();
                break;
            case SelectFileTempContract.TAKE_PHOTO://拍照
                // No result data is read for a photo; the reply is either a Uri for destFile in
                // the data or destFile under RESULT_DATA with the launching extras.
                if (!crop) {//不裁剪
                    if (!appCache) {
                        Intent intent1 = new Intent();
                        intent1.setData(UriUtils.file2Uri(destFile));//这个Uri 并没有任何裁剪等操作，可直接使用
                        mView.getViewActivity().setResult(Activity.RESULT_OK, intent1);
                        mView.closeView();
                    } else {
                        Intent intent1 = new Intent();
                        intent1.putExtras(mView.getViewIntent());
                        intent1.putExtra(SelectFileTempContract.RESULT_DATA, destFile);
                        mView.getViewActivity().setResult(Activity.RESULT_OK, intent1);
                        mView.closeView();
                    }
                    return;
                }
                //裁剪，源 destFile 即拍摄的文件，目标destFile
                Uri takePhotoDestUri = Uri.fromFile(destFile);
                // Same options as the picked-image crop, so both crops end in the one CROP_IMAGE
                // branch.
                UCrop.Options options1 = new UCrop.Options();
                options1.setCompressionFormat(Bitmap.CompressFormat.PNG);
                if (circle) {
                    options1.setCircleDimmedLayer(true);
                }
                UCrop uCrop1 = UCrop.of(takePhotoDestUri, takePhotoDestUri);
                if (scale) {
                    uCrop1.withAspectRatio(outputX, outputY).withMaxResultSize(outputX, outputY);//按自定义比例 按
                } else {
                    options1.setFreeStyleCropEnabled(true);
                }
                uCrop1.withOptions(options1).start(mView.getViewActivity(), SelectFileTempContract.CROP_IMAGE);
                break;
        }
    }

    /**
     * Reads every option before any permission prompt, because the permission callbacks and
     * onActivityResult rely on these fields. Defaults: SELECT_TYPE -1, which closes at once; crop
     * and scale on at 320 by 320; circle off; appCache on.
     */
    private void disposeRequest() {
        int selectType = mView.getViewIntent().getIntExtra(SelectFileTempContract.SELECT_TYPE, -1);
        crop = mView.getViewIntent().getBooleanExtra(SelectFileTempContract.CROP, true);//是否允许裁剪 default true
        outputX = mView.getViewIntent().getIntExtra(SelectFileTempContract.OUT_PUT_X, 320);//default x 320
        outputY = mView.getViewIntent().getIntExtra(SelectFileTempContract.OUT_PUT_Y, 320);//default y 320
        scale = mView.getViewIntent().getBooleanExtra(SelectFileTempContract.SCALE, true);//是否按定义的比例 否则 自由裁剪
        circle = mView.getViewIntent().getBooleanExtra(SelectFileTempContract.CIRCLE, false);
        appCache = mView.getViewIntent().getBooleanExtra(SelectFileTempContract.APP_CACHE, true);
        // With appCache every request writes to the single IMAGE_TEMP file; otherwise each request
        // gets a new random .png name in IMAGE_PATH.
        if (appCache) {//应用内缓存
            destFile = new File(FileConstants.IMAGE_TEMP);
        } else {//图片目录
            destFile = new File(FileConstants.IMAGE_PATH + File.separator + UUID.randomUUID() + ".png");
        }
        // The camera and the crop write into this folder but do not make it.
        FileUtils.createOrExistsDir(destFile.getParentFile());
        // Each branch asks for one permission group and starts the external screen only once it is
        // granted; a denial shows a hint and closes the host.
        switch (selectType) {
            //选择图片
            case SelectFileTempContract.SELECT_IMAGE:
                List<String> list = new ArrayList<>();
                list.add(Manifest.permission_group.STORAGE);
                ReqPermissionUtils.reqPermission(mView.getViewActivity(), list, new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_PICK);
                        //有Type的
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        mView.openViewForResult(intent, SelectFileTempContract.SELECT_IMAGE);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort(R.string.no_permission_hint);
                        mView.closeView();
                    }
                });

                break;
            case SelectFileTempContract.SELECT_FILE:
                //选则文件
                List<String> list2 = new ArrayList<>();
                list2.add(Manifest.permission_group.STORAGE);
                ReqPermissionUtils.reqPermission(mView.getViewActivity(), list2, new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        // Any MIME type is allowed, and CATEGORY_OPENABLE restricts the choice to
                        // items that can be opened as a stream.
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        mView.openViewForResult(intent, SelectFileTempContract.SELECT_FILE);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort(R.string.no_permission_hint);
                        mView.closeView();
                    }
                });


                break;
            case SelectFileTempContract.TAKE_PHOTO:
                //照片
                List<String> list1 = new ArrayList<>();
                list1.add(Manifest.permission_group.CAMERA);
                ReqPermissionUtils.reqPermission(mView.getViewActivity(), list1, new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // The camera writes the full image to destFile through this Uri, which is
                        // why TAKE_PHOTO reads destFile rather than the result data. file2Uri
                        // gives no Uri for a file that does not exist yet.
                        FileUtils.createOrExistsFile(destFile);
                        Intent takePhotoIntent = IntentUtils.getCaptureIntent(UriUtils.file2Uri(destFile));
                        mView.openViewForResult(takePhotoIntent, SelectFileTempContract.TAKE_PHOTO);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort(R.string.no_permission_hint);
                        mView.closeView();
                    }
                });
                break;

            default:
                // A missing or unknown SELECT_TYPE closes the host without starting anything.
                mView.closeView();
                break;
        }
    }
}
