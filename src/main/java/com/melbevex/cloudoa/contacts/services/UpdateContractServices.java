/*
 * Synchronizes the enterprise contact directory through a single shared instance: logs in with a
 * token, downloads the enterprise file named in the reply, unzips it, AES-decrypts it with the
 * reply's key, parses the JSON as EntUpgrade, writes it to the local database and stores the new
 * enterprise version. One registered listener gets progress, failure and completion on the main
 * thread. A non-zero loadingPercent doubles as the busy flag: a 500 ms ticker and the login reply
 * raise it, and success, failure or stopUpdate reset it to 0. mCompositeDisposable holds the
 * ticker and helper streams, while mTaskCompositeDisposable holds the login and download chain, so
 * stopping clears both.
 */
package com.melbevex.cloudoa.contacts.services;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.data.local.database.utils.UpdateContactUtils;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.OkHttp3Utils;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.FileService;
import com.melbevex.cloudoa.data.remote.service.LoginService;
import com.melbevex.cloudoa.dto.LoginResp;
import com.melbevex.cloudoa.dto.login.EntUpgrade;
import com.melbevex.cloudoa.dto.login.LoginEntReq;
import com.melbevex.cloudoa.utils.AESUtil;
import com.melbevex.cloudoa.utils.ZipUtils;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class UpdateContractServices {

    private static volatile UpdateContractServices instance;
    /**
     * Ceiling for the ticker: a tick runs only while the percent is at most 95, so ticking alone
     * reaches 96 at the most.
     */
    private final int MAX_PROCESS = 95;
    private CompositeDisposable mCompositeDisposable;
    private CompositeDisposable mTaskCompositeDisposable;
    private UpdateContractListener mUpdateContractListener;
    private int loadingPercent = 0;
    private String mUserId;
    private LoginResp mLoginResp;

    private UpdateContractServices() {
        mCompositeDisposable = new CompositeDisposable();
        mTaskCompositeDisposable = new CompositeDisposable();
    }

    public static UpdateContractServices getInstance() {
        if (instance == null) {
            synchronized (UpdateContractServices.class) {
                if (instance == null) {
                    instance = new UpdateContractServices();
                }
            }
        }
        return instance;
    }

    public void updateContractWithToken(String token, String entId, String userId,
                                        String clientEntVersion) {
        this.mUserId = userId;
        // Any percent above 0 means a sync is running. A second call then only reports the
        // processing hint and returns, or returns silently if no listener is set.
        if (loadingPercent > 0) {
            if (mUpdateContractListener == null) return;
            // Observable.just with the main-thread scheduler delivers the failure callback on the
            // main thread.
            Disposable disposable = Observable.just(mUpdateContractListener)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(listener -> {
                        mUpdateContractListener.onFailed(StringUtils.getString(R.string
                                .update_contract_service_processing_hint));
                    });
            mCompositeDisposable.add(disposable);
            return;
        }
        // Mark the service busy at once, before any tick or login reply raises the percent.
        loadingPercent = 1;
        Disposable disposable = Observable.interval(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aLong -> {
                    int process = loadingPercent;
                    // Example: at 95 the check passes and the tick sets 96. At 96 every later tick
                    // returns at once until success or failure.
                    if (MAX_PROCESS < process) {
                        return;
                    }
                    process += 1;
                    setPercent(process);
                });
        mCompositeDisposable.add(disposable);
        LoginEntReq req = new LoginEntReq();
        req.setToken(token);
        req.setEntId(entId);
        req.setClientEntVersion(clientEntVersion);
        // 请求成功以后，开始下载数据
        Disposable loginDisposable = RetrofitUtils.getRetrofit()
                .create(LoginService.class)
                .loginWithToken(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(loginRespBaseResp -> setPercent(20))
                .filter(loginRespBaseResp -> {
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(),
                            loginRespBaseResp.code)) {
                        // After a non-success code the filter drops the reply. The chain then
                        // completes without calling the success handler, and notifyFailed has
                        // already reset the busy flag.
                        notifyFailed(loginRespBaseResp.msg);
                        return false;
                    }
                    return true;
                })
                .observeOn(Schedulers.io())
                .doOnNext(loginRespBaseResp -> OkHttp3Utils.clearCookie())
                .flatMap(loginRespBaseResp -> {
                    // Kept in a field because updateDatas and the success handler read its key and
                    // entVersion.
                    mLoginResp = loginRespBaseResp.data;
                    if (StringUtils.isEmpty(mLoginResp.entUrl)) {
                        // An empty entUrl means there is nothing to download; the sync reports
                        // completion with the reply's version and writes nothing locally.
                        return Observable.just(true);
                    }
                    return UpdateContractServices.this.updateDatas(mLoginResp);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    loadingPercent = 0;
                    if (mUpdateContractListener != null) {
                        mUpdateContractListener.onComplete(mLoginResp.entVersion);
                    }
                    // Clearing this set stops the progress ticker now that the sync has ended.
                    mCompositeDisposable.clear();
                }, throwable -> {
                    // notifyFailed also clears the ticker set and resets the percent, so the
                    // ticker stops in both branches below.
                    loadingPercent = 0;
                    notifyFailed(StringUtils.getString(R.string.sync_failed_hint));
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(throwable.toString());
                        LogUtils.e(throwable);
                    } else {
                        CrashReport.postCatchedException(throwable);
                        mCompositeDisposable.clear();
                    }
                });
        mTaskCompositeDisposable.add(loginDisposable);
    }

    public void stopUpdate() {
        // Dropping the listener and clearing both sets stops all callbacks. A later
        // updateContractWithToken starts from 0 again.
        loadingPercent = 0;
        mUpdateContractListener = null;
        mCompositeDisposable.clear();
        mTaskCompositeDisposable.clear();
    }

    private Observable<Boolean> updateDatas(LoginResp loginResp) {
        // The download runs on IO, unzip, decrypt and parse on the computation pool, and the
        // database write back on IO.
        return Observable.just(loginResp)
                .subscribeOn(Schedulers.io())
                .flatMap(loginRespBaseResp -> RetrofitUtils.getRetrofit()
                        .create(FileService.class)
                        .downloadFile(loginRespBaseResp.entUrl))
                .observeOn(Schedulers.computation())
                .map(responseBody -> {
                    byte[] compressedBytes = responseBody.bytes();
                    byte[] unzipedBytes = ZipUtils.unZip(compressedBytes);
                    byte[] decryptBytes = AESUtil.decryptBase64(unzipedBytes,
                            mLoginResp.key.getBytes());
                    String jsonData = new String(decryptBytes);
                    EntUpgrade entUpgrade = new Gson().fromJson(jsonData, EntUpgrade.class);
                    // Gson returns null for empty JSON input; an empty EntUpgrade still lets the
                    // database update and version refresh run.
                    if (entUpgrade == null) entUpgrade = new EntUpgrade();
                    return entUpgrade;
                })
                .observeOn(Schedulers.io())
                .map(entUpgrade -> {
                    UpdateContactUtils utils = new UpdateContactUtils(mUserId);
                    utils.updateDatas(entUpgrade);
                    LoginUserDao dao = new LoginUserDao();
                    dao.refreshEntVersion(mLoginResp.entVersion);
                    return true;
                });
    }

    private void setPercent(int percent) {
        // Progress only moves up: a lower value is ignored but still counts as set.
        if (loadingPercent > percent) {
            return;
        }
        this.loadingPercent = percent;
        if (mUpdateContractListener == null) {
            return;
        }
        mUpdateContractListener.onProcessUpdate(loadingPercent);
    }

    private void notifyFailed(String simpleMessage) {
        // Stops the ticker and frees the service before the listener hears of the failure.
        mCompositeDisposable.clear();
        loadingPercent = 0;
        if (mUpdateContractListener == null) {
            return;
        }
        mUpdateContractListener.onFailed(simpleMessage);
    }

    public void setUpdateContractListener(UpdateContractListener updateContractListener) {
        this.mUpdateContractListener = updateContractListener;
    }

    public interface UpdateContractListener {
        //完成通讯录更新
        void onComplete(String entVersion);

        //更新失败
        void onFailed(String simpleMessage);

        //更新中
        void onProcessUpdate(int percent);
    }
}
