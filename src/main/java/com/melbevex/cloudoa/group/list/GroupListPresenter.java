/*
 * Drives the group list screen. subscribe fetches the watermark settings and the group list
 * through Retrofit and RxJava, turns the groups into GroupListModel rows in mDatas, and pushes
 * them to the view. The view gets the same list instance through setDatas, and the list is then
 * changed in place, so only the refreshDatas calls make changes visible. When the SELECT_STATUS
 * extra is set, taps toggle selection and closeWithData returns the chosen groups through the
 * in-memory cache; otherwise a tap opens ChatActivity with the watermark settings. EventBus rename
 * events patch matching rows, and unsubscribe cancels all tracked requests.
 */
package com.melbevex.cloudoa.group.list;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.FileService;
import com.melbevex.cloudoa.data.remote.service.GroupService;
import com.melbevex.cloudoa.data.remote.service.OaService;
import com.melbevex.cloudoa.dto.BaseEvent;
import com.melbevex.cloudoa.dto.group.GroupResp;
import com.melbevex.cloudoa.dto.group.SearchGroupReq;
import com.melbevex.cloudoa.message.chat.ChatActivity;
import com.melbevex.cloudoa.model.group.GroupListModel;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupListPresenter implements GroupListContract.Presenter {
    /**
     * Holds both request chains, the list search and the watermark fetch, so unsubscribe can
     * cancel them together.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Row type 0 wraps a GroupResp and type 1 is the count footer; every loop below skips non-zero
     * types.
     */
    private List<GroupListModel> mDatas;
    private GroupListContract.View mView;
    private int currentPage;
    /**
     * Read from the intent on each subscribe; decides tap behaviour, whether rows are selectable
     * and whether convert2Model appends a footer.
     */
    private boolean selectStatus;

    private Bitmap bitmap;
    /**
     * Set only by shows(), and only from false to true, then forwarded to ChatActivity as the
     * water_mark extra.
     */
    private boolean water_mark_flag = false;
    /**
     * These four values come from the watermark response and are forwarded as ChatActivity extras
     * on each tap.
     */
    private List<String> idList;
    private String oaWaterMark_img;
    private String oaWaterMark_text;
    private int direction;

    /**
     * Set to true while the list request is pending, and set back to false on success, on error,
     * or when the filter rejects a non-success code.
     */
    private boolean dispose;

    /**
     * Registers with the view here, so the view holds this presenter before it calls subscribe.
     */
    GroupListPresenter(GroupListContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mDatas = new ArrayList<>();
        currentPage = 0;
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Re-read on every subscribe, including the reload triggered from onActivityResult.
        selectStatus = mView.getIntent().getBooleanExtra("SELECT_STATUS", false);
        if (selectStatus) {
            mView.setSelectLayoutStatus(true);
        }
        // The watermark request runs alongside the list request; neither waits for the other.
        getWaterMarkList();
        dispose = true;
        mView.showLoadingView();
        // Clearing and then handing the list over again resets the adapter, so a reload does not
        // append duplicate rows.
        mDatas.clear();
        mView.setDatas(mDatas);
        SearchGroupReq req = new SearchGroupReq();
        req.setName("");
        Disposable disposable = getAllList(req).observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    dispose = false;
                    // An empty response converts to an empty list, because convert2Model returns
                    // before adding any footer, so zero groups always shows the empty view.
                    if (list.size() == 0) {
                        mView.showEmptyView();
                        return;
                    }
                    mView.showCompleteView();
                    mDatas.addAll(list);
                    mView.refreshDatas();
                }, e -> {
                    dispose = false;
                    mView.showCompleteView();
                    // Debug builds show the raw error. Release builds report it to Bugly and show
                    // a no-network hint when offline, or a bad-data hint otherwise.
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(e.toString());
                        LogUtils.e(e);
                    }else {
                        CrashReport.postCatchedException(e);
                        if (!NetworkUtils.isConnected()) {
                            ToastUtils.showShort(R.string.net_close_hint);
                            return;
                        }
                        ToastUtils.showShort(R.string.wrong_data);
                        LogUtils.file(e);
                    }
                });
        mCompositeDisposable.add(disposable);
        // subscribe runs again after a chat returns RESULT_OK, and EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        // clear, unlike dispose, leaves the composite usable, so a later subscribe can add new
        // requests to it.
        mCompositeDisposable.clear();
    }

    @Override
    public void onItemClick(int position) {
        // position indexes mDatas directly. In selection mode no footer is added, so every
        // position there is a group row.
        GroupListModel model = mDatas.get(position);
        if (selectStatus) {
            // Toggles the row, redraws only that row, then recounts the selection for the summary
            // label.
            model.setSelect(!model.isSelect());
            mView.refreshDatas(position);
            setSelectSize();
        } else {
            // Opens the group chat. The watermark text and image extras are added only when the
            // server supplied them, and request code 0 leads back to onActivityResult.
            Intent intent = new Intent(mView.getContext(), ChatActivity.class);
            intent.putExtra("user_id", model.getGroupResp().getId());
            intent.putExtra("group", true);
            intent.putExtra("group_name", model.getGroupResp().getName());
            intent.putExtra("water_mark",water_mark_flag);
            if (oaWaterMark_text != null){
                intent.putExtra("water_mark_text",oaWaterMark_text);
            }
            if (oaWaterMark_img != null){
                intent.putExtra("water_mark_image",oaWaterMark_img);
            }
            intent.putExtra("water_mark_direction",direction);
            mView.startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return triggers a full reload, which also fetches the watermark
        // settings again.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        subscribe();
    }

    @Override
    public void unSelectAll() {
        for (GroupListModel model : mDatas) {
            if (model.getType() != 0) {
                continue;
            }
            model.setSelect(false);
        }
        mView.setSelectAllCheck(StringUtils.getString(R.string.select_group_size, String.valueOf(0)));
        mView.refreshDatas();
    }

    @Override
    public void selectAll() {
        for (GroupListModel model : mDatas) {
            if (model.getType() != 0) {
                continue;
            }
            model.setSelect(true);
        }
        // The label uses the full list size. Selection mode adds no footer, so with 5 groups it
        // reads 5.
        mView.setSelectAllCheck(StringUtils.getString(R.string.select_group_size, String.valueOf(mDatas.size())));
        mView.refreshDatas();
    }

    @Override
    public void closeWithData() {
        // Collects the GroupResp of every selected group row, in list order.
        List<GroupResp> datas = new ArrayList<>();
        for (GroupListModel model : mDatas) {
            if (model.getType() != 0) {
                continue;
            }
            if (model.isSelect()) {
                datas.add(model.getGroupResp());
            }
        }
        // With nothing selected, a short prompt toast appears and the screen stays open.
        if (datas.size() < 1) {
            ToastUtils.showShort("请选择分享的群组");
            return;
        }
        // The caller picks the result up from the shared memory cache under the key result_data,
        // not from the result intent.
        CacheMemoryUtils.getInstance().put("result_data", datas);
        mView.closeViewResultOK();
    }

    @Override
    public void getNextPageData() {
    }

    @Override
    public void getWaterMarkList() {
        mView.showLoadingView();
        Disposable disposable = RetrofitUtils.getRetrofit().create(OaService.class)
                .getWaterMarkList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(oaWaterMarkObject -> {
                    // A non-success code only hides the loader and shows the server message; the
                    // data block below still runs if data is present.
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), oaWaterMarkObject.code)) {
                        mView.showCompleteView();
                        ToastUtils.showShort(oaWaterMarkObject.msg);
                    }
                    if (oaWaterMarkObject.data != null){
                        idList = oaWaterMarkObject.data.getIdList();
                        oaWaterMark_img = oaWaterMarkObject.data.getImg();
                        oaWaterMark_text = oaWaterMarkObject.data.getText();
                        direction = oaWaterMarkObject.data.getDirection();
                        // With no image URL the flag is evaluated immediately; otherwise it is
                        // evaluated after the download succeeds.
                        if (oaWaterMark_img == null){
                            shows();
                        }
                    }
                    return RetrofitUtils.getRetrofit()
                            .create(FileService.class)
                            .download(oaWaterMark_img)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                })
                .subscribe(responseBody -> {
                    // Reads the whole response body into memory. BitmapFactory returns null when
                    // the bytes cannot be decoded.
                    byte[] bytes = responseBody.bytes();
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                    shows();
                    mView.showCompleteView();
                },e -> {
                    mView.showCompleteView();
                    LogUtils.e(e);
                    if (MyApplication.DEBUG){
                        ToastUtils.showShort(e.toString());
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        if (StringUtils.equalsIgnoreCase("group_name_update", event.getType())) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getType() == 0) {
                    if (StringUtils.equalsIgnoreCase(event.getId(), mDatas.get(i).getGroupResp().getId())) {
                        mDatas.get(i).setData(event.getRes());
                        mDatas.get(i).getGroupResp().setName(event.getRes());
                        mView.refreshDatas(i);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Turns water_mark_flag on if any entry in idList equals "11"; a null idList leaves the flag
     * as it is.
     */
    private void shows() {
        if (idList != null){
            for (int i = 0; i < idList.size() ; i++) {
                if(idList.get(i).equals("11")){
                    water_mark_flag = true;
                }
            }
        }
    }

    /**
     * Searches on the io thread and filters on the main thread, because the filter touches the
     * view. A non-success code shows the empty view and the message and emits nothing, so the
     * subscriber's success branch never runs for it. The surviving response is then converted on
     * the computation thread.
     */
    private Observable<List<GroupListModel>> getAllList(SearchGroupReq req) {
        return RetrofitUtils.getRetrofit().create(GroupService.class)
                .searchGroupList(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(baseResp -> {
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), baseResp.code)) {
                        return true;
                    }
                    dispose = false;
                    mView.showEmptyView();
                    ToastUtils.showShort(baseResp.msg);
                    return false;
                })
                .observeOn(Schedulers.computation())
                .map(baseResp -> convert2Model(baseResp.data));
    }

    /**
     * Builds one type 0 row per group, using the group name as the row text and allowSelect taken
     * from selectStatus. A null or empty input returns an empty list.
     */
    private List<GroupListModel> convert2Model(List<GroupResp> data) {
        List<GroupListModel> _datas = new ArrayList<>();
        if (data == null || data.size() == 0) {
            return _datas;
        }
        for (GroupResp contactsResp : data) {
            // The user count is set to null on every group before it is wrapped in a row.
            contactsResp.setUserCount(null);
            GroupListModel model = new GroupListModel();
            model.setType(0);
            model.setData(contactsResp.getName());
            model.setImageId("");
            model.setGroupResp(contactsResp);
            model.setAllowSelect(selectStatus);
            _datas.add(model);
        }
        // Outside selection mode a footer is appended only below 20 groups: 3 groups give 4 rows,
        // the last with text "3" plus a suffix, while 25 groups give 25 rows and no footer.
        if (!selectStatus && data.size() < 20) {
            GroupListModel model = new GroupListModel();
            model.setType(1);
            model.setData(data.size() + "个群组");
            _datas.add(model);
        }
        return _datas;
    }

    /**
     * Counts the selected group rows and formats the count into the select_group_size string for
     * the view.
     */
    private void setSelectSize() {
        int selectCount = 0;
        for (GroupListModel model : mDatas) {
            if (model.getType() != 0) {
                continue;
            }
            if (model.isSelect()) {
                selectCount++;
            }
        }
        mView.setSelectSize(StringUtils.getString(R.string.select_group_size, String.valueOf(selectCount)));
    }
}
