/*
 * Drives the enterprise selection screen. It takes the enterprise list and tokens from the
 * launching intent, or logs in with a username to fetch them. Once one enterprise is chosen, it
 * downloads that enterprise's contacts through UpdateContractServices and reports progress to the
 * view. On completion it saves the login user, builds the current User and opens MainActivity in a
 * fresh task. Work runs on the io scheduler and comes back to the main thread for view calls.
 * Every subscription goes into one CompositeDisposable, which unsubscribe clears.
 */
package com.melbevex.cloudoa.login.selectent;

import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.contacts.services.UpdateContractServices;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.LoginService;
import com.melbevex.cloudoa.dto.EntInfos;
import com.melbevex.cloudoa.dto.token.GetEntByTokenReq;
import com.melbevex.cloudoa.dto.token.TokenLogin;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.main.MainActivity;
import com.melbevex.cloudoa.model.LoginUser;
import com.melbevex.cloudoa.model.SelectEndShowModel;
import com.melbevex.cloudoa.utils.DeviceIdUtil;
import com.melbevex.cloudoa.utils.LogoutUtils;
import com.melbevex.cloudoa.utils.WelcomeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class SelectEntPresenter implements SelectEntContract.Presenter, UpdateContractServices.UpdateContractListener {

    private SelectEntContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private LoginUserDao mLoginUserDao;
    /**
     * Enterprise being synced. downloadEntData sets it and onComplete reads it to fill the saved
     * login user, so it must be set before the update service reports completion.
     */
    private EntInfos.EntInfo tempEntInfo;
    private String token;
    private String refreshToken;
    /**
     * Enterprise id taken from the intent. When it is non-blank, onComplete clears existing data
     * before saving, and confirming the entry with this same id only closes the page.
     */
    private String currentEntId;

    SelectEntPresenter(SelectEntContract.View mView) {
        this.mView = mView;
        mCompositeDisposable = new CompositeDisposable();
        mLoginUserDao = new LoginUserDao();
        this.mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        Intent intent = mView.getActivityIntent();
        // Read again on every subscribe, that is, on each onResume, so returning to the page
        // repeats the whole flow.
        ArrayList<SelectEndShowModel> entData = intent.getParcelableArrayListExtra("datas");
        currentEntId = intent.getStringExtra("currentEntId");
        token = intent.getStringExtra("token");
        refreshToken = intent.getStringExtra("refreshToken");
        // Without a "datas" list there is nothing to choose from, so the page closes; the trial
        // login (ExperienceFragment) gives its account instead, whose enterprises are got here.
        if (null == entData) {
            if (null != intent.getStringExtra("username")) {
                getEntList(intent.getStringExtra("username"), intent.getStringExtra("password"), intent.getIntExtra("type", 2));
            } else {
                mView.closeView();
            }
            return;
        }
        setEntData(entData);
    }

    private void setEntData(ArrayList<SelectEndShowModel> entData) {
        //企业只有一个
        if (1 == entData.size()) {
            downloadEntData(entData.get(0).getEntInfo());

        } else {//显示企业列表
            mView.setEntList(entData);
        }
    }

    @Override
    public void unsubscribe() {
        // Stops the running contacts download as well as pending Rx work, so leaving the page
        // aborts a sync and the next onResume starts over.
        UpdateContractServices.getInstance().stopUpdate();
        mCompositeDisposable.clear();
    }

    @Override
    public void disposeClickItem(int position, ArrayList<SelectEndShowModel> entList) {
        // Makes selection single-choice: for position 2 in a list of 4, only entry 2 ends with
        // select true and the other three end false.
        for (int i = 0; i < entList.size(); i++) {
            if (i == position) {
                entList.get(i).setSelect(true);
            } else {
                entList.get(i).setSelect(false);
            }
        }
        mView.refreshEntList();
    }


    @Override
    public void onMakeSureClick(ArrayList<SelectEndShowModel> entList) {

        // Only the first entry marked as selected is acted on; if none is marked, the click does
        // nothing.
        for (SelectEndShowModel eachEnt : entList) {
            if (eachEnt.isSelect()) {
                if (StringUtils.equalsIgnoreCase(currentEntId, eachEnt.getEntInfo().entId)) {
                    //选中当前企业，回退即可
                    mView.closeView();
                } else {
                    downloadEntData(eachEnt.getEntInfo());
                }
                break;
            }
        }
    }

    @Override
    public void onProcessUpdate(int progress) {
        mView.setLoadingProgress(progress);
    }

    @Override
    public void onFailed(String errorMsg) {
        // Every failure path (login, enterprise fetch, contact sync or saving) ends here, closing
        // the whole page and showing the message.
        mView.closeView();
        ToastUtils.showShort(errorMsg);
    }

    @Override
    public void onComplete(String version) {
        // Saving runs on the io scheduler and the MainActivity launch runs on the main thread. Any
        // exception thrown while saving ends in the error handler, which calls onFailed.
        Disposable disposable = Observable.just(version)
                .subscribeOn(Schedulers.io())
                .map(entVersion -> {
                    // When switching away from an already logged-in enterprise, existing data is
                    // cleared before the new login user is written.
                    if (!StringUtils.isTrimEmpty(currentEntId)) {
                        LogoutUtils.clearData();
                    }
                    LoginUser loginUser = new LoginUser();
                    loginUser.setEntId(tempEntInfo.entId);
                    loginUser.setUserId(tempEntInfo.userId);
                    loginUser.setEntName(tempEntInfo.entName);
                    loginUser.setUsername(tempEntInfo.userName);
                    loginUser.setState(1);
                    loginUser.setEntVersion(entVersion);
                    loginUser.setToken(token);
                    loginUser.setRefreshToken(refreshToken);

                    WelcomeUtils.firstLoginInit(loginUser);

                    UserDao userDao = new UserDao(tempEntInfo.userId);
                    User user = userDao.getUserAllById(tempEntInfo.userId);
                    user.setEntName(tempEntInfo.entName);
                    user.setEntId(tempEntInfo.entId);
                    MyApplication.getInstance().setUser(user);

                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        b -> {
                            Intent intent = new Intent(mView.getViewContext(),MainActivity.class);
                            // NEW_TASK together with CLEAR_TASK finishes every activity in the
                            // current task, so pressing back from MainActivity does not return to
                            // this page.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            mView.openNewActivity(intent);
                        }, throwable -> {
                            //处理失败
                            onFailed("登录失败");
                        }
                );
        mCompositeDisposable.add(disposable);
    }

    /**
     * 体验账号：取令牌和企业列表，同 LoginPresenter.getEntList
     */
    private void getEntList(String username, String password, int loginType) {
        TokenLogin tokenLogin = new TokenLogin();
        tokenLogin.setUsername(username);
        tokenLogin.setDeviceId(DeviceIdUtil.getDeviceId(mView.getViewContext()));
        tokenLogin.setPassword(password);
        tokenLogin.setLoginType(String.valueOf(loginType));
        Disposable disposable = RetrofitUtils.getRetrofit().create(LoginService.class).tokenGet(tokenLogin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(tokenRespBaseResp -> {
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), tokenRespBaseResp.code)) {
                        onFailed(tokenRespBaseResp.msg);
                        return false;
                    }
                    return true;
                })
                .flatMap(respBaseResp -> {
                    // These tokens replace the intent's values. They are later saved with the
                    // login user and used for the contacts download.
                    token = respBaseResp.data.token;
                    refreshToken = respBaseResp.data.refreshToken;
                    GetEntByTokenReq req = new GetEntByTokenReq();
                    req.setToken(token);
                    return RetrofitUtils.getRetrofit().create(LoginService.class).getEntByToken(req)
                            .subscribeOn(Schedulers.io());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(tokenRespBaseResp -> {
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), tokenRespBaseResp.code)) {
                        onFailed(tokenRespBaseResp.msg);
                        return false;
                    }
                    return true;
                })
                .map(it -> {
                    // Wraps each enterprise in a show model and preselects the first one.
                    // setEntData then syncs it directly when it is the only entry, or shows the
                    // list otherwise.
                    ArrayList<SelectEndShowModel> showModels = new ArrayList<>();
                    for (EntInfos.EntInfo entInfo : it.data) {
                        SelectEndShowModel showModel = new SelectEndShowModel();
                        showModel.setEntInfo(entInfo);
                        showModels.add(showModel);
                    }
                    showModels.get(0).setSelect(true);
                    return showModels;
                })
                .subscribe(this::setEntData, err -> onFailed(StringUtils.getString(R.string.wrong_data)));
        mCompositeDisposable.add(disposable);
    }

    /**
     * 获取单位通讯录数据
     *
     * @param entInfo 企业信息
     */
    private void downloadEntData(EntInfos.EntInfo entInfo) {

        // Switches the view to the loading screen before any work starts, so the bar width is
        // measured before progress updates arrive.
        mView.showLoadingView();
        mView.setTitle(StringUtils.getString(R.string.sync_data));
        mView.setEntTitle(entInfo.entName);

        tempEntInfo = entInfo;
        Disposable disposable = Observable.just(tempEntInfo).subscribeOn(Schedulers.io())
                .subscribe(tempInfo -> {

                    LoginUser loginUser = mLoginUserDao.getLoginUser(tempEntInfo.entId, tempEntInfo.userId);
                    // For an enterprise with no stored login user, an empty old version is passed
                    // to the update service.
                    String oldEntVersion = "";
                    if (null != loginUser) {
                        oldEntVersion = loginUser.getEntVersion();
                    }

                    // The listener is set on the shared service instance before the update starts,
                    // so progress, failure and completion reach this presenter.
                    UpdateContractServices.getInstance().setUpdateContractListener(this);
                    UpdateContractServices.getInstance().updateContractWithToken(
                            token,
                            tempEntInfo.entId,
                            tempEntInfo.userId,
                            oldEntVersion
                    );
                });
        mCompositeDisposable.add(disposable);
    }

}
