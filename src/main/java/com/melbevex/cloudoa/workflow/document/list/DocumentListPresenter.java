/*
 * Drives a paged list of office documents. subscribe reads a flag and watermark settings from the
 * launching intent, then reGetDatas empties the list and asks OfficeDocumentService for page 1 at
 * the current step status. Each successful response is appended to the shared viewModels list that
 * the view displays, and getMoreDatas asks for the page after the last one received. Tapping a row
 * opens CreateWorkFlowActivity for a result and forwards the intent settings; a RESULT_OK return
 * reloads from page 1. A long press shows a popup menu, and closing that menu clears the row's
 * selected state. The constructor must run before subscribe, because it creates the disposable
 * container and the list and registers itself with the view.
 */
package com.melbevex.cloudoa.workflow.document.list;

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
import com.melbevex.cloudoa.data.remote.service.OfficeDocumentService;
import com.melbevex.cloudoa.dto.PageReq;
import com.melbevex.cloudoa.dto.PageResult;
import com.melbevex.cloudoa.utils.MenuUtils;
import com.melbevex.cloudoa.workflow.constants.StepStatusEnum;
import com.melbevex.cloudoa.workflow.create.CreateWorkFlowActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DocumentListPresenter implements DocumentListContract.Presenter, PopupMenu.OnMenuItemClickListener, PopupMenu.OnDismissListener {
    private DocumentListContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Holds every row loaded so far, across all pages. The view is handed this same list instance,
     * so clearing or appending here changes what the view shows on its next refresh.
     */
    private List<DocumentListViewModel> viewModels;
    private StepStatusEnum mStepStatusEnum;
    /**
     * Page result of the latest successful response. It is null until one arrives, and while it is
     * null getMoreDatas starts at page 1.
     */
    private PageResult<DocumentListResp> mPageResult;
    private boolean officeDocument;

    /**
     * The watermark settings below come from the launching intent and are passed unchanged into
     * every workflow screen opened from the list.
     */
    private boolean water_mark;
    private int water_mark_direction;
    private String water_mark_image;
    private String water_mark_text;
    private ArrayList<String> idList;

    /**
     * Sent to the opened workflow as its title. changeWorkState replaces it.
     */
    private String douMentTitle = "待办公文";//用于展示公文类型

    private int clickPosition;
    /**
     * Row index of the last long press. onDismiss reads it to clear that row's selection.
     */
    private int tempPosition;

    @Override
    public void subscribe() {
        mView.setTitle(R.string.office_document);
        // The status resets to PROCESSING on every subscribe, so a status chosen earlier through
        // changeState is dropped when the view subscribes again.
        mStepStatusEnum = StepStatusEnum.PROCESSING;

        Intent intent = this.mView.getViewIntent();
        // Missing boolean and int extras default to false and 0. Missing string and list extras
        // stay null, and disposeItemClick checks for that before forwarding them.
        officeDocument = intent.getBooleanExtra("office_document", false);
        water_mark = intent.getBooleanExtra("water_mark", false);
        water_mark_image = intent.getStringExtra("water_mark_image");
        water_mark_text = intent.getStringExtra("water_mark_text");
        idList = intent.getStringArrayListExtra("water_mark_list");
        water_mark_direction = intent.getIntExtra("water_mark_direction", 0);
        reGetDatas();
    }

    @Override
    public void unsubscribe() {
        // clear disposes pending requests but leaves the container usable, so later getDatas calls
        // can still add to it.
        mCompositeDisposable.clear();
    }

    DocumentListPresenter(DocumentListContract.View view) {
        this.mView = view;
        mCompositeDisposable = new CompositeDisposable();
        viewModels = new ArrayList<>();
        this.mView.setPresenter(this);
    }

    @Override
    public void changeState(StepStatusEnum stepStatusEnum) {
        this.mStepStatusEnum = stepStatusEnum;
        // A status change restarts paging at page 1 with an emptied list.
        reGetDatas();
    }

    @Override
    public void disposeItemClick(int position) {
        this.clickPosition = position;
        // position indexes viewModels, so it must match the order the view shows; an index outside
        // the list throws.
        DocumentListResp resp = viewModels.get(position).getResp();
        Intent intent = new Intent(mView.getViewContext(), CreateWorkFlowActivity.class);
        intent.putExtra("work_flow_item_id", resp.getItemId());
        intent.putExtra("Step_Status_Enum", mStepStatusEnum.getState());
        intent.putExtra("work_flow_instance_id", resp.getInsId());
        intent.putExtra("office_document", officeDocument);
        intent.putExtra("water_mark", water_mark);
        intent.putExtra("work_flow_title", "");
        intent.putExtra("office_document_title", douMentTitle);
        intent.putExtra("water_mark_direction", water_mark_direction);
        // The nullable settings are forwarded only when the launching intent carried them.
        if (water_mark_image != null) {
            intent.putExtra("water_mark_image", water_mark_image);
        }
        if (water_mark_text != null) {
            intent.putExtra("water_mark_text", water_mark_text);
        }
        if (idList != null) {
            intent.putStringArrayListExtra("water_mark_list", idList);
        }
        mView.openViewForResult(intent, DocumentListContract.OPEN_WORKFLOW);
    }

    @Override
    public void disposeItemLongClick(int position) {
        tempPosition = position;
        // Marks the row selected while the menu is open. onDismiss undoes this through
        // tempPosition.
        mView.getItemView(position).setSelected(true);
        List<String> functionMenuNames = new ArrayList<>();
        functionMenuNames.add("删除该公文");
        // The cast requires the view's activity to be a DocumentListActivity. The popup is placed
        // at the last touch coordinates that activity recorded.
        MenuUtils.showPopupMenuWithoutBlack(mView.getViewContext(), mView.getItemView(position), functionMenuNames, this, this,
                ((DocumentListActivity) mView.getViewActivity()).getTouchX(), ((DocumentListActivity) mView.getViewActivity()).getTouchY());
    }

    @Override
    public void disposeResult(int requestCode, int resultCode, Intent data) {
        // Cancelled returns are ignored, so the list reloads only when the workflow screen reports
        // RESULT_OK.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case DocumentListContract.OPEN_WORKFLOW:
                reGetDatas();
                break;
            default:
                break;
        }
    }

    @Override
    public void getMoreDatas() {
        // Example: once page 3 has loaded, getCurrentPage returns 3 and the next request is for
        // page 4. With no result yet, page 1 is requested.
        if (mPageResult == null) {
            getDatas(1L);
        } else {
            getDatas(mPageResult.getCurrentPage() + 1L);
        }
    }

    @Override
    public void reGetDatas() {
        // Pending requests are disposed first, so a late response for an older status cannot be
        // appended to the freshly cleared list.
        mCompositeDisposable.clear();
        viewModels.clear();
        // Pushes the empty list so that old rows disappear before the first page arrives.
        mView.setListDataNew(viewModels);
        getDatas(1L);
    }

    @Override
    public void removeData(int position) {
        // Removes the row from the shared list, then asks the view to refresh that index. position
        // must be a valid index.
        viewModels.remove(position);
        mView.refreshItem(position);
    }

    @Override
    public void changeWorkState(String title) {
        this.douMentTitle = title;
    }

    private void getDatas(Long page) {
        mView.showLoadingView();
        PageReq pageReq = new PageReq<>();
        pageReq.setCurrentPage(page);
        // Each request asks for 20 rows per page.
        pageReq.setPageSize(20L);
        OfficeDocumentService supplieService = RetrofitUtils.getRetrofit().create(OfficeDocumentService.class);
        // A null status is sent as an empty string.
        String status = mStepStatusEnum == null ? "" : mStepStatusEnum.getState();
        // The request runs on the io scheduler and results arrive on the main thread, because both
        // handlers touch the view.
        mCompositeDisposable.add(supplieService.getInstanceList(pageReq, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(listBaseResp -> {
                    // The response code is compared with SUCCESS ignoring case. A non-success
                    // response ends pull-to-load, shows the empty view if no rows are loaded yet
                    // and the complete view otherwise, toasts the server message, and is filtered
                    // out so the subscriber never sees it.
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), listBaseResp.code)) {
                        mView.setPullLoadMoreCompleted();
                        if (viewModels.size() == 0) {
                            mView.showEmptyView();
                        } else {
                            mView.showCompleteView();
                        }
                        ToastUtils.showShort(listBaseResp.msg);
                        return false;
                    } else {
                        return true;
                    }
                })
                .subscribe(listBaseResp -> {
                    // The page result is kept for getMoreDatas. Its rows are then appended, so
                    // rows keep accumulating across pages until reGetDatas clears them.
                    mPageResult = listBaseResp.data;
                    viewModels.addAll(convertData(listBaseResp.data.getList()));
                    // The empty view appears only when nothing at all has loaded. A later empty
                    // page keeps the existing rows and shows the complete view.
                    if (viewModels.size() == 0) {
                        mView.showEmptyView();
                    } else {
                        mView.showCompleteView();
                        mView.setListDataNew(viewModels);
                    }
                }, throwable -> {
                    // Any error shows the empty view, even when rows are already loaded. The error
                    // text is toasted only in debug builds.
                    LogUtils.e(throwable);
                    mView.showEmptyView();
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(throwable.toString());
                    }
                })
        );
    }

    /**
     * 菜单选中监听 ---- 功能菜单选中结果回调
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Blank titles return early. Only the single entry added in disposeItemLongClick is
        // matched, and it just shows a toast. The method returns false in every case.
        String title = item.getTitle().toString();
        if (StringUtils.isTrimEmpty(title)) {
            return false;
        }
        switch (title) {
            case "删除该公文":
                ToastUtils.showShort("删除该公文");
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * 菜单隐藏监听
     */
    @Override
    public void onDismiss(PopupMenu menu) {
        // Clears the selection that disposeItemLongClick set on the row at tempPosition.
        mView.getItemView(tempPosition).setSelected(false);
    }

    private List<DocumentListViewModel> convertData(List<DocumentListResp> listResps) {
        // Builds a fresh local list, separate from the field of the same name; getDatas appends it
        // to the field.
        List<DocumentListViewModel> viewModels = new ArrayList<>();
        for (DocumentListResp resp : listResps
                ) {
            DocumentListViewModel viewModel = new DocumentListViewModel(resp);
            viewModels.add(viewModel);
            viewModel.setResp(resp);
            viewModel.setTitle(resp.getTitle());
            viewModel.setDate(resp.getUpdateTime());
            // The displayed state text is the description of the StepStatusEnum that the raw
            // status maps to.
            viewModel.setState(StepStatusEnum.getState(resp.getStatus()).getDesc());
        }
        return viewModels;
    }
}
