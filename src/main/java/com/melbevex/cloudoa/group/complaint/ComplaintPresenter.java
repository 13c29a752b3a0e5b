/*
 * Loads complaint reasons and sends a complaint. subscribe reads the target id and the kind of
 * complaint from the intent, gives mDatas to the view and loads the matching reason list.
 * onItemClick keeps a single reason selected, and putSuggestdata sends that reason with the text.
 * Requests go through the composite disposable, which unsubscribe clears, and failures go through
 * showError.
 */
package com.melbevex.cloudoa.group.complaint;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.GroupService;
import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.PageReq;
import com.melbevex.cloudoa.dto.group.GroupReasonReq;
import com.melbevex.cloudoa.dto.group.GroupReasonResp;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 投诉：compliant_type 为 true 时投诉群组 group_id，否则投诉用户（group_id 为对方用户id）
 */
public class ComplaintPresenter implements ComplaintContract.Presenter {
    private ComplaintContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * The view keeps this same list from subscribe on, so it is cleared and refilled in place,
     * never replaced.
     */
    private List<GroupReasonResp> mDatas;
    /**
     * The complained-about group or user id, taken from the group_id extra.
     */
    private String id;
    private boolean group;
    //是否存在进行中的请求
    private boolean dispose;

    public ComplaintPresenter(ComplaintContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mDatas = new ArrayList<>();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        id = mView.getViewIntent().getStringExtra("group_id");
        // When the extra is missing, the default false makes this a complaint against a user.
        group = mView.getViewIntent().getBooleanExtra("compliant_type", false);
        mView.setDatas(mDatas);
        reGetDataAndShow();
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void getDataUserShow() {
        // Both lists are asked for with a PageReq left at its defaults.
        showReasons(RetrofitUtils.getRetrofit().create(GroupService.class).groupUserReasonList(new PageReq()));
    }

    @Override
    public void getDataGroupShow() {
        showReasons(RetrofitUtils.getRetrofit().create(GroupService.class).groupReasonList(new PageReq()));
    }

    @Override
    public void reGetDataAndShow() {
        if (group) {
            getDataGroupShow();
        } else {
            getDataUserShow();
        }
    }

    @Override
    public void putSuggestdata(String content) {
        // Taps made while a submit is running are ignored; both the success and the error callback
        // reset the flag.
        if (dispose) {
            return;
        }
        GroupReasonResp reason = null;
        // If several reasons were selected, the last one wins; onItemClick keeps it to one.
        for (GroupReasonResp model : mDatas) {
            if (model.isSelect()) {
                reason = model;
            }
        }
        if (reason == null) {
            ToastUtils.showShort(R.string.complaint_reason_hint);
            return;
        }
        GroupReasonReq req = new GroupReasonReq();
        // The id goes into the group field or the user field, matching the intent's
        // compliant_type.
        if (group) {
            req.setBeComplainGroupId(id);
        } else {
            req.setBeComplainUserId(id);
        }
        req.setReasonId(reason.getId());
        req.setComplainInfo(content);
        dispose = true;
        mView.showLoadingView();
        Disposable disposable = RetrofitUtils.getRetrofit().create(GroupService.class)
                .putSuggest(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    dispose = false;
                    // The loading view ends whatever the outcome; only a code equal to SUCCESS's
                    // status, ignoring case, counts as success.
                    mView.showCompleteView();
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), it.code)) {
                        mView.showSuccessView();
                    } else {
                        ToastUtils.showShort(it.msg);
                    }
                }, throwable -> {
                    dispose = false;
                    showError(throwable);
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * 单选：点中的原因选中，其余取消
     */
    @Override
    public void onItemClick(int position) {
        for (int i = 0; i < mDatas.size(); i++) {
            // Example: with 4 reasons and position 2, only index 2 ends up selected; a position
            // outside the list clears every selection.
            mDatas.get(i).setSelect(i == position);
        }
        mView.refreshDatas();
    }

    private void showReasons(Observable<BaseResp<List<GroupReasonResp>>> observable) {
        mView.showLoadingView();
        Disposable disposable = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // A failed response shows the empty view but keeps the previous reasons in
                    // mDatas.
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), it.code)) {
                        mView.showEmptyView();
                        ToastUtils.showShort(it.msg);
                        return;
                    }
                    mDatas.clear();
                    if (it.data != null) {
                        mDatas.addAll(it.data);
                    }
                    mView.refreshDatas();
                    // An empty or null data list shows the empty view.
                    if (mDatas.size() == 0) {
                        mView.showEmptyView();
                    } else {
                        mView.showCompleteView();
                    }
                }, this::showError);
        mCompositeDisposable.add(disposable);
    }

    /**
     * The debug build toasts and logs the throwable. Release builds report it to Bugly and show a
     * network hint when offline; otherwise they show wrong_data and log the throwable to a file.
     */
    private void showError(Throwable throwable) {
        mView.showCompleteView();
        if (MyApplication.DEBUG) {
            ToastUtils.showShort(throwable.toString());
            LogUtils.e(throwable);
        } else {
            CrashReport.postCatchedException(throwable);
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShort(R.string.net_close_hint);
            } else {
                ToastUtils.showShort(R.string.wrong_data);
                LogUtils.file(throwable);
            }
        }
    }
}
