/*
 * Lets page JavaScript in a WebViewActivity hand work to native code, using the held activity for
 * its fragment manager, view and context. Cloud-file calls parse FileStorage JSON from the page
 * and build a local path of the form download dir/id_name. They refuse any path that canonicalizes
 * outside the download directory, and download with NetFileUtils when needed, observing results on
 * the main thread. Other calls post EventBus events, pass data to new activities through extras or
 * the memory cache, or show a ShareDialog. These methods run on the WebView's bridge thread, not
 * the UI thread.
 */
package com.melbevex.cloudoa.webview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.config.IpConstants;
import com.melbevex.cloudoa.contacts.company.select.user.content.SelectContactsActivity;
import com.melbevex.cloudoa.dto.BaseEvent;
import com.melbevex.cloudoa.dto.file.FileStorage;
import com.melbevex.cloudoa.dto.share.ShareReq;
import com.melbevex.cloudoa.file.upload.UploadFileActivity;
import com.melbevex.cloudoa.function.share.ShareTempActivity;
import com.melbevex.cloudoa.utils.NetFileUtils;
import com.melbevex.cloudoa.utils.file.OpenFileUtils;
import com.melbevex.cloudoa.view.dialog.ShareDialog;
import com.melbevex.cloudoa.webview.view.WebViewActivity;
import com.melbevex.cloudoa.webview.view.WebViewDownloadFileDO;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JavaScriptInterface {
    private WebViewActivity mContext;

    public JavaScriptInterface(WebViewActivity c) {
        this.mContext = c;
    }

    /**
     * 关闭 View
     */
    @JavascriptInterface
    public void closeView() {
        // Posts the same "webview_back" event as AndroidJavaScriptInterface, so every subscriber
        // on the default bus sees it, including SystemWebViewActivity, which finishes on it.
        EventBus.getDefault().post(new BaseEvent("webview_back", "WebBack"));
    }

    /**
     * Token
     */
    @JavascriptInterface
    public String getToken() {
        return MyApplication.getToken();
    }

    @JavascriptInterface
    public void shareImage(String base64) {
        ShareDialog shareDialog = new ShareDialog();
        // The page passes the image as a base64 string, which is decoded to bytes and then to a
        // Bitmap for the share dialog.
        Bitmap bitmap = ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(base64));

        shareDialog.setShareImageData(bitmap);
        shareDialog.show(mContext.getSupportFragmentManager(), "");
    }

    @JavascriptInterface
    public void downloadCloudFile(String fileJson) {
        // Expects a JSON array of FileStorage; a null or empty list returns before the toast. Each
        // entry becomes one event carrying its name and a URL, e.g. id 42 gives IP_SERVER +
        // "/filestorage/file/download.action?id=42".
        List<FileStorage> fileList = GsonUtils.fromJson(fileJson, GsonUtils.getListType(FileStorage.class));
        if (fileList == null || fileList.size() == 0) return;
        ToastUtils.showShort(R.string.download_notice_hint);
        for (FileStorage fileStorage : fileList) {
            String webViewName = fileStorage.getName();
            String webViewUrl = IpConstants.IP_SERVER + "/filestorage/file/download.action?id="
                    + fileStorage.getId();

            WebViewDownloadFileDO webViewDownloadFileDO = new WebViewDownloadFileDO(webViewName, webViewUrl);
            EventBus.getDefault().post(
                    new BaseEvent("webview_download_file",
                            GsonUtils.toJson(webViewDownloadFileDO)));
        }
    }

    @JavascriptInterface
    public void openCloudFile(String fileJson) {
        FileStorage fileStorage = GsonUtils.fromJson(fileJson, FileStorage.class);
        if (fileStorage == null) return;

        // The local name is the id, an underscore and the name, e.g. id 7 and name a.pdf give
        // <download dir>/7_a.pdf.
        File fileLocal = new File(
                FileConstants.FILE_DOWNLOAD_PATH + File.separator + fileStorage.getId() + "_" + fileStorage.getName());
        // The name comes from the page, so a name such as ../x could resolve outside the download
        // directory; such paths are refused with a toast.
        if (!isInDownloadDir(fileLocal)) {
            ToastUtils.showShort(R.string.wrong_data);
            return;
        }
        FileUtils.delete(fileLocal);
        if (FileUtils.isFileExists(fileLocal)) {
            try {
                OpenFileUtils.openFile(mContext, fileLocal);
            } catch (Exception e) {
                ToastUtils.showShort("无可用打开方式");
            }
        } else {
            ToastUtils.showShort("文件将在下载后打开");
            // The loading view shown here is cleared in both the success and the error callback.
            mContext.getView().showLoadingView();
            // Downloads to fileLocal's absolute path; results are observed on the main thread
            // because the callbacks touch views and start an activity.
            NetFileUtils.downloadFilePath(fileStorage.getId(), fileLocal.getAbsolutePath())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> {
                        mContext.getView().showCompleteView();
                        try {
                            // Opens the File emitted by the download; any exception from
                            // OpenFileUtils is caught and shown as a toast.
                            OpenFileUtils.openFile(mContext, file);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showShort("无可用打开方式");
                        }
                    }, err -> {
                        mContext.getView().showCompleteView();
                        ToastUtils.showShort(R.string.download_failed);
                    });
        }
    }

    @JavascriptInterface
    public void shareCloudFile(String fileJson) {
        FileStorage fileStorage = GsonUtils.fromJson(fileJson, FileStorage.class);
        // Uses the same id_name path and directory check as openCloudFile; an existing file is
        // shared at once, otherwise it is downloaded first.
        File fileLocal = new File(
                FileConstants.FILE_DOWNLOAD_PATH + File.separator + fileStorage.getId() + "_" + fileStorage.getName());
        if (!isInDownloadDir(fileLocal)) {
            ToastUtils.showShort(R.string.wrong_data);
            return;
        }
        if (FileUtils.isFileExists(fileLocal)) {
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.setShareFileData(ShareDialog.FILE, fileLocal);

            shareDialog.show(mContext.getSupportFragmentManager(), "");
        } else {
            ToastUtils.showShort(R.string.start_download_hint);
            NetFileUtils.downloadFilePath(fileStorage.getId(), fileLocal.getAbsolutePath())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Exception {
                            ShareDialog shareDialog = new ShareDialog();
                            // Shares fileLocal, the path the download was written to, rather than
                            // the emitted File.
                            shareDialog.setShareFileData(ShareDialog.FILE, fileLocal);

                            shareDialog.show(mContext.getSupportFragmentManager(), "");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) throws Exception {
                            ToastUtils.showShort(R.string.download_failed);
                        }
                    });
        }
    }

    /**
     * Compares canonical paths, so .. segments and symlinks are resolved before the prefix test.
     * The separator added to base stops a sibling such as /d/dl2/f from matching base /d/dl. Any
     * IOException while resolving counts as outside.
     */
    private static boolean isInDownloadDir(File file) {
        try {
            String base = new File(FileConstants.FILE_DOWNLOAD_PATH).getCanonicalPath();
            if (!base.endsWith(File.separator)) {
                base = base + File.separator;
            }
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @JavascriptInterface
    public void cloudDiskUploadFile(String parentId, String parentName) {
        Intent intent = new Intent(mContext, UploadFileActivity.class);
        // The folder id and name from the page are passed unchanged as the extras dir_id and
        // dir_name.
        intent.putExtra("dir_id", parentId);
        intent.putExtra("dir_name", parentName);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /* 选择用户 */
    @JavascriptInterface
    public void selectUser(String ids) {
        Intent intent = new Intent(mContext, SelectContactsActivity.class);
        intent.putExtra("web_select_users", ids);
        // web_select is always true here; the ids string is passed unchanged under
        // web_select_users.
        intent.putExtra("web_select", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @JavascriptInterface
    public void JumpWorkCircle() {
        ToastUtils.showShort("haha");
    }

    /* 选择用户 */
    @JavascriptInterface
    public void selectUser(String ids, int max, int min) {
        // Overload reached from JavaScript with three arguments; it adds max_select_size and
        // min_select_size to the same extras as the one-argument version.
        Intent intent = new Intent(mContext, SelectContactsActivity.class);
        intent.putExtra("web_select_users", ids);
        intent.putExtra("web_select", true);
        // 传递最大和最小数值
        intent.putExtra("max_select_size", max);
        intent.putExtra("min_select_size", min);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * 分享链接
     *
     * @param activityIcon    活动图标
     * @param activityTitle   活动标题
     * @param activityContent 活动内容
     * @param activityUrl     活动路径
     * @param shareLevel      权限等级
     * @param shareScenes     适用场景
     */
    @JavascriptInterface
    public void shareUrl(String activityIcon,
                         String activityTitle,
                         String activityContent,
                         String activityUrl,
                         String shareLevel,
                         String shareScenes) {

        // A blank or whitespace-only URL is rejected with a toast; the other fields are not
        // checked.
        if (StringUtils.isTrimEmpty(activityUrl)) {
            ToastUtils.showShort(R.string.wrong_data);
            return;
        }

        ShareReq shareReq = new ShareReq(activityIcon,
                activityTitle, activityContent, activityUrl, shareLevel, shareScenes);

        // 保存一级缓存
        CacheMemoryUtils.getInstance().put("request_data", shareReq);

        // The request travels through the in-memory cache under "request_data", not as an intent
        // extra, so it is stored before the activity starts; a later call overwrites it.
        Intent intent = new Intent(mContext, ShareTempActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
