/*
 * Drives a notification list screen that shows either pending workflow items fetched page by page
 * from the server (showType 1) or locally stored push notices (showType 2), chosen from the
 * launching intent in subscribe. Both paths fill one shared list, mDatas, which is handed to the
 * view and then appended to. Network pages go through getWorkflowData, guarded by mLoading and
 * mPageResult. All subscriptions sit in one CompositeDisposable that unsubscribe and reGetDatas
 * clear. Item taps open a workflow screen or a web page, and payroll items may first go through an
 * unlock screen whose result comes back via disposeResult.
 */
package com.melbevex.cloudoa.message.notice;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.communication.constants.MsgTypeEnum;
import com.melbevex.cloudoa.constans.NotifictionConstans;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.data.local.database.dao.NoticeMessageDao;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.WorkFlowService;
import com.melbevex.cloudoa.dto.PageReq;
import com.melbevex.cloudoa.dto.PageResult;
import com.melbevex.cloudoa.dto.oa.EntryItem;
import com.melbevex.cloudoa.dto.workflow.FlowInsSummary;
import com.melbevex.cloudoa.model.LoginUser;
import com.melbevex.cloudoa.model.message.NotifyListShowModel;
import com.melbevex.cloudoa.nexus.NexusActivity;
import com.melbevex.cloudoa.utils.notification.NotificationUtils;
import com.melbevex.cloudoa.webview.view.WebViewActivity;
import com.melbevex.cloudoa.workflow.constants.StepStatusEnum;
import com.melbevex.cloudoa.workflow.create.CreateWorkFlowActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class NoticeListPresenter implements NoticeListContract.Presenter {
    private LoginUserDao mLoginUserDao;

    private NoticeListContract.View mView;

    private NoticeMessageDao mNoticeMessageDao;

    /**
     * Last page returned by the server. Its current page number picks the next page to ask for,
     * and its total size tells when the list is complete; null until the first page arrives.
     */
    private PageResult<FlowInsSummary> mPageResult;
    /**
     * Rows shown in the list; position arguments coming from the view index into this list.
     */
    private List<NotifyListShowModel> mDatas;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Source taken from the intent extra: 1 for workflow pages, 2 for stored notices, and anything
     * else (missing extra gives -1) loads nothing.
     */
    private int showType;
    /**
     * True from the start of a page request until doFinally runs, so scrolling cannot fire
     * overlapping requests.
     */
    private boolean mLoading;
    /**
     * Payroll row remembered while the unlock screen is open, read again in disposeResult once
     * unlocking succeeds.
     */
    private NotifyListShowModel tempModel;

    /**
     * Registers itself with the view before returning; the notice DAO is created lazily, only when
     * notices are loaded.
     */
    NoticeListPresenter(NoticeListContract.View mView) {
        this.mView = mView;
        mLoginUserDao = new LoginUserDao();
        mDatas = new ArrayList<>();
        mCompositeDisposable = new CompositeDisposable();
        this.mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        mView.setDatas(mDatas);
        // A missing extra gives -1, which falls to default and loads nothing.
        showType = mView.getIntent().getIntExtra("showType", -1);
        switch (showType) {
            case 1:
                getWorkflowData(1L);
                break;
            case 2:
                mView.setTitle("消息通知");
                // Clears the notice, payroll, news and schedule push notifications from the tray
                // before the stored notices are read.
                NotificationUtils.cancelNotification(NotifictionConstans.NOTICE_PUSH_ID);
                NotificationUtils.cancelNotification(NotifictionConstans.PAYROLL_PUSH_ID);
                NotificationUtils.cancelNotification(NotifictionConstans.NEWS_PUSH_ID);
                NotificationUtils.cancelNotification(NotifictionConstans.SCHEDULE_PUSH_ID);
                getNoticeData();
                break;
            default:
                break;
        }
    }

    @Override
    public void unsubscribe() {
        // clear disposes pending loads but keeps the container usable, so later loads can still be
        // added to it.
        mCompositeDisposable.clear();
    }

    @Override
    public void getNextPageData() {
        switch (showType) {
            case 1:
                // Nothing is asked while a page is on its way, nor after the last page.
                if (mLoading || mPageResult != null && (mPageResult.getList().isEmpty()
                        || mDatas.size() >= mPageResult.getTotalSize())) {
                    break;
                }
                // Example: pages so far have brought mDatas to 40 of a total of 45, so current
                // page plus one is asked for; with no page loaded yet, page 1.
                getWorkflowData(mPageResult == null ? 1L : mPageResult.getCurrentPage() + 1);
                break;
            case 2:
                // All stored notices are read at once, so there is no further page to load.
                mView.showCompleteView();
                break;
            default:
                break;
        }
    }

    @Override
    public void disposeItemClick(int position) {
        // position must be within mDatas; a type that MsgTypeEnum does not know is ignored.
        NotifyListShowModel model = mDatas.get(position);
        MsgTypeEnum mte = MsgTypeEnum.getEnum(model.getType());
        if (mte == null) {
            return;
        }
        switch (mte) {
            case WORKFLOW_PUSH:
                Intent intent = new Intent(mView.getViewContext(), CreateWorkFlowActivity.class);
                // The workflow screen gets the instance and item ids and is opened for a result,
                // so returning OK from it reloads this list through disposeResult.
                intent.putExtra("work_flow_instance_id", model.getFlowInsSummary().getInsId());
                intent.putExtra("work_flow_item_id", model.getFlowInsSummary().getItemId());
                intent.putExtra("office_document", false);
                intent.putExtra("work_flow_title", model.getTitle() + "的");
                intent.putExtra("office_document_title", "待办公文");
                intent.putExtra("approve",false);
                mView.openViewForResult(intent, NoticeListContract.OPEN_WORKFLOW);
                break;
            case PAYROLL_PUSH:
                LoginUser loginUser = mLoginUserDao.getLoginUser();
                // Payroll opens directly unless both Nexus switches of the logged-in user are on;
                // then the row is parked in tempModel and the unlock screen must report success
                // first.
                if (loginUser.isNexusOpen() && loginUser.isNexusPayrollOpen()) {
                    tempModel = model;
                    Intent intent1 = new Intent(mView.getViewContext(), NexusActivity.class);
                    mView.openViewForResult(intent1, NoticeListContract.NEXUS_UNLOCK);
                } else {
                    openWebView(model);
                }
                break;
            case SCHEDULE_NOTICE:
            case NOTICE_PUSH:
            case NEWS_PUSH:
                openWebView(model);
                break;
            default:
                break;
        }
    }

    @Override
    public void disposeResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results change nothing.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case NoticeListContract.NEXUS_UNLOCK:
                // Opens the parked payroll row only when the unlock screen sets result_unlock to
                // true.
                if (data.getBooleanExtra("result_unlock", false)) {
                    openWebView(tempModel);
                }
                break;
            case NoticeListContract.OPEN_WORKFLOW:
                // A workflow screen that returned OK triggers a full reload from page 1.
                reGetDatas();
                break;
            default:
                break;
        }
    }

    @Override
    public void reGetDatas() {
        // Clearing first disposes any page still in flight, so its response cannot append to the
        // emptied list; RxJava also runs doFinally on disposal, which resets mLoading.
        mCompositeDisposable.clear();
        mDatas.clear();
        mView.setDatas(mDatas);
        getWorkflowData(1L);
    }

    private void getWorkflowData(Long currentPage) {
        mLoading = true;
        mView.showLoadingView();
        PageReq pageReq = new PageReq<>();
        pageReq.setCurrentPage(currentPage);
        Disposable disposable = RetrofitUtils.getRetrofit().create(WorkFlowService.class)
                .getMessageWorkflowNotification(pageReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(resp -> {
                    // A non-success status code is handled inside the filter: it settles the view,
                    // toasts the server message and drops the response, so the onNext handler
                    // never runs for it.
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                        return true;
                    }
                    if(mDatas.size()==0) {
                        mView.showEmptyView();
                    } else{
                        mView.showCompleteView();
                    }
                    ToastUtils.showShort(resp.msg);
                    return false;
                })
                .doFinally(() -> mLoading = false)
                .subscribe(resp -> {
                    // Rows are appended rather than replaced, and storing the page result moves
                    // the paging cursor forward.
                    mPageResult = resp.data;
                    mDatas.addAll(convertWorkFlow(resp.data.getList()));
                    if(mDatas.size()==0) {
                        mView.showEmptyView();
                    } else{
                        mView.showCompleteView();
                        mView.setDatas(mDatas);
                    }
                }, e -> {
                    // Network or parse errors keep whatever rows are already loaded; the toast
                    // shows the raw exception only in debug builds.
                    if(mDatas.size()==0) {
                        mView.showEmptyView();
                    } else{
                        mView.showCompleteView();
                        mView.setDatas(mDatas);
                    }
                    LogUtils.e(e);
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(e.toString());
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Turns server summaries into list rows: DONE and STOPPED become completed items, COPY becomes
     * a copy item, and every other known state a waiting item, each with its title and icon. A
     * summary whose status maps to no StepStatusEnum is dropped, so three summaries with one
     * unknown status give two rows.
     */
    private List<NotifyListShowModel> convertWorkFlow(List<FlowInsSummary> list) {
        List<NotifyListShowModel> models = new ArrayList<>();
        for (FlowInsSummary summary : list) {
            NotifyListShowModel model = new NotifyListShowModel();
            model.setType(MsgTypeEnum.WORKFLOW_PUSH.getType());
            model.setTime(summary.getUpdateTime());
            model.setContent(summary.getInsName());
            model.setFlowInsSummary(summary);
            StepStatusEnum state = StepStatusEnum.getState(summary.getStatus());
            if (state == null) {
                continue;
            }
            switch (state) {
                case DONE:
                case STOPPED:
                    model.setTitle(StringUtils.getString(R.string.approval_completed));
                    model.setImageRes(R.mipmap.message_workflow_done);
                    break;
                case COPY:
                    model.setTitle(StringUtils.getString(R.string.my_copy));
                    model.setImageRes(R.mipmap.workflow_copy);
                    break;
                default:
                    model.setTitle(StringUtils.getString(R.string.wait_approve));
                    model.setImageRes(R.mipmap.message_workflow_wait);
                    break;
            }
            models.add(model);
        }
        return models;
    }

    private void getNoticeData() {
        mView.showLoadingView();
        if (mNoticeMessageDao == null) {
            mNoticeMessageDao = new NoticeMessageDao();
        }

        // The DAO is queried right here, on the calling thread, when just() is built; the stream
        // only moves delivery to the main thread.
        Disposable disposable = Observable.just(mNoticeMessageDao.getDatas())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mDatas.addAll(list);
                    // subscribe already passed this same list to setDatas, so after appending a
                    // refresh is asked for instead of handing the list over again.
                    mView.refreshDatas();
                    if(mDatas.size()==0) {
                        mView.showEmptyView();
                    } else {
                        mView.showCompleteView();
                    }
                }, e -> {
                    if(mDatas.size()==0) {
                        mView.showEmptyView();
                    } else {
                        mView.showCompleteView();
                    }
                    LogUtils.e(e);
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(e.toString());
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Wraps the row's data as a URL entry with single login set and opens it in the web view
     * screen.
     */
    private void openWebView(NotifyListShowModel model) {
        EntryItem item = new EntryItem();
        item.setSingleLogin(EntryItem.SINGLE_LOGIN);
        item.setValue(model.getData());
        item.setItemType("URL");
        Intent intent = new Intent(mView.getViewContext(), WebViewActivity.class);
        intent.putExtra("data", item);
        mView.openNewView(intent);
    }
}
