/*
 * Presenter for the OA workbench screen that builds a list of card models: a count card with
 * approval, initiated and copied totals, category cards of entry items, and indicator models
 * between them. The list is built from the cached category response first and then from the
 * network, and item taps are routed to other screens. subscribe registers a receiver for
 * "oa_msg_count_refresh", fetches watermark settings, hands the shared mShowDatas list to the view
 * and then loads categories; later loads change that same list in place and call refreshDatas.
 * sendWaterMark attaches the stored watermark fields to outgoing intents. Results from Nexus
 * unlock screens come back through disposeResult, which can replay a stored entry item.
 */
package com.melbevex.cloudoa.main.oa;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.attendance.checkin.CheckInActivity;
import com.melbevex.cloudoa.attendance.checkin.CheckInContract;
import com.melbevex.cloudoa.attendance.track.collection.TrackCollectionActivity;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.UrlConstants;
import com.melbevex.cloudoa.data.local.database.dao.DataCacheDao;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.OaService;
import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.oa.EntryItem;
import com.melbevex.cloudoa.dto.oa.OaCategory;
import com.melbevex.cloudoa.dto.oa.OaCategoryResp;
import com.melbevex.cloudoa.dto.oa.OaWaterMarkResp;
import com.melbevex.cloudoa.meeting.video.list.ConferenceVideoListActivity;
import com.melbevex.cloudoa.model.DataCache;
import com.melbevex.cloudoa.model.LoginUser;
import com.melbevex.cloudoa.model.main.OACardShowModel;
import com.melbevex.cloudoa.nexus.NexusActivity;
import com.melbevex.cloudoa.ocr.result.OcrListActivity;
import com.melbevex.cloudoa.personal.privacy.PrivacyActivity;
import com.melbevex.cloudoa.utils.DialogUtils;
import com.melbevex.cloudoa.utils.PinyinUtils;
import com.melbevex.cloudoa.utils.StatisticsUtil;
import com.melbevex.cloudoa.webview.view.WebViewActivity;
import com.melbevex.cloudoa.workflow.create.CreateWorkFlowActivity;
import com.melbevex.cloudoa.workflow.document.list.DocumentListActivity;
import com.melbevex.cloudoa.workflow.list.WorkFlowCreateListActivity;
import com.melbevex.cloudoa.workflow.list.WorkFlowCreateListContract;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 工作流
 */

public class WorkFlowPresenter implements WorkFlowContract.Presenter {
    private WorkFlowContract.View mView;
    private LoginUserDao mLoginUserDao;
    /**
     * Recomputed on each category or app item click: true when the item's id appears in idList.
     * sendWaterMark reads it.
     */
    private boolean waterMarkFlag = false;
    /**
     * Item ids from the watermark response. It stays null until getWaterMarkList succeeds with
     * data, and sendWaterMark then omits the list extra.
     */
    private List<String> idList;
    /**
     * Stays 0 until a watermark response with data arrives, and is always sent as
     * "water_mark_direction".
     */
    private int direction;
    private String oaWaterMark_img;
    private String oaWaterMark_text;

    /**
     * The payroll entry item held while the Nexus unlock screen is open, so disposeResult can
     * replay its click after a successful unlock.
     */
    private EntryItem tempEntryItem;//保持操作
    /**
     * This one list reference is handed to the view in subscribe. Every load clears and refills
     * it, or inserts into it, instead of replacing it, so the view keeps seeing the current data.
     */
    private List<OACardShowModel> mShowDatas;
    /**
     * Collects the request subscriptions so unsubscribe can cancel any still in flight.
     */
    private CompositeDisposable mCompositeDisposable;
    private MyBroadcast myBroadcast;

    WorkFlowPresenter(WorkFlowContract.View view) {
        this.mView = view;
        mLoginUserDao = new LoginUserDao();
        mShowDatas = new ArrayList<>();
        mCompositeDisposable = new CompositeDisposable();
        // Registers this presenter with its view straight away, so the view can call back before
        // subscribe runs.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // The receiver is registered before the loads start. setDatas comes before
        // getOaCategoryList so the view already holds mShowDatas when the first clear and addAll
        // refill it.
        registerBroadcast();
        // Runs alongside the category load. Item clicks made before it returns send only the
        // default flag and direction 0.
        getWaterMarkList();
        mView.setDatas(mShowDatas);
        getOaCategoryList();
    }

    @Override
    public void unsubscribe() {
        // myBroadcast is still null if subscribe never ran, so unregistering is skipped.
        if (null != myBroadcast) {
            mView.unregisterReceiver(myBroadcast);
        }
        // clear() disposes pending requests but leaves the composite usable, so a later subscribe
        // can add new ones.
        mCompositeDisposable.clear();
    }

    @Override
    public void getOaCategoryList() {
        mView.showLoadingView();

        // Two-phase load: the cached response is rendered first, then the network response
        // replaces it and refreshes the cache. Each stage below changes thread to fit its work:
        // disk on io, conversion on computation, view updates on main.
        Disposable disposable = Observable.just(MyApplication.contactId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(s -> {
                    // Fallback used when there is no cache or the cached code is not success. All
                    // its counts are 0 and its list is empty, so converting it yields an empty
                    // model list and clears the screen.
                    OaCategoryResp resp = new OaCategoryResp();
                    resp.setCopyCount(0L);
                    resp.setLaunchCount(0L);
                    resp.setProcessCount(0L);
                    resp.setList(new ArrayList<>());
                    // "getCategoryList" is the cache key that refreshData and refreshCount also
                    // write, so whichever fetch succeeded last is what this step reads.
                    DataCache cache = new DataCacheDao().getDataCache("getCategoryList");
                    if (null == cache || StringUtils.isTrimEmpty(cache.getData())) {
                        return resp;
                    }
                    Type type = new TypeToken<BaseResp<OaCategoryResp>>() {
                    }.getType();
                    BaseResp<OaCategoryResp> baseResp = new Gson().fromJson(cache.getData(), type);
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), baseResp.code)) {
                        return resp;
                    }
                    return baseResp.data;
                })
                .observeOn(Schedulers.computation())
                .map(new Function<OaCategoryResp, List<OACardShowModel>>() {
                    @Override
                    public List<OACardShowModel> apply(OaCategoryResp resp) throws Exception {
                        // The fallback sets processCount to 0, which is non-null, so it goes
                        // through conversion too. In RxJava 2 a null returned from map ends the
                        // stream with an error, which runs the error branch and skips the network
                        // fetch.
                        if (null != resp.getProcessCount()) {
                            return convertData2Models(resp);
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<OACardShowModel>>() {
                    @Override
                    public void accept(List<OACardShowModel> models) throws Exception {
                        // First render, from cache. showCompleteView hides the loading view before
                        // the network answers.
                        mShowDatas.clear();
                        mShowDatas.addAll(models);
                        mView.refreshDatas();
                        mView.showCompleteView();
                    }
                })
                .flatMap(new Function<List<OACardShowModel>, ObservableSource<BaseResp<OaCategoryResp>>>() {
                    @Override
                    public ObservableSource<BaseResp<OaCategoryResp>> apply(List<OACardShowModel> list) throws Exception {
                        // The network request starts only after the cached data has been shown.
                        // The single cache emission produces a single request.
                        return RetrofitUtils.getRetrofit().create(OaService.class).getCategoryList()
                                .subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    }
                })
                .doOnNext(new Consumer<BaseResp<OaCategoryResp>>() {
                    @Override
                    public void accept(BaseResp<OaCategoryResp> resp) throws Exception {
                        // A success response overwrites the cached JSON. Any other code shows the
                        // server message, but the response still goes on to the null-data filter.
                        if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                            DataCacheDao dataCacheDao = new DataCacheDao();
                            DataCache dataCache = new DataCache();
                            dataCache.setKey("getCategoryList");
                            dataCache.setData(GsonUtils.toJson(resp));
                            dataCacheDao.insertDataCache(dataCache);
                        } else {
                            ToastUtils.showShort(resp.msg);
                        }

                    }
                })
                .filter(resp -> null != resp.data)
                .map(new Function<BaseResp<OaCategoryResp>, List<OACardShowModel>>() {
                    @Override
                    public List<OACardShowModel> apply(BaseResp<OaCategoryResp> resp) throws Exception {
                        if (null != resp.data) {
                            return convertData2Models(resp.data);
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<OACardShowModel>>() {
                    @Override
                    public void accept(List<OACardShowModel> models) throws Exception {
                        // Second render: the fresh network data replaces the cached data.
                        mShowDatas.clear();
                        mShowDatas.addAll(models);
                        mView.refreshDatas();
                        mView.showCompleteView();
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Reached on any failure in cache parsing, conversion or the request. The
                        // raw error text is shown only in debug builds.
                        mView.showCompleteView();
                        ToastUtils.showShort(R.string.wrong_data);
                        LogUtils.e(throwable);
                        if (MyApplication.DEBUG) {
                            ToastUtils.showShort(throwable.toString());
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void getWaterMarkList() {
        // On a success code this method does not call showCompleteView; the category load's own
        // completion hides the loading view.
        mView.showLoadingView();
        Disposable disposable = RetrofitUtils.getRetrofit().create(OaService.class).getWaterMarkList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResp -> {
                    // A non-success code hides loading and shows the message. The data block below
                    // still runs if data is present.
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), baseResp.code)) {
                        mView.showCompleteView();
                        ToastUtils.showShort(baseResp.msg);
                    }
                    // When data is null the watermark fields keep their earlier values.
                    if (null != baseResp.data) {
                        idList = baseResp.data.getIdList();
                        oaWaterMark_img = baseResp.data.getImg();
                        oaWaterMark_text = baseResp.data.getText();
                        direction = baseResp.data.getDirection();
                    }
                }, throwable -> {
                    mView.showCompleteView();
                    LogUtils.e(throwable);
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(throwable.toString());
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void refreshData() {
        mView.showLoadingView();
        // Network only: unlike getOaCategoryList, no cached data is rendered first. It is reached
        // from the view's refresh.
        Disposable disposable = RetrofitUtils.getRetrofit().create(OaService.class).getCategoryList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(new Predicate<BaseResp<OaCategoryResp>>() {
                    @Override
                    public boolean test(BaseResp<OaCategoryResp> resp) throws Exception {
                        // A failed code shows the server message and drops the response, so
                        // nothing further, including the success toast, happens for it.
                        if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                            ToastUtils.showShort(resp.msg);
                            return false;
                        }
                        // Success is cached under the shared key, so the next getOaCategoryList
                        // starts from these results.
                        DataCacheDao dataCacheDao = new DataCacheDao();
                        DataCache dataCache = new DataCache();
                        dataCache.setKey("getCategoryList");
                        dataCache.setData(GsonUtils.toJson(resp));
                        dataCacheDao.insertDataCache(dataCache);
                        return true;
                    }
                })
                .map(new Function<BaseResp<OaCategoryResp>, List<OACardShowModel>>() {
                    @Override
                    public List<OACardShowModel> apply(BaseResp<OaCategoryResp> resp) throws Exception {
                        if (null != resp.data) {
                            return convertData2Models(resp.data);
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<OACardShowModel>>() {
                    @Override
                    public void accept(List<OACardShowModel> models) throws Exception {
                        mShowDatas.clear();
                        mShowDatas.addAll(models);
                        mView.refreshDatas();
                        mView.showCompleteView();
                        // The success toast is shown only after the list has been replaced.
                        ToastUtils.showShort(R.string.refresh_success);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showCompleteView();
                        ToastUtils.showShort(R.string.wrong_data);
                        LogUtils.e(throwable);
                        if (MyApplication.DEBUG) {
                            ToastUtils.showShort(throwable.toString());
                        }
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void disposeClickModel(OACardShowModel.OACardItemShowModel model) {
        // Types 0 to 2 come from getMangeModel for the count card. Entry items are built with type
        // 3, so they reach the default branch with their EntryItem.
        switch (model.getType()) {
            case 0: {//待办
                Intent intent = new Intent(mView.getViewContext(), WorkFlowCreateListActivity.class);
                // The three count items open the same list screen. Only the list type and the
                // office_document flag differ, which is true for the approval list only.
                intent.putExtra("type", WorkFlowCreateListContract.MY_APPROVE);
                intent.putExtra("office_document", true);
                intent.putExtra("approve", false);
                sendWaterMark(intent);
                mView.openNewView(intent);
                StatisticsUtil.INSTANCE.saveInfo("button_oa_approve");
                break;
            }
            case 1: {//发起
                Intent intent = new Intent(mView.getViewContext(), WorkFlowCreateListActivity.class);
                intent.putExtra("type", WorkFlowCreateListContract.MY_CREATE);
                intent.putExtra("office_document", false);
                intent.putExtra("approve", false);
                sendWaterMark(intent);
                mView.openNewView(intent);
                StatisticsUtil.INSTANCE.saveInfo("button_oa_send");
                break;
            }
            case 2: {//抄送
                Intent intent = new Intent(mView.getViewContext(), WorkFlowCreateListActivity.class);
                intent.putExtra("type", WorkFlowCreateListContract.MY_COPY);
                intent.putExtra("office_document", false);
                intent.putExtra("approve", false);
                sendWaterMark(intent);
                mView.openNewView(intent);
                StatisticsUtil.INSTANCE.saveInfo("button_oa_copy");
                break;
            }
            default: {
                disposeCategoryItemClick(model.getData());
                break;
            }
        }
    }

    private void sendWaterMark(Intent intent) {
        // The flag and direction are always put. The image, text and id list are added only once a
        // watermark response has supplied them.
        intent.putExtra("water_mark", waterMarkFlag);
        intent.putExtra("water_mark_direction", direction);
        if (oaWaterMark_img != null) {
            intent.putExtra("water_mark_image", oaWaterMark_img);
        }
        if (oaWaterMark_text != null) {
            intent.putExtra("water_mark_text", oaWaterMark_text);
        }
        if (idList != null) {
            // The cast requires the list held in idList to be an ArrayList at runtime.
            intent.putStringArrayListExtra("water_mark_list", (ArrayList<String>) idList);
        }

    }

    @Override
    public void disposeResult(int requestCode, int resultCode, Intent data) {
        // The plain Nexus unlock is handled before the result-code check, because a cancelled
        // unlock must still show the empty view. With RESULT_OK but no "result_unlock" flag,
        // nothing changes.
        if (WorkFlowContract.NEXUS_UNLOCK == requestCode) {
            if (Activity.RESULT_OK != resultCode) {
                mView.showEmptyView();
            } else if (data.getBooleanExtra("result_unlock", false)) {
                // The app-wide flag lets disposeMainViewShow skip the lock for the rest of the
                // process.
                MyApplication.getInstance().setOaNexusUnLock(true);
                mView.showCompleteView();
            }
        }
        // Every other request code acts only on RESULT_OK.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        if (WorkFlowContract.NEXUS_UNLOCK_PAYROLL == requestCode) {
            if (data.getBooleanExtra("result_unlock", false)) {
                MyApplication.getInstance().setPayrollNexusUnLock(true);
                // Replays the stored payroll click. With the payroll flag now set,
                // disposeCategoryItemClick skips the lock and dialog and opens the web view.
                disposeCategoryItemClick(tempEntryItem);
            }
        }
    }

    @Override
    public void disposeMainViewShow() {
        if (MyApplication.getInstance().isOaNexusUnLock()) {
            mView.showCompleteView();
            return;
        }
        // The login user is read off the main thread. If there is none, nothing is emitted, so
        // neither the lock screen nor the complete view is shown.
        Observable.create((ObservableOnSubscribe<LoginUser>) emitter -> {
            LoginUser loginUser = mLoginUserDao.getLoginUser();
            if (null == loginUser) {
                return;
            }
            emitter.onNext(loginUser);
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginUser -> {
                    // The lock opens only when both the general Nexus switch and its OA switch are
                    // on. Otherwise the content shows directly.
                    if (loginUser.isNexusOpen() && loginUser.isNexusOaOpen()) {
                        Intent intent = new Intent(mView.getViewContext(), NexusActivity.class);
                        mView.openViewForResult(intent, WorkFlowContract.NEXUS_UNLOCK);
                    } else {
                        mView.showCompleteView();
                    }
                });
    }

    /*****************************************/
    /****************处理管理数据*******************/
    /*****************************************/

    private List<OACardShowModel.OACardItemShowModel> getManageModels(OaCategoryResp data) {
        List<OACardShowModel.OACardItemShowModel> models = new ArrayList<>();
        // When every count is 0 an empty list is returned and convertData2Models leaves out the
        // whole count card. When processCount is null the zero check is skipped and three items
        // are built. For example, counts 0, 0, 0 give none, and 0, 2, 0 give three.
        if ((null != data.getProcessCount())) {
            if (0 == data.getProcessCount() && 0 == data.getLaunchCount() && 0 == data.getCopyCount()) {
                //数量都为0时，不显示
                return models;
            }
        }

        // Types 0, 1 and 2 match the cases in disposeClickModel.
        models.add(getMangeModel(0, StringUtils.getString(R.string.i_approved), data.getProcessCount()));

        models.add(getMangeModel(1, StringUtils.getString(R.string.i_initiated), data.getLaunchCount()));

        models.add(getMangeModel(2, StringUtils.getString(R.string.cc_my), data.getCopyCount()));

        return models;
    }

    private OACardShowModel.OACardItemShowModel getMangeModel(int type, String name, Long num) {
        // OACardItemShowModel is an inner class, so a throwaway outer OACardShowModel instance is
        // needed to construct it.
        OACardShowModel.OACardItemShowModel model = new OACardShowModel().new OACardItemShowModel();
        model.setType(type);
        model.setName(name);
        model.setMsgNum(num);
        return model;
    }

    /**
     * Example layout with counts and two categories that have items: [count card (type 3),
     * indicator 1, category A, indicator 2, category B]. The indicator after the last category is
     * trimmed at the end.
     */
    private List<OACardShowModel> convertData2Models(OaCategoryResp modelsCategory) {
        List<OACardShowModel> datas = new ArrayList<>();

        //处理全部数据
        List<OACardShowModel.OACardItemShowModel> managerModels = getManageModels(modelsCategory);
        if (managerModels.size() != 0) {
            OACardShowModel someModel = new OACardShowModel();
            // Type 3 is what refreshCount searches for to find and update this card.
            someModel.setType(3);
            someModel.setDatas(managerModels);
            datas.add(someModel);
            datas.add(getIndicatorModel(1));
        }

        //处理分类数据
        List<OaCategory> modelsCate = modelsCategory.getList();
        if (null == modelsCate || modelsCate.size() == 0) return datas;
        // Sorts the response's own list in place, using OaCategory's natural ordering. Entry items
        // are sorted the same way below.
        Collections.sort(modelsCate);
        for (OaCategory oaCategory : modelsCate) {
            OACardShowModel model = new OACardShowModel();
            model.setTitle(StringUtils.isTrimEmpty(oaCategory.getCategoryName()) ? "" : oaCategory.getCategoryName());
            model.setDatas(new ArrayList<>());
            datas.add(model);
            List<EntryItem> entryItems = oaCategory.getEntryItemList();
            // A category with no items still gets its title card, but no indicator follows it.
            if (null == entryItems || entryItems.size() == 0) {
                continue;
            }
            Collections.sort(entryItems);
            for (EntryItem entryItem : entryItems) {
                OACardShowModel.OACardItemShowModel models = new OACardShowModel().new OACardItemShowModel();
                // Type 3 sends clicks on these items to the default branch of disposeClickModel.
                models.setType(3);
                models.setData(entryItem);
                models.setName(entryItem.getItemName());
                model.getDatas().add(models);
            }
            datas.add(getIndicatorModel(2));
        }
        // The list is non-empty here, because at least one category card was added after the early
        // return. Only a trailing type-2 indicator is removed, never the type-1 indicator after
        // the count card.
        if (2 == datas.get(datas.size() - 1).getType()) {
            datas.remove(datas.size() - 1);
        }
        return datas;
    }


    /*****************************************/
    /****************处理item点击事件*******************/
    /*****************************************/

    private void disposeCategoryItemClick(EntryItem item) {
        // Items without a type are ignored, and the watermark flag is left as it was.
        if (StringUtils.isTrimEmpty(item.getItemType())) return;
        // Reset before matching, so the flag reflects only the item being clicked.
        waterMarkFlag = false;
        //水印信息
        if (idList != null && idList.size() > 0) {
            for (int i = 0; i < idList.size(); i++) {
                if (idList.get(i).equals(item.getItemId())) {
                    waterMarkFlag = true;
                }
            }
        }
        switch (item.getItemType()) {
            case "APP": {
                disposeAppClick(item);
                break;
            }
            case "URL": {
                // The payroll URL is compared ignoring case. Other URLs go straight to the web
                // view below.
                if (StringUtils.equalsIgnoreCase(item.getValue(), UrlConstants.PAYROLL)) {
                    // The payroll gate applies only until a Nexus unlock for payroll succeeds in
                    // this process.
                    if (!MyApplication.getInstance().isPayrollNexusUnLock()) {
                        LoginUser loginUser = mLoginUserDao.getLoginUser();
                        // The Nexus lock takes priority. The item is stored so disposeResult can
                        // reopen it after NEXUS_UNLOCK_PAYROLL returns.
                        if (loginUser.isNexusOpen() && loginUser.isNexusPayrollOpen()) {
                            tempEntryItem = item;
                            Intent intent = new Intent(mView.getViewContext(), NexusActivity.class);
                            mView.openViewForResult(intent, WorkFlowContract.NEXUS_UNLOCK_PAYROLL);
                            return;
                        }
                        // If payroll has not been opened before, a dialog is shown. Its first
                        // callback opens PrivacyActivity. Its second sets "open_payroll_" to true
                        // in storage and opens the web view, so later clicks skip the dialog.
                        if (!loginUser.isOpenPayroll()) {
                            DialogUtils.alertMakeSureDialog(mView.getViewContext(), StringUtils.getString(R.string.payroll_nexus_hint), () -> {
                                mView.openNewView(new Intent(mView.getViewContext(), PrivacyActivity.class));
                            }, () -> {
                                mLoginUserDao.updateBooleanColumn("open_payroll_", true);
                                Intent intent = new Intent(mView.getViewContext(), WebViewActivity.class);
                                intent.putExtra("data", item);
                                mView.openNewView(intent);
                            });
                            return;
                        }
                    }
                }

                // Also reached for payroll once the unlock flag is set or both checks pass. This
                // path does not attach watermark extras.
                Intent intent = new Intent(mView.getViewContext(), WebViewActivity.class);
                intent.putExtra("data", item);
                mView.openNewView(intent);
                break;
            }
            case "WORK_FLOW": {
                //走工作流跳转
                Intent intent = new Intent(mView.getViewContext(), CreateWorkFlowActivity.class);
                // For WORK_FLOW items the value carries the workflow item id that the create
                // screen loads.
                intent.putExtra("work_flow_item_id", item.getValue());
                intent.putExtra("office_document", true);
                intent.putExtra("work_flow_title", "");
                intent.putExtra("office_document_title", "");
                sendWaterMark(intent);
                mView.openNewView(intent);

                StatisticsUtil.INSTANCE.saveInfo("button_work_flow");
                break;
            }
            default: {
                ToastUtils.showShort(R.string.un_support_type);
                break;
            }
        }
    }

    /*
    app跳转
     */
    private void disposeAppClick(EntryItem item) {
        // The value of an APP item must be a numeric code.
        if (StringUtils.isTrimEmpty(item.getValue())) return;
        // Values containing Chinese characters or letters are rejected as misconfigured before
        // parseInt runs.
        if (PinyinUtils.isContainChinese(item.getValue()) || PinyinUtils.isLetters(item.getValue())) {
            ToastUtils.showShort(R.string.configuration_error);
            return;
        }
        if (!PinyinUtils.isContainChinese(item.getValue()) && !PinyinUtils.isLetters(item.getValue())) {
            // Codes above 5 are rejected. For example, "7" shows the configuration toast, while
            // "3" goes on to the switch.
            if (Integer.parseInt(item.getValue()) > 5) {
                ToastUtils.showShort(R.string.configuration_error);
                return;
            }
        }
        // Recomputed the same way as in disposeCategoryItemClick, here only for APP items.
        waterMarkFlag = false;
        //水印信息
        if (idList != null) {
            for (int i = 0; i < idList.size(); i++) {
                if (idList.get(i).equals(item.getItemId())) {
                    waterMarkFlag = true;
                }
            }
        }
        // Matches the value against string constants in WorkFlowContract. A value that matches
        // none of them does nothing.
        switch (item.getValue()) {
            case WorkFlowContract.CHECK_INT: {
                Intent intent = new Intent(mView.getViewContext(), CheckInActivity.class);
                intent.putExtra("outside_type", false);
                sendWaterMark(intent);
                mView.openNewView(intent);
                StatisticsUtil.INSTANCE.saveInfo("button_sign_in");
                break;
            }
            // Field check-in sets check_in_type and does not call sendWaterMark, unlike the plain
            // check-in above.
            case WorkFlowContract.CHECK_INT_FILED: {
                Intent intent = new Intent(mView.getViewContext(), CheckInActivity.class);
                intent.putExtra("check_in_type", CheckInContract.FIELD);
                intent.putExtra("outside_type", true);
                mView.openNewView(intent);
                StatisticsUtil.INSTANCE.saveInfo("button_sign_in_filed");
                break;
            }
            case WorkFlowContract.OCR: {
                Intent intent = new Intent(mView.getViewContext(), OcrListActivity.class);
                mView.openNewView(intent);
                StatisticsUtil.INSTANCE.saveInfo("button_ocr");
                break;
            }
            case WorkFlowContract.VIDEO_MEETING: {
                // Blocked with a toast when the current user has no cloud video user id.
                if (StringUtils.isTrimEmpty(MyApplication.getInstance().getCurrentUser().getCloudVideoUserId())) {
                    ToastUtils.showShort("尚未开通视频会议账号");
                    return;
                }
                Intent intent = new Intent(mView.getViewContext(), ConferenceVideoListActivity.class);
                mView.openNewView(intent);
                StatisticsUtil.INSTANCE.saveInfo("button_video_meeting");
                break;
            }
            case WorkFlowContract.TRACK_COLLECTION: {
                mView.openNewView(new Intent(mView.getViewContext(), TrackCollectionActivity.class));
                StatisticsUtil.INSTANCE.saveInfo("button_attendance_track");
                return;
            }
            case WorkFlowContract.OFFICE_DOCUMENT: {
                Intent intent = new Intent(mView.getViewContext(), DocumentListActivity.class);
                intent.putExtra("office_document", false);
                intent.putExtra("work_flow_title", "");
                sendWaterMark(intent);
                mView.openNewView(intent);
                StatisticsUtil.INSTANCE.saveInfo("button_attendance_track");
                return;
            }
        }
    }

    /*****************************************/
    /****************处理common数据*******************/
    /*****************************************/
    private OACardShowModel getIndicatorModel(int type) {
        // Type 1 separates the count card from the categories, and type 2 separates categories.
        // convertData2Models trims only a trailing type 2.
        OACardShowModel dataModel = new OACardShowModel();
        dataModel.setType(type);
        return dataModel;
    }

    /*****************************************/
    /****************刷新通知*******************/
    /*****************************************/

    private void refreshCount() {
        // Broadcast-driven refresh. It updates only the count card and leaves the category cards
        // as they are.
        Disposable disposable = RetrofitUtils.getRetrofit().create(OaService.class)
                .getCategoryList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .filter(new Predicate<BaseResp<OaCategoryResp>>() {
                    @Override
                    public boolean test(BaseResp<OaCategoryResp> resp) throws Exception {
                        // Non-success responses are dropped without a toast, since this runs in
                        // the background.
                        return StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code);
                    }
                })
                .doOnNext(new Consumer<BaseResp<OaCategoryResp>>() {
                    @Override
                    public void accept(BaseResp<OaCategoryResp> resp) throws Exception {
                        DataCacheDao dataCacheDao = new DataCacheDao();
                        DataCache dataCache = new DataCache();
                        dataCache.setKey("getCategoryList");
                        dataCache.setData(GsonUtils.toJson(resp));
                        // Only successful responses reach the cache write.
                        dataCacheDao.insertDataCache(dataCache);
                    }
                })
                .filter(new Predicate<BaseResp<OaCategoryResp>>() {
                    @Override
                    public boolean test(BaseResp<OaCategoryResp> resp) throws Exception {
                        // Passes only when all three counts are non-null and at least one is
                        // non-zero. For example, 0, 0, 0 is dropped and 0, 1, 0 passes.
                        OaCategoryResp oaCategoryResp = resp.data;
                        return null != oaCategoryResp.getProcessCount() && null != oaCategoryResp.getLaunchCount() && null != oaCategoryResp.getCopyCount()
                                && (0 != oaCategoryResp.getProcessCount() || 0 != oaCategoryResp.getLaunchCount() || 0 != oaCategoryResp.getCopyCount());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseResp<OaCategoryResp>>() {
                    @Override
                    public void accept(BaseResp<OaCategoryResp> resp) throws Exception {
                        OACardShowModel someModel = null;
                        // Entry items live inside cards, not in mShowDatas, so the count card is
                        // the only type-3 model this loop can find.
                        for (OACardShowModel model : mShowDatas) {
                            if (3 == model.getType()) someModel = model;
                        }
                        // When an earlier load had all-zero counts and so no count card, one is
                        // inserted at index 0 with its indicator at 1. This matches the layout
                        // convertData2Models builds.
                        if (null == someModel) {
                            someModel = new OACardShowModel();
                            someModel.setType(3);
                            mShowDatas.add(0, someModel);
                            mShowDatas.add(1, getIndicatorModel(1));
                        }
                        if (null != resp.data.getProcessCount()) {
                            // Replaces the count card's items in place. The view redraws them in
                            // the subscriber below.
                            someModel.setDatas(getManageModels(resp.data));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResp<OaCategoryResp>>() {
                    @Override
                    public void accept(BaseResp<OaCategoryResp> resp) throws Exception {
                        // Redraws after the doOnNext above has changed mShowDatas on the main
                        // thread.
                        mView.refreshDatas();
                    }
                }, throwable -> LogUtils.e(throwable));

        mCompositeDisposable.add(disposable);
    }

    private void registerBroadcast() {
        // A new receiver is created on each subscribe. unsubscribe unregisters the one stored most
        // recently.
        myBroadcast = new MyBroadcast();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("oa_msg_count_refresh");
        mView.registerReceiver(myBroadcast, intentFilter);
    }

    /**
     * An inner class, so onReceive can call the presenter's refreshCount. Every broadcast matching
     * the filter triggers one count request.
     */
    class MyBroadcast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshCount();
        }
    }
}
