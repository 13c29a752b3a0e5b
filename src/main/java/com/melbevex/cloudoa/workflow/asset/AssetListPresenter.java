/*
 * Drives a paged, searchable asset picker: on subscribe it reads filter options from the view's
 * intent, then either loads a fixed category directly or first fetches the category list and shows
 * it as selectable tabs before loading page 0. Every load goes through getAsset, which builds the
 * request from the current category, asset type, time range and search text. It calls the
 * own-asset or general endpoint and appends the converted rows to listModels, a list the view also
 * holds. Tapping rows toggles entries in selectAsset, and closeWithData passes that selection back
 * through the in-memory cache under the "assets" key, which getPublicAsset reads back to preselect
 * rows. All subscriptions live in one CompositeDisposable that unsubscribe clears.
 */
package com.melbevex.cloudoa.workflow.asset;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.AssetService;
import com.melbevex.cloudoa.dto.PageReq;
import com.melbevex.cloudoa.dto.asset.Asset;
import com.melbevex.cloudoa.dto.asset.AssetListReq;
import com.melbevex.cloudoa.dto.asset.AssetType;
import com.melbevex.cloudoa.dto.asset.AssetTypeReq;
import com.melbevex.cloudoa.model.workflow.asset.AssetListModel;
import com.melbevex.cloudoa.model.workflow.asset.AssetListTypeModel;
import com.melbevex.cloudoa.workflow.constants.WorkFlowViewProtocol;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class AssetListPresenter implements AssetListContract.Presenter{
    private AssetListContract.View mView;
    /**
     * Category id sent with each request; its empty default matches the leading tab that
     * getPublicAsset builds.
     */
    private String currentTypeId = "";
    private int currentAssetType;
    /**
     * Index of the last page appended, starting at 0; getNextPageData asks for currentPage + 1,
     * and getAsset commits the increment only when that page comes back non-empty.
     */
    private Long currentPage = 0L;
    /**
     * Category tabs shared with the view through setTypeList, so each change here is followed by
     * refreshTypeData for the affected position.
     */
    private List<AssetListTypeModel> typeModels;
    /**
     * Rows shared with the view through setDataList in subscribe; each mutation is followed by a
     * refresh or a range-insert notification so the view stays in step with the list.
     */
    private List<AssetListModel> listModels;
    private String searchContent;
    private boolean ownAsset;
    private String startTime;
    private String endTime;
    private String assetType;
    /**
     * Assets the user has checked, kept across category changes and searches so convertData2Model
     * can mark them checked again when they reappear.
     */
    private List<Asset> selectAsset;
    private CompositeDisposable mCompositeDisposable;
    /**
     * True while a next-page request is running; doFinally resets it on success, error or
     * disposal.
     */
    private boolean mLoading;

    /**
     * Fields are set before setPresenter so the view calls back into a fully built presenter.
     */
    AssetListPresenter(AssetListContract.View view) {
        this.mView = view;
        typeModels = new ArrayList<>();
        listModels = new ArrayList<>();
        selectAsset = new ArrayList<>();
        searchContent = "";
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    /**
     * Reads the extras on each call and resets currentAssetType, then hands listModels to the view
     * before initData, so later appends land in the list the view is showing.
     */
    @Override
    public void subscribe() {
        currentAssetType = 0;
        ownAsset = mView.getIntent().getBooleanExtra(WorkFlowViewProtocol.OWN_ASSET, false);
        startTime = mView.getIntent().getStringExtra(WorkFlowViewProtocol.ASSET_START_TIME);
        endTime = mView.getIntent().getStringExtra(WorkFlowViewProtocol.ASSET_END_TIME);
        assetType = mView.getIntent().getStringExtra("asset_type");
        if (ownAsset) {
            mView.setTitle("资产归还");
        }
        mView.setDataList(listModels);
        initData();
    }

    @Override
    public void unsubscribe() {
        // clear disposes every pending request and the search binding but leaves the container
        // usable, so a later subscribe can add new ones.
        mCompositeDisposable.clear();
    }

    @Override
    public void onItemClick(int position) {
        for (int i = 0; i < typeModels.size(); i++) {
            if (typeModels.get(i).isSelect() && i != position) {
                typeModels.get(i).setSelect(false);
                mView.refreshTypeData(i);
                break;
            }
        }
        AssetListTypeModel model = typeModels.get(position);
        model.setSelect(true);
        mView.refreshTypeData(position);
        mView.showLoadingView();
        currentPage = 0L;
        currentTypeId = model.getAssetType().getCategoryId();
        currentAssetType = model.getAssetType().getAssetType();
        // Old rows are removed and the view refreshed first, so the new page is range-inserted
        // from position 0.
        listModels.clear();
        mView.refreshDataList();
        mCompositeDisposable.add(getAsset(currentPage, false).subscribe(list -> {
        }, throwable -> mView.showCompleteView()));
    }

    @Override
    public void onClickListData(int position) {
        AssetListModel model = listModels.get(position);
        if (model.isCheck()) {
            model.setCheck(false);
            selectAsset.remove(model.getAsset());
        } else {
            model.setCheck(true);
            selectAsset.add(model.getAsset());
        }
        mView.refreshDataList(position);
    }

    @Override
    public void getNextPageData() {
        // No second page request while one is on its way.
        if (mLoading) {
            return;
        }
        mLoading = true;
        mView.showLoadingView();
        mCompositeDisposable.add(getAsset(currentPage + 1L, true).doFinally(() -> mLoading = false).subscribe(list -> {
        }, throwable -> mView.showCompleteView()));
    }

    @Override
    public void closeWithData() {
        CacheMemoryUtils.getInstance().put("assets", selectAsset);
        mView.setResultOk();
        mView.closeView();
    }

    /**
     * 获取公用资产
     */
    private Observable<List<AssetListModel>> getPublicAsset() {
        List<Asset> list = (List<Asset>) CacheMemoryUtils.getInstance().get("assets");
        if (list != null) {
            selectAsset.addAll(list);
            CacheMemoryUtils.getInstance().remove("assets");
        }
        mView.showLoadingView();
        AssetTypeReq assetTypeReq = new AssetTypeReq();
        assetTypeReq.setCategoryId(currentTypeId);
        return Observable.just(assetTypeReq)
                .flatMap(AssetTypeReq -> {
                    if (ownAsset) {
                        return RetrofitUtils.getRetrofit().create(AssetService.class)
                                .getMyAssetTypeList(AssetTypeReq)
                                .subscribeOn(Schedulers.io());
                    } else {
                        return RetrofitUtils.getRetrofit().create(AssetService.class)
                                .getAssetTypeList(AssetTypeReq)
                                .subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(baseResp -> {
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), baseResp.code)) {
                        return true;
                    } else {
                        ToastUtils.showShort(baseResp.msg);
                        mView.showCompleteView();
                        return false;
                    }
                })
                .doOnNext(baseResp -> {
                    List<AssetListTypeModel> temp = new ArrayList<>();
                    AssetListTypeModel model = new AssetListTypeModel();
                    model.setTitle("全部");
                    model.setSelect(true);
                    AssetType assetType = new AssetType();
                    assetType.setCategoryId("");
                    assetType.setAssetType(0);
                    model.setAssetType(assetType);
                    temp.add(model);
                    for (AssetType assetType1 : baseResp.data) {
                        AssetListTypeModel temp1 = new AssetListTypeModel();
                        temp1.setTitle(assetType1.getCategoryName());
                        temp1.setAssetType(assetType1);
                        temp.add(temp1);
                    }
                    typeModels.addAll(temp);
                    mView.setTypeList(typeModels);

                })
                .flatMap(baseResp -> getAsset(currentPage, false));
    }

    /**
     * Two asset_type values hide the category tabs and fix the category id and asset type before
     * the first load; any other value, including none, goes through getPublicAsset. The search
     * binding is attached only when the first load emits a page, so a non-success code or an error
     * leaves it unattached.
     */
    private void initData() {
        currentPage = 0L;
        if (StringUtils.equalsIgnoreCase("car", assetType)) {
            mView.hideTypeView();
            currentTypeId = "1";
            currentAssetType = 1;
            Disposable disposable = getAsset(currentPage, false)
                    .subscribe(list -> initSearch(), throwable -> mView.showCompleteView());
            mCompositeDisposable.add(disposable);
        } else if (StringUtils.equalsIgnoreCase("meeting_room", assetType)) {
            mView.hideTypeView();
            currentTypeId = "2";
            currentAssetType = 1;
            Disposable disposable = getAsset(currentPage, false)
                    .subscribe(list -> initSearch(), throwable -> mView.showCompleteView());
            mCompositeDisposable.add(disposable);
        } else {
            Disposable disposable = getPublicAsset()
                    .subscribe(list -> initSearch(), throwable -> mView.showCompleteView());
            mCompositeDisposable.add(disposable);
        }
    }

    private void initSearch() {
        // textChanges emits the current text on subscription, and the filter drops it, along with
        // any edit whose trimmed text equals the last query ignoring case. switchMap disposes an
        // unfinished request when newer text arrives, so only the latest query's rows are appended
        // after the list is cleared.
        Disposable disposable = RxTextView.textChanges(mView.getSearchInputView())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(charSequence -> !StringUtils.equalsIgnoreCase(searchContent, charSequence.toString().trim()))
                .switchMap(charSequence -> {
                    // State is reset inside switchMap because getAsset reads searchContent while
                    // building the request, so the new name filter is sent from page 0.
                    currentPage = 0L;
                    searchContent = charSequence.toString().trim();
                    listModels.clear();
                    mView.refreshDataList();
                    return getAsset(currentPage, false);
                })
                .subscribe(list -> {
                }, throwable -> mView.showCompleteView());
        mCompositeDisposable.add(disposable);
    }

    /**
     * 直接或者搜索获取资产
     */
    private Observable<List<AssetListModel>> getAsset(Long page, boolean flagSearch) {
        PageReq<AssetListReq> pageReq = new PageReq<>();
        pageReq.setCurrentPage(page);
        pageReq.setPageSize(AssetListContract.PAGE_SIZE);
        AssetListReq assetListReq = new AssetListReq();
        assetListReq.setCategoryId(currentTypeId);
        assetListReq.setAssetType(currentAssetType);
        if (!StringUtils.isTrimEmpty(startTime)) {
            assetListReq.setStartTime(startTime);
        }

        if (!StringUtils.isTrimEmpty(endTime)) {
            assetListReq.setEndTime(endTime);
        }

        if (!StringUtils.isTrimEmpty(searchContent)) {
            assetListReq.setName(searchContent);
        }
        pageReq.setData(assetListReq);
        return Observable.just(pageReq)
                .subscribeOn(Schedulers.io())
                .flatMap(pageReq1 -> {
                    if (ownAsset) {
                        return RetrofitUtils.getRetrofit().create(AssetService.class)
                                .getMyAssetList(pageReq1)
                                .subscribeOn(Schedulers.io());
                    } else {
                        return RetrofitUtils.getRetrofit().create(AssetService.class)
                                .getAssetList(pageReq1)
                                .subscribeOn(Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(dataBaseResp -> {
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), dataBaseResp.code)) {
                        return true;
                    } else {
                        ToastUtils.showShort(dataBaseResp.msg);
                        mView.showCompleteView();
                        return false;
                    }
                })
                .map(dataBaseResp -> convertData2Model(dataBaseResp.data.getList(), currentAssetType))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(assetListTypeModels -> {
                    mView.showCompleteView();
                    // An empty page shows the empty view and changes neither listModels nor
                    // currentPage.
                    if (assetListTypeModels.size() == 0) {
                        mView.showEmptyView();
                    } else {
                        if (flagSearch) {
                            currentPage += 1;
                        }
                        int position = listModels.size();
                        listModels.addAll(assetListTypeModels);
                        mView.notifyDataListRangeInserted(position, assetListTypeModels.size());
                    }
                });
    }

    /**
     * Each asset becomes a row that is checked when selectAsset contains it. A row can be checked
     * when the asset's status is 0, and always in own-asset mode or when assetType is 1. Only
     * assetType 1 rows get a state label and colour, plus an occupied-time text when the status is
     * non-zero.
     */
    private List<AssetListModel> convertData2Model(List<Asset> list, int assetType) {
        List<AssetListModel> temp = new ArrayList<>();
        for (Asset asset : list) {
            AssetListModel model = new AssetListModel();
            model.setCheck(selectAsset.contains(asset));
            // 0 空闲， 1占用
            model.setAllowCheck(asset.getStatus() == 0);
            if (ownAsset || 1 == assetType) {
                model.setAllowCheck(true);
            }
            model.setAsset(asset);
            model.setName(asset.getItemName());
            model.setPhotoId(asset.getImg());
            if (1 == assetType) {
                if (asset.getStatus() == 0) {
                    model.setState(StringUtils.getString(R.string.idle));
                    model.setStateColor(ColorUtils.getColor(R.color.theme_blue_color));
                } else {
                    model.setState(StringUtils.getString(R.string.occupy));
                    model.setStateColor(ColorUtils.getColor(R.color.theme_red_color));
                    model.setOccupyTime(StringUtils.getString(R.string.occupy_time_use, asset.getEmployTime()));
                }

            }
            // Parameters are joined as key:value, each followed by two spaces; for example, the
            // pairs (color, red) and (size, L) give "color:red  size:L  ". A null list leaves
            // param unset.
            List<Asset.ParamListBean> list1 = asset.getParamList();
            if (list1 != null) {
                StringBuilder builder = new StringBuilder();
                for (Asset.ParamListBean paramListBean : list1) {
                    builder.append(paramListBean.getKeyContent())
                            .append(":")
                            .append(paramListBean.getValueContent())
                            .append("  ");
                }
                model.setParam(builder.toString());
            }
            temp.add(model);
        }
        return temp;
    }
}
