/*
 * Runs the contact picker screen, where the user drills down from the root department through
 * nested departments and collects people and whole departments into one shared selection list.
 * Each opened department gets an AddressFragment driven by an AddressPresenter; mFragments and
 * mIndicatorList are kept as parallel lists, index 0 being the root, and addressFunction always
 * points at the presenter of the page being acted on. Every presenter gets the same selectedModel
 * list and calls back here on department clicks and on selection changes. Intent extras set the
 * mode and the limits, and the result goes back either as an activity result or through an
 * in-memory cache plus a broadcast.
 */
package com.melbevex.cloudoa.contacts.company.select.user.content;

import android.content.Intent;

import com.blankj.utilcode.util.CacheMemoryUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.contacts.company.select.result.SelectResultActivity;
import com.melbevex.cloudoa.contacts.search.SearchActivity;
import com.melbevex.cloudoa.main.address.content.AddressContract;
import com.melbevex.cloudoa.main.address.content.AddressFragment;
import com.melbevex.cloudoa.main.address.content.AddressPresenter;
import com.melbevex.cloudoa.model.Department;
import com.melbevex.cloudoa.model.main.AddressShowModel;
import com.melbevex.cloudoa.utils.SelectUserUtils;
import com.melbevex.cloudoa.utils.workflow.ViewDataConvertUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 描述：选择联系人界面的Contents控制器，负责更新下方所选数量信息等操作
 */

public class SelectContactsPresenter implements SelectContactsContract.Presenter,
        AddressContract.DepartmentClickListener,
        AddressContract.SelectListener {

    //控制的view试图
    private SelectContactsContract.View mView;

    private ArrayList<AddressShowModel> RepetList = new ArrayList<>();

    //存放部门的list
    private List<AddressFragment> mFragments;

    //存放指示器信息的list
    private List<Department> mIndicatorList;

    //当前的function
    private AddressContract.Function addressFunction;

    //数据包
    private ArrayList<AddressShowModel> selectedModel;

    /**
     * When true, search is refused and the flag is passed to every AddressPresenter created here.
     */
    private boolean onlyDepartment;

    private boolean videoMeeting;

    /**
     * Taken from the "position" extra and returned unchanged under "position" in the result
     * intent, so the caller can match the result to its request.
     */
    private int motherPosition;

    /**
     * The size limits both default to -1, which means no limit on that side.
     */
    private int maxSelectSize;
    private int minSelectSize;

    /**
     * May stay null; it is passed to every presenter and forwarded to the search and edit screens
     * only when present.
     */
    private ArrayList<AddressShowModel> excludeDatas;

    /**
     * Set by initWebSelect; it decides whether goBackWithData writes to the cache and broadcasts,
     * or returns an activity result.
     */
    private boolean webSelect;

    /**
     * Holds every async chain started here; unsubscribe clears it without disposing the container,
     * so it can be used again after the next subscribe.
     */
    private CompositeDisposable mCompositeDisposable;

    SelectContactsPresenter(SelectContactsContract.View view) {
        mView = view;
        // initMV must run before setPresenter, so the lists and the root indicator exist if the
        // view calls back at once.
        initMV();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        final Intent intent = mView.getActivityIntent();
        onlyDepartment = intent.getBooleanExtra("only_department", false);
        videoMeeting = intent.getBooleanExtra("video_meeting", false);
        // A missing "position" extra gives -1 here.
        motherPosition = intent.getIntExtra("position", -1);
        maxSelectSize = intent.getIntExtra("max_select_size", -1);
        minSelectSize = intent.getIntExtra("min_select_size", -1);
        final ArrayList<AddressShowModel> requestModels = intent.getParcelableArrayListExtra("request_data");
        if (null != requestModels) {
            // Preselected models from the caller go into selectedModel before any presenter is
            // built, so the first page shows them as checked.
            SelectUserUtils.addAddressShowModel(requestModels, selectedModel);
        }

        excludeDatas = intent.getParcelableArrayListExtra("exclude_data");
        initWebSelect(intent);

        AddressFragment addressFragment = new AddressFragment();
        //初始化数据
        addressFunction = new AddressPresenter(addressFragment,
                AddressContract.ROOT_DEPARTMENT_ID,
                true,
                onlyDepartment,
                videoMeeting,
                false,
                false,
                selectedModel,
                this,
                this);
        // Only the root page is created here; every deeper page is added later by clickDepartment.
        addressFunction.setExcludeDatas(excludeDatas);
        mFragments.add(addressFragment);
        mView.setAddressGroupData(mFragments);
        //更新头部
        updateActionBar();
        //更新尾部
        updateBottomInformation();

        // Observable.just calls getAllData right away on the calling thread; only the summing runs
        // on the io thread, and with no observeOn the size is also set there.
        mCompositeDisposable.add(Observable.just(addressFunction.getAllData())
                .subscribeOn(Schedulers.io())
                .map(new Function<List<AddressShowModel>, Integer>() {
                    @Override
                    public Integer apply(List<AddressShowModel> addressShowModels) {
                        // Departments count by their size and contacts count as one; any other
                        // type adds nothing. Example: a department of size 5 plus two contacts
                        // gives 7.
                        int size = 0;
                        for (final AddressShowModel model : addressShowModels) {
                            switch (model.getType()) {
                                case AddressShowModel.DEPARTMENT:
                                    size += model.getDepartment().getSize();
                                    break;
                                case AddressShowModel.CONTACT:
                                    size += 1;
                                    break;
                            }
                        }
                        return size;
                    }
                }).subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) {
                        // Stores the total on the root indicator, the only entry present at this
                        // point.
                        mIndicatorList.get(0).setSize(integer);
                    }
                }));
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void updateActionBar() {
        mView.setDepartmentIndicationDatas(
                1 == mFragments.size() ? null : mIndicatorList);
        mView.setActionBar(true, getTitle());
    }

    @Override
    public boolean disposeClickBack() {
        // On the root page, back closes the screen and false is returned; deeper down, the pager
        // moves to the parent page and true is returned, and disposePagerChanged then trims the
        // deeper pages.
        if (1 == mFragments.size()) {
            mView.closeView();
            return false;
        } else {
            mView.setCurrentItem(mFragments.size() - 2);
            return true;
        }
    }

    @Override
    public void disposeIndicatorClick(int position) {
        mView.setCurrentItem(position);
    }

    @Override
    public void disposePagerChanged(final int position) {
        // The 300 ms delay runs before the lists are trimmed, and the handler then continues on
        // the main thread.
        mCompositeDisposable.add(
                Observable.just(position).subscribeOn(Schedulers.io())
                        .delay(300, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) {
                                // An index below the last page means the user moved back toward
                                // the root, so every deeper page has to go.
                                if (integer < mFragments.size() - 1) {
                                    //在这里做判断是否是全选,如果是，那么自动选择这个部门

                                    if (mView.isSelectAll()) {
                                        // The last indicator is the department being left; the
                                        // page at position is asked for that department's own
                                        // model.
                                        String id = mIndicatorList.get(mIndicatorList.size() - 1).get_id();

                                        final AddressShowModel model =
                                                mFragments.get(position).getPresenter().getDepartmentModel(id);
                                        if (null != model) {
                                            SelectUserUtils.addAddressShowModel(model, selectedModel);
                                            // The whole department is added as one entry, and its
                                            // members, taken from the still-current child
                                            // presenter, are removed, so the selection keeps only
                                            // the department.
                                            SelectUserUtils.removeSelect(addressFunction.getAllData(), selectedModel);
                                            //刷新下当前View
                                            mFragments.get(position).getPresenter().refreshView();
                                            updateBottomInformation();
                                        }
                                    }

                                    //删除Fragment和对应的上方指示器的控制器中的数据
                                    for (int i = integer + 1; i < mIndicatorList.size(); i++) {
                                        // Removing at i and then stepping i back keeps i on the
                                        // same index, so every entry after integer is removed from
                                        // both parallel lists. Example: with 4 pages and integer
                                        // 1, indices 2 and 3 go, leaving 2.
                                        mIndicatorList.remove(i);
                                        mFragments.remove(i);
                                        i--;
                                    }
                                    //刷新整个View
                                    mView.notifyDataChanged();
                                    updateActionBar();
                                } else {
                                    //只需要更新头部信息
                                    updateActionBar();
                                }
                                //更新当前的Function
                                addressFunction = mFragments.get(position).getPresenter();
                                // addressFunction is set again first, because updateSelectAll
                                // reads the data of whatever presenter is current when it is
                                // called.
                                mCompositeDisposable.add(updateSelectAll().subscribe());
                            }
                        }));
    }

    @Override
    public void disposeSelectAll(final boolean checked) {
        // The data is read immediately on the calling thread. The selection is then changed on the
        // main thread, and the view refreshes on the main thread.
        mCompositeDisposable.add(Observable.just(addressFunction.getAllSelectData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<AddressShowModel>>() {
                    @Override
                    public void accept(List<AddressShowModel> addressShowModels) {
                        // Checked adds every selectable item on the current page; unchecked
                        // removes them all.
                        if (checked) {
                            SelectUserUtils.addAddressShowModel(addressShowModels, selectedModel);
                        } else {
                            SelectUserUtils.removeSelect(addressShowModels, selectedModel);
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<AddressShowModel>>() {
                    @Override
                    public void accept(List<AddressShowModel> models) {
                        //刷新当前的Presenter
                        addressFunction.refreshView();
                        updateBottomInformation();
                    }
                }));
    }

    @Override
    public void disposeActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK, so a cancelled search or edit leaves the selection as it was.
        if (-1 == resultCode) {
            switch (requestCode) {
                case SelectContactsContract.GOTO_SEARCH:
                case SelectContactsContract.GOTO_EDIT:
                    disposeResult(data);
                    break;
            }
        }
    }

    @Override
    public void openSearchView() {
        if (onlyDepartment) {
            ToastUtils.showShort(R.string.department_not_support_search);
        } else {
            final Intent intent = new Intent(mView.getViewContext(),
                    SearchActivity.class);
            // The search screen gets the current selection and returns a full replacement list,
            // which disposeResult applies.
            intent.putParcelableArrayListExtra("data", selectedModel);
            if (null != excludeDatas) {
                intent.putParcelableArrayListExtra("exclude_data", excludeDatas);
            }
            intent.putExtra("select", true);
            mView.openNewActivityForResult(intent, SelectContactsContract.GOTO_SEARCH);
        }
    }

    @Override
    public void openEditView() {
        final Intent intent = new Intent(mView.getViewContext(),
                SelectResultActivity.class);
        // The edit screen gets the whole selection to prune, and its returned list replaces
        // selectedModel through disposeResult.
        intent.putParcelableArrayListExtra("data", selectedModel);
        if (null != excludeDatas) {
            intent.putParcelableArrayListExtra("exclude_data", excludeDatas);
        }
        mView.openNewActivityForResult(intent, SelectContactsContract.GOTO_EDIT);
    }

    @Override
    public void goBackWithData() {
        // The count is taken only when at least one limit was given, and it uses the same rule as
        // the bottom label: department size, or one per contact.
        if (-1 != minSelectSize || -1 != maxSelectSize) {
            int temp = 0;
            for (final AddressShowModel model : selectedModel) {
                switch (model.getType()) {
                    case AddressShowModel.DEPARTMENT:
                        temp += model.getDepartment().getSize();
                        break;
                    case AddressShowModel.CONTACT:
                        temp += 1;
                        break;
                }
            }

            // With minSelectSize at -1 this never fires, because the count is never negative.
            if (minSelectSize > temp) {
                ToastUtils.showShort("至少选择" + minSelectSize + "人");
                return;
            }

            if (-1 != maxSelectSize && maxSelectSize < temp) {
                ToastUtils.showShort("最多选择" + maxSelectSize + "人");
                return;
            }
        }

        if(webSelect){ //来自web的请求 写入缓存吧
            // The selection goes through SelectUserUtils.convertModels with the argument 100, and
            // only each resulting model's user object is written out, as a JSON array.
            final ArrayList<AddressShowModel> userList = SelectUserUtils.convertModels(selectedModel, 100);
            final List<Object> resultList = new ArrayList<>();
            for(final AddressShowModel showModel : userList){
                resultList.add(showModel.getUser());
            }
            // The cache key and the broadcast action are the same string; the receiver is expected
            // to read the cache after the broadcast arrives.
            CacheMemoryUtils.getInstance().put("setUserList", new Gson().toJson(resultList));
            mView.getViewContext().sendBroadcast(new Intent("setUserList"));
            mView.closeView();
        } else{
            final Intent intent = new Intent();
            intent.putParcelableArrayListExtra("result_data", selectedModel);
            intent.putExtra("position", motherPosition);
            mView.closeViewWithData(intent);
        }
    }

    @Override
    public void clickDepartment(AddressShowModel addressShowModel) {
        //不是可用部门，直接跳过
        if (addressShowModel.isCheck()) {
            return;
        }
        final Department department = addressShowModel.getDepartment();
        //创建新的部门指示器
        mIndicatorList.add(department);
        //创建新的fragment
        AddressFragment addressFragment = new AddressFragment();
        // addressFunction is switched to the new page's presenter before the pager moves to it.
        addressFunction = new AddressPresenter(addressFragment, department.get_id(), true,
                onlyDepartment, videoMeeting,
                false, false, selectedModel, this, this);
        addressFunction.setExcludeDatas(excludeDatas);
        mFragments.add(addressFragment);

        mView.notifyDataChanged();
        // Jumps to the new last page; the page change then comes through disposePagerChanged.
        mView.setCurrentItem(mFragments.size() - 1);
    }

    @Override
    public void selectAddressShowModel(AddressShowModel addressShowModel) {
        SelectUserUtils.addAddressShowModel(addressShowModel, selectedModel);
        updateBottomInformation();
        // The returned Observable is cold, so it has to be subscribed here to update the checkbox.
        Disposable disposable = updateSelectAll()
                .subscribe();
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void removeAddressShowModel(AddressShowModel addressShowModel) {
        SelectUserUtils.removeSelect(addressShowModel, selectedModel);
        updateBottomInformation();
        //更新全选中状态，不需要检查，取消例如不能会全选为true
        mView.setSelectAllButtonChecked(false);
    }

    /**
     * 初始化数据
     */
    private void initMV() {
        mFragments = new ArrayList<>();
        mIndicatorList = new ArrayList<>();
        selectedModel = new ArrayList<>();
        mCompositeDisposable = new CompositeDisposable();

        Department department = new Department();
        department.set_id(AddressContract.ROOT_DEPARTMENT_ID);
        // The root entry uses the enterprise name as its title; it is the only indicator never
        // removed.
        department.setDeptName(MyApplication.mEntName);
        mIndicatorList.add(department);
    }

    private void initWebSelect(final Intent intent){
        webSelect = intent.getBooleanExtra("web_select", false);
        // Preset users are read only for web requests that send a non-blank "web_select_users"
        // string that converts to at least one model.
        if(!webSelect){
            return;
        }

        final String params = intent.getStringExtra("web_select_users");
        if(StringUtils.isTrimEmpty(params)){
            return;
        }

        List<AddressShowModel> convertList = ViewDataConvertUtils.convertUserViewData(params);
        if(0 == convertList.size()){
            return;
        }

        SelectUserUtils.addAddressShowModel(convertList, selectedModel);
    }

    /**
     * 获得当前的标题
     *
     * @return 目前的标题
     */
    private String getTitle() {
        // The title is the name of the deepest open department, which is the last indicator.
        return mIndicatorList.get(mIndicatorList.size() - 1).getDeptName();
    }

    /**
     * 更新底部的
     */
    private void updateBottomInformation() {
        int result = 0, deppartmentCount = 0;
        for (final AddressShowModel model : selectedModel) {
            switch (model.getType()) {
                case AddressShowModel.DEPARTMENT:
                    deppartmentCount++;
                    result += model.getDepartment().getSize();
                    break;
                case AddressShowModel.CONTACT:
                    result += 1;
                    break;
            }
        }
        String information = "已选：" + result + "人";
        // Above 100 people only a toast is shown, and the label keeps its earlier text.
        if(result > 100){
            ToastUtils.showShort("总数不可超过100人");
            return;
        }
        // Example: two contacts and one department of size 3 give "已选：5人，含1个部门".
        if (deppartmentCount > 0) {
            information += ("，含" + deppartmentCount + "个部门");
        }
        mView.setSelectedInformationText(information);
    }

    /**
     * 更新全选框的状态，通过计算
     */
    private Observable<Boolean> updateSelectAll() {
        // The current page's selectable data is captured when this is called, not when it is
        // subscribed; the view update happens only once a caller subscribes.
        return Observable.just(addressFunction.getAllSelectData())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Function<List<AddressShowModel>, Boolean>() {
                    @Override
                    public Boolean apply(List<AddressShowModel> models) {
                        // Compares the page's selectable items against the shared selection to
                        // decide whether the select-all box shows checked.
                        return SelectUserUtils.isSelect(models, selectedModel);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        mView.setSelectAllButtonChecked(aBoolean);
                    }
                });
    }

    private void disposeResult(Intent intent) {
        // A null list leaves the selection unchanged; otherwise the returned list replaces the
        // whole selection.
        final ArrayList<AddressShowModel> result = intent.getParcelableArrayListExtra("data");
        if (null == result) {
            return;
        }
        selectedModel.clear();
        selectedModel.addAll(result);
        //更新当前的界面显示
        addressFunction.refreshView();
        updateBottomInformation();
        mCompositeDisposable.add(updateSelectAll().subscribe());
    }
}
