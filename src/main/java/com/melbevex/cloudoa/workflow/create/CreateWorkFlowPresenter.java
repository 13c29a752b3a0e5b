/*
 * Drives a workflow form screen: it loads an existing workflow instance or creates a new one,
 * turns it into a list of DynamicWorkFlowShowModel rows with CreateModelService, appends an
 * action-button row chosen from the instance's menus or button groups, and hands the list to the
 * view. subscribe reads the intent extras and starts the load. showDataByInstance stores the
 * instance in mWorkFlowInstance and the rows in mShowModels, which picker results, group copy and
 * delete, branch selection and formula fields later edit by position. Each action builds a
 * QueryForm from the view's rows and runs through processFlow, and every subscription goes into
 * mCompositeDisposable, which unsubscribe clears.
 */
package com.melbevex.cloudoa.workflow.create;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcelable;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.eclipsesource.v8.V8;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.contacts.company.select.user.content.SelectContactsActivity;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.FileService;
import com.melbevex.cloudoa.data.remote.service.WorkFlowService;
import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.file.FileStorage;
import com.melbevex.cloudoa.dto.workflow.CreateInstanceReq;
import com.melbevex.cloudoa.dto.workflow.GetInstanceReq;
import com.melbevex.cloudoa.dto.workflow.QueryForm;
import com.melbevex.cloudoa.dto.workflow.WorkFlowInstance;
import com.melbevex.cloudoa.dto.workflow.WorkFlowNodes;
import com.melbevex.cloudoa.function.text.InputActivity;
import com.melbevex.cloudoa.model.main.AddressShowModel;
import com.melbevex.cloudoa.model.workflow.ButtonModel;
import com.melbevex.cloudoa.model.workflow.DynamicWorkFlowShowModel;
import com.melbevex.cloudoa.model.workflow.ShowDynamicFileModel;
import com.melbevex.cloudoa.model.workflow.asset.AssetListModel;
import com.melbevex.cloudoa.utils.DialogUtils;
import com.melbevex.cloudoa.utils.ListDataSave;
import com.melbevex.cloudoa.utils.NetFileUtils;
import com.melbevex.cloudoa.utils.SelectUserUtils;
import com.melbevex.cloudoa.utils.StatisticsUtil;
import com.melbevex.cloudoa.utils.file.OpenFileUtils;
import com.melbevex.cloudoa.utils.workflow.ViewDataConvertUtils;
import com.melbevex.cloudoa.utils.workflow.WorkFlowStepUtils;
import com.melbevex.cloudoa.view.CenterSelectDialog;
import com.melbevex.cloudoa.webview.view.WebViewActivity;
import com.melbevex.cloudoa.workflow.asset.AssetListActivity;
import com.melbevex.cloudoa.workflow.constants.DisposeButtonEnum;
import com.melbevex.cloudoa.workflow.constants.StepStatusEnum;
import com.melbevex.cloudoa.workflow.enclousure.EnclouserActivity;
import com.melbevex.cloudoa.workflow.service.CreateModelService;
import com.melbevex.cloudoa.workflow.service.impl.CreateModelServiceImpl;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * Also acts as the value listener: showDataByInstance and refrushFlowControl pass this presenter
 * to mView.setDatas, and onValueChange re-runs only the formula fields that reference the changed
 * row's name.
 */
public class CreateWorkFlowPresenter implements CreateWorkFlowContract.Presenter,
        CreateWorkFlowContract.OnValueChangeListener {
    /**
     * Per-screen list store opened in subscribe under the name same_filename; uploadFile reads its
     * string list into fileDataList and writes the names uploaded in this session back under the
     * same key.
     */
    ListDataSave dataSave;

    /**
     * Names of uploaded files, loaded from dataSave on each successful upload; it stays null until
     * the first upload completes, so onFileClickDelete needs an earlier upload on this screen.
     */
    private List<String> fileDataList;
    /**
     * Attachment entries collected by getEurlist from the instance's file fields and shown by
     * onClickEnclosureList; null until the load pipeline reaches getEurlist, which it does not
     * when wapDispose is set.
     */
    private ArrayList<ShowDynamicFileModel> showDynamicFileModelArrayList;

    /**
     * Row list handed to the view by setDatas. Positions the view passes back index into it, and
     * the copy, delete, branch and refresh code mutate this same list object in place before
     * notifying the view.
     */
    private List<DynamicWorkFlowShowModel> mShowModels;
    private CompositeDisposable mCompositeDisposable;
    private CreateModelService createModelService;
    private CreateWorkFlowContract.View mView;
    //添加水印
    private ArrayList<String> idList;
    private String water_mark_text;
    private String water_mark_image;
    private boolean water_mark;
    private int water_mark_direction;
    /**
     * Last watermark image decoded by dowldImage; a later call with a null url passes this cached
     * value on, and it is null if no download has finished yet.
     */
    private Bitmap bitmap;
    /**
     * Read from the approve extra with a default of true; together with a single PROCESSING step
     * it forces wapDispose during loading.
     */
    private boolean approve;//判断是否为审批
    //获取步骤Id
    private String stepId;
    //详情id
    private String insId;
    /**
     * Status of the current user's step node, taken from nowUserStep during loading; copyGroupView
     * passes its state string to getGroupViews, so it must be set by then.
     */
    private StepStatusEnum stepState;
    /**
     * Forward id of the current step as a string. submit sends the instance name only when it
     * equals 1, and revokeWorkFlow sends it parsed as an Integer, or null when it is blank.
     */
    private String forwardId;
    private String stepstate;
    /**
     * Row index remembered by onClickAsset; addAssetResult writes the chosen assets into the row
     * at this index, because the result handling reads no position from the returned intent.
     */
    private int tempDisposePosition;
    /**
     * Operation key set by getOp, getBackTag and the instance-menu branch of OldShowButton;
     * backInstance checks it for backToFirstStep to decide whether to send forward id 1.
     */
    private String op;
    /**
     * Set when the 审批人： (approver) row lists more than one comma-separated name; after a
     * successful submit it shows a waiting dialog whose buttons finish every activity.
     */
    private boolean approveing;
    private List<String> branchTitleList;
    private ArrayList<AddressShowModel> RepetList = new ArrayList<>();
    /**
     * List title passed in as work_flow_title; showDataByInstance compares it with fixed list
     * labels to decide whether showWorlk hides the leading rows.
     */
    private String uptitle = "";

    /**
     * Creates the disposable container and model service and registers itself with the view; no
     * request starts until subscribe is called.
     */
    CreateWorkFlowPresenter(CreateWorkFlowContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        createModelService = new CreateModelServiceImpl();
        mView.setPresenter(this);
    }

    /**
     * Loaded instance, assigned inside the computation-thread map of showDataByInstance. The
     * action, picker and refresh methods all read it, so they assume the load has already
     * succeeded.
     */
    private WorkFlowInstance mWorkFlowInstance;
    /**
     * Current step for this contact from the steps list; it is passed to the view with each
     * setDatas call and is the source of forwardId and stepId.
     */
    private WorkFlowInstance.StepsBean nowStepsBean;
    /**
     * Current user's step node found in the node tree; UpdateData and updateListControlState
     * resolve it again before editing its data groups, and copyGroupView reads its groups.
     */
    private WorkFlowInstance.StepsBean.UsersBean nowUserStep;
    private String docuMentTitle = "";
    private String itemId;
    /**
     * From the office_document extra; with an empty list title it makes showWorlk hide the leading
     * rows after loading.
     */
    private boolean officeDocument;//判断是否为office文档
    /**
     * Name of the last named data group seen; this class never sets it back to null, so once set,
     * later refreshes keep using the button-group path through ShowNewButton.
     */
    private String buttonsName;
    private int workFlowListType;
    private int pos;
    private WorkFlowInstance.StepsBean step;
    private DynamicWorkFlowShowModel dynamicWorkFlowShowModel;
    private ArrayList<String> listString;
    /**
     * True when the current user's step holds a document_draft, document_red or rich_text field,
     * or when approve is set and the only step is PROCESSING. The form is then web only: loading
     * shows a hint and closes the view, and onClickHtml refuses to open html.
     */
    private boolean wapDispose;

    /**
     * Reads the launch extras, applies the watermark settings, then starts the load. An empty
     * work_flow_item_id shows a wrong-data toast and loads nothing; with an instance id the
     * existing instance is fetched, otherwise a new instance is created and the title becomes
     * editable. Each call also resets listString.
     */
    @Override
    public void subscribe() {
        Intent intent = mView.getViewIntent();
        dataSave = new ListDataSave(mView.getViewContext(), "same_filename");
        listString = new ArrayList<>();
        insId = intent.getStringExtra("work_flow_instance_id");
        uptitle = intent.getStringExtra("work_flow_title");
        docuMentTitle = intent.getStringExtra("office_document_title");
        itemId = intent.getStringExtra("work_flow_item_id");
        stepstate = intent.getStringExtra("Step_Status_Enum");
        officeDocument = intent.getBooleanExtra("office_document", false);
        //添加水印
        water_mark = intent.getBooleanExtra("water_mark", false);
        approve = intent.getBooleanExtra("approve", true);
        water_mark_text = intent.getStringExtra("water_mark_text");
        water_mark_image = intent.getStringExtra("water_mark_image");
        water_mark_direction = intent.getIntExtra("water_mark_direction", 0);
        idList = intent.getStringArrayListExtra("water_mark_list");

        // With no image url the view gets a null bitmap and only the text; with a url the view is
        // handed the url itself through showWaterMark.
        if (water_mark) {

            if (water_mark_image == null) {
                mView.updateWaterMark(null, water_mark_text, water_mark, water_mark_direction);
            } else {
                //启动详情页面，启动水印
                mView.showWaterMark(water_mark_image, water_mark_text, water_mark, water_mark_direction);
            }
        }
        // The item id is needed by both the create request and the get request, so nothing can
        // load without it.
        if (StringUtils.isTrimEmpty(itemId)) {
            ToastUtils.showShort(R.string.wrong_data);
            return;
        }
        if (!StringUtils.isTrimEmpty(insId)) {
            getWorkFlow(insId, itemId);
        } else {
            createWorkflow(itemId);
            mView.showEditTitleIcon();
        }
    }

    /**
     * CompositeDisposable.clear disposes every pending request but leaves the container reusable,
     * so a later subscribe can add new subscriptions to it.
     */
    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    /**
     * The public submit sends an empty submit type; onClickSingleButton uses the private overload
     * with a work button's function instead.
     */
    @Override
    public void submit() {
        StatisticsUtil.INSTANCE.saveInfo("button_work_flow_submit");
        submit("");
    }

    /**
     * Sends a back-step request. The QueryForm is built in Observable.create with no subscribeOn,
     * so it is built on the thread that calls processFlow; only the backStep call is moved to the
     * io scheduler.
     */
    @Override
    public void backInstance() {
        StatisticsUtil.INSTANCE.saveInfo("button_work_flow_back");
        Observable<BaseResp> backObservable = Observable.create(new ObservableOnSubscribe<QueryForm>() {
            @Override
            public void subscribe(ObservableEmitter<QueryForm> e) throws Exception {
                QueryForm queryForm = new QueryForm();
                queryForm.setInstanceId(mWorkFlowInstance.getId());
                queryForm.setItemId(mWorkFlowInstance.getItemId());
                // Only the backToFirstStep operation sets forward id 1; for any other op the
                // forward id is left unset on the form.
                if ("backToFirstStep".equals(op)) {
                    queryForm.setForwardId(1);
                }

                e.onNext(queryForm);
            }
        })
                .doOnNext(new Consumer<QueryForm>() {
                    @Override
                    public void accept(QueryForm queryForm) throws Exception {
                        // Rows are converted with the backInstance tag; each action passes its own
                        // tag to the same conversion.
                        queryForm.setDataGroups(ViewDataConvertUtils.convertShowModel2Form(mView.getDatas(), "backInstance"));
                    }
                }).flatMap(new Function<QueryForm, Observable<BaseResp>>() {
                    @Override
                    public Observable<BaseResp> apply(QueryForm queryForm) throws Exception {
                        return RetrofitUtils.getRetrofit().create(WorkFlowService.class)
                                .backStep(queryForm).subscribeOn(Schedulers.io());
                    }
                });
        processFlow(backObservable);
    }

    /**
     * Saves a draft. Unlike backInstance, the form is built inside flatMap after subscribeOn(io),
     * so mView.getDatas is read on the io thread. It also sends stepId and the current instance
     * name, which editTitle may have changed.
     */
    @Override
    public void temporaryStorage() {
        StatisticsUtil.INSTANCE.saveInfo("button_work_flow_temporary");
        Observable<BaseResp> backObservable = Observable.just(mWorkFlowInstance)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<WorkFlowInstance, Observable<BaseResp>>() {
                    @Override
                    public Observable<BaseResp> apply(WorkFlowInstance workFlowInstance) throws Exception {
                        QueryForm queryForm = new QueryForm();
                        queryForm.setInstanceId(workFlowInstance.getId());
                        queryForm.setItemId(workFlowInstance.getItemId());
                        queryForm.setStepId(stepId);
                        queryForm.setDataGroups(ViewDataConvertUtils.convertShowModel2Form(mView.getDatas(), "save"));
                        queryForm.setInsName(mWorkFlowInstance.getName());
                        return RetrofitUtils.getRetrofit().create(WorkFlowService.class)
                                .saveDraft(queryForm).subscribeOn(Schedulers.io());
                    }
                });
        processFlow(backObservable);
    }

    /**
     * Stops the instance through the stop endpoint, sending the ids and the rows converted with
     * the termination tag.
     */
    @Override
    public void termination() {
        StatisticsUtil.INSTANCE.saveInfo("button_work_flow_termination");
        Observable<BaseResp> backObservable = Observable.just(mWorkFlowInstance)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<WorkFlowInstance, Observable<BaseResp>>() {
                    @Override
                    public Observable<BaseResp> apply(WorkFlowInstance workFlowInstance) throws Exception {
                        QueryForm queryForm = new QueryForm();
                        queryForm.setInstanceId(workFlowInstance.getId());
                        queryForm.setItemId(workFlowInstance.getItemId());
                        queryForm.setDataGroups(ViewDataConvertUtils.convertShowModel2Form(mView.getDatas(), "termination"));
                        return RetrofitUtils.getRetrofit().create(WorkFlowService.class)
                                .stop(queryForm).subscribeOn(Schedulers.io());
                    }
                });
        processFlow(backObservable);
    }

    /**
     * Only results equal to -1 (Activity.RESULT_OK) are handled; each request code routes to its
     * own result handler and unknown codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (-1 != resultCode) {
            return;
        }
        switch (requestCode) {
            case REQUEST_SELECT_USER_CODE:
                addUserResult(data);
                break;
            case REQUEST_SELECT_FILE_CODE:
                uploadFile(data);
                break;
            case REQUEST_ASSET_CODE:
                addAssetResult(data);
                break;
            case REQUEST_CODE_TITLE:
                // The title editor returns its text under result_data; the new name is kept
                // locally and sent later by temporaryStorage or revokeWorkFlow, or by submit on
                // the first step.
                changeTitle(data.getStringExtra("result_data"));
                break;
        }
    }

    private void disposeSelectDocDraftResult(String value) {
        mShowModels.get(tempDisposePosition).setValue(value);
    }

    /**
     * Opens an attachment by trying, in order, the File already stored on the model, then a file
     * of the same name in the download folder, and finally a confirmed download. When no app can
     * open the file a toast is shown instead.
     */
    @Override
    public void openFile(ShowDynamicFileModel fileModel) {
        File file = fileModel.getFile();
        if (file != null) {
            //打开文件
            try {
                OpenFileUtils.openFile(mView.getViewContext(), file);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.showShort("无可用打开方式");
            }
        } else {
            // The local lookup uses only the attachment name, so two attachments with the same
            // name resolve to the same downloaded file.
            File file1 = new File(FileConstants.FILE_DOWNLOAD_PATH + File.separator + fileModel.getFileStorage().getName());
            if (FileUtils.isFileExists(file1)) {
                try {
                    OpenFileUtils.openFile(mView.getViewContext(), file1);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showShort("无可用打开方式");

                }
            } else {
                downloadFile(fileModel);
            }
        }
    }

    /**
     * Opens the contact picker for the row at position, passing its current selection, a
     * department-only flag for DEPARTMENT rows, the row's max size when positive, and the rows
     * named in its exclude list. The position extra comes back with the result so addUserResult
     * can find the row.
     */
    @Override
    public void addUserOrDept(int position) {
        DynamicWorkFlowShowModel dynamicWorkFlowShowModel = mShowModels.get(position);
        Intent intent = new Intent(mView.getViewContext(), SelectContactsActivity.class);
        intent.putExtra("position", position);
        intent.putParcelableArrayListExtra("request_data",
                (ArrayList<? extends Parcelable>) dynamicWorkFlowShowModel.getValue());
        //type：8,只能选择部门，【多级审批】选择审批人节点启动通讯录选择人：只能选择部门
        intent.putExtra("only_department", DynamicWorkFlowShowModel.DEPARTMENT == dynamicWorkFlowShowModel.getViewType());
        // A max size of 0 sends no limit here; addUserResult later replaces 0 with
        // DEFAULT_SELECT_USER_MAX when trimming the result.
        if (dynamicWorkFlowShowModel.getDatasBean().getMaxSize() > 0) {
            intent.putExtra("max_select_size", dynamicWorkFlowShowModel.getDatasBean().getMaxSize());
        }
        // Exclude entries are remarks of other rows; getExcludeDatas collects the users or
        // departments already chosen in those rows.
        List<String> excludeStringList = dynamicWorkFlowShowModel.getDatasBean().getExclude();
        if (null != excludeStringList && 0 != excludeStringList.size()) {
            ArrayList<AddressShowModel> excludeDatas = getExcludeDatas(excludeStringList);
            intent.putExtra("exclude_data", excludeDatas);
        }
        mView.startActivityForResult(intent, REQUEST_SELECT_USER_CODE);
    }

    /**
     * WORK_BUTTON rows submit with their configured function as the submit type, COPY_BUTTON rows
     * duplicate their group, and other view types do nothing.
     */
    @Override
    public void onClickSingleButton(int position) {
        DynamicWorkFlowShowModel dynamicWorkFlowShowModel = mShowModels.get(position);
        switch (dynamicWorkFlowShowModel.getViewType()) {
            case DynamicWorkFlowShowModel.WORK_BUTTON:
                submit(dynamicWorkFlowShowModel.getDatasBean().getFunction());
                break;
            case DynamicWorkFlowShowModel.COPY_BUTTON:
                copyGroupView(position);
                break;
        }
    }

    /**
     * Only an INDICATOR row can be deleted, and deleting it removes its whole group through
     * deleteGroupView.
     */
    @Override
    public void onClickDelete(int position) {
        DynamicWorkFlowShowModel dynamicWorkFlowShowModel = mShowModels.get(position);
        switch (dynamicWorkFlowShowModel.getViewType()) {
            case DynamicWorkFlowShowModel.INDICATOR:
                deleteGroupView(position);
                break;
            default:
                break;
        }
    }

    /**
     * Removes every entry in fileDataList that equals the deleted attachment's name; the i-- keeps
     * the index on the element that slid into the removed slot. Example: [a, a, b] with a deleted
     * ends as [b].
     */
    @Override
    public void onFileClickDelete(ShowDynamicFileModel model) {
        for (int i = 0; i < fileDataList.size(); i++) {
            if (model.getFileStorage().getName().equals(fileDataList.get(i).toString())) {
                fileDataList.remove(i--);
            }
        }
    }

    /**
     * Collects the startTime and endTime asset values from every data item of every user in every
     * step; if several match, the last one wins. The current assets reach the picker through the
     * in-memory cache under the key assets rather than in the intent, and addAssetResult reads
     * that key back.
     */
    @Override
    public void onClickAsset(int position) {
        tempDisposePosition = position;
        String timeStartTime = "";
        String timeEndTime = "";
        for (WorkFlowInstance.StepsBean stepsBean : mWorkFlowInstance.getSteps()) {
            List<WorkFlowInstance.StepsBean.UsersBean> users = stepsBean.getUsers();
            for (WorkFlowInstance.StepsBean.UsersBean u : users) {
                for (WorkFlowInstance.StepsBean.GroupsBean g : u.getDataGroups()) {
                    for (WorkFlowInstance.StepsBean.GroupsBean.DatasBean d : g.getDatas()) {
                        if (StringUtils.equalsIgnoreCase("startTime", d.getAsset())) {
                            timeStartTime = d.getValue().toString();
                        }
                        if (StringUtils.equalsIgnoreCase("endTime", d.getAsset())) {
                            timeEndTime = d.getValue().toString();
                        }
                    }
                }
            }
        }
        DynamicWorkFlowShowModel dynamicWorkFlowShowModel = mShowModels.get(position);
        WorkFlowInstance.StepsBean.GroupsBean.DatasBean dataBean = dynamicWorkFlowShowModel.getDatasBean();
        Intent intent = new Intent(mView.getViewContext(), AssetListActivity.class);
        if (StringUtils.equalsIgnoreCase("own_asset", dataBean.getType())) {
            intent.putExtra("own_asset", true);
        }
        intent.putExtra("startTime", timeStartTime);
        intent.putExtra("endTime", timeEndTime);
        intent.putExtra("asset_type", dataBean.getAssetClass());
        List<AssetListModel> assetListModels =
                (List<AssetListModel>) dynamicWorkFlowShowModel.getValue();
        // The row value holds AssetListModel wrappers; only their raw asset objects are cached for
        // the picker.
        List assets = new ArrayList<>();
        for (AssetListModel a : assetListModels) {
            assets.add(a.getAsset());
        }
        CacheMemoryUtils.getInstance().put("assets", assets);
        mView.startActivityForResult(intent, REQUEST_ASSET_CODE);
    }

    /**
     * Opens the text input screen with the current name and TITLE_MAX_LENGTH; the answer arrives
     * under REQUEST_CODE_TITLE and is applied by changeTitle.
     */
    @Override
    public void editTitle() {
        Intent intent = new Intent(mView.getViewContext(), InputActivity.class);
        intent.putExtra("title", "编辑名称");
        intent.putExtra("data", mWorkFlowInstance.getName());
        intent.putExtra("max_length", CreateWorkFlowContract.TITLE_MAX_LENGTH);
        mView.startActivityForResult(intent, REQUEST_CODE_TITLE);
    }

    /**
     * When the form is web only, a hint dialog is shown in place of the html view.
     */
    @Override
    public void onClickHtml(int position) {
        if (wapDispose) {
            DialogUtils.alertMakeSureDialog(mView.getViewContext(), StringUtils.getString(R.string.web_only_hint));
            return;
        }
        DynamicWorkFlowShowModel dynamicWorkFlowShowModel = mShowModels.get(position);
        openHtmlView(dynamicWorkFlowShowModel);
    }

    /**
     * Only draft, red-header and rich text rows open their html; other row types ignore the click.
     */
    @Override
    public void onClickOverViewText(int position) {
        DynamicWorkFlowShowModel dynamicWorkFlowShowModel =
                mShowModels.get(position);
        switch (dynamicWorkFlowShowModel.getViewType()) {
            case DynamicWorkFlowShowModel.DOCUMENT_DRAFT:
            case DynamicWorkFlowShowModel.DOCUMENT_RED:
            case DynamicWorkFlowShowModel.RICH_TEXT:
                openHtmlView(dynamicWorkFlowShowModel);
                break;
        }
    }

    /**
     * A null or empty attachment list shows a no-data toast instead of opening the list screen.
     */
    @Override
    public void onClickEnclosureList() {
        if (showDynamicFileModelArrayList == null || showDynamicFileModelArrayList.size() < 1) {
            ToastUtils.showShort("暂无数据");
            return;
        }
        Intent enclIntent = new Intent(mView.getViewContext(), EnclouserActivity.class);
        enclIntent.putExtra("enclouser_list", showDynamicFileModelArrayList);
        mView.startActivity(enclIntent);
    }

    /**
     * Ends the instance at this step through stepStop, with the rows converted under the
     * finishWorkFlow tag.
     */
    @Override
    public void finishWorkFlow() {
        StatisticsUtil.INSTANCE.saveInfo("button_work_flow_finish");
        Observable<BaseResp> backObservable = Observable.just(mWorkFlowInstance)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<WorkFlowInstance, Observable<BaseResp>>() {
                    @Override
                    public Observable<BaseResp> apply(WorkFlowInstance workFlowInstance) throws Exception {
                        QueryForm queryForm = new QueryForm();
                        queryForm.setInstanceId(workFlowInstance.getId());
                        queryForm.setItemId(workFlowInstance.getItemId());
                        //列表表单数据
                        queryForm.setDataGroups(ViewDataConvertUtils.convertShowModel2Form(mView.getDatas(), "finishWorkFlow"));

                        return RetrofitUtils.getRetrofit().create(WorkFlowService.class)
                                .stepStop(queryForm).subscribeOn(Schedulers.io());
                    }
                });
        processFlow(backObservable);
    }

    /**
     * Recalls the instance. The step id is taken from the second-to-last step, so at least two
     * steps must exist; with steps [A, B, C] the request names B. A blank forwardId is sent as
     * null, and a non-numeric one throws inside flatMap, which processFlow reports as a failed
     * action.
     */
    @Override
    public void revokeWorkFlow() {
        StatisticsUtil.INSTANCE.saveInfo("button_work_flow_revoke");
        Observable<BaseResp> backObservable = Observable.just(mWorkFlowInstance)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<WorkFlowInstance, Observable<BaseResp>>() {
                    @Override
                    public Observable<BaseResp> apply(WorkFlowInstance workFlowInstance) throws Exception {
                        QueryForm queryForm = new QueryForm();
                        queryForm.setInsName(workFlowInstance.getName());
                        queryForm.setInstanceId(workFlowInstance.getId());//流程实例id
                        queryForm.setItemId(workFlowInstance.getItemId());//流程ID
                        queryForm.setStepId(workFlowInstance.getSteps().get(workFlowInstance.getSteps().size() - 2).getStepId());
                        queryForm.setForwardId(StringUtils.isTrimEmpty(forwardId) ? null : Integer.valueOf(forwardId.trim()));
                        queryForm.setDataGroups(ViewDataConvertUtils.convertShowModel2Form(mView.getDatas(), "revokeWorkFlow"));
                        return RetrofitUtils.getRetrofit().create(WorkFlowService.class)
                                .stepRecall(queryForm).subscribeOn(Schedulers.io());
                    }
                });
        processFlow(backObservable);
    }

    /**
     * Marks the step as read through stepRead, with the rows converted under the readWorkFlow tag.
     */
    @Override
    public void readWorkFlow() {
        StatisticsUtil.INSTANCE.saveInfo("button_work_flow_read");
        Observable<BaseResp> backObservable = Observable.just(mWorkFlowInstance)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<WorkFlowInstance, Observable<BaseResp>>() {
                    @Override
                    public Observable<BaseResp> apply(WorkFlowInstance workFlowInstance) throws Exception {
                        QueryForm queryForm = new QueryForm();
                        queryForm.setInstanceId(workFlowInstance.getId());
                        queryForm.setItemId(workFlowInstance.getItemId());
                        //列表表单数据
                        queryForm.setDataGroups(ViewDataConvertUtils.convertShowModel2Form(mView.getDatas(), "readWorkFlow"));
                        return RetrofitUtils.getRetrofit().create(WorkFlowService.class)
                                .stepRead(queryForm).subscribeOn(Schedulers.io());
                    }
                });
        processFlow(backObservable);
    }

    /**
     * 获取图片
     */
    @Override
    public void dowldImage(String url, String text, boolean show, int direction) {
        // Without a url the cached bitmap is reused. Otherwise the image is downloaded on io and
        // decoded on the main thread; BitmapFactory returns null for bytes it cannot decode, and
        // that null goes to the view. Failures are logged, and shown as a toast only in debug
        // builds.
        if (url == null) {
            mView.updateWaterMark(bitmap, text, show, direction);
        } else {
            Disposable subscribe = RetrofitUtils.getRetrofit().create(FileService.class).download(url).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ResponseBody>() {
                @Override
                public void accept(ResponseBody responseBody) throws Exception {
                    byte[] imageByte = responseBody.bytes();
                    bitmap = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
                    mView.updateWaterMark(bitmap, text, show, direction);
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    LogUtils.e(throwable);
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(throwable.toString());
                    }
                }
            });
            mCompositeDisposable.add(subscribe);
        }
    }

    /**
     * Builds the branch choices for an overview row. Starting from the first node's branch name,
     * each later name that starts with the current title becomes the new title and every other
     * name is collected; the final title is put first. Example: names A, A-1, B give the list
     * [A-1, B]. The row's value must be a non-empty node list.
     */
    @Override
    public void onClickOverViewBranchCheck(int position) {
        List<String> nowModelList = new ArrayList<>();
        DynamicWorkFlowShowModel dynamicWorkFlowShowModel = mShowModels.get(position);
        List<WorkFlowNodes> workFlowNodes = (List<WorkFlowNodes>) dynamicWorkFlowShowModel.getValue();
        String nowBranchTitle = workFlowNodes.get(0).getStep().getBranchName();
        for (int i = 0; i < workFlowNodes.size(); i++) {
            String branch = workFlowNodes.get(i).getStep().getBranchName();
            if (nowBranchTitle != null && branch.startsWith(nowBranchTitle)) {
                nowBranchTitle = branch;
            } else {
                nowModelList.add(workFlowNodes.get(i).getStep().getBranchName());
            }
        }
        nowModelList.add(0, nowBranchTitle);
        CenterSelectDialog centerSelectDialog = new CenterSelectDialog();
        final String finalNowBranchTitle = nowBranchTitle;
        centerSelectDialog.setOnMakeSureClickListener(new CenterSelectDialog.OnMakeSureClickListener() {
            @Override
            public void onMakeSureClick(int position, List<String> select, int motherPosition) {
                // Only a non-null first selection is forwarded; the dialog's position and mother
                // position go to checkBranches together with the title captured before the dialog
                // opened.
                if (select.size() > 0 && select.get(0) != null) {
                    checkBranches(position, select.get(0), motherPosition, finalNowBranchTitle);
                }

            }
        });
        if (nowModelList.size() > 0) {
            centerSelectDialog.setSelectDatas(nowModelList, true);
            centerSelectDialog.setMotherPosition(position);
            centerSelectDialog.show(mView.getSupportFragmentManager(), "branchDialog");
        } else {
            ToastUtils.showShort("暂无数据");
        }
    }

    /**
     * Writes a value from the view into the current user's form data. In groups with no name,
     * every item whose remark and type both match the given item gets its name and the string
     * value; refrushFlowControl then rebuilds all rows from the updated instance. Nothing happens
     * when the user step has no groups.
     */
    @Override
    public void UpdateData(int index, String stringData, WorkFlowInstance.StepsBean.GroupsBean.DatasBean groupsBean) {
        List<WorkFlowNodes> workFlowNodes = mWorkFlowInstance.getNodes();
        //获取流程node
        nowUserStep = WorkFlowStepUtils.getNowUserStep(workFlowNodes, MyApplication.contactId);
        //筛选添加的list
        List<WorkFlowInstance.StepsBean.GroupsBean> groups = nowUserStep.getDataGroups();
        if (groups.size() > 0) {
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i).getName() == null) {
                    List<WorkFlowInstance.StepsBean.GroupsBean.DatasBean> baseDatas = groups.get(i).getDatas();
                    for (int j = 0; j < baseDatas.size(); j++) {
                        if (baseDatas.get(j).getRemark().equals(groupsBean.getRemark()) && baseDatas.get(j).getType().equals(groupsBean.getType())) {
                            baseDatas.get(j).setName(groupsBean.getName());
                            baseDatas.get(j).setValue(stringData);
                        }
                    }

                }
            }
            refrushFlowControl(groups, workFlowNodes);
        }
    }

    //添加按钮
    private void ShowNewButton(List<DynamicWorkFlowShowModel> mShowModels, List<WorkFlowInstance.StepsBean.GroupsBean> dataGroups, WorkFlowInstance.StepsBean usersBean) {
        // Splits the step's groups into the items of the group named buttons and the items of
        // unnamed groups; other named groups are skipped. Arguments to NewShowbutton are passed by
        // position, so the buttons-group items become its datas parameter and the unnamed-group
        // items its buttonDatas parameter.
        ArrayList<WorkFlowInstance.Menu> menus = new ArrayList<>();
        ArrayList<WorkFlowInstance.StepsBean.GroupsBean.DatasBean> buttonDatas = new ArrayList<>();
        ArrayList<WorkFlowInstance.StepsBean.GroupsBean.DatasBean> datas = new ArrayList<>();
        for (int j = 0; j < dataGroups.size(); j++) {
            if (dataGroups.get(j).getName() != null) {
                if (dataGroups.get(j).getName().equals("buttons")) {
                    buttonDatas.addAll(dataGroups.get(j).getDatas());
                }
            } else {
                datas.addAll(dataGroups.get(j).getDatas());
            }
        }
        NewShowbutton(mShowModels, menus, buttonDatas, datas, usersBean);
    }

    /**
     * Called by the view after a row's value changes; only formula rows that mention that row's
     * name are recalculated.
     */
    @Override
    public void onValueChange(DynamicWorkFlowShowModel model) {
        disposeCalcItem(model);
    }

    /**
     * 调用接口 控制页面显示
     *
     * @param itemId 流程模板id
     */
    private void createWorkflow(String itemId) {
        // Creating and fetching share showDataByInstance; only the request differs.
        Observable<BaseResp<WorkFlowInstance>> createWorkFlowObservable = RetrofitUtils.getRetrofit()
                .create(WorkFlowService.class)
                .createInstance(new CreateInstanceReq(itemId)).subscribeOn(Schedulers.io());
        showDataByInstance(createWorkFlowObservable);
    }

    private void getWorkFlow(String instanceId, String itemId) {


        Observable<BaseResp<WorkFlowInstance>> getWorkFlowObservable = RetrofitUtils.getRetrofit()
                .create(WorkFlowService.class)
                .getInstance(new GetInstanceReq(instanceId, itemId)).subscribeOn(Schedulers.io());
        showDataByInstance(getWorkFlowObservable);
    }

    /**
     * Runs the load pipeline. The status check runs on the main thread because it touches the
     * view; the instance is stored, rows are built and buttons appended on the computation
     * scheduler; the rows reach the view back on the main thread. A failed status ends the
     * pipeline after loadWrong and a toast, and no rows are set.
     */
    private void showDataByInstance(Observable<BaseResp<WorkFlowInstance>> instanceObservable) {
        mView.showLoadView();
        Disposable subscribe = instanceObservable.observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<BaseResp<WorkFlowInstance>>() {
                    @Override
                    public boolean test(BaseResp<WorkFlowInstance> baseResp) throws Exception {
                        if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), baseResp.code)) {
                            mView.loadWrong();
                            ToastUtils.showShort(baseResp.msg);
                            return false;
                        }
                        // Every matching id in idList calls showWaterMark, so a repeated id shows
                        // it more than once.
                        if (idList != null && idList.size() > 0) {
                            for (int i = 0; i < idList.size(); i++) {
                                if (idList.get(i).equals(baseResp.data.getEntryId())) {
                                    mView.showWaterMark(water_mark_image, water_mark_text, true, water_mark_direction);
                                }
                            }
                        }
                        return true;
                    }
                }).observeOn(Schedulers.computation())
                .map(new Function<BaseResp<WorkFlowInstance>, List<DynamicWorkFlowShowModel>>() {
                    @Override
                    public List<DynamicWorkFlowShowModel> apply(BaseResp<WorkFlowInstance> baseResp) throws Exception {
                        // Copy recipients are stripped from the node tree before the current step
                        // and user step are located, so those lookups see the tree without them.
                        mWorkFlowInstance = baseResp.data;
                        List<WorkFlowNodes> workFlowNodes = mWorkFlowInstance.getNodes();
                        DeleteCopyUser(workFlowNodes);
                        DeleteCopyWorlkUser(workFlowNodes);
                        nowStepsBean = WorkFlowStepUtils.getNowStep(baseResp.data.getSteps(), MyApplication.contactId);
                        if (nowStepsBean != null) {
                            // forwardId and stepId keep their earlier values when no current step
                            // is found for this contact.
                            forwardId = nowStepsBean.getForwardId();
                            stepId = nowStepsBean.getStepId();
                        }
                        nowUserStep = WorkFlowStepUtils.getNowUserStep(baseResp.data.getNodes(), MyApplication.contactId);
                        if (nowUserStep != null) {
                            stepState = StepStatusEnum.getState(nowUserStep.getStatus());
                            wapDispose = isWapDispose(nowUserStep);
                        }
                        // For a single-step instance opened with approve set, a PROCESSING status
                        // on that step also makes the form web only.
                        if (mWorkFlowInstance.getSteps().size() == 1 && approve) {
                            for (int i = 0; i < mWorkFlowInstance.getSteps().size(); i++) {
                                if (mWorkFlowInstance.getSteps().get(i).getStatus().equals(StepStatusEnum.PROCESSING.getState())) {
                                    wapDispose = true;
                                }
                            }
                        }
                        return createModelService.createShowModel(mWorkFlowInstance, insId);
                    }
                })
                .doOnNext(new Consumer<List<DynamicWorkFlowShowModel>>() {
                    @Override
                    public void accept(List<DynamicWorkFlowShowModel> dynamicWorkFlowShowModels) throws Exception {
                        // Web-only forms get no attachment list and no buttons, since the
                        // subscriber closes the view for them.
                        if (wapDispose) {
                            return;
                        }
                        getEurlist();
                        List<WorkFlowNodes> workFlowNodes = mWorkFlowInstance.getNodes();
                        ArrayList<WorkFlowInstance.StepsBean.GroupsBean> groups1 = new ArrayList<>();
                        // getDataGroup fills groups1 as well as returning a list; when the
                        // returned list is empty and the instance status is not an end state, the
                        // items placed in groups1 are used instead.
                        List<WorkFlowInstance.StepsBean.GroupsBean> groups = WorkFlowStepUtils.getDataGroup(groups1, workFlowNodes, MyApplication.contactId);
                        if (groups.size() == 0 && (!WorkFlowStepUtils.isDisposeEndStep(StepStatusEnum.getState(mWorkFlowInstance.getStatus())))) {
                            groups.addAll(groups1);
                        }
                        // With no current steps for this contact the groups are dropped, so no
                        // button row is added.
                        List<WorkFlowInstance.StepsBean> steps = WorkFlowStepUtils.getNowSteps(workFlowNodes, MyApplication.contactId);
                        if (steps.size() == 0) {
                            groups.clear();
                        }
                        if (groups.size() > 0) {
                            for (int i = 0; i < groups.size(); i++) {
                                if (groups.get(i).getName() != null) {
                                    buttonsName = groups.get(i).getName();
                                }
                            }
                            // A named group switches to the button-group path with the first
                            // current step; otherwise the menu-based path through shouButton runs.
                            if (buttonsName != null) {
                                ShowNewButton(dynamicWorkFlowShowModels, groups, steps.get(0));
                            } else {
                                shouButton(dynamicWorkFlowShowModels);
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<DynamicWorkFlowShowModel>>() {
                    @Override
                    public void accept(List<DynamicWorkFlowShowModel> dynamicWorkFlowShowModels) throws Exception {
                        // Both dialog buttons close the view, and mShowModels is left unset for
                        // web-only forms.
                        if (wapDispose) {
                            DialogUtils.alertMakeSureDialog(mView.getViewContext(), StringUtils.getString(R.string.web_only_hint), false,
                                    () -> mView.closeView(),
                                    () -> mView.closeView());
                            return;
                        }
                        mShowModels = dynamicWorkFlowShowModels;
                        for (int i = 0; i < mShowModels.size(); i++) {
                            if (mShowModels.get(i).getTitle() != null) {
                                if (mShowModels.get(i).getTitle().equals("审批人：")) {
                                    // The approver row's value is split on commas; two or more
                                    // names, such as Li,Wang, set approveing, and a single name
                                    // clears it.
                                    List<String> asList = Arrays.asList(((String) mShowModels.get(i).getValue()).split(","));
                                    if (asList != null) {
                                        if (asList.size() > 1) {
                                            //若审批人多于一个 则审批未结束
                                            approveing = true;
                                        } else {
                                            approveing = false;
                                        }
                                    }
                                }
                            }
                        }
                        // After the view stops loading, showWorlk may hide the leading rows: for a
                        // non-office form listed under 待我审批的 (awaiting my approval), or any form
                        // under 我发起的 (initiated by me), when the instance is rolled back, a draft
                        // or withdrawn, and for an office document opened with an empty list
                        // title.
                        mView.loadComplete();
                        //判断是否为office文档
                        if (!officeDocument && uptitle.equals("待我审批的")) {
                            if (mWorkFlowInstance.getStatus().equals(StepStatusEnum.ROLLBACK.getState()) || mWorkFlowInstance.getStatus().equals(StepStatusEnum.DRAFT.getState()) || mWorkFlowInstance.getStatus().equals(StepStatusEnum.WITHDRAW.getState())) {
                                showWorlk();
                            }
                        }
                        if (officeDocument && uptitle.equals("")) {
                            showWorlk();
                        }
                        if (uptitle.equals("我发起的") && (mWorkFlowInstance.getStatus().equals(StepStatusEnum.DRAFT.getState()) || mWorkFlowInstance.getStatus().equals(StepStatusEnum.ROLLBACK.getState()) || mWorkFlowInstance.getStatus().equals(StepStatusEnum.WITHDRAW.getState()))) {
                            showWorlk();
                        }
                        // Instances of type 2 drop their DOCUMENT_RED_SHOW rows before the list is
                        // handed to the view.
                        if (mWorkFlowInstance.getType() == 2) {
                            for (int i = 0; i < mShowModels.size(); i++) {
                                if (mShowModels.get(i).getViewType() == DynamicWorkFlowShowModel.DOCUMENT_RED_SHOW) {
                                    mShowModels.remove(i);
                                }
                            }
                        }
                        // dynamicWorkFlowShowModels and mShowModels are the same list here, so
                        // view and presenter share it; disposeCalcItem runs after setDatas so
                        // formula rows get their values once the list is in place.
                        mView.setDatas(dynamicWorkFlowShowModels, nowStepsBean, CreateWorkFlowPresenter.this);
                        setViewTitle();
                        disposeCalcItem();
                    }
                }, new Consumer<Throwable>() {
                    // Debug builds show and log the raw error; release builds tell a missing
                    // network apart from other errors and write the latter to the log file.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadWrong();
                        if (MyApplication.DEBUG) {
                            ToastUtils.showShort(throwable.toString());
                            LogUtils.e(throwable);
                        } else {
                            if (!NetworkUtils.isConnected()) {
                                ToastUtils.showShort(R.string.net_close_hint);
                            } else {
                                ToastUtils.showShort(R.string.wrong_data);
                                LogUtils.file(throwable);
                            }
                        }
                    }
                });
        mCompositeDisposable.add(subscribe);
    }

    /**
     * For top-level nodes whose step is in a dispose state, removes users whose copy flag is the
     * string true. Child nodes are not visited here; DeleteCopyWorlkUser walks nested nodes.
     */
    private void DeleteCopyUser(List<WorkFlowNodes> workFlowNodes) {
        for (WorkFlowNodes workFlowNodes1 : workFlowNodes) {
            if (workFlowNodes1.getStep() != null && WorkFlowStepUtils.isDisposeStep(StepStatusEnum.getState(workFlowNodes1.getStep().getStatus()))) {
                if (workFlowNodes1.getStep().getUsers() != null) {
                    for (WorkFlowInstance.StepsBean.UsersBean userStep : new ArrayList<>(workFlowNodes1.getStep().getUsers())) {
                        List<WorkFlowInstance.StepsBean.UsersBean> users = workFlowNodes1.getStep().getUsers();
                        for (int i = 0; i < users.size(); i++) {
                            if (users.get(i).getCopy() != null && users.get(i).getCopy().equals("true")) {
                                users.remove(i);
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Walks the node tree: in a node whose step is PROCESSING, users flagged copy true are
     * removed, with i-- so adjacent flagged users are all caught; any other node is searched
     * through its child nodes. Visited steps need a status, and non-processing nodes need a child
     * list.
     */
    private void DeleteCopyWorlkUser(List<WorkFlowNodes> workFlowNodes) {
        for (WorkFlowNodes workFlowNodes1 : workFlowNodes) {
            if (workFlowNodes1.getStep() != null) {
                if (workFlowNodes1.getStep().getStatus().equals(StepStatusEnum.PROCESSING.getState())) {
                    if (workFlowNodes1.getStep().getUsers() != null) {
                        List<WorkFlowInstance.StepsBean.UsersBean> users = workFlowNodes1.getStep().getUsers();
                        for (int i = 0; i < users.size(); i++) {
                            if (users.get(i).getCopy() != null && users.get(i).getCopy().equals("true")) {
                                users.remove(i--);
                            }
                        }
                    }
                } else {
                    DeleteCopyWorlkUser(workFlowNodes1.getNodes());
                }
            }
        }
    }

    /**
     * Only for an instance with exactly one step: hides rows from the top while their view step
     * state is null and stops at the first row that has one. Example: states null, null,
     * PROCESSING, null hide the first two rows.
     */
    private void showWorlk() {
        if (mWorkFlowInstance.getSteps() != null && mWorkFlowInstance.getSteps().size() == 1) {
            for (int i = 0; i < mShowModels.size(); i++) {
                if (mShowModels.get(i).getViewStepState() == null) {
                    mShowModels.get(i).setVisible(false);
                } else {
                    break;
                }
            }
        }
    }

    /**
     * The menu-based path runs only when the instance has at least one node.
     */
    private void shouButton(List<DynamicWorkFlowShowModel> mShowModels) {
        if (mWorkFlowInstance.getNodes() != null && mWorkFlowInstance.getNodes().size() > 0) {
            OldShowButton(mShowModels, mWorkFlowInstance.getNodes());
        }
    }

    /**
     * 显示按钮的新流程判断
     */
    private void NewShowbutton(List<DynamicWorkFlowShowModel> mShowModels, List<WorkFlowInstance.Menu> dataMenus, ArrayList<WorkFlowInstance.StepsBean.GroupsBean.DatasBean> datas, ArrayList<WorkFlowInstance.StepsBean.GroupsBean.DatasBean> buttonDatas, WorkFlowInstance.StepsBean bean) {
        // Builds the menu list in two passes and appends one button row. The first pass turns a
        // datas item into a menu when its linked item, found by relName in buttonDatas with the
        // last match winning, agrees with relValue; the second adds menus whose relName names a
        // buttonDatas item and whose relValue equals that item's string value. A menu found by
        // both passes is added twice, but getDisposeButton keeps one flag per action, so
        // duplicates collapse.
        String momrelName;
        String momrelValue;
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getRelName() == null) {
                momrelName = "";
            } else {
                momrelName = datas.get(i).getRelName();
            }
            if (datas.get(i).getRelValue() == null) {
                momrelValue = "";
            } else {
                momrelValue = datas.get(i).getRelValue();
            }
            WorkFlowInstance.Menu menuAdd = new WorkFlowInstance.Menu();
            menuAdd.setLabel(datas.get(i).getName());
            menuAdd.setOp(datas.get(i).getFunction());
            WorkFlowInstance.StepsBean.GroupsBean.DatasBean datasBean = null;
            for (int j = 0; j < buttonDatas.size(); j++) {
                if (momrelName.equals(buttonDatas.get(j).getName())) {
                    datasBean = buttonDatas.get(j);
                }
            }

            // The condition rejects only an empty relName paired with a non-empty relValue; every
            // other combination goes on to the link check.
            if ((!momrelName.equals("") && momrelValue.equals("")) || (momrelName.equals("") && momrelValue.equals("")) || (!momrelName.equals("") && !momrelValue.equals(""))) {
                String changeName = "";
                // changeName is empty when no linked item exists or its value prints as [], and
                // the literal 不为null (not null) otherwise.
                if (datasBean != null) {

                    String name = datasBean.getName();
                    Object value = datasBean.getValue();
                    String s = "";
                    if (value != null) {
                        s = value.toString();
                    }

                    if (s.equals("[]")) {
                        changeName = "";
                    } else {
                        changeName = "不为null";
                    }
                }
                // Both branches add the menu exactly when changeName equals relValue. Example: an
                // item with relName approver and an empty relValue is added while the approver
                // item's value prints as [].
                if (changeName.equals("") && changeName.equals(momrelValue)) {
                    dataMenus.add(menuAdd);
                } else if (!changeName.equals("") && changeName.equals(momrelValue)) {
                    dataMenus.add(menuAdd);
                }
            }
        }

        for (int j = 0; j < buttonDatas.size(); j++) {
            if (buttonDatas.get(j).getName() != null && buttonDatas.get(j).getValue() != null) {
                String name = buttonDatas.get(j).getName();
                if (!buttonDatas.get(j).getType().equals("addUser") && !buttonDatas.get(j).getType().equals("file")) {
                    String value = "";
                    try {
                        // A non-string value makes the cast throw; the exception is swallowed and
                        // the value stays empty, so only rows whose relValue is empty can match
                        // it.
                        value = (String) buttonDatas.get(j).getValue();
                    } catch (Exception e) {

                    }
                    for (int k = 0; k < datas.size(); k++) {
                        if (datas.get(k).getRelName() != null && datas.get(k).getRelValue() != null) {
                            if (datas.get(k).getRelName().equals(name)) {
                                if (datas.get(k).getRelValue().equals(value)) {
                                    WorkFlowInstance.Menu menuAdd = new WorkFlowInstance.Menu();
                                    menuAdd.setLabel(datas.get(k).getName());
                                    menuAdd.setOp(datas.get(k).getFunction());
                                    dataMenus.add(menuAdd);
                                }
                            }
                        }
                    }
                }
            }
        }

        //流程未结束时判断撤回权限
        if (bean.getStatus().equals(StepStatusEnum.DONE.getState())) {
            // Once the step is DONE, only recall menus are shown if any exist. A PROCESSING step
            // whose user state is READ shows only read items, taken from the datas parameter
            // rather than the built menus. Every other case shows all built menus, and each branch
            // lets getOp scan the full menu list first.
            List<WorkFlowInstance.Menu> buttonPauseDatas = new ArrayList<>();
            for (int k = 0; k < dataMenus.size(); k++) {
                if (dataMenus.get(k).getOp().equals("recall")) {
                    WorkFlowInstance.Menu menuButton = new WorkFlowInstance.Menu();
                    menuButton.setOp(dataMenus.get(k).getOp());
                    menuButton.setLabel(dataMenus.get(k).getLabel());
                    buttonPauseDatas.add(menuButton);
                }
            }
            if (buttonPauseDatas.size() > 0) {
                getOp(dataMenus);
                mShowModels.add(getDisposeButton(buttonPauseDatas));
            } else {
                getOp(dataMenus);
                mShowModels.add(getDisposeButton(dataMenus));
            }
        } else if (bean.getStatus().equals(StepStatusEnum.PROCESSING.getState()) && bean.getNowUserState().equals(StepStatusEnum.READ.getState())) {
            List<WorkFlowInstance.Menu> buttonReadDatas = new ArrayList<>();
            for (int k = 0; k < datas.size(); k++) {
                if (datas.get(k).getFunction().equals("read")) {
                    WorkFlowInstance.Menu menuButton = new WorkFlowInstance.Menu();
                    menuButton.setOp(datas.get(k).getFunction());
                    menuButton.setLabel(datas.get(k).getName());
                    buttonReadDatas.add(menuButton);
                }
            }
            if (buttonReadDatas.size() > 0) {
                getOp(dataMenus);
                mShowModels.add(getDisposeButton(buttonReadDatas));
            } else {
                getOp(dataMenus);
                mShowModels.add(getDisposeButton(dataMenus));
            }
        } else {
            getOp(dataMenus);
            mShowModels.add(getDisposeButton(dataMenus));
        }
    }

    /**
     * 获取驳回操作
     */
    private void getOp(List<WorkFlowInstance.Menu> datas) {
        // Keeps the op of the last menu labelled 驳回 (reject), compared ignoring case; with no such
        // menu op keeps its previous value.
        for (int i = 0; i < datas.size(); i++) {
            if (StringUtils.equalsIgnoreCase(datas.get(i).getLabel(), "驳回")) {
                op = datas.get(i).getOp();
            }
        }
    }

    //老的按钮显示逻辑
    private void OldShowButton(List<DynamicWorkFlowShowModel> mShowModels, List<WorkFlowNodes> nodes) {
        // Picks the button row from node menus: the first node from getMenuList whose step is
        // processing, draft, cache, rollback, create or withdrawn; otherwise, when that list is
        // empty, a node from getMenuListNew that is DONE and offers recall; otherwise the
        // instance's own menu list. op comes from the first menu of the chosen source.
        List<WorkFlowNodes> midMenuLists = WorkFlowStepUtils.getMenuList(nodes, MyApplication.contactId);
        List<WorkFlowNodes> endMenuLists = WorkFlowStepUtils.getMenuListNew(nodes, MyApplication.contactId);
        if (midMenuLists.size() > 0) {
            for (int i = 0; i < midMenuLists.size(); i++) {
                if (midMenuLists.get(i).getStep().getMenuList().size() < 1) {
                    midMenuLists.remove(i);
                }
            }
            // The size check is repeated here, so a node with an empty menu list is never chosen.
            for (int i = 0; i < midMenuLists.size(); i++) {
                if (midMenuLists.get(i).getStep().getMenuList().size() > 0) {
                    if (midMenuLists.get(i).getStep().getStatus().equals(StepStatusEnum.PROCESSING.getState()) || midMenuLists.get(i).getStep().getStatus().equals(StepStatusEnum.DRAFT.getState()) || midMenuLists.get(i).getStep().getStatus().equals(StepStatusEnum.CACHE.getState()) || midMenuLists.get(i).getStep().getStatus().equals(StepStatusEnum.ROLLBACK.getState()) || midMenuLists.get(i).getStep().getStatus().equals(StepStatusEnum.CREATE.getState()) || midMenuLists.get(i).getStep().getStatus().equals(StepStatusEnum.WITHDRAW.getState())) {
                        getBackTag(midMenuLists, i);
                        mShowModels.add(getDisposeButton(midMenuLists.get(i).getStep().getMenuList()));
                        break;
                    }
                }
            }
        } else if (endMenuLists.size() > 0) {
            for (int i = 0; i < endMenuLists.size(); i++) {
                if (endMenuLists.get(i).getStep().getMenuList().size() < 1) {
                    endMenuLists.remove(i);
                }
            }
            for (int i = 0; i < endMenuLists.size(); i++) {
                if (endMenuLists.get(i).getStep().getMenuList().size() > 0) {
                    List<WorkFlowInstance.Menu> recallList = endMenuLists.get(i).getStep().getMenuList();
                    if (recallList.size() > 0) {
                        for (int k = 0; k < recallList.size(); k++) {
                            // A finished step that offers recall gets its whole menu list as the
                            // button row, not just the recall entry.
                            if (recallList.get(k).getOp().equals("recall") && endMenuLists.get(i).getStep().getStatus().equals(StepStatusEnum.DONE.getState())) {
                                getBackTag(endMenuLists, i);
                                mShowModels.add(getDisposeButton(endMenuLists.get(i).getStep().getMenuList()));

                                break;
                            }
                        }
                    }
                }
            }
        } else {
            if (mWorkFlowInstance.getMenuList() != null) {
                List<WorkFlowInstance.Menu> endMenuList = mWorkFlowInstance.getMenuList();
                if (endMenuList.size() > 0) {
                    op = endMenuList.get(0).getOp();
                    mShowModels.add(getDisposeButton(endMenuList));
                }
            }
        }
        if (mWorkFlowInstance.getNodes() == null && mWorkFlowInstance.getNodes().size() <= 0) {
            List<WorkFlowInstance.Menu> endMenuList = mWorkFlowInstance.getMenuList();
            if (mWorkFlowInstance.getMenuList() != null && !mWorkFlowInstance.getMenuList().isEmpty()) {
                mShowModels.add(getDisposeButton(endMenuList));
            }
        }
    }

    /**
     * Rebuilds the attachment list from the steps' enclosure groups. Each file value is a list of
     * maps with id, size, type and name; size is cast to Double and truncated to long, so 2048.0
     * becomes 2048. A missing key or a non-Double size throws, which ends the load through its
     * error handler.
     */
    private void getEurlist() {
        showDynamicFileModelArrayList = new ArrayList<>();
        List<WorkFlowInstance.StepsBean.GroupsBean> groupsBeans = WorkFlowStepUtils.getEnclosureList(mWorkFlowInstance.getSteps());
        for (int i = 0; i < groupsBeans.size(); i++) {
            List<WorkFlowInstance.StepsBean.GroupsBean.DatasBean> groupDatas = groupsBeans.get(i).getDatas();
            for (int j = 0; j < groupDatas.size(); j++) {
                if (groupDatas.get(j).getType().equals("file") && groupDatas.get(j).getValue() != null) {
                    ArrayList fileValues = (ArrayList) groupDatas.get(j).getValue();
                    if (fileValues.size() > 0) {
                        for (int k = 0; k < fileValues.size(); k++) {
                            ShowDynamicFileModel showDynamicFileModel = new ShowDynamicFileModel();
                            FileStorage fileStorage = new FileStorage();
                            fileStorage.setId(((Map) fileValues.get(k)).get("id").toString());
                            Double size = (Double) ((Map) fileValues.get(k)).get("size");
                            Double a = new Double(size);
                            long b = a.longValue();
                            fileStorage.setSize(b);
                            fileStorage.setType(((Map) fileValues.get(k)).get("type").toString());
                            fileStorage.setName(((Map) fileValues.get(k)).get("name").toString());
                            showDynamicFileModel.setFileStorage(fileStorage);
                            showDynamicFileModelArrayList.add(showDynamicFileModel);
                        }
                    }


                }
            }

        }
    }

    /**
     * 获取驳回标示，传不同的任务key，用于流程的驳回
     */
    private void getBackTag(List<WorkFlowNodes> midMenuLists, int i) {
        // Takes the op of the first menu of node i, whichever action that menu is.
        op = midMenuLists.get(i).getStep().getMenuList().get(0).getOp();
    }

    /**
     * 处理按钮显示的数据
     *
     * @param menuList List<WorkFlowInstance.Menu>
     * @return DynamicWorkFlowShowModel
     */
    public DynamicWorkFlowShowModel getDisposeButton(List<WorkFlowInstance.Menu> menuList) {
        // Folds the menus into one BUTTON row: each op is mapped through DisposeButtonEnum to a
        // flag and title on a single ButtonModel. BACK and BACKS share the back button, a repeated
        // action keeps its last label, and other enum values add nothing. Example: submit 提交 and
        // save 暂存 enable the submit and temporary-storage buttons.
        DynamicWorkFlowShowModel model = new DynamicWorkFlowShowModel();
        model.setViewType(DynamicWorkFlowShowModel.BUTTON);

        ButtonModel buttonModel = new ButtonModel();
        model.setValue(buttonModel);

        for (WorkFlowInstance.Menu menu : menuList) {
            switch (DisposeButtonEnum.getState(menu.getOp())) {
                case READ:
                    buttonModel.setReadState(true);
                    buttonModel.setReadTitle(menu.getLabel());
                    break;
                case BACK:
                case BACKS:
                    buttonModel.setBackState(true);
                    buttonModel.setBackTitle(menu.getLabel());
                    break;
                case STOP:
                    buttonModel.setTerminationState(true);
                    buttonModel.setTerminationTitle(menu.getLabel());
                    break;
                case SAVE:
                    buttonModel.setTemporaryStorageState(true);
                    buttonModel.setTemporaryTitle(menu.getLabel());
                    break;
                case SUBMIT:
                    buttonModel.setSubmitState(true);
                    buttonModel.setSubmitButtonTitle(menu.getLabel());
                    break;
                case RECALL:
                    buttonModel.setRecallState(true);
                    buttonModel.setRecallTitle(menu.getLabel());
                    break;
                case END:
                    buttonModel.setFinishState(true);
                    buttonModel.setFinishTitle(menu.getLabel());
                    break;
            }
        }
        return model;
    }

    private boolean canReCall() {
        List<WorkFlowInstance.StepsBean> stepsBeans = mWorkFlowInstance.getSteps();
        WorkFlowInstance.StepsBean nowStep = stepsBeans.get(stepsBeans.size() - 1);
        if (!StringUtils
                .equalsIgnoreCase(StepStatusEnum.PROCESSING.getState(), nowStep.getStatus())) {
            return false;
        }
        for (int i = stepsBeans.size() - 1; i >= 0; i--) {
            if (i == stepsBeans.size() - 1) {
                continue;
            }
            nowStep = stepsBeans.get(i);
            if (StringUtils
                    .equalsIgnoreCase(StepStatusEnum.DONE.getState(), nowStep.getStatus())) {
                List<WorkFlowInstance.StepsBean.UsersBean> users = nowStep.getUsers();
                for (WorkFlowInstance.StepsBean.UsersBean u : users) {
                    if (StringUtils.equalsIgnoreCase(MyApplication.getInstance().getCurrentUser().getId(), u.getUserId())) {
                        return true;
                    }
                }
                return false;
            }
        }
        return false;
    }

    /**
     * 处理所有按钮状态的请求
     *
     * @param observable Observable<BaseResp>
     */
    private void processFlow(Observable<BaseResp> observable) {
        // Shared runner for the action buttons. The response message is always toasted; success
        // closes the view and broadcasts oa_msg_count_refresh to refresh message counts, while
        // other codes just stop loading. Errors show the failed hint. The completion action also
        // stops loading, which covers submit when validation filters out the request and nothing
        // is emitted.
        mView.showLoadView();
        Disposable subscribe = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResp>() {
                    @Override
                    public void accept(BaseResp baseResp) throws Exception {
                        ToastUtils.showShort(baseResp.msg);
                        if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(),
                                baseResp.code)) {
                            mView.closeView();
                            //刷新待办事宜消息数量
                            mView.sendBroadcast("oa_msg_count_refresh");
                        } else {
                            mView.loadComplete();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.showShort(R.string.dispose_failed_hint);
                        mView.loadComplete();
                        LogUtils.d(throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.loadComplete();
                    }
                });
        mCompositeDisposable.add(subscribe);
    }

    /**
     * A blank name leaves the current title on the view.
     */
    private void setViewTitle() {
        if (mWorkFlowInstance != null &&
                !StringUtils.isTrimEmpty(mWorkFlowInstance.getName())) {
            mView.setTitle(mWorkFlowInstance.getName());
        }
    }

    /**
     * 退回的
     *
     * @return StepsBean
     */
    private WorkFlowInstance.StepsBean getBackStep() {
        List<WorkFlowInstance.StepsBean> backSteps = new ArrayList<>();
        backSteps.addAll(mWorkFlowInstance.getSteps());
        backSteps.remove(backSteps.size() - 1);
        backSteps = WorkFlowStepUtils.getDisposeSteps(backSteps);
        int size = backSteps.size();
        if (size < 1) {
            return null;
        }

        WorkFlowInstance.StepsBean disposeStep;
        for (int i = size - 1; i >= 0; i--) {
            disposeStep = backSteps.get(i);
            if (Integer.parseInt(disposeStep.getForwardId()) < Integer.parseInt(forwardId)) {
                return disposeStep;
            }
        }
        return null;
    }

    /**
     * Uploads the picked file from result_data on io and, on success, inserts it into the file row
     * at the returned position. The new entry goes before the last element, which is the add tile:
     * [f1, add] becomes [f1, new, add]. The uploaded name is appended to listString and that whole
     * session list is written to dataSave, replacing what was stored.
     */
    private void uploadFile(Intent data) {
        if (null == data) {
            return;
        }
        mView.showLoadView();
        Disposable subscribe = Observable.just(data).subscribeOn(Schedulers.io())
                .flatMap(new Function<Intent, Observable<BaseResp<FileStorage>>>() {
                    @Override
                    public Observable<BaseResp<FileStorage>> apply(Intent intent) throws Exception {
                        return NetFileUtils.uploadFile(
                                (File) intent.getSerializableExtra("result_data"));
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<BaseResp<FileStorage>>() {
                    @Override
                    public boolean test(BaseResp<FileStorage> baseResp) throws Exception {
                        if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(),
                                baseResp.code)) {
                            ToastUtils.showShort(baseResp.msg);
                            mView.loadComplete();
                            return false;
                        } else {
                            return true;
                        }
                    }
                }).subscribe(new Consumer<BaseResp<FileStorage>>() {
                    @Override
                    public void accept(BaseResp<FileStorage> fileStorageBaseResp) throws Exception {
                        mView.loadComplete();
                        // A missing position still completes the upload but changes no row.
                        int position = data.getIntExtra("position", -1);
                        if (position < 0) {
                            return;
                        }
                        ShowDynamicFileModel fileModel = new ShowDynamicFileModel();
                        fileModel.setType(ShowDynamicFileModel.DATA);
                        fileModel.setFileStorage(fileStorageBaseResp.data);
                        fileModel.setFile((File) data.getSerializableExtra("result_data"));
                        fileModel.setEdit(true);
                        // fileDataList is reloaded before this upload's name is saved, so it holds
                        // the previously stored names.
                        fileDataList = dataSave.getDataList("string");
                        DynamicWorkFlowShowModel model = mView.getItem(position);
                        ArrayList<ShowDynamicFileModel> models =
                                (ArrayList<ShowDynamicFileModel>) model.getValue();
                        models.add(models.size() - 1, fileModel);
                        mView.notifyItemChanged(position);
                        listString.add(fileStorageBaseResp.data.getName());
                        dataSave.setDataList("string", listString);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.loadComplete();
                        ToastUtils.showShort(R.string.wrong_file);

                    }
                });
        mCompositeDisposable.add(subscribe);
    }

    /**
     * Asks for confirmation, then downloads by storage id and name. The File is stored on the
     * model, so the next openFile opens it without asking again; a download error only stops the
     * loading view.
     */
    private void downloadFile(final ShowDynamicFileModel model) {
        DialogUtils.alertMakeSureDialog(mView.getViewContext(), StringUtils.getString(R.string.download_file_hint, model.getFileStorage().getName()), new DialogUtils.AlertMakeSureDialogCallback() {
            @Override
            public void onPositiveButtonClick() {
                mView.showLoadView();
                NetFileUtils.downloadFile(model.getFileStorage().getId(), model.getFileStorage().getName())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<File>() {
                            @Override
                            public void accept(File file) throws Exception {
                                mView.loadComplete();
                                model.setFile(file);
                                //打开文件
                                try {
                                    OpenFileUtils.openFile(mView.getViewContext(), file);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    ToastUtils.showShort("无可用打开方式");

                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.loadComplete();
                            }
                        });
            }
        });
    }

    /**
     * Applies the contact picker result to the row at position. Department rows keep the whole
     * selection; user rows are trimmed by SelectUserUtils.convertModels to the row's max size,
     * where 0 means DEFAULT_SELECT_USER_MAX. A missing position or list returns before any loading
     * view is shown.
     */
    private void addUserResult(Intent data) {
        final int position = data.getIntExtra("position", -1);
        if (position < 0) {
            return;
        }
        List<AddressShowModel> addressShowModels =
                data.getParcelableArrayListExtra("result_data");
        if (null == addressShowModels) {
            return;
        }
        mView.showLoadView();
        Disposable subscribe = Observable.just(addressShowModels)
                .subscribeOn(Schedulers.io())
                .map(new Function<List<AddressShowModel>, List<AddressShowModel>>() {
                    @Override
                    public List<AddressShowModel> apply(List<AddressShowModel> addressShowModels) throws Exception {
                        DynamicWorkFlowShowModel showModel = mView.getItem(position);
                        if (DynamicWorkFlowShowModel.DEPARTMENT == showModel.getViewType()) {
                            return addressShowModels;
                        }
                        int maxSize = showModel.getDatasBean().getMaxSize();
                        if (maxSize == 0) {
                            maxSize = CreateWorkFlowContract.DEFAULT_SELECT_USER_MAX;
                        }
                        return SelectUserUtils.convertModels(addressShowModels, maxSize);
                    }
                }).doOnNext(new Consumer<List<AddressShowModel>>() {
                    @Override
                    public void accept(List<AddressShowModel> addressShowModels) throws Exception {
                        // An ADD_BUTTON entry is appended after the selection so the row keeps its
                        // add tile at the end.
                        AddressShowModel last = new AddressShowModel();
                        last.setType(AddressShowModel.ADD_BUTTON);
                        addressShowModels.add(last);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AddressShowModel>>() {
                    @Override
                    public void accept(List<AddressShowModel> addresses) throws Exception {
                        updateListControlState(addresses, position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        mView.loadComplete();
                    }
                });
        mCompositeDisposable.add(subscribe);
    }

    /**
     * Stores the new list on the row. For instances whose name contains 发文 or 收文 (outgoing or
     * incoming document), the whole form is converted with the save tag and replaces the current
     * user's data groups, then refrushFlowControl rebuilds every row from the instance; other
     * instances only redraw the one row.
     */
    private void updateListControlState(
            List<AddressShowModel> models, int position) {
        mView.getItem(position).setValue(models);
        if (mWorkFlowInstance.getName().contains("发文") || mWorkFlowInstance.getName().contains("收文")) {
            List<WorkFlowNodes> workFlowNodes = mWorkFlowInstance.getNodes();
            nowUserStep = WorkFlowStepUtils.getNowUserStep(workFlowNodes, MyApplication.contactId);
            List<WorkFlowInstance.StepsBean.GroupsBean> groups = nowUserStep.getDataGroups();
            if (null != groups) {
                List<WorkFlowInstance.StepsBean.GroupsBean> saveGroups;
                saveGroups = ViewDataConvertUtils.convertShowModel2Form(mShowModels, "save");
                groups.clear();
                groups.addAll(saveGroups);
                refrushFlowControl(groups, workFlowNodes);
            }
        } else {
            mView.notifyItemChanged(position);
        }
        mView.loadComplete();
    }

    /**
     * Rebuilds all rows from mWorkFlowInstance, replacing the contents of mShowModels in place so
     * the view keeps the same list object, then repeats the load's button choice. With a named
     * group it takes the first current step, so at least one current step for this contact must
     * exist.
     */
    private void refrushFlowControl(List<WorkFlowInstance.StepsBean.GroupsBean> addUserStep, List<WorkFlowNodes> workFlowNodes) {
        List<DynamicWorkFlowShowModel> dynamicWorkFlowShowModels = createModelService.createShowModel(mWorkFlowInstance, insId);
        mShowModels.clear();
        mShowModels.addAll(dynamicWorkFlowShowModels);
        mView.setDatas(mShowModels, nowStepsBean, CreateWorkFlowPresenter.this);
        List<WorkFlowInstance.StepsBean> steps = WorkFlowStepUtils.getNowSteps(workFlowNodes, MyApplication.contactId);
        if (addUserStep.size() > 0) {
            for (int i = 0; i < addUserStep.size(); i++) {
                if (addUserStep.get(i).getName() != null) {
                    buttonsName = addUserStep.get(i).getName();
                }
            }
            if (buttonsName != null) {
                ShowNewButton(mShowModels, addUserStep, steps.get(0));
            } else {
                shouButton(mShowModels);
            }
        }
        mView.notifyDataSetChanged();
    }

    //去除重复的list
    public static List removeDuplicate(List list) {
        HashSet h = new HashSet(list);
        list.clear();
        list.addAll(h);
        return list;
    }

    /**
     * For each exclude remark, collects the current values of USER and DEPARTMENT rows whose
     * remark matches ignoring case; a row matched by two remarks contributes its values twice.
     */
    private ArrayList<AddressShowModel> getExcludeDatas(List<String> excludeStringList) {
        ArrayList<AddressShowModel> excludeModels = new ArrayList<>();
        for (String s : excludeStringList) {
            for (DynamicWorkFlowShowModel d : mShowModels) {
                if (DynamicWorkFlowShowModel.USER != d.getViewType() && DynamicWorkFlowShowModel.DEPARTMENT != d.getViewType()) {
                    continue;
                }
                if (null != d.getDatasBean() && StringUtils.equalsIgnoreCase(s,
                        d.getDatasBean().getRemark())) {
                    excludeModels.addAll((List<AddressShowModel>) d.getValue());
                }
            }
        }
        return excludeModels;
    }

    /**
     * The COPY_BUTTON row's value is the group to duplicate. New rows are built from the current
     * user's groups in copy mode, renamed by verifyCopyGroupName and inserted at the button's
     * position, which pushes the button below the copy. Nothing is inserted when the service
     * returns no rows.
     */
    private void copyGroupView(int startPosition) {
        WorkFlowInstance.StepsBean.GroupsBean groupBean =
                (WorkFlowInstance.StepsBean.GroupsBean) mShowModels.get(startPosition).getValue();
        List<DynamicWorkFlowShowModel> copyGroupModels = createModelService
                .getGroupViews(nowUserStep.getDataGroups(), groupBean,
                        true, stepState.getState());
        if (copyGroupModels.size() == 0) {
            return;
        }
        verifyCopyGroupName(copyGroupModels);
        mShowModels.addAll(startPosition, copyGroupModels);
        mView.notifyItemRangeInserted(startPosition, copyGroupModels.size());
    }

    /**
     * Gives every named row of the copy the same numeric suffix. The suffix starts at 1 and grows
     * until the first named row's new name is unused; later rows reuse it without their own check.
     * Example: with amount1 present, amount and price become amount2 and price2.
     */
    private void verifyCopyGroupName(List<DynamicWorkFlowShowModel> copyGroupModels) {
        String title;
        int index = 1;
        boolean first = false;
        for (DynamicWorkFlowShowModel model : copyGroupModels) {
            if (null == model.getDatasBean() || StringUtils
                    .isTrimEmpty(model.getDatasBean().getName())) {
                continue;
            }
            title = model.getDatasBean().getName();
            if (!first) {
                while (haveSameNameDataBean(title + index)) {
                    index++;
                }
                model.getDatasBean().setName(title + index);
                first = true;
            } else {
                model.getDatasBean().setName(title + index);
            }
        }
    }

    /**
     * Compares names ignoring case and skips rows without a data bean.
     */
    private boolean haveSameNameDataBean(String newName) {
        for (DynamicWorkFlowShowModel m : mShowModels) {
            if (null == m.getDatasBean()) {
                continue;
            }
            if (StringUtils.equalsIgnoreCase(newName, m.getDatasBean().getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Removes the INDICATOR at startPosition and the following rows up to, but not including, the
     * next INDICATOR or COPY_BUTTON. The i-- keeps i on the slot the next row slides into.
     * Example: indicator, a, b, then a COPY_BUTTON removes three rows and notifies a range of 3.
     */
    private void deleteGroupView(int startPosition) {
        mShowModels.remove(startPosition);
        int count = 1;
        for (int i = startPosition; i < mShowModels.size(); i++) {
            if (DynamicWorkFlowShowModel.INDICATOR == mShowModels.get(i).getViewType()
                    || DynamicWorkFlowShowModel.COPY_BUTTON == mShowModels.get(i).getViewType()) {
                break;
            }
            mShowModels.remove(i--);
            count++;
        }
        mView.notifyItemRangeRemoved(startPosition, count);
    }

    /**
     * Request codes for startActivityForResult; onActivityResult routes on them, so they must stay
     * distinct.
     */
    private static final int REQUEST_SELECT_USER_CODE = 10001;
    private static final int REQUEST_SELECT_FILE_CODE = 10002;
    private static final int REQUEST_ASSET_CODE = 10003;
    private static final int REQUEST_CODE_TITLE = 10004;

    /**
     * Reads and removes the list cached under assets, the key onClickAsset filled. An empty list
     * leaves the row as it was. Otherwise the data bean value becomes the JSON of the assets and
     * the row's display value becomes the converted AssetListModel list.
     */
    private void addAssetResult(Intent data) {
        List assets = (List) CacheMemoryUtils.getInstance().get("assets");
        CacheMemoryUtils.getInstance().remove("assets");
        if (assets.size() == 0) {
            return;
        }
        DynamicWorkFlowShowModel showModel = mShowModels.get(tempDisposePosition);
        WorkFlowInstance.StepsBean.GroupsBean.DatasBean dataBean = showModel.getDatasBean();
        dataBean.setValue(GsonUtils.toJson(assets));
        List<AssetListModel> assetListModels =
                ViewDataConvertUtils.convertAssetData(assets, true);
        showModel.setValue(assetListModels);
        mView.notifyItemChanged(tempDisposePosition);
    }

    /**
     * Submits the form. Rows are converted with the submit tag on the computation scheduler and
     * checked by verifyMustInputModels; a failed check emits nothing, so processFlow only stops
     * loading. The instance name is sent only while forwardId is 1. A failure code is toasted and
     * dropped; on success with approveing set, a dialog whose buttons finish all activities
     * appears before processFlow closes the view.
     */
    private void submit(String backStepKey) {
        if (null == mShowModels || 0 == mShowModels.size()) {
            return;
        }
        final CreateWorkFlowPresenter presenter = this;
        Observable<BaseResp> backObservable = Observable.just(mShowModels)
                .subscribeOn(Schedulers.computation())
                .map(new Function<List<DynamicWorkFlowShowModel>, List<WorkFlowInstance.StepsBean
                        .GroupsBean>>() {
                    @Override
                    public List<WorkFlowInstance.StepsBean.GroupsBean> apply(
                            List<DynamicWorkFlowShowModel> dynamicWorkFlowShowModels)
                            throws Exception {
                        return ViewDataConvertUtils.convertShowModel2Form(dynamicWorkFlowShowModels, "submit");
                    }
                }).filter(new Predicate<List<WorkFlowInstance.StepsBean.GroupsBean>>() {
                    @Override
                    public boolean test(List<WorkFlowInstance.StepsBean.GroupsBean> groupsBeans)
                            throws Exception {
                        return verifyMustInputModels(groupsBeans);
                    }
                }).flatMap(new Function<List<WorkFlowInstance.StepsBean.GroupsBean>, Observable<BaseResp>>() {
                    @Override
                    public Observable<BaseResp> apply(List<WorkFlowInstance.StepsBean.GroupsBean> groupsBeans)
                            throws Exception {
                        QueryForm queryForm = new QueryForm();
                        queryForm.setInstanceId(mWorkFlowInstance.getId());
                        queryForm.setItemId(mWorkFlowInstance.getItemId());
                        queryForm.setSubmitType(backStepKey);
                        queryForm.setDataGroups(groupsBeans);
                        if (StringUtils.equalsIgnoreCase("1", forwardId)) {
                            queryForm.setInsName(mWorkFlowInstance.getName());
                        }
                        return RetrofitUtils.getRetrofit().create(WorkFlowService.class)
                                .submitStep(queryForm).subscribeOn(Schedulers.io());
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<BaseResp>() {
                    @Override
                    public boolean test(BaseResp baseResp) throws Exception {
                        if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), baseResp.code)) {
                            ToastUtils.showShort(baseResp.msg);
                            return false;
                        }
                        if (approveing) {
                            DialogUtils.alertMakeSureDialog(presenter.mView.getViewContext(),
                                    "你已完成审批，等待其他审批人审批", false,
                                    () -> MyApplication.getInstance().finishAllActivity(),
                                    () -> MyApplication.getInstance().finishAllActivity());
                        }
                        return true;
                    }
                });
        processFlow(backObservable);
    }

    /**
     * 验证必填项
     *
     * @param groupsBeans List<WorkFlowInstance.StepsBean.GroupsBean>
     * @return 是否验证成功
     */
    private boolean verifyMustInputModels(List<WorkFlowInstance.StepsBean.GroupsBean> groupsBeans) {
        // Checks required items only. addUser, addDept, file and asset items need a non-empty list
        // value; any other type needs a value whose text is not blank. The first failing item
        // toasts its remark and ends the check, so only one missing field is reported at a time.
        for (WorkFlowInstance.StepsBean.GroupsBean g : groupsBeans) {
            for (WorkFlowInstance.StepsBean.GroupsBean.DatasBean d : g.getDatas()) {
                if (!d.isRequired()) {
                    continue;
                }
                if (StringUtils.equalsIgnoreCase("addUser", d.getType()) ||
                        StringUtils.equalsIgnoreCase("addDept", d.getType()) ||
                        StringUtils.equalsIgnoreCase("file", d.getType()) ||
                        StringUtils.equalsIgnoreCase("asset", d.getType())) {
                    if (((List) d.getValue()).isEmpty()) {
                        ToastUtils.showShort(R.string.work_flow_must_hint, d.getRemark());
                        return false;
                    }
                    continue;
                }
                if (StringUtils.isTrimEmpty(d.getValue().toString())) {
                    ToastUtils.showShort(R.string.work_flow_must_hint, d.getRemark());
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Updates only the local instance and the title bar; no request is sent here.
     */
    private void changeTitle(String data) {
        mWorkFlowInstance.setName(data);
        mView.setTitle(data);
    }

    /**
     * A null or blank value shows a no-data toast. The html text reaches WebViewActivity through
     * the memory cache key show_html_data, not as an intent extra.
     */
    private void openHtmlView(DynamicWorkFlowShowModel model) {
        Object value = model.getDatasBean().getValue();
        if (value == null || StringUtils.isTrimEmpty(value.toString())) {
            ToastUtils.showShort(R.string.no_data);
            return;
        }
        Intent intent = new Intent(mView.getViewContext(), WebViewActivity.class);
        intent.putExtra("show_html", true);
        intent.putExtra("show_title", model.getTitle());
        CacheMemoryUtils.getInstance().put("show_html_data", value);
        mView.startActivity(intent);
    }

    /**
     * Returns true on the first item of type document_draft, document_red or rich_text, compared
     * ignoring case; null group or item lists count as none.
     */
    private boolean isWapDispose(WorkFlowInstance.StepsBean.UsersBean usersBean) {
        List<WorkFlowInstance.StepsBean.GroupsBean> dataGroups = usersBean.getDataGroups();
        if (dataGroups == null)
            return false;
        for (WorkFlowInstance.StepsBean.GroupsBean groupsBean : dataGroups) {
            List<WorkFlowInstance.StepsBean.GroupsBean.DatasBean> datas = groupsBean.getDatas();
            if (datas == null)
                continue;
            for (WorkFlowInstance.StepsBean.GroupsBean.DatasBean data : datas) {
                if ("document_draft"
                        .equalsIgnoreCase(data.getType())) {
                    return true;
                }
                if ("document_red".equalsIgnoreCase(data.getType())) {
                    return true;
                }
                if ("rich_text".equalsIgnoreCase(data.getType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Recalculates every formula row; the load pipeline calls it once after the rows are set.
     */
    private void disposeCalcItem() {
        List<DynamicWorkFlowShowModel> calcItems = findAllCalcItem();
        for (DynamicWorkFlowShowModel model : calcItems) {
            calcItemAndNotifyView(model);
        }
    }

    /**
     * Only formula rows whose formula contains the changed row's placeholder are recalculated; a
     * row named price is referenced as {price}.
     */
    private void disposeCalcItem(DynamicWorkFlowShowModel model) {
        List<DynamicWorkFlowShowModel> calcItems = findAllCalcItem();
        String carryString = "{" + model.getDatasBean().getName() + "}";
        for (DynamicWorkFlowShowModel m : calcItems) {
            if (StringUtils.isTrimEmpty(m.getDatasBean().getFormula())) {
                continue;
            }
            if (!m.getDatasBean().getFormula().contains(carryString)) {
                continue;
            }
            calcItemAndNotifyView(m);
        }
    }

    /**
     * Substitutes each PROCESSING row's value for its {name} placeholder and evaluates the result.
     * Input and textarea rows supply their text, date rows their time in milliseconds parsed with
     * the row's template, and other types or blank values 0. If any brace remains, a placeholder
     * was not substituted and the row is left unchanged. Example: {price}*{qty} with price 12.5
     * and qty blank becomes 12.5*0.
     */
    private void calcItemAndNotifyView(DynamicWorkFlowShowModel model) {
        String formula = model.getDatasBean().getFormula();
        if (StringUtils.isTrimEmpty(formula)) {
            return;
        }
        for (DynamicWorkFlowShowModel m : mShowModels) {
            if (StepStatusEnum.PROCESSING != m.getViewStepState()) {
                continue;
            }
            if (null == m.getDatasBean()) {
                continue;
            }
            String value = "";
            if (m.getViewType() == DynamicWorkFlowShowModel.INPUT ||
                    DynamicWorkFlowShowModel.TEXTAREA == m.getViewType()) {
                value = m.getValue().toString();
            }
            if (DynamicWorkFlowShowModel.DATE == m.getViewType()) {
                long times = 0L;
                if (!StringUtils.isTrimEmpty(m.getValue().toString())) {
                    times = TimeUtils.string2Millis(m.getValue().toString(), m.getDatasBean().getTemplate());
                }
                value = String.valueOf(times);
            }
            if (StringUtils.isTrimEmpty(value)) {
                value = "0";
            }
            formula = formula.replace("{" + m.getDatasBean().getName() + "}", value);
        }
        if (formula.contains("{") || formula.contains("}")) {
            return;
        }
        String result = getCalcResult(model, formula);
        model.setValue(result);
        // Redraws the row at the list index that findAllCalcItem recorded in tempPosition.
        mView.notifyItemChanged(model.getTempPosition());
    }

    /**
     * Evaluates the formula as JavaScript in a fresh V8 runtime that is released in finally; an
     * evaluation error is logged and leaves 0. Mode date formats the number as a time span with
     * ConvertUtils.millis2FitTimeSpan at precision 7; any other mode formats two decimals with
     * Locale.US and puts them in place of num in the template. Example: 37.5 with template num kg
     * gives 37.50 kg.
     */
    private String getCalcResult(DynamicWorkFlowShowModel model, String formula) {
        V8 runtime = null;
        double value = 0;
        try {
            runtime = V8.createV8Runtime();
            value = runtime.executeDoubleScript(formula);
        } catch (Exception e) {
            LogUtils.e(e);
        } finally {
            if (null != runtime) {
                runtime.release();
            }
        }
        String mode = model.getDatasBean().getMode();
        if (StringUtils.isTrimEmpty(mode)) {
            mode = "number";
        }
        switch (mode) {
            case "date":
                return ConvertUtils.millis2FitTimeSpan(new Double(value).longValue(), 7);
            default:
                String temp = model.getDatasBean().getTemplate();
                String numValue = String.format(Locale.US, "%.2f", value);
                if (!StringUtils.isTrimEmpty(temp) && temp.contains("num")) {
                    temp = temp.replace("num", numValue);
                } else {
                    temp = numValue;
                }
                return temp;
        }
    }

    /**
     * Formula rows are PROCESSING rows whose data bean has type operation; each records its list
     * index in tempPosition for the later redraw.
     */
    private List<DynamicWorkFlowShowModel> findAllCalcItem() {
        List<DynamicWorkFlowShowModel> items = new ArrayList<>();
        for (int i = 0; i < mShowModels.size(); i++) {
            DynamicWorkFlowShowModel model = mShowModels.get(i);
            if (StepStatusEnum.PROCESSING != model.getViewStepState()) {
                continue;
            }
            if (null == model.getDatasBean()) {
                continue;
            }
            if (StringUtils.equalsIgnoreCase("operation", model.getDatasBean().getType())) {
                model.setTempPosition(i);
                items.add(model);
            }
        }
        return items;
    }

    //选择分支后  checkType ,select.get(0) 选中某条分支。 //被点击的多级审批的POSITION  //当前选中分支标题
    private void checkBranches(int checkType, String s, int positionParent, String nowBranchTitle) {
        // Replaces the rows after a branch choice. getOverView fills workFlowShowModels for the
        // chosen branch; the old rows from checkType - 1 up to the next INDICATOR are removed, the
        // remaining editable rows are hidden, and a new button row is built when a node for this
        // contact is PROCESSING and has menus. The new rows go where the old ones were and the
        // list scrolls to its end.
        DynamicWorkFlowShowModel model = mShowModels.get(checkType);
        List<DynamicWorkFlowShowModel> workFlowShowModels = new ArrayList<>();
        //获取点击的后面的分支 -此处替换分支的已经穿进里去。
        createModelService.getOverView((List<WorkFlowNodes>) model.getValue(), workFlowShowModels, mWorkFlowInstance, s, positionParent);

        //移除点击后面的分支
        int size = 0;
        int firstPos = checkType - 1;
        // The i-- and i++ cancel out, so i stays on the slot the next row slides into; the loop
        // ends at an INDICATOR or at the end of the list.
        for (int i = firstPos; i < mShowModels.size(); ) {
            if (DynamicWorkFlowShowModel.INDICATOR == mShowModels.get(i).getViewType()) {
                break;
            } else {
                mShowModels.remove(i);
                size++;
                i--;
                i++;
            }
        }

        //不能再点击的
        setVisable(mShowModels, false);

        //判断 是否在 总节点是操作  final  当前分支的找到 总分支的对象 循环。
        List<WorkFlowNodes> workFlowNodes = (List<WorkFlowNodes>) model.getValue();
        // With child nodes, the leaf children are scanned and their menus accumulate into one set
        // of flags; without children, the selected node's own step supplies the menus. Either way
        // a button row is built only when the user state is PROCESSING and the step has menus.
        List<WorkFlowNodes> subNodes = (workFlowNodes.get(positionParent).getNodes());
        if (subNodes.size() > 0) {
            boolean isSubmit = false;
            boolean isEnd = false;
            boolean isRecall = false;
            boolean isStop = false;
            boolean isSave = false;
            boolean isBack = false;
            String submitTitle = null;
            String endTitle = null, recallTitle = null, stopTitle = null, saveTitle = null, backTitle = null;
            // step is reset so the check after insertion sees only a leaf found in this call.
            step = null;
            for (WorkFlowNodes subPosNode : subNodes) {
                //嵌套节点没有子节点了
                if (subPosNode.getNodes().size() == 0) {
                    step = subPosNode.getStep();
                    //节点操作人不为空
                    if (step.getNowUserState() != null) {
                        if (step.getMenuList().size() > 0 && step.getNowUserState().equals(StepStatusEnum.PROCESSING.getState())) {
                            setVisable(mShowModels, true);
                            dynamicWorkFlowShowModel = new DynamicWorkFlowShowModel();
                            dynamicWorkFlowShowModel.setAllowAdd(false);
                            dynamicWorkFlowShowModel.setDatasBean(null);
                            dynamicWorkFlowShowModel.setDelete(false);
                            dynamicWorkFlowShowModel.setShowOverViewLine(false);
                            dynamicWorkFlowShowModel.setStepId(null);
                            dynamicWorkFlowShowModel.setStepView(null);
                            dynamicWorkFlowShowModel.setTempPosition(0);
                            dynamicWorkFlowShowModel.setTitle(null);
                            dynamicWorkFlowShowModel.setViewType(DynamicWorkFlowShowModel.BUTTON);
                            dynamicWorkFlowShowModel.setVisible(true);

                            ButtonModel buttonModel = new ButtonModel();
                            for (int i = 0; i < step.getMenuList().size(); i++) {
                                // Titles are fixed texts per op rather than the menu labels; back
                                // and backToFirstStep both turn on the back button.
                                if (step.getMenuList().get(i).getOp().equals("submit")) {
                                    submitTitle = "提交";
                                    isSubmit = true;
                                }
                                if (step.getMenuList().get(i).getOp().equals("end")) {
                                    endTitle = "结束";
                                    isEnd = true;
                                }
                                if (step.getMenuList().get(i).getOp().equals("recall")) {
                                    recallTitle = "撤回";
                                    isRecall = true;
                                }
                                if (step.getMenuList().get(i).getOp().equals("stop")) {
                                    stopTitle = "终止";
                                    isStop = true;
                                }

                                if (step.getMenuList().get(i).getOp().equals("save")) {
                                    saveTitle = "暂存";
                                    isSave = true;
                                }

                                if (step.getMenuList().get(i).getOp().equals("back")) {
                                    backTitle = "驳回";
                                    isBack = true;
                                }
                                if (step.getMenuList().get(i).getOp().equals("backToFirstStep")) {
                                    backTitle = "驳回";
                                    isBack = true;
                                }
                            }
                            ButtonModels(buttonModel, isBack, backTitle, isEnd, endTitle, isRecall, recallTitle, isSubmit, submitTitle, isSave, saveTitle, isStop, stopTitle);
                            dynamicWorkFlowShowModel.setValue(buttonModel);
                        }
                    }
                }
            }

        } else {
            //找到当前分支向下拉的嵌套节点 在找到 当前分支 在最里层其中一条的的按钮操作。  final  当前分支的找到 总分支的对象 循环。
            if (workFlowNodes.get(positionParent).getStep().getNowUserState() != null && (workFlowNodes.get(positionParent).getStep().getNowUserState().equals(StepStatusEnum.PROCESSING.getState()) && workFlowNodes.get(positionParent).getStep().getMenuList().size() > 0)) {
                setVisable(mShowModels, true);
                dynamicWorkFlowShowModel = new DynamicWorkFlowShowModel();
                dynamicWorkFlowShowModel.setAllowAdd(false);
                dynamicWorkFlowShowModel.setDatasBean(null);
                dynamicWorkFlowShowModel.setDelete(false);
                dynamicWorkFlowShowModel.setShowOverViewLine(false);
                dynamicWorkFlowShowModel.setStepId(null);
                dynamicWorkFlowShowModel.setStepView(null);
                dynamicWorkFlowShowModel.setTempPosition(0);
                dynamicWorkFlowShowModel.setTitle(null);
                dynamicWorkFlowShowModel.setViewType(DynamicWorkFlowShowModel.BUTTON);
                dynamicWorkFlowShowModel.setVisible(true);

                ButtonModel buttonModel = new ButtonModel();
                String submitTitle = null, endTitle = null, recallTitle = null, stopTitle = null, saveTitle = null, backTitle = null;
                boolean isBack = false, isEnd = false, isRecall = false, isSubmit = false, isSave = false, isStop = false;

                for (int i = 0; i < workFlowNodes.get(positionParent).getStep().getMenuList().size(); i++) {
                    if (workFlowNodes.get(positionParent).getStep().getMenuList().get(i).getOp().equals("submit")) {
                        submitTitle = "提交";
                        isSubmit = true;
                    }
                    if (workFlowNodes.get(positionParent).getStep().getMenuList().get(i).getOp().equals("end")) {
                        endTitle = "结束";
                        isEnd = true;
                    }
                    if (workFlowNodes.get(positionParent).getStep().getMenuList().get(i).getOp().equals("recall")) {
                        recallTitle = "撤回";
                        isRecall = true;
                    }
                    if (workFlowNodes.get(positionParent).getStep().getMenuList().get(i).getOp().equals("stop")) {
                        stopTitle = "终止";
                        isStop = true;
                    }
                    if (workFlowNodes.get(positionParent).getStep().getMenuList().get(i).getOp().equals("save")) {
                        saveTitle = "暂存";
                        isSave = true;
                    }
                    if (workFlowNodes.get(positionParent).getStep().getMenuList().get(i).getOp().equals("back")) {
                        backTitle = "驳回";
                        isBack = true;
                    }
                    if (workFlowNodes.get(positionParent).getStep().getMenuList().get(i).getOp().equals("backToFirstStep")) {
                        backTitle = "驳回";
                        isBack = true;
                    }
                }
                ButtonModels(buttonModel, isBack, backTitle, isEnd, endTitle, isRecall, recallTitle, isSubmit, submitTitle, isSave, saveTitle, isStop, stopTitle);
                dynamicWorkFlowShowModel.setValue(buttonModel);
            }
        }
        // The removal is announced before the new rows are inserted at the same start index.
        mView.notifyItemRangeRemoved(firstPos, size);
        mShowModels.addAll(firstPos, workFlowShowModels);

        // replaceBuuton appends the button model held in dynamicWorkFlowShowModel, which is
        // rebuilt only when a qualifying node was found above.
        if (subNodes.size() > 0 && step != null && step.getMenuList().size() > 0) {
            //添加一个按钮
            replaceBuuton();
        }

        if (workFlowNodes.get(positionParent).getStep().getMenuList().size() > 0) {
            replaceBuuton();
        }

        mView.notifyItemRangeInserted(firstPos, workFlowShowModels.size());

        // setDatas is called again with the edited list after the range notifications.
        mView.setDatas(mShowModels, nowStepsBean, CreateWorkFlowPresenter.this);
        mView.scrollToPosition(mShowModels.size() - 1);
    }

    /**
     * Drops BUTTON rows and appends the stored button model as the last row.
     */
    private void replaceBuuton() {
        for (int k = 0; k < mShowModels.size(); k++) {
            if (DynamicWorkFlowShowModel.BUTTON == mShowModels.get(k).getViewType()) {
                mShowModels.remove(k);
            }
        }
        mShowModels.add(mShowModels.size(), dynamicWorkFlowShowModel);
    }

    /**
     * 显示按钮
     */
    private void ButtonModels(ButtonModel buttonModel, boolean isBack, String backTitle, boolean isEnd, String endTitle, boolean isRecall, String
            recallTitle, boolean isSubmit, String submitTitle, boolean isSave, String saveTitle, boolean isStop, String stopTitle) {
        // Copies the six flag and title pairs onto the model; a false flag also writes its null
        // title.
        buttonModel.setBackState(isBack);
        buttonModel.setBackTitle(backTitle);
        buttonModel.setFinishState(isEnd);
        buttonModel.setFinishTitle(endTitle);
        buttonModel.setRecallState(isRecall);
        buttonModel.setRecallTitle(recallTitle);
        buttonModel.setSubmitState(isSubmit);
        buttonModel.setSubmitButtonTitle(submitTitle);
        buttonModel.setTemporaryStorageState(isSave);
        buttonModel.setTemporaryTitle(saveTitle);
        buttonModel.setTerminationState(isStop);
        buttonModel.setTerminationTitle(stopTitle);
    }

    /**
     * Toggles visibility only for button, textarea, indicator, select, indicator line, date,
     * department and default rows; other types, such as user or input rows, keep their state.
     */
    private void setVisable(List<DynamicWorkFlowShowModel> mShowModels, boolean visable) {
        for (int i = 0; i < mShowModels.size(); i++) {
            int viewType = mShowModels.get(i).getViewType();
            if (viewType == DynamicWorkFlowShowModel.BUTTON || viewType == DynamicWorkFlowShowModel.TEXTAREA ||
                    viewType == DynamicWorkFlowShowModel.INDICATOR ||
                    viewType == DynamicWorkFlowShowModel.SELECT ||
                    viewType == DynamicWorkFlowShowModel.INDICATOR_LINE ||
                    viewType == DynamicWorkFlowShowModel.DATE ||
                    viewType == DynamicWorkFlowShowModel.DEPARTMENT ||
                    viewType == DynamicWorkFlowShowModel.DEFAULT) {
                mShowModels.get(i).setVisible(visable);
            }
        }
    }


    private void setVisableNew(List<DynamicWorkFlowShowModel> mShowModels, boolean visable) {
        for (int i = mShowModels.size() - 1; i >= 0; ) {
            int viewType = mShowModels.get(i).getViewType();
            if (viewType == DynamicWorkFlowShowModel.OVERVIEW_APPROVAL) {
                break;
            } else {
                mShowModels.get(i).setVisible(visable);
                if (viewType == DynamicWorkFlowShowModel.OVERVIEW_TITLE) {
                    break;
                }
                i--;
            }
        }
    }
}
