/*
 * Drives a web page screen. On subscribe it reads the launching intent and either shows an HTML
 * string parked in the memory cache or opens an entry URL, with a login token added when needed,
 * and it fetches watermark settings in two chained requests whose result it hands to the view. It
 * also downloads attachments through the system DownloadManager with signed headers once the
 * storage permission is granted, and it reacts to EventBus events asking for a download or a back
 * step. Both Rx chains go into one CompositeDisposable that unsubscribe clears, and subscribe and
 * unsubscribe must be called as a pair because they register and unregister this object with
 * EventBus.
 */
package com.melbevex.cloudoa.webview.view;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.IpConstants;
import com.melbevex.cloudoa.config.UrlConstants;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.OaService;
import com.melbevex.cloudoa.dto.BaseEvent;
import com.melbevex.cloudoa.dto.WaterMarkDataBean;
import com.melbevex.cloudoa.dto.oa.EntryItem;
import com.melbevex.cloudoa.dto.oa.OaWaterMarkWapResp;
import com.melbevex.cloudoa.utils.ReqPermissionUtils;
import com.melbevex.cloudoa.utils.TokenUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewPresenter implements WebViewContract.Presenter {

    private WebViewContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    //水印数据
    private WaterMarkDataBean waterMarkDataBean;

    /**
     * Registers itself with the view right away, so the view holds this presenter as soon as
     * construction ends. The disposable container lives as long as the presenter; unsubscribe only
     * clears it, so a later subscribe can add new work to it.
     */
    WebViewPresenter(WebViewContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Loading starts before the EventBus registration below, and onMessageEvent only receives
        // events posted after that register call.
        initData();
        //EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void unsubscribe() {
        //EventBus
        EventBus.getDefault().unregister(this);

        // clear disposes the pending token and watermark requests so their callbacks stop reaching
        // the view, and the container stays usable.
        mCompositeDisposable.clear();
    }

    /**
     * 重新加载时，处理
     */
    @Override
    public void onReloadUrl(String url) {
        // A null or blank URL leaves the action bar as it is.
        if (StringUtils.isTrimEmpty(url)) {
            return;
        }

        // Pages under UrlConstants.IPI_URL hide the action bar and any other address shows it;
        // leading spaces are trimmed before the prefix test.
        mView.setActionBarState(!url.trim().startsWith(UrlConstants.IPI_URL));
    }

    /**
     * 下载附件
     */
    @Override
    public void downloadFile(String fileName, String url) {
        // The download itself only starts from onGranted, after the project's permission helper
        // has asked for the storage group.
        List<String> needPermissions = new ArrayList<>();
        needPermissions.add(Manifest.permission_group.STORAGE);

        PermissionUtils.SimpleCallback simpleCallback = new PermissionUtils.SimpleCallback() {
            @Override
            public void onGranted() {
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                // The server checks three headers: the time in milliseconds, the user id (empty
                // when no user is logged in) and an MD5 hex digest of userId + time + token. For
                // example, userId "42", time "1000" and token "t" hash the string "421000t".
                String time = String.valueOf(System.currentTimeMillis());
                String userId = "";
                if (MyApplication.getInstance().getCurrentUser() != null) {
                    userId = MyApplication.getInstance().getCurrentUser().getId();
                }
                request.addRequestHeader("encryptToken", EncryptUtils.encryptMD5ToString(userId + time + MyApplication.getToken()));
                request.addRequestHeader("time", time);
                request.addRequestHeader("userId", userId);
                request.setAllowedOverRoaming(true);
                request.setAllowedOverMetered(true);
                // Wi-Fi or mobile data are both allowed, and roaming and metered links are
                // accepted too.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The name arrives URL-encoded, so "a%20b.pdf" becomes "a b.pdf"; if decoding
                // throws, the name stays null.
                String decodeFileName = null;
                try {
                    decodeFileName = URLDecoder.decode(fileName, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Only the last path segment of the decoded name is used in the public Downloads
                // folder, so "x/../y.pdf" is saved as "y.pdf".
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, baseFileName(decodeFileName));

                // When the system returns no download service, the request is dropped without
                // notice.
                DownloadManager downloadManager = (DownloadManager) mView.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                if (downloadManager != null) {
                    downloadManager.enqueue(request);
                }
            }

            @Override
            public void onDenied() {
                ToastUtils.showShort(R.string.no_permission_hint);
            }
        };
        ReqPermissionUtils.reqPermission(mView.getContext(), needPermissions, simpleCallback);
    }

    /**
     * Turns backslashes into slashes before File.getName keeps the last segment, so "a\\b\\c.txt"
     * yields "c.txt". A bare "." or ".." becomes "_" or "__", and null stays null.
     */
    private static String baseFileName(String name) {
        if (name == null) {
            return null;
        }
        String base = new File(name.replace('\\', '/')).getName();
        if (".".equals(base) || "..".equals(base)) {
            return base.replace('.', '_');
        }
        return base;
    }

    /**
     * Shows the loading view, then fetches the watermark list and the wap watermark data one after
     * the other. The second request starts only if the first one returns the success code. A
     * failed status at either step hides the loading view, toasts the server message and ends the
     * chain without an error. When both steps succeed, the combined bean is sent to the web page
     * through sendWapData.
     */
    @Override
    public void getWaterMarkData() {
        mView.showLoadingView();
        Disposable disposable = RetrofitUtils.getRetrofit().create(OaService.class).getWaterMarkList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(oaWaterMarkRespBaseResp -> {
                    // The status code is compared with the success value, ignoring case.
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(),
                            oaWaterMarkRespBaseResp.code)) {
                        mView.showCompleteView();
                        ToastUtils.showShort(oaWaterMarkRespBaseResp.msg);
                        return false;
                    }
                    return true;
                }).flatMap(baseResp -> {
                    // Fields are copied only when data and its id list are present. Otherwise the
                    // bean keeps whatever it held before, or stays null, and the second request
                    // still runs.
                    if (baseResp.data != null && baseResp.data.getIdList() != null) {
                        int wistOrientation = baseResp.data.getDirection();
                        List<String> idList = baseResp.data.getIdList();
                        String watermarkImgSrc = baseResp.data.getImg();
                        String watermarkText = baseResp.data.getText();
                        waterMarkDataBean = new WaterMarkDataBean();
                        waterMarkDataBean.setImg(watermarkImgSrc);
                        waterMarkDataBean.setText(watermarkText);
                        waterMarkDataBean.setDirection(wistOrientation);
                        waterMarkDataBean.setIdList(idList);
                    }
                    //getWaterMarkWap
                    return RetrofitUtils.getRetrofit().create(OaService.class).getWaterMarkWap()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                })
                .filter(oaWaterMarkWapRespBaseResp -> {
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(),
                            oaWaterMarkWapRespBaseResp.code)) {
                        mView.showCompleteView();
                        ToastUtils.showShort(oaWaterMarkWapRespBaseResp.msg);
                        return false;
                    }
                    OaWaterMarkWapResp resp = oaWaterMarkWapRespBaseResp.data;
                    // The bean can still be null here when the first response had no id list, so
                    // it is created to carry only the wap data.
                    if (waterMarkDataBean == null) {
                        waterMarkDataBean = new WaterMarkDataBean();
                    }
                    waterMarkDataBean.setDatas(resp);
                    //send wap data to webview
                    mView.sendWapData(waterMarkDataBean);
                    mView.showCompleteView();
                    return true;
                })
                .subscribe(baseResp -> mView.showCompleteView(), throwable -> {
                    // A network or parsing error ends the chain: loading is hidden, the error is
                    // logged, and only debug builds show it as a toast.
                    mView.showCompleteView();
                    LogUtils.e(throwable);
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(throwable.toString());
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Runs on the main thread, and event types are matched ignoring case. For
     * "webview_download_file" the JSON in getRes is parsed into a WebViewDownloadFileDO that
     * supplies the name and URL to download. "webview_back" asks the view to go back, and any
     * other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {


        if (StringUtils.equalsIgnoreCase("webview_download_file", event.getType())) {
            WebViewDownloadFileDO fileDO = GsonUtils.fromJson(event.getRes(), WebViewDownloadFileDO.class);
            downloadFile(fileDO.getFileName(), fileDO.getUrl());
        }


        if (StringUtils.equalsIgnoreCase("webview_back", event.getType())) {
            mView.ComeBackView();
        }


    }

    /**
     * A non-blank "show_title" extra becomes the toolbar title. With "show_html" set, the page
     * comes from cached HTML and zoom is enabled; otherwise the "data" extra supplies the entry to
     * open.
     */
    private void initData() {
        String title = mView.getViewIntent().getStringExtra("show_title");
        if (!StringUtils.isTrimEmpty(title)) {
            mView.setActionTitle(title);
        }
        boolean showHtml = mView.getViewIntent().getBooleanExtra("show_html", false);
        if (showHtml) {
            mView.enableZoom(title);
            showHtml(showHtml);
        } else {
            openEntryWeb(showHtml);
        }
    }

    private void showHtml(boolean showHtml) {
        // The cached string is removed right after it is read, so each stored page is shown only
        // once.
        String url = (String) CacheMemoryUtils.getInstance().get("show_html_data");
        CacheMemoryUtils.getInstance().remove("show_html_data");
        mView.loadHtml(url, showHtml);
    }

    private void openEntryWeb(boolean showHtml) {
        final EntryItem entryItem = mView.getViewIntent().getParcelableExtra("data");
        // A missing entry or a blank value shows the wrong-URL toast, and nothing is loaded.
        if (entryItem == null || StringUtils.isTrimEmpty(entryItem.getValue())) {
            ToastUtils.showShort(R.string.wrong_url);
            return;
        }

        // Register and forgot-password pages are matched as substrings anywhere in the value, and
        // they skip the watermark request; every other entry fetches it alongside the page load.
        boolean isRegisterUrl = entryItem.getValue().contains("register");
        boolean isForgetPwdUrl = entryItem.getValue().contains("forgetPwd");
        //忘记密码，注册用户
        if (!isRegisterUrl && !isForgetPwdUrl) {
            //添加水印
            getWaterMarkData();
        }

        Disposable disposable = Observable.just(entryItem.getValue())
                .subscribeOn(Schedulers.io())
                .flatMap(url -> {
                    // Single-login entries first get a token off the main thread and build an
                    // absolute URL from IpConstants.IP_SERVER plus the value; other entries load
                    // the value unchanged.
                    if (EntryItem.SINGLE_LOGIN == entryItem.getSingleLogin()) {
                        return TokenUtils.getToken()
                                .map(token -> {
                                    String entryUrl = IpConstants.IP_SERVER + entryItem.getValue();
                                    if (MyApplication.DEBUG && !StringUtils.equalsIgnoreCase(
                                            "www.oa-host.example", "www.oa-host.example")) {
                                        entryUrl = IpConstants.IP_SERVER + entryItem.getValue();
                                    }

                                    // The token becomes the last query parameter: "/a" turns into
                                    // "/a?token=T", "/a?x=1" into "/a?x=1&token=T", and "/a?" into
                                    // "/a?token=T".
                                    if (!entryUrl.contains("?")) {
                                        entryUrl = entryUrl.concat("?");
                                    }

                                    if (!entryUrl.endsWith("?")) {
                                        entryUrl = entryUrl.concat("&");
                                    }

                                    entryUrl = entryUrl.concat("token=" + token);
                                    return entryUrl;
                                });
                    } else {
                        return Observable.just(url);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> {
                    // Single-login entries, and entries that ask for it, hide the action bar;
                    // otherwise it keeps its current state.
                    if (EntryItem.SINGLE_LOGIN == entryItem.getSingleLogin() || entryItem.isHideActionBar()) {
                        mView.setActionBarState(false);
                    }
                    mView.loadUrl(url, showHtml);
                }, e -> ToastUtils.showShort(e.toString()));
        mCompositeDisposable.add(disposable);
    }
}
