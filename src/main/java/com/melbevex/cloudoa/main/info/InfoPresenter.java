/*
 * Drives the personal info screen: builds the rows the view lists, acts on row taps, keeps the
 * user row current, and gates the screen behind an unlock step. subscribe starts the watermark
 * request and builds the row list from the locally stored user on an IO thread. The list is handed
 * to the view and also kept in infoViews, which getUserAuth later edits at index 0. Network and
 * database work run on IO threads and results are delivered on the main thread. Every stream
 * started here except the one in disposeMainViewShow is added to one CompositeDisposable, which
 * unsubscribe clears.
 */
package com.melbevex.cloudoa.main.info;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.DrawableRes;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.UrlConstants;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.FileService;
import com.melbevex.cloudoa.data.remote.service.LoginService;
import com.melbevex.cloudoa.data.remote.service.OaService;
import com.melbevex.cloudoa.dto.EntInfos;
import com.melbevex.cloudoa.dto.token.GetEntByTokenReq;
import com.melbevex.cloudoa.dto.user.EntKyc;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.login.selectent.SelectEntActivity;
import com.melbevex.cloudoa.model.LoginUser;
import com.melbevex.cloudoa.model.SelectEndShowModel;
import com.melbevex.cloudoa.model.main.InfoViewModel;
import com.melbevex.cloudoa.nexus.NexusActivity;
import com.melbevex.cloudoa.personal.about.AboutActivity;
import com.melbevex.cloudoa.personal.detail.PersonalDetailActivity;
import com.melbevex.cloudoa.personal.set.SetActivity;
import com.melbevex.cloudoa.personal.set.SetContract;
import com.melbevex.cloudoa.qr.code.QrCodeActivity;
import com.melbevex.cloudoa.utils.DialogUtils;
import com.melbevex.cloudoa.utils.PhoneCallUtils;
import com.melbevex.cloudoa.utils.SPUtil;
import com.melbevex.cloudoa.utils.StatisticsUtil;
import com.melbevex.cloudoa.utils.ThrowableUtils;
import com.melbevex.cloudoa.utils.TokenUtils;
import com.melbevex.cloudoa.utils.WebViewUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Row types used in the list: 0 is the user header, 1 is a titled row with an icon, 2 is an
 * indicator and 3 is an indicator line.
 */
public class InfoPresenter implements InfoContract.Presenter {

    private InfoContract.View mView;
    /**
     * Holds the subscriptions created here so unsubscribe can cancel pending IO and UI callbacks
     * together.
     */
    private CompositeDisposable mCompositeDisposable;
    private LoginUserDao mLoginUserDao;

    /**
     * Watermark state written by getWaterMarkList and read by shows; bitmap stays null until an
     * image has been downloaded and decoded.
     */
    private boolean water_mark_flag = false;
    private List<String> idList;
    private Bitmap bitmap;
    private String oaWaterMark_img;
    private String oaWaterMark_text;
    private int direction;

    /**
     * The full row list last given to the view by subscribe; null until that stream delivers, and
     * getUserAuth relies on it holding the user row at index 0.
     */
    List<InfoViewModel> infoViews;

    InfoPresenter(InfoContract.View view) {
        mView = view;
        mLoginUserDao = new LoginUserDao();
        mCompositeDisposable = new CompositeDisposable();
        // Registers itself with the view so the view can call back into this presenter.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // The watermark request is started before the row list is built, and the two streams run
        // independently of each other.
        getWaterMarkList();

        Disposable disposable = Observable.just(MyApplication.contactId)
                .subscribeOn(Schedulers.io())
                .map(new Function<String, List<InfoViewModel>>() {
                    @Override
                    public List<InfoViewModel> apply(String s) throws Exception {
                        // Looks up the user by the application's current contact id; the result
                        // may be null, in which case the header row holds no user.
                        User user = new UserDao().getUserAllById(s);
                        return getMyInfoShowModels(user);
                    }
                })
                .doOnNext(new Consumer<List<InfoViewModel>>() {
                    @Override
                    public void accept(List<InfoViewModel> infoViewModels) throws Exception {
                        // Appends the menu rows after the header and its indicator, giving 2 + 13
                        // = 15 rows, so row 0 is always the user header.
                        infoViewModels.addAll(getOtherShowModels());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<InfoViewModel>>() {
                    @Override
                    public void accept(List<InfoViewModel> infoViewModels) throws Exception {
                        mView.setDatas(infoViewModels);
                        infoViews = infoViewModels;
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void unsubscribe() {
        // clear disposes every added subscription but leaves the container usable, so subscribe
        // can be called again afterwards.
        mCompositeDisposable.clear();
    }

    @Override
    public void disposeItemClick(int position) {
        // Rows are told apart only by comparing their title with the localized strings,
        // case-insensitively, so a title change in resources must match here; for example, tapping
        // the settings row logs "button_set" and opens SetActivity.
        InfoViewModel model = mView.getItem(position);
        if (StringUtils.equalsIgnoreCase(model.getTitle(), StringUtils
                .getString(R.string.my_ent_change))) {
            StatisticsUtil.INSTANCE.saveInfo("button_change_ent");
            changeEnt();
        } else if (StringUtils.equalsIgnoreCase(model.getTitle(), StringUtils
                .getString(R.string.setting))) {
            StatisticsUtil.INSTANCE.saveInfo("button_set");
            mView.openView(SetActivity.class);
        } else if (StringUtils.equalsIgnoreCase(model.getTitle(), StringUtils
                .getString(R.string.my_service))) {
            // Asks for confirmation first; the call is placed only if the user picks the confirm
            // button.
            DialogUtils.alertMakeSureDialog(mView.getViewContext(),
                    StringUtils.getString(R.string.my_customer_service_hint),
                    StringUtils.getString(R.string.call),
                    StringUtils.getString(R.string.cancel), () ->
                            PhoneCallUtils.callPhoneNum(mView.getViewContext(), "00000000000"));

        } else if (StringUtils.equalsIgnoreCase(model.getTitle(), StringUtils.getString(R.string
                .seting_about_desc))) {
            mView.openView(AboutActivity.class);
            StatisticsUtil.INSTANCE.saveInfo("button_about");
        } else if (StringUtils.equalsIgnoreCase(model.getTitle(), StringUtils
                .getString(R.string.recommended_download))) {
            mView.openView(QrCodeActivity.class);
            StatisticsUtil.INSTANCE.saveInfo("button_set_download");
        } else if (StringUtils.equalsIgnoreCase(StringUtils
                .getString(R.string.own_account), model.getTitle())) {
            Intent intent = new Intent(mView.getViewContext(), SetActivity.class);
            // Opens the same SetActivity as the settings row, but the "type" extra asks it to show
            // the account section.
            intent.putExtra("type", SetContract.ACCOUNT);
            mView.openView(intent);
        }
        // Checked outside the if/else chain above; no earlier branch can also match, so the result
        // is the same as another else branch.
        if (StringUtils.equalsIgnoreCase(StringUtils
                .getString(R.string.guide_center), model.getTitle())) {
            WebViewUtils.openAppUrl(UrlConstants.GUIDE_CENTER);
        }
    }

    @Override
    public void openUserDetail(InfoViewModel user) {
        Intent intent = new Intent(mView.getViewContext(), PersonalDetailActivity.class);
        // Passes the User held by the header row; the row must be the type 0 model or this extra
        // is whatever that model carries.
        intent.putExtra("user", user.getUser());
        mView.openView(intent);
        StatisticsUtil.INSTANCE.saveInfo("button_my_info");
    }

    @Override
    public void refreshUserInfo() {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<User>() {
            @Override
            public void subscribe(ObservableEmitter<User> e) throws Exception {
                // When no user is stored the emitter sends nothing, so no index reaches the view
                // and nothing is refreshed.
                User user = new UserDao().getUserAllById(MyApplication.contactId);
                if (user == null) {
                    return;
                }
                e.onNext(user);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Function<User, Integer>() {
                    @Override
                    public Integer apply(User user) throws Exception {
                        // Runs on the main thread, as it edits the model inside the list the view
                        // is showing. Only the index is passed on for the
                        // notify.
                        List<InfoViewModel> models = mView.getShowDatas();
                        if (models == null) {
                            return -1;
                        }
                        for (int i = 0; i < models.size(); i++) {
                            InfoViewModel model = models.get(i);
                            // Only the first type 0 row is updated; with the list built by
                            // subscribe that is index 0, and without one the result is -1.
                            if (model.getType() == 0) {
                                Object obj = SPUtil.get(mView.getViewContext(), "user_auth_state", "");
                                // The verification state comes from the value cached by
                                // getUserAuth; an empty or missing value becomes "false", so kyced
                                // is never an empty string.
                                user.setKyced(StringUtils.isEmpty(obj.toString()) ? "false" : obj.toString());
                                model.setUser(user);
                                return i;
                            }
                        }
                        return -1;
                    }
                })
                .filter(new Predicate<Integer>() {
                    @Override
                    public boolean test(Integer integer) throws Exception {
                        // Drops the -1 produced when the view has no list or no header row, so
                        // notifyDataChanged only gets real positions.
                        return integer > -1;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer i) throws Exception {
                        mView.notifyDataChanged(i);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void getUserAuth(String entId) {
        EntKyc entKyc = new EntKyc();
        entKyc.setEntId(entId);
        Disposable disposable = RetrofitUtils.getRetrofit()
                .create(LoginService.class)
                .getAuthInfo(entKyc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    if (null != resp.code && resp.code.equals(StatusCodeEnum.SUCCESS.getStatus())) {
                        // Expects subscribe to have delivered already: infoViews must be set and
                        // its first row must be the user header with a non-null User.
                        infoViews.get(0).getUser().setKyced(String.valueOf(resp.kyced));
                        // Caches the state so refreshUserInfo can apply it to a freshly loaded
                        // user without another request.
                        SPUtil.put(mView.getViewContext(), "user_auth_state", String.valueOf(resp.kyced));
                        mView.notifyDataChanged(0);
                    }
                }, e -> {
                    // Failures are logged only in release builds and are never shown to the user;
                    // the row keeps its previous state.
                    if (!MyApplication.DEBUG) {
                        LogUtils.e(R.string.wrong_data);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == InfoContract.NEXUS_UNLOCK) {
            if (Activity.RESULT_OK == resultCode) {
                // A successful result marks the unlock for the whole application, so
                // disposeMainViewShow skips the unlock screen next time.
                boolean boo = data.getBooleanExtra("result_unlock", false);
                if (boo) {
                    MyApplication.getInstance().setPersonNexusUnLock(true);
                    mView.showCompleteView();
                }
            } else {
                // Any result other than RESULT_OK, such as backing out, leaves the empty view
                // shown; RESULT_OK without the unlock flag changes nothing.
                mView.showEmptyView();
            }
        }
    }

    @Override
    public void disposeMainViewShow() {
        // Once unlocked in this process the content is shown straight away, without reading the
        // login user again.
        if (MyApplication.getInstance().isPersonNexusUnLock()) {
            mView.showCompleteView();
            return;
        }
        // Observable.just evaluates its argument when it is built, so the login user is read on
        // the calling thread and only delivery moves to the main thread.
        Observable.just(mLoginUserDao.getLoginUser())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(user -> {
                    // The unlock screen is needed only when both the general and the personal
                    // setting are on; with either off the content is shown directly.
                    if (user.isNexusOpen() && user.isNexusPersonOpen()) {
                        Intent intent = new Intent(mView.getViewContext(), NexusActivity.class);
                        mView.openViewForResult(intent, InfoContract.NEXUS_UNLOCK);
                    } else {
                        mView.showCompleteView();
                    }
                });
    }

    @Override
    public void getWaterMarkList() {
        // Every exit path below calls showCompleteView to end this loading state: a rejected
        // response, missing data or image, a decoded image, or an error.
        mView.showLoadingView();
        Disposable disposable = RetrofitUtils.getRetrofit()
                .create(OaService.class)
                .getWaterMarkList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(resp -> {
                    // Non-success responses end the stream here after showing the server message,
                    // so flatMap only sees successful responses.
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                        mView.showCompleteView();
                        ToastUtils.showShort(resp.msg);
                        return false;
                    }
                    return true;
                })
                .flatMap(resp -> {
                    if (resp.data != null) {
                        idList = resp.data.getIdList();
                        oaWaterMark_img = resp.data.getImg();
                        oaWaterMark_text = resp.data.getText();
                        direction = resp.data.getDirection();
                        // Without an image URL the watermark is shown at once with text only,
                        // using whatever bitmap is already held, which is null unless an earlier
                        // download succeeded.
                        if (oaWaterMark_img == null) {
                            shows();
                        }
                    }
                    if (resp.data == null || oaWaterMark_img == null) {
                        mView.showCompleteView();
                        // Completing with an empty stream ends the request without reaching the
                        // success consumer.
                        return Observable.empty();
                    }
                    // The second request downloads the image by the URL from the response; its
                    // body is read below as raw bytes.
                    return RetrofitUtils.getRetrofit()
                            .create(FileService.class)
                            .download(oaWaterMark_img)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                })
                .subscribe(resp -> {
                    byte[] bytes = resp.bytes();
                    // decodeByteArray returns null for bytes it cannot decode, so shows may still
                    // pass a null bitmap.
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    shows();
                    mView.showCompleteView();
                }, e -> {
                    mView.showCompleteView();
                    LogUtils.e(e);
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(e.toString());
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Shows the watermark only when the id list contains the entry "12"; the first match stops the
     * scan, and when the list is null or has no such entry the view is not told anything.
     */
    private void shows() {
        if (idList != null) {
            for (int i = 0; i < idList.size(); i++) {
                if (idList.get(i).equals("12")) {
                    water_mark_flag = true;
                    mView.showWaterMark(bitmap, oaWaterMark_text, water_mark_flag, direction);
                    return;
                }
            }
        }
    }

    /**
     * Builds the head of the list: the user header row at index 0 followed by one indicator row.
     */
    private List<InfoViewModel> getMyInfoShowModels(User user) {
        List<InfoViewModel> models = new ArrayList<>();
        InfoViewModel model = new InfoViewModel();
        model.setType(0);
        model.setUser(user);
        models.add(model);
        model = getIndicatorModel();
        models.add(model);
        return models;
    }

    /**
     * Order here fixes the positions in the final list; for example the enterprise-change row
     * lands at index 2 because subscribe places these rows after the two header rows.
     */
    private List<InfoViewModel> getOtherShowModels() {
        List<InfoViewModel> models = new ArrayList<>();
        InfoViewModel model = getNormalModel(StringUtils.getString(R.string.my_ent_change), R.mipmap.change_corp);
        models.add(model);

        model = getIndicatorLineModel();
        models.add(model);

        //帮助中心
        model = getNormalModel(StringUtils.getString(R.string.guide_center), R.mipmap.guide_center);
        models.add(model);

        model = getIndicatorLineModel();
        models.add(model);

        //我的账号
        model = getNormalModel(StringUtils.getString(R.string.own_account), R.mipmap.person_my_account);
        models.add(model);

        model = getIndicatorLineModel();
        models.add(model);

        model = getNormalModel(StringUtils.getString(R.string.my_service), R.mipmap.my_customer_service);
        models.add(model);

        model = getIndicatorModel();
        models.add(model);

        model = getNormalModel(StringUtils.getString(R.string.setting), R.mipmap.my_setting);
        models.add(model);

        model = getIndicatorModel();
        models.add(model);

        model = getNormalModel(StringUtils.getString(R.string.seting_about_desc), R.mipmap.ingo_about);
        models.add(model);

        model = getIndicatorLineModel();
        models.add(model);

        model = getNormalModel(StringUtils.getString(R.string.recommended_download), R.mipmap.info_share);
        models.add(model);

        return models;
    }

    /**
     * create an indicator model
     */
    private InfoViewModel getIndicatorModel() {
        InfoViewModel model = new InfoViewModel();
        model.setType(2);
        return model;
    }

    private InfoViewModel getIndicatorLineModel() {
        InfoViewModel model = new InfoViewModel();
        model.setType(3);
        return model;
    }

    /**
     * Only rows built here carry a title, and disposeItemClick matches taps on that title.
     */
    private InfoViewModel getNormalModel(String title, @DrawableRes int resId) {
        InfoViewModel model = new InfoViewModel();
        model.setType(1);
        model.setImageResId(resId);
        model.setTitle(title);
        return model;
    }

    private void changeEnt() {
        mView.showLoadingView();
        Disposable disposable = TokenUtils
                .getToken()
                .flatMap(s -> {
                    GetEntByTokenReq req = new GetEntByTokenReq();
                    req.setToken(s);
                    return RetrofitUtils.getRetrofit()
                            .create(LoginService.class)
                            .getEntByToken(req)
                            .subscribeOn(Schedulers.io());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(entInfos -> {
                    // A failed token or enterprise lookup stops here with the server message,
                    // ending the loading state.
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), entInfos.code)) {
                        ToastUtils.showShort(entInfos.msg);
                        mView.showCompleteView();
                        return false;
                    } else {
                        // With fewer than two enterprises there is nothing to switch to, so only a
                        // hint is shown; for one enterprise, size 1 < 2 stops the stream here.
                        if (2 > entInfos.data.size()) {
                            ToastUtils.showShort(R.string.change_ent_single_hint);
                            mView.showCompleteView();
                            return false;
                        }

                    }
                    return true;
                })
                .observeOn(Schedulers.io())
                .map(entInfos -> {
                    ArrayList<SelectEndShowModel> endShowModels = new ArrayList<>();
                    for (EntInfos.EntInfo entInfo : entInfos.data) {
                        SelectEndShowModel model = new SelectEndShowModel();
                        model.setEntInfo(entInfo);
                        // Marks the entry matching the current enterprise id, ignoring case; for
                        // three enterprises where the second is current, three models are built
                        // and only the second is selected.
                        if (StringUtils.equalsIgnoreCase(MyApplication.mEntId, entInfo.entId)) {
                            model.setSelect(true);
                        }
                        endShowModels.add(model);
                    }
                    return endShowModels;
                })
                .map(endShowModels -> {
                    // Token and refresh token are taken from the stored login user rather than
                    // from the token used for the request above.
                    LoginUser loginUser = new LoginUserDao().getLoginUser();
                    Intent intent = new Intent(mView.getViewContext(), SelectEntActivity.class);
                    intent.putExtra("datas", endShowModels);
                    intent.putExtra("currentEntId", MyApplication.mEntId);
                    intent.putExtra("token", loginUser.getToken());
                    intent.putExtra("refreshToken", loginUser.getRefreshToken());
                    return intent;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(intent -> {
                    mView.showCompleteView();
                    mView.openView(intent);
                }, e -> {
                    mView.showCompleteView();
                    // Errors from any stage, including the token lookup, end the loading state and
                    // are passed to the shared error handler.
                    ThrowableUtils.disposeThrowable(e);
                });
        mCompositeDisposable.add(disposable);
    }

}
