/*
 * Searches groups by name as the user types, shows the matches and opens a group chat when a row
 * is tapped. subscribe hands the shared mDatas list to the view, starts the text-change pipeline
 * and registers for EventBus events; unsubscribe undoes both, so the two calls must be paired.
 * Each non-blank query goes to the server on an io thread, non-success responses are dropped, and
 * the rest are converted on a computation thread before replacing mDatas on the main thread. The
 * dispose flag is shared by every stage and the error handler: it blocks new queries while a
 * request is pending and is reset by each outcome.
 */
package com.melbevex.cloudoa.group.list.search;

import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.GroupService;
import com.melbevex.cloudoa.dto.BaseEvent;
import com.melbevex.cloudoa.dto.group.GroupResp;
import com.melbevex.cloudoa.dto.group.SearchGroupReq;
import com.melbevex.cloudoa.message.chat.ChatActivity;
import com.melbevex.cloudoa.model.group.GroupListModel;
import com.jakewharton.rxbinding2.widget.RxTextView;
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

public class SearchPresenter implements SearchContract.Presenter {

    /**
     * The same list object is given to the view in subscribe, so it is cleared and refilled in
     * place and refreshDatas makes the view show the new contents.
     */
    private List<GroupListModel> mDatas;
    private CompositeDisposable mCompositeDisposable;
    private SearchContract.View mView;
    /**
     * True from the start of a request until a result, blank text, a non-success code or an error;
     * while true, text changes are ignored.
     */
    private boolean dispose;

    SearchPresenter(SearchContract.View view) {
        this.mView = view;
        this.mDatas = new ArrayList<>();
        mCompositeDisposable = new CompositeDisposable();
        this.mView.setPresenter(this);
    }


    @Override
    public void subscribe() {
        // Runs before initSearch so the view holds the list before the first result can be written
        // into it.
        this.mView.setDatas(this.mDatas);
        //初始化搜素
        initSearch();
        EventBus.getDefault().register(this);

    }

    @Override
    public void unsubscribe() {
        // clear rather than dispose keeps the container usable, so a later subscribe can add a new
        // search subscription.
        mCompositeDisposable.clear();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(int position) {
        GroupListModel model = mDatas.get(position);
        Intent intent = new Intent(mView.getContext(), ChatActivity.class);
        intent.putExtra("user_id", model.getGroupResp().getId());
        intent.putExtra("group", true);
        intent.putExtra("group_name", model.getGroupResp().getName());
        mView.openNewActivity(intent);
    }

    //初始化搜索
    private void initSearch() {
        // Blank text is checked only after the pending-request filter, so clearing the field
        // during a request does not show the empty view.
        Disposable disposable = RxTextView.textChanges(mView.getSearchView())
                .filter(charSequence -> !dispose)
                .filter(charSequence -> {
                    if (StringUtils.isTrimEmpty(charSequence.toString())) {
                        dispose = false;
                        mView.showEmptyView();
                        return false;
                    }
                    return true;
                }).doOnNext(charSequence -> mView.showLoadingView())
                .flatMap(charSequence -> {
                    dispose = true;
                    SearchGroupReq searchGroupReq = new SearchGroupReq();
                    searchGroupReq.setName(charSequence.toString().trim());
                    // Errors are handled and swallowed inside flatMap so the outer text-change
                    // stream stays alive and later typing still searches.
                    return getSearchList(searchGroupReq)
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnError(this::handleSearchError)
                            .onErrorResumeNext(Observable.<List<GroupListModel>>empty());
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(list -> {
                    dispose = false;
                    // convertSearchModel returns an empty list only for null or empty data;
                    // otherwise it always adds a summary row, so mDatas keeps its old rows here.
                    if (list.size() == 0) {
                        mView.showEmptyView();
                        return;
                    }
                    mView.showCompleteView();
                    mDatas.clear();
                    mDatas.addAll(list);
                    mView.refreshDatas();
                }
                ,
                this::handleSearchError);
        mCompositeDisposable.add(disposable);
    }

    /**
     * Resets dispose so typing starts searches again, then reports the error; release builds send
     * it to the crash reporter and pick a hint by network state.
     */
    private void handleSearchError(Throwable throwable) {
        dispose = false;
        mView.showCompleteView();
        if (MyApplication.DEBUG){
            ToastUtils.showShort(throwable.toString());
            LogUtils.e(throwable);
        }else {
            CrashReport.postCatchedException(throwable);
            if (!NetworkUtils.isConnected()){
                ToastUtils.showShort(R.string.net_close_hint);
            }else {
                ToastUtils.showShort(R.string.wrong_data);
                LogUtils.file(throwable);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent event) {
        // Only a "group_name_update" event whose id matches a group row changes anything; the
        // first match is updated and the loop stops.
        if (StringUtils.equalsIgnoreCase("group_name_update", event.getType())) {
            for (int i = 0; i < mDatas.size(); i++) {
                if (mDatas.get(i).getType() == 0 && StringUtils.equalsIgnoreCase(event.getId(), mDatas.get(i).getGroupResp().getId())) {
                    mDatas.get(i).setData(event.getRes());
                    // Both the displayed text and the GroupResp name are updated, so the row and a
                    // later tap use the new name.
                    mDatas.get(i).getGroupResp().setName(event.getRes());
                    mView.refreshDatas();
                    break;
                }
            }
        }
    }

    private Observable<List<GroupListModel>> getSearchList(SearchGroupReq searchGroupReq) {
        return RetrofitUtils.getRetrofit().create(GroupService.class).searchGroupList(searchGroupReq)
                .subscribeOn(Schedulers.io()).filter(groupResp -> {
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), groupResp.code)) {
                        return true;
                    } else {
                        dispose = false;
                        mView.showEmptyView();
                        ToastUtils.showShort(groupResp.msg);
                        return false;
                    }
                }).observeOn(Schedulers.computation())
                .map(groupResp -> convertSearchModel(groupResp.data));
    }


    /**
     * Example: three groups give three type 0 rows with the group names and a fourth type 1 row
     * reading "3个群组".
     */
    private List<GroupListModel> convertSearchModel(List<GroupResp> list) {
        List<GroupListModel> models = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return models;
        }
        for (GroupResp g : list) {
            GroupListModel model = new GroupListModel();
            model.setType(0);
            model.setData(g.getName());
            model.setImageId("");
            model.setGroupResp(g);
            models.add(model);
        }
        GroupListModel model = new GroupListModel();
        model.setType(1);
        model.setData(list.size() + "个群组");
        models.add(model);
        return models;
    }
}
