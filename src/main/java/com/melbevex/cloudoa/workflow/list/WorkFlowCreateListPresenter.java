/*
 * Drives a workflow-instance list screen: subscribe reads the launching Intent's extras, picks the
 * list kind and a StepStatusEnum filter, and starts a paged load through WorkFlowService, whose
 * results build up in one list shared with the view. Item clicks open CreateWorkFlowActivity and
 * forward the watermark and approval extras read in subscribe, so subscribe must run before any
 * click. Long clicks highlight the row and show a popup menu that this presenter also listens to.
 * Each request is held in a CompositeDisposable, which reGetDatas and unsubscribe clear so that
 * late responses are dropped.
 */
package com.melbevex.cloudoa.workflow.list;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.WorkFlowService;
import com.melbevex.cloudoa.dto.PageReq;
import com.melbevex.cloudoa.dto.PageResult;
import com.melbevex.cloudoa.dto.workflow.FlowInsSummary;
import com.melbevex.cloudoa.utils.MenuUtils;
import com.melbevex.cloudoa.workflow.constants.StepStatusEnum;
import com.melbevex.cloudoa.workflow.create.CreateWorkFlowActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter实现类
 */
public class WorkFlowCreateListPresenter implements WorkFlowCreateListContract.Presenter, PopupMenu.OnMenuItemClickListener, PopupMenu.OnDismissListener {

    private StepStatusEnum mStepStatusEnum;
    private WorkFlowCreateListContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * The same list instance is handed to the view through setListDataNew, so it is cleared and
     * appended to in place rather than replaced.
     */
    private List<FlowInsSummary> datas;
    /**
     * Last successful page from the server; getMoreDatas reads its current page number to pick the
     * next one, and it stays null until the first success.
     */
    private PageResult<FlowInsSummary> mPageResult;
    //记录试点击哪一个List Item
    private int clickPosition;
    private int workFlowListType;
    //弹框消失后，重置长按下的颜色改变
    private int tempPosition;
    //水印图片，默认为空
    private String water_mark_image;
    //水印直接输入的文字
    private String water_mark_text;
    private boolean approve;
    //是否选择word,excel添加水印
    private boolean officeDocument;
    private String upTitle = "待我审批的";
    private int water_mark_direction;
    private boolean water_mark;

    private ArrayList<String> idList;

    WorkFlowCreateListPresenter(WorkFlowCreateListContract.View view) {
        this.mView = view;
        mCompositeDisposable = new CompositeDisposable();
        datas = new ArrayList<>();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Default filter, kept when the type extra matches none of the three cases below; that
        // default case also starts no load.
        mStepStatusEnum = StepStatusEnum.PROCESSING;
        Intent intent = mView.getViewIntent();
        workFlowListType = intent.getIntExtra("type", 0);
        water_mark = intent.getBooleanExtra("water_mark", false);
        approve = intent.getBooleanExtra("approve", false);
        officeDocument = intent.getBooleanExtra("office_document", false);
        water_mark_image = intent.getStringExtra("water_mark_image");
        water_mark_text = intent.getStringExtra("water_mark_text");
        idList = intent.getStringArrayListExtra("water_mark_list");
        water_mark_direction = intent.getIntExtra("water_mark_direction", 0);
        // Only MY_CREATE replaces upTitle, so the copy and approve lists keep the default title
        // unless changeWorkState sets another; the indicator is shown only for MY_APPROVE.
        switch (workFlowListType) {
            case WorkFlowCreateListContract.MY_CREATE:
                mView.setTitle(R.string.my_create);
                mView.setIndicatorVisibility(false);
                mStepStatusEnum = StepStatusEnum.CREATE;
                upTitle = "我发起的";
                reGetDatas();
                break;
            case WorkFlowCreateListContract.MY_COPY:
                mView.setTitle(R.string.my_copy);
                mStepStatusEnum = StepStatusEnum.COPY;
                mView.setIndicatorVisibility(false);
                reGetDatas();
                break;
            case WorkFlowCreateListContract.MY_APPROVE:
                mView.setTitle(R.string.my_approve);
                mStepStatusEnum = StepStatusEnum.PROCESSING;
                mView.setIndicatorVisibility(true);
                reGetDatas();
                break;
            default:
                break;
        }
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void changeState(StepStatusEnum stepStatusEnum) {
        // Reloads from page 1 with the new filter; reGetDatas cancels any request still running
        // for the old filter.
        mStepStatusEnum = stepStatusEnum;
        reGetDatas();
    }

    //切换顶部title
    @Override
    public void changeWorkState(String work) {
        upTitle = work;
    }

    @Override
    public void disposeItemClick(int position) {
        clickPosition = position;
        Intent intent = new Intent(mView.getViewContext(), CreateWorkFlowActivity.class);
        // Assumes position is within datas; the item id and instance id of that row tell the
        // opened screen which workflow to show.
        intent.putExtra("work_flow_item_id", datas.get(position).getItemId());
        intent.putExtra("work_flow_instance_id", datas.get(position).getInsId());
        intent.putExtra("water_mark_direction", water_mark_direction);
        intent.putExtra("water_mark", water_mark);
        intent.putExtra("office_document", officeDocument);

        //标题传值为了显示当前标题，"我的待办"还是......
        intent.putExtra("work_flow_title", upTitle);
        // Always sent as an empty string from this list.
        intent.putExtra("office_document_title", "");
        intent.putExtra("Step_Status_Enum", mStepStatusEnum.getState());

        intent.putExtra("approve", approve);

        // Optional watermark extras are only put when present, so the key is absent rather than
        // present with a null value.
        if (water_mark_image != null) {
            intent.putExtra("water_mark_image", water_mark_image);
        }
        if (water_mark_text != null) {
            intent.putExtra("water_mark_text", water_mark_text);
        }
        if (idList != null) {
            intent.putStringArrayListExtra("water_mark_list", idList);
        }

        mView.openViewForResult(intent, WorkFlowCreateListContract.OPEN_WORKFLOW);

    }

    @Override
    public void disposeItemLongClick(int position) {
        // Remembered so that onDismiss clears the selection on this same row once the menu closes.
        tempPosition = position;
        mView.getItemView(position).setSelected(true);
        List<String> menus = new ArrayList<>();
        menus.add("删除该工作流");
        // The view's activity must be a WorkFlowCreateListActivity, because the last touch
        // coordinates used to place the menu come from it; this presenter is passed as both the
        // item-click and the dismiss listener.
        MenuUtils.showPopupMenuWithoutBlack(mView.getViewContext(), mView.getItemView(position), menus, this, this, ((WorkFlowCreateListActivity) mView.getViewActivity()).getTouchX(), ((WorkFlowCreateListActivity) mView.getViewActivity()).getTouchY());
    }

    @Override
    public void disposeResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed returns leave the list unchanged; only an OK result for the
        // OPEN_WORKFLOW request triggers a full reload.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        if (requestCode == WorkFlowCreateListContract.OPEN_WORKFLOW) {
            reGetDatas();
        }
    }

    @Override
    public void getMoreDatas() {
        // For example, after page 2 has loaded, currentPage is 2 and page 3 is requested; if no
        // page has loaded yet, page 1 is requested.
        if (mPageResult == null) {
            getDatas(1L);
        } else {
            getDatas(mPageResult.getCurrentPage() + 1L);
        }
    }

    @Override
    public void reGetDatas() {
        // Clearing pending requests first keeps a response for an earlier filter or page from
        // appending to the emptied list; the empty list is then pushed so old rows disappear while
        // page 1 loads.
        mCompositeDisposable.clear();
        datas.clear();
        mView.setListDataNew(datas);
        getDatas(1L);
    }

    //删除之后刷新页面
    @Override
    public void removeData(int position) {
        datas.remove(position);
        mView.refreshItem(clickPosition);
    }

    private void getDatas(Long currentPage) {
        mView.showLoadingView();
        PageReq<String> pageReq = new PageReq<String>();
        pageReq.setCurrentPage(currentPage);
        WorkFlowService workFlowService = RetrofitUtils.getRetrofit().create(WorkFlowService.class);
        // Falls back to an empty state code when no filter is set.
        String stateCode = mStepStatusEnum == null ? "" : mStepStatusEnum.getState();
        Disposable mDisposable;
        // Network work runs on the io scheduler and results are delivered on the main thread,
        // because every callback below touches the view.
        mDisposable = workFlowService.getInstanceList(pageReq, stateCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(resp -> {
                    // A non-success code ends pull-to-load and shows the empty or complete view
                    // depending on the rows already held. It also shows the server message and
                    // drops the response, so the success handler never runs.
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                        mView.setPullLoadMoreCompleted();
                        if (datas.size() == 0) {
                            mView.showEmptyView();
                        } else {
                            mView.showCompleteView();
                        }
                        ToastUtils.showShort(resp.msg);
                        return false;
                    } else {
                        return true;
                    }
                })
                .subscribe(resp -> {
                    mPageResult = resp.data;
                    // Pages are appended, so the list grows across getMoreDatas calls until
                    // reGetDatas clears it.
                    datas.addAll(resp.data.getList());
                    if (datas.size() == 0) {
                        mView.showEmptyView();
                    } else {
                        mView.showCompleteView();
                        mView.setListDataNew(datas);
                    }
                }, throwable -> {
                    // Any request error, such as a network failure, shows the empty view even when
                    // rows are already loaded; the error text is toasted only in debug builds.
                    LogUtils.e(throwable);
                    mView.showEmptyView();
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(throwable.toString());
                    }
                });
        // Registered so that unsubscribe and reGetDatas can cancel it.
        mCompositeDisposable.add(mDisposable);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String title = item.getTitle().toString();
        if (StringUtils.isTrimEmpty(title)) {
            return false;
        }
        // Matches on the item title, which must equal the text added in disposeItemLongClick;
        // false is returned in every case.
        switch (title) {
            case "删除该工作流":
                ToastUtils.showShort("删除该工作流");
                break;
        }
        return false;
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        // Uses tempPosition from the last long click, so the row highlighted there is the one
        // unselected here.
        mView.getItemView(tempPosition).setSelected(false);
    }

}
