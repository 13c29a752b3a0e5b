/*
 * Drives a settings screen that shows either a one-row account list or the full settings list,
 * picked by the "type" extra of the view's intent. subscribe() first makes the stored push flag
 * match the system notification state, then hands the row models and that flag to the view. Clicks
 * are dispatched by matching the clicked row's title against string resources, so the rows must
 * already have been set through setDatas. Background work runs through RxJava and is held in one
 * CompositeDisposable that unsubscribe() clears. Contact sync is started here and reports back
 * through the UpdateContractListener callbacks onFailed and onComplete.
 */
package com.melbevex.cloudoa.personal.set;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.DrawableRes;
import android.support.v4.app.NotificationManagerCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.UrlConstants;
import com.melbevex.cloudoa.contacts.services.UpdateContractServices;
import com.melbevex.cloudoa.data.local.database.constants.MyDatabaseConstants;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.data.local.database.manage.MyDatabaseHelper;
import com.melbevex.cloudoa.data.local.sp.utils.SystemSpUtils;
import com.melbevex.cloudoa.dto.oa.EntryItem;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.LoginUser;
import com.melbevex.cloudoa.personal.destroy.DestroyAccountActivity;
import com.melbevex.cloudoa.personal.privacy.PrivacyActivity;
import com.melbevex.cloudoa.personal.set.model.SetViewModel;
import com.melbevex.cloudoa.utils.DialogUtils;
import com.melbevex.cloudoa.utils.DialogUtils.AlertMakeSureDialogCallback;
import com.melbevex.cloudoa.utils.DialogUtils.NegativeButtonClickCallback;
import com.melbevex.cloudoa.utils.LogoutUtils;
import com.melbevex.cloudoa.utils.MyPermissionUtils;
import com.melbevex.cloudoa.utils.ReqPermissionUtils;
import com.melbevex.cloudoa.utils.StatisticsUtil;
import com.melbevex.cloudoa.utils.ThrowableUtils;
import com.melbevex.cloudoa.webview.view.WebViewActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SetPresenter implements SetContract.Presenter, UpdateContractServices.UpdateContractListener {

    /**
     * Holds every subscription this presenter starts (sync, clear data, logout, user reload). Its
     * clear() disposes them but leaves the container usable, so a later subscribe can add to it
     * again.
     */
    private CompositeDisposable mCompositeDisposable;
    SetContract.View mView;
    /**
     * Mirror of whether system notifications are enabled. It is passed to the view with each row
     * list and saved as the push-agree preference.
     */
    private boolean ischeck;


    /**
     * Registers itself with the view right away, so the view can call subscribe and
     * disposeItemClick on it. The constructor is package-private.
     */
    SetPresenter(SetContract.View mView) {
        this.mView = mView;
        this.mCompositeDisposable = new CompositeDisposable();
        this.mView.setPresenter(this);
    }

    @Override
    public void subscribe() {

        // A missing extra defaults to SetContract.SET. Only ACCOUNT selects the account list; any
        // other value shows the full settings list.
        int type = mView.getIntent().getIntExtra("type", SetContract.SET);
        if (type != SetContract.ACCOUNT) {
            ischeck = new SystemSpUtils(mView.getViewContext()).getPushAgree();
            mView.setTitle(StringUtils.getString(R.string.setting));
            setCheckState(type);
        } else {
            mView.setTitle(StringUtils.getString(R.string.own_account));
            setCheckState(type);
        }
    }

    @Override
    public void unsubscribe() {

        // Disposing in-flight work here keeps sync, logout and clear-data callbacks from reaching
        // a view that is gone.
        this.mCompositeDisposable.clear();
    }

    @Override
    public void disposeItemClick(int position) {

        // Rows are identified by their visible title, not by position. The comparison is
        // case-insensitive against the current locale's string resources, so changing one of those
        // strings changes which branch a row reaches.
        SetViewModel viewModel = mView.getItem(position);
        if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.sync_contacts), viewModel.getTitle())) {
            syncContacts();
            StatisticsUtil.INSTANCE.saveInfo("button_set_sync_manual");
        } else if (StringUtils.equalsIgnoreCase(viewModel.getTitle(), StringUtils.getString(R.string.log_off))) {
            DialogUtils.alertMakeSureDialog(mView.getViewContext(), StringUtils.getString(R.string
                    .exit_hint), () -> {
                //  退出登录  动态清除认证缓存
                AuthnHelper.getInstance(mView.getViewContext()).clearChache();
                // LogoutUtils.logout returns a Disposable, which is added to the composite so
                // unsubscribe can cancel a logout still in progress.
                mView.showLoadingView();
                mCompositeDisposable.add(LogoutUtils.logout());
            });
        } else if (StringUtils.equalsIgnoreCase(viewModel.getTitle(), StringUtils.getString(R.string.push_set))) {
            // If notifications are already enabled, the user goes straight to the system page.
            // Otherwise an explanatory dialog is shown first.
            if (isNotificationEnabled(mView.getViewContext())) {
                goset();
            } else {
                getPushPermission();
            }

        } else if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.copy_set), viewModel.getTitle())) {
            getCopyContentPermission();
        } else if (StringUtils.equalsIgnoreCase(viewModel.getTitle(), StringUtils.getString(R.string.my_clear_data))) {
            DialogUtils.alertMakeSureDialog(mView.getViewContext(), StringUtils.getString(R.string
                    .clear_data_hint), () -> {
                // 清除数据
                mView.showLoadingView();
                // Only the current user's data is wiped: the database name is prefix + user id +
                // suffix, and the preferences file is "config_" plus the id. For id 42 that file
                // is "config_42". The work runs on the io scheduler, and both the success and the
                // error paths call logout(true), so the user is logged out even if clearing
                // throws.
                Disposable disposable = Observable.create((ObservableEmitter<Boolean> e) -> {

                    // 清除本地数据库
                    MyDatabaseHelper.getInstance(MyDatabaseConstants.DATABASE_NAME_START +
                            MyApplication.getInstance().getCurrentUser().getId() +
                            MyDatabaseConstants.DATABASE_NAME_END).clearData();

                    // 清除之前保存的各种状态
                    SPUtils.getInstance("config_" + MyApplication.getInstance().getCurrentUser().getId())
                            .clear();
                    // Logout is triggered by this item, so it does not wait for the statistic
                    // recorded next. The emitter never calls onComplete.
                    e.onNext(true);
                    StatisticsUtil.INSTANCE.saveInfo("button_clear_data");
                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((Boolean success) -> {
                            mCompositeDisposable.add(LogoutUtils.logout(true));
                        }, throwable -> mCompositeDisposable.add(LogoutUtils.logout(true)));
                mCompositeDisposable.add(disposable);
            });
        } else if (StringUtils.equalsIgnoreCase(viewModel.getTitle(), StringUtils.getString(R.string.seting_other_psw))) {
            // 密码修改
            Intent intent = new Intent(mView.getViewContext(), WebViewActivity.class);
            // The page is given to WebViewActivity as an EntryItem under the "data" key. Its value
            // is a relative path, and it carries the SINGLE_LOGIN flag.
            EntryItem entryItem = new EntryItem();
            entryItem.setValue("/wap/index.html#/mobile/changePwd");
            entryItem.setSingleLogin(EntryItem.SINGLE_LOGIN);
            intent.putExtra("data", entryItem);
            mView.openView(intent);
            StatisticsUtil.INSTANCE.saveInfo("button_set_change_pwd");
        } else if (StringUtils.equalsIgnoreCase(viewModel.getTitle(), StringUtils.getString(R.string.privacy_space))) {
            // 跳转到隐私空间
            Intent intent = new Intent(mView.getViewContext(), PrivacyActivity.class);
            mView.openView(intent);

        } else if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string
                .un_bind_email), viewModel.getTitle())) {
            //解绑邮箱
            Intent intent = new Intent(mView.getViewContext(), WebViewActivity.class);
            EntryItem entryItem = new EntryItem();
            entryItem.setValue(UrlConstants.UN_BIND_EMAIL);
            entryItem.setSingleLogin(EntryItem.SINGLE_LOGIN);
            intent.putExtra("data", entryItem);
            mView.openView(intent);
            StatisticsUtil.INSTANCE.saveInfo("button_set_unbind_139");
        } else if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.call_screen), viewModel
                .getTitle())) {
            // READ_PHONE_NUMBERS exists only from Android O (API 26), so it is requested only
            // there. Granting the whole list moves on to the overlay step; any denial just shows a
            // toast.
            List<String> requestPermissions = new ArrayList<>();
            requestPermissions.add(Manifest.permission.READ_PHONE_STATE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requestPermissions.add(Manifest.permission.READ_PHONE_NUMBERS);
            }
            requestPermissions.add(Manifest.permission.READ_CALL_LOG);
            requestPermissions.add(Manifest.permission.READ_CONTACTS);
            requestPermissions.add(Manifest.permission.PROCESS_OUTGOING_CALLS);
            ReqPermissionUtils.reqPermission(mView.getViewContext(), requestPermissions,new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {
                    // The overlay permission is the second stage and is reached only after all
                    // runtime permissions are granted.
                    getOverPlayPermission();
                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort(R.string.call_screen_permission_denied_hint);
                }
            });
        } else if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.close_account), viewModel.getTitle())) {
            //注销账号
            Intent intent = new Intent(mView.getViewContext(), DestroyAccountActivity.class);
            mView.openView(intent);
            StatisticsUtil.INSTANCE.saveInfo("button_set_account_destroy");
        } else if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.background_set), viewModel.getTitle())) {
            //后台管理设置
            Intent intent = new Intent(mView.getViewContext(), SetAutoStartActivity.class);
            mView.openView(intent);
            StatisticsUtil.INSTANCE.saveInfo("button_set_background_run");
        }
    }

    /**
     * Progress updates from the sync are ignored; the loading view stays as it is.
     */
    @Override
    public void onProcessUpdate(int progress) {
    }

    /**
     * Called by UpdateContractServices after a sync started in syncContacts fails. It hides the
     * loading view shown there.
     */
    @Override
    public void onFailed(String token) {
        mView.showCompleteView();
        ToastUtils.showShort(R.string.update_failed);
    }

    @Override
    public void onComplete(String token) {

        // After a successful sync, the current user is reloaded from UserDao on the io thread. The
        // enterprise name and id of the in-memory user are copied over the stored row's values. If
        // the lookup returns null, setEntName throws and the error handler below hides the loading
        // view. On the main thread, the "contacts_refresh" broadcast lets other screens reload
        // their contacts.
        Disposable disposable = Observable.just(token)
                .subscribeOn(Schedulers.io())
                .doOnNext((String data) -> {
                    User olduser = MyApplication.getInstance().getCurrentUser();
                    UserDao userDao = new UserDao();
                    User cloneUser = userDao.getUserAllById(olduser.getId());
                    cloneUser.setEntName(olduser.getEntName());
                    cloneUser.setEntId(olduser.getEntId());
                    MyApplication.getInstance().setUser(cloneUser);
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe((String data) -> {
                    mView.showCompleteView();
                    ToastUtils.showShort(R.string.update_success);
                    mView.getViewContext().sendBroadcast(new Intent("contacts_refresh"));
                }, throwable -> {
                    mView.showCompleteView();
                    ThrowableUtils.disposeThrowable(throwable);
                });
        mCompositeDisposable.add(disposable);
    }

    // 获得显示的模型数据
    private List<SetViewModel> getMyShowModels() {
        // Insertion order is display order. Each normal row is followed by a type-2 line, and a
        // type-1 spacer separates the last block from the logout button. The view tells row kinds
        // apart by the type codes set in the helpers below.
        List<SetViewModel> showModels = new ArrayList<>();
        /**
         * 同步通讯录
         */
        showModels.add(getNormalModel(StringUtils.getString(R.string.sync_contacts), R.mipmap.person_set_sync));
        showModels.add(getIndicatorLineModel());
        /**
         * 来电显示
         */
        showModels.add(getNormalModel(StringUtils.getString(R.string.call_screen), R.mipmap.person_set_call));
        showModels.add(getIndicatorLineModel());
        /**
         * 清除数据
         */
        showModels.add(getNormalModel(StringUtils.getString(R.string.my_clear_data), R.mipmap.person_set_clear));
        showModels.add(getIndicatorLineModel());
        /**
         * 隐私空间
         */
        showModels.add(getNormalModel(StringUtils.getString(R.string.privacy_space), R.mipmap.person_set_prlivacy));
        showModels.add(getIndicatorLineModel());
        /**
         * 后台管理
         */
        showModels.add(getNormalModel(StringUtils.getString(R.string.background_set), R.mipmap.my_setting));
        showModels.add(getIndicatorLineModel());
        /**
         * 自动复制
         */
        showModels.add(getNormalModel(StringUtils.getString(R.string.copy_set), R.mipmap.push));
        showModels.add(getIndicatorLineModel());
        /**
         * 信息推送
         */
        showModels.add(getNormalModel(StringUtils.getString(R.string.push_set), R.mipmap.push));
        showModels.add(getIndicatorLineModel());
        // A spacer with no title; it sits between the line after the push row and the logout
        // button.
        showModels.add(getIndicatorModel());
        /**
         * 退出登录
         */
        showModels.add(getButtonModel(StringUtils.getString(R.string.log_off)));

        return showModels;
    }

    /**
     * The account view has a single row, which leads to the destroy-account screen.
     */
    private List<SetViewModel> getAccountShowModels() {
        List<SetViewModel> showModels = new ArrayList<>();
        //注销
        showModels.add(getNormalModel(StringUtils.getString(R.string.close_account), R.mipmap.person_account_destory));
        return showModels;
    }

    // 分隔 Item
    private SetViewModel getIndicatorModel() {
        // Type 1 carries no title or icon, so no click branch can match it.
        SetViewModel setViewModel = new SetViewModel();
        setViewModel.setType(1);
        return setViewModel;
    }

    // 分隔线 Item
    private SetViewModel getIndicatorLineModel() {
        // Type 2 is a line divider and, like the spacer, is built without a title.
        SetViewModel setViewModel = new SetViewModel();
        setViewModel.setType(2);
        return setViewModel;
    }

    // 正常Item
    private SetViewModel getNormalModel(String title, @DrawableRes int imageRestId) {
        // Type 0 is the only kind built with both a title and an icon resource.
        SetViewModel setViewModel = new SetViewModel();
        setViewModel.setType(0);
        setViewModel.setTitle(title);
        setViewModel.setImageResId(imageRestId);
        return setViewModel;
    }

    // 按钮 Item
    private SetViewModel getButtonModel(String title) {
        // Type 3 has a title but no icon. The logout branch in disposeItemClick matches it by that
        // title.
        SetViewModel setViewModel = new SetViewModel();
        setViewModel.setType(3);
        setViewModel.setTitle(title);
        return setViewModel;
    }

    private void syncContacts() {
        mView.showLoadingView();
        // No scheduler is set, so the login-user lookup and the callbacks run synchronously on the
        // calling thread. If a login user exists, the loading view stays up until onFailed or
        // onComplete hides it. If not, the completion action hides it at once. The emitter never
        // completes after onNext, so that action runs only when no user is found.
        Disposable disposable =
                Observable.create(
                        (ObservableEmitter<LoginUser> e) -> {
                            LoginUser loginUser = new LoginUserDao().getLoginUser();
                            if (loginUser != null) {
                                // 刷新通讯录
                                e.onNext(loginUser);
                            } else {
                                e.onComplete();
                            }
                        })
                        .subscribe(
                                loginUser -> {

                                    // The listener is set before the update starts, so its
                                    // callbacks reach this presenter.
                                    UpdateContractServices.getInstance()
                                            .setUpdateContractListener(SetPresenter.this);
                                    UpdateContractServices.getInstance().
                                            updateContractWithToken(loginUser.getToken(),
                                                    loginUser.getEntId(),
                                                    loginUser.getUserId(), loginUser
                                                            .getEntVersion());
                                }, throwable -> {
                                    mView.showCompleteView();
                                    ThrowableUtils.disposeThrowable(throwable);
                                }, () -> mView.showCompleteView());
        mCompositeDisposable.add(disposable);
    }

    // 动态处理 系统悬浮窗权限
    @TargetApi(Build.VERSION_CODES.M)
    private void getOverPlayPermission() {
        // Below API 23 the method returns without doing anything. On those versions the overlay
        // permission is granted at install time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        } else {
            // If the permission is already granted, only a confirmation toast is shown. Otherwise
            // a dialog explains it. Confirming requests the permission, and a denial sends the
            // user to system settings through ReqPermissionUtils.
            if (MyPermissionUtils.isGrantedDrawOverlays()) {
                ToastUtils.showShort(R.string.call_screen_permission_granted_hint);
                return;
            } else {
                DialogUtils.alertMakeSureDialog(mView.getViewContext(),
                        StringUtils.getString(R.string.permission_draw_over_title),
                        StringUtils.getString(R.string.permission_draw_over_hint),
                        () -> {
                            MyPermissionUtils.requestDrawOverlays(new MyPermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    ToastUtils.showShort(R.string.call_screen_permission_granted_hint);
                                }

                                @Override
                                public void onDenied() {
                                    // The result of the settings detour is not acted on; both
                                    // callbacks are empty.
                                    ReqPermissionUtils.gotoSystemSetting(mView.getViewContext(), new PermissionUtils.SimpleCallback() {
                                        @Override
                                        public void onGranted() {

                                        }

                                        @Override
                                        public void onDenied() {
                                        }
                                    });
                                }
                            });
                        },
                        (DialogUtils.NegativeButtonClickCallback) () -> ToastUtils.showShort(R.string.call_screen_permission_denied_hint));
            }
        }
    }

    // 引导到应用详情页设置复制权限
    @TargetApi(Build.VERSION_CODES.M)
    private void getCopyContentPermission() {
        // Below API 23 nothing happens. Otherwise the dialog's confirm button opens this app's
        // details page, and cancelling does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        } else {
            AlertMakeSureDialogCallback alertMakeSureDialogCallback = new AlertMakeSureDialogCallback() {
                @Override
                public void onPositiveButtonClick() {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", mView.getViewContext().getPackageName(), null);
                    intent.setData(uri);
                    // NEW_TASK lets the start succeed even when the context used to launch is not
                    // an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ActivityUtils.startActivity(intent);
                }
            };

            NegativeButtonClickCallback negativeButtonClickCallback = new NegativeButtonClickCallback() {
                @Override
                public void onNegativeButtonClick() {
                }
            };
            DialogUtils.alertMakeSureDialog(mView.getViewContext(),
                    StringUtils.getString(R.string.copy_content_title),
                    StringUtils.getString(R.string.copy_content_hint),
                    alertMakeSureDialogCallback,
                    negativeButtonClickCallback);
        }
    }

    // 动态处理通知权限
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void getPushPermission() {

        // The notification state is checked again when the button is pressed. If it is still off,
        // the settings page opens. If it is on, the flag is saved as true and the full list is
        // rebuilt; this is the right list because the push row appears only there.
        AlertMakeSureDialogCallback alertMakeSureDialogCallback = new AlertMakeSureDialogCallback() {
            @Override
            public void onPositiveButtonClick() {
                if (!isNotificationEnabled(mView.getViewContext())) {
                    goset();
                } else {
                    ischeck = true;
                    new SystemSpUtils(mView.getViewContext()).setPushAgree(ischeck);
                    mView.setDatas(getMyShowModels(), ischeck);
                }
            }
        };

        // Cancelling only shows a toast; the stored flag and the rows stay as they are.
        NegativeButtonClickCallback negativeButtonClickCallback = new NegativeButtonClickCallback() {
            @Override
            public void onNegativeButtonClick() {
                ToastUtils.showShort(R.string.notific_permission_push_denied_hint);
            }
        };

        DialogUtils.alertMakeSureDialog(mView.getViewContext(),
                StringUtils.getString(R.string.permission_notify_title),
                StringUtils.getString(R.string.permission_notify_hint),
                alertMakeSureDialogCallback,
                negativeButtonClickCallback);
    }

    private void setCheckState(int type) {
        // The system notification state always wins: the stored push flag is overwritten on every
        // subscribe, whatever it held before.
        if (!isNotificationEnabled(mView.getViewContext())) {
            ischeck = false;
            new SystemSpUtils(mView.getViewContext()).setPushAgree(ischeck);
        } else {
            ischeck = true;
            new SystemSpUtils(mView.getViewContext()).setPushAgree(ischeck);
        }

        // The row list is chosen after the flag is set, so the view gets both values in one
        // setDatas call.
        if (type == SetContract.ACCOUNT) {
            mView.setDatas(getAccountShowModels(), ischeck);
        } else {
            mView.setDatas(getMyShowModels(), ischeck);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void goset() {
        Intent intent = new Intent();
        // Three cases. From API 26, the official EXTRA_APP_PACKAGE extra is used. From API 21 to
        // 25, the "app_package" and "app_uid" extras are used. Older versions fall back to the app
        // details page. For example, an API 23 device takes the second branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, mView.getViewContext().getPackageName());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra("app_package", mView.getViewContext().getPackageName());
            intent.putExtra("app_uid", mView.getViewContext().getApplicationInfo().uid);
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", mView.getViewContext().getPackageName(), null));
        }

        // NEW_TASK is set for all three branches, so the start does not depend on the kind of
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ActivityUtils.startActivity(intent);
    }

    private boolean isNotificationEnabled(Context context) {
        boolean b = false;
        // Any exception leaves the result false, so a failed check counts as disabled. The push
        // row then shows the explanation dialog, and setCheckState stores false.
        try {
            NotificationManagerCompat notification = NotificationManagerCompat.from(context);
            b = notification.areNotificationsEnabled();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

}
