package com.melbevex.cloudoa.utils;

import android.content.Intent;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.LogUtils;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.MessageService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 退出登录<br/>
 */
public class LogoutUtils {

    /**
     * 清除当前登录的会话: the signed-in row is set logged out and the session in memory is emptied
     */
    public static void clearData() {
        new LoginUserDao().setUserLogout();
        MyApplication app = MyApplication.getInstance();
        app.setUser(null);
        app.setEntLogoId(null);
        app.setChatUserId(null);
        app.setOaNexusUnLock(false);
        app.setPayrollNexusUnLock(false);
        app.setAddressNexusUnLock(false);
        app.setPersonNexusUnLock(false);
        MyApplication.setToken(null);
        TokenUtils.clearToken();
        MyApplication.contactId = null;
        MyApplication.mUserName = null;
        MyApplication.mEntId = null;
        MyApplication.mEntName = null;
        CacheMemoryUtils.getInstance().clear();
    }

    public static Disposable logout() {
        return logout(false);
    }

    /**
     * The device stops getting pushes (the server is told, unless the data was just cleared, when
     * the token is gone with it), the session is cleared, every page closes and the app starts
     * again from its launcher, which opens the login.
     */
    public static Disposable logout(boolean dataCleared) {
        Observable<Boolean> deleteDevice = dataCleared ? Observable.just(true)
                : RetrofitUtils.getRetrofit().create(MessageService.class).deletePushDevice()
                .map(resp -> true)
                .onErrorReturnItem(false);
        return deleteDevice
                .subscribeOn(Schedulers.io())
                .doOnNext(deleted -> clearData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleted -> {
                    MyApplication app = MyApplication.getInstance();
                    app.finishAllActivity();
                    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
                    if (intent != null) {
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        app.startActivity(intent);
                    }
                }, LogUtils::e);
    }
}
