/*
 * Decides at startup whether the app may run and where it goes next. subscribe first stops on an
 * emulator, a signature digest mismatch or a root indicator. Otherwise it loads the stored login
 * record on an IO thread. Back on the main thread, it either opens the login view or restores
 * session globals from that record and the matching user, then opens MainActivity. The constructor
 * registers itself with the view, so the view must accept setPresenter at that moment. unsubscribe
 * drops a pending load.
 */
package com.melbevex.cloudoa.login.splash;

import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.communication.CommunicationServices;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.main.MainActivity;
import com.melbevex.cloudoa.model.LoginUser;
import com.melbevex.cloudoa.utils.DialogUtils;
import com.melbevex.cloudoa.utils.PushDeviceUtils;
import com.melbevex.cloudoa.utils.SafeUtils;
import com.melbevex.cloudoa.utils.SimulatorUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SplashPresenter implements SplashContract.Presenter {
    /**
     * Holds the login lookup subscription so unsubscribe can drop it if the view goes away before
     * the result arrives.
     */
    private final CompositeDisposable mCompositeDisposable;
    private SplashContract.View mContactDetailView;

    /**
     * Wires the two-way link: the presenter keeps the view and hands itself back through
     * setPresenter during construction.
     */
    SplashPresenter(SplashContract.View localView) {
        mContactDetailView = localView;
        mCompositeDisposable = new CompositeDisposable();
        mContactDetailView.setPresenter(this);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    @Override
    public void subscribe() {

        // Each guard below returns early, so the database lookup never starts once a check fails.
        if (SimulatorUtils.isAdopt(mContactDetailView.getViewContext())) {
            // Shows a short toast saying the program may not run on an emulator, then finishes all
            // activities.
            ToastUtils.showShort("禁止在模拟器上运行该程序");
            MyApplication.getInstance().finishAllActivity();
            return;
        }

        // Refuse to run when the APK signature does not match the expected one
        String md5Str = SafeUtils.getSignMd5Str();
        // The constant is on the left, so a null digest fails the comparison instead of throwing;
        // unlike the other guards, no message is shown here.
        if(!"53b0fdfa67e1fbd8dbff9bb3395361d0".equals(md5Str)) {
            MyApplication.getInstance().finishAllActivity();
            return;
        }

        // Either root probe returning true triggers the dialog, which says the device is rooted
        // and asks for another one. Both of its callbacks finish every activity, so neither button
        // leads into the app.
        if(SafeUtils.CheckRootPathSU() || SafeUtils.checkRootWhichSU()) {
            String info = "当前设备为Root设备，请更换设备使用";
            DialogUtils.alertMakeSureDialog(mContactDetailView.getViewContext(), info, false, ()->{
                MyApplication.getInstance().finishAllActivity();
            }, ()->{
                MyApplication.getInstance().finishAllActivity();
            });
            return;
        }

        // A missing record is replaced by an empty LoginUser because RxJava 2 does not accept null
        // items; the main-thread handler then treats it as logged out through its blank user id.
        Disposable localDisposable = Observable.create(e -> {
            LoginUserDao loginUserDao = new LoginUserDao();
            LoginUser loginUser = loginUserDao.getLoginUser();
            if (loginUser == null) {
                loginUser = new LoginUser();
            }
            e.onNext(loginUser);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(val -> {
            LoginUser loginUser = (LoginUser) val;
            // A blank or whitespace-only user id means nobody is logged in, and that includes the
            // placeholder created above.
            if (StringUtils.isTrimEmpty(loginUser.getUserId())) {
                mContactDetailView.openLoginView();
                return;
            }

            // A stored login alone is not enough: without a matching user row, the login record is
            // marked logged out before the login view opens.
            UserDao userDao = new UserDao(loginUser.getUserId());
            User user = userDao.getUserAllById(loginUser.getUserId());
            if (user == null) {
                LoginUserDao loginUserDao = new LoginUserDao();
                loginUserDao.setUserLogout();
                mContactDetailView.openLoginView();
                return;
            }
            // Fills the static session fields and token, then copies the enterprise name and id
            // onto the user. All of this happens before the communication and push services are
            // initialised and the main screen opens.
            MyApplication.contactId = loginUser.getUserId();
            MyApplication.mUserName = loginUser.getUsername();
            MyApplication.mEntId = loginUser.getEntId();
            MyApplication.mEntName = loginUser.getEntName();
            MyApplication.setToken(loginUser.getToken());
            user.setEntName(loginUser.getEntName());
            user.setEntId(loginUser.getEntId());
            MyApplication.getInstance().setUser(user);
            CommunicationServices.getInstance().init();
            PushDeviceUtils.INSTANCE.initSDKPush();
            Intent mainIntent = new Intent(mContactDetailView.getViewContext(), MainActivity.class);
            mContactDetailView.openActivity(mainIntent);
            // Closes the splash view only after MainActivity has been started.
            mContactDetailView.closeView();
        });
        mCompositeDisposable.add(localDisposable);
    }

    @Override
    public void unsubscribe() {
        // clear disposes the pending lookup but leaves the container usable, so subscribe can be
        // called again later.
        mCompositeDisposable.clear();
    }
}
