/*
 * Shows one level of an address book. It loads the child departments of a department or, when
 * there are none, that department's users from local DAOs, turns them into AddressShowModel rows
 * and pushes them to a view. subscribe must follow construction: it binds the shared row list to
 * the view, starts the watermark fetch, loads the first page and registers a receiver that reloads
 * on "contacts_refresh". unsubscribe clears the pending streams and unregisters that receiver. The
 * department flag, settled while loading, decides whether paging and the bulk queries read
 * departments or users. In select mode, check states come from selectModels and user clicks go to
 * the SelectListener.
 */
package com.melbevex.cloudoa.main.address.content;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.contacts.phone.contacts.PhoneContactsActivity;
import com.melbevex.cloudoa.contacts.search.SearchActivity;
import com.melbevex.cloudoa.data.local.database.dao.DepartmentDao;
import com.melbevex.cloudoa.data.local.database.dao.ExtDeptDao;
import com.melbevex.cloudoa.data.local.database.dao.ExtUserDao;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.FileService;
import com.melbevex.cloudoa.data.remote.service.OaService;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.main.address.AddressGroupContract;
import com.melbevex.cloudoa.model.Department;
import com.melbevex.cloudoa.model.main.AddressShowModel;
import com.melbevex.cloudoa.utils.ContactUtils;
import com.melbevex.cloudoa.utils.ReqPermissionUtils;
import com.melbevex.cloudoa.utils.SelectUserUtils;
import com.melbevex.cloudoa.utils.StatisticsUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换当前部门,切换部门逻辑里面判断是部门 还是用户
 */
public class AddressPresenter implements AddressContract.Presenter, AddressContract.Function {
    private AddressContract.View mView;
    private AddressContract.DepartmentClickListener mDepartmentClickListener;
    private CompositeDisposable mCompositeDisposable;
    /**
     * The same list instance is handed to the view in subscribe, so every load changes it in place
     * with clear or addAll and then calls refreshDatas instead of passing a new list.
     */
    private List<AddressShowModel> addressShowModels;
    private DepartmentDao mDepartmentDao;
    private UserDao mUserDao;
    private ExtUserDao mExtUserDao;
    private ExtDeptDao mExtDeptDao;
    /**
     * Ids from the watermark response; shows looks for the entry "10" in it.
     */
    private List<String> idList;
    /**
     * Whether the watermark may still be drawn; shows sets it to false after the first display so
     * it is drawn at most once per presenter.
     */
    private boolean waterMark;

    /**
     * Department whose children this page lists; every DAO query in the class uses it.
     */
    private String mDepartmentId;
    /**
     * Index of the last page appended. getNextPageData asks for pageIndex + 1 and increments it
     * only when that page came back non-empty; the refresh receiver resets it to 0.
     */
    private int pageIndex = 0;
    private boolean loading;//下一页请求进行中
    private MyReceiver myReceiver;
    private boolean select = false;//是否在选择逻辑上去
    private boolean department = true;//本页内容是部门 还是用户
    /**
     * Rows whose type and id match an entry here are built with isSelect false, so this must be
     * set before a load to affect its rows.
     */
    private List<AddressShowModel> excludeDatas;
    private AddressContract.SelectListener mSelectListener;
    private boolean selectAll;
    private boolean onlyDepartment;//是否页面只加载部门节点
    private boolean ext;//是否查询对外 数据
    /**
     * Cache filled on the first getAllData call and returned on later calls.
     */
    private List<AddressShowModel> rawDatas;
    //当前权限等级
    private int mVisualPermission;
    //视频会议逻辑
    private boolean videoMeeting;
    /**
     * Models already chosen; initSelected checks each row that SelectUserUtils matches against
     * this list.
     */
    private List<AddressShowModel> selectModels;

    //水印
    private int direction;
    /**
     * Image address and text of the watermark, stored from the watermark response.
     */
    private String oaWaterMark_img, oaWaterMark_text;
    /**
     * Decoded watermark image; it stays null until the download finishes.
     */
    private Bitmap bitmap;

    /**
     * Optional; used only to hide its search view when a department turns out empty.
     */
    private AddressGroupContract.ParentView parentView;


    /**
     * Browsing mode: no selection, no department-only or video-meeting filtering, no preselected
     * models and no select listener.
     */
    public AddressPresenter(AddressContract.View view, String departmentId,
                            boolean waterMark, boolean ext,
                            AddressContract.DepartmentClickListener listener) {
        this(view, departmentId, false, false, false, waterMark, ext, null, listener, null);
    }

    public AddressPresenter(AddressContract.View view, String departmentId,
                            boolean select, boolean onlyDepartment, boolean videoMeeting, boolean waterMark, boolean ext,
                            List<AddressShowModel> selectModels,
                            AddressContract.DepartmentClickListener listener,
                            AddressContract.SelectListener selectListener) {
        mView = view;
        mDepartmentId = departmentId;
        mDepartmentClickListener = listener;
        mSelectListener = selectListener;
        this.select = select;
        this.onlyDepartment = onlyDepartment;
        this.videoMeeting = videoMeeting;
        this.waterMark = waterMark;
        this.ext = ext;
        this.selectModels = selectModels;
        // initMV runs before setPresenter, so the row list, DAOs and receiver exist by the time
        // the view holds this presenter.
        initMV();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Binding the list first lets the later loads fill it in place.
        mView.setDatas(addressShowModels, onlyDepartment);
        mView.setSelected(select);
        // getWaterMarkList and getData both call showLoadingView, and each hides the loading view
        // on its own completion.
        getWaterMarkList();
        getData(mDepartmentId);
        initBroadcastReceiver();
    }


    @Override
    public void unsubscribe() {
        // clear disposes the pending streams but, unlike dispose, leaves the container usable for
        // a later subscribe.
        mCompositeDisposable.clear();
        mView.unRegisterBroadCastReceiver(myReceiver);
    }

    /**
     * Dispatches a tapped row by its type; header and function rows fall through to the default
     * and do nothing.
     */
    @Override
    public void disposeItemClick(int pos) {
        AddressShowModel model = mView.getData(pos);
        if (model == null) {
            return;
        }
        switch (model.getType()) {
            case AddressShowModel.DEPARTMENT:
                // Department rows are not opened here; the listener decides how to move into that
                // department.
                mDepartmentClickListener.clickDepartment(model);
                break;
            case AddressShowModel.CONTACT:
                disposeClickUser(model);
                break;
            case AddressShowModel.SEARCH:
                Intent intent = new Intent(mView.getViewContext(), SearchActivity.class);
                mView.openNewActivity(intent);
                StatisticsUtil.INSTANCE.saveInfo("button_address_search");
                break;
            case AddressShowModel.MY_ADDRESS_BOOK:
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_CONTACTS);
                // The phone contacts screen opens only once READ_CONTACTS is granted; a denial
                // shows a toast and nothing else.
                ReqPermissionUtils.reqPermission(mView.getViewContext(), permissions, new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(mView.getViewContext(), PhoneContactsActivity.class);
                        mView.openNewActivity(intent);
                    }

                    @Override
                    public void onDenied() {
                        ToastUtils.showShort(R.string.no_permission_hint);
                    }
                });
                StatisticsUtil.INSTANCE.saveInfo("button_persons");
                break;
            default:
                break;
        }
    }

    /**
     * Page passed to getDepartmentChild when getChild builds the first screen; it starts at 0.
     */
    private int deptPageIndex = 0;

    /**
     * Appends the next page of whatever kind this page shows. The map step reads the department
     * field, not its emitted copy, runs on the io scheduler and queries page pageIndex + 1 with
     * the visual permission for users. Example: after the first load pageIndex is 0, so this asks
     * for page 1; if rows come back, pageIndex becomes 1 and the next call asks for page 2.
     */
    @Override
    public void getNextPageData() {
        // No second page request while one is on its way.
        if (loading) {
            return;
        }
        // Set on the calling thread before the query starts, so a second call made in the meantime
        // returns at the guard.
        loading = true;
        Disposable disposable = Observable.just(department)
                .subscribeOn(Schedulers.io())
                .map(dept -> {
                    List<AddressShowModel> result = new ArrayList<>();
                    if (department) {
                        List<Department> models;
                        if (ext) {
                            models = mExtDeptDao.queryDepartments(mDepartmentId, pageIndex + 1, AddressContract.PAGE_SIZE);
                        } else {
                            models = mDepartmentDao.queryDepartments(mDepartmentId, pageIndex + 1, AddressContract.PAGE_SIZE);
                        }
                        if (models.size() == 0) {
                            return result;
                        }
                        result.addAll(changDepartment(models));
                    } else {
                        List<User> users;
                        if (ext) {
                            users = mExtUserDao.queryUserByDeptId(mDepartmentId, mVisualPermission, pageIndex + 1, AddressContract.PAGE_SIZE);
                        } else {
                            users = mUserDao.queryUserByDeptId(mDepartmentId, mVisualPermission, pageIndex + 1, AddressContract.PAGE_SIZE);
                        }
                        result.addAll(changGrpContact(users));
                    }
                    return result;
                })
                .filter(models -> models.size() > 0)
                //选中状态
                .observeOn(Schedulers.computation())
                .doOnNext(models -> {
                    if (!select) {
                        return;
                    }
                    initSelected(models);
                })
                //数据更新
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loading = false)
                .subscribe(models -> {
                    pageIndex++;
                    addressShowModels.addAll(models);
                    mView.refreshDatas();
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void setExcludeDatas(List<AddressShowModel> list) {
        this.excludeDatas = list;
    }

    /**
     * Forwards a checkbox change on the row at this position: checked rows are added to the
     * selection and unchecked rows are removed.
     */
    @Override
    public void onChecked(int position) {
        if (mSelectListener == null) {
            return;
        }
        AddressShowModel model = addressShowModels.get(position);
        if (model.isCheck()) {
            mSelectListener.selectAddressShowModel(model);
        } else {
            mSelectListener.removeAddressShowModel(model);
        }
    }

    @Override
    public void setParentView(AddressGroupContract.ParentView v) {
        parentView = v;
    }

    /**
     * Uses page 0 with Integer.MAX_VALUE as the page size to read every child in one call. The
     * result is cached, and whether it holds departments or users depends on the department flag
     * at the time of the first call.
     */
    @Override
    public List<AddressShowModel> getAllData() {
        if (rawDatas != null) {
            return rawDatas;
        }
        if (department) {
            List<Department> models;
            if (ext) {
                models = mExtDeptDao.queryDepartments(mDepartmentId, 0, Integer.MAX_VALUE);
            } else {
                models = mDepartmentDao.queryDepartments(mDepartmentId, 0, Integer.MAX_VALUE);
            }
            rawDatas = changDepartment(models);
        } else {
            List<User> users;
            if (ext) {
                users = mExtUserDao.queryUserByDeptId(mDepartmentId, mVisualPermission, 0, Integer.MAX_VALUE);
            } else {
                users = mUserDao.queryUserByDeptId(mDepartmentId, mVisualPermission, 0, Integer.MAX_VALUE);
            }
            rawDatas = changGrpContact(users);
        }
        return rawDatas;
    }

    /**
     * Runs the same query as getAllData but builds a fresh list on each call, with isSelect taken
     * from the current excludeDatas and check states left unset.
     */
    @Override
    public List<AddressShowModel> getAllSelectData() {
        List<AddressShowModel> result = new ArrayList<>();
        if (department) {
            List<Department> models;
            if (ext) {
                models = mExtDeptDao.queryDepartments(mDepartmentId, 0, Integer.MAX_VALUE);
            } else {
                models = mDepartmentDao.queryDepartments(mDepartmentId, 0, Integer.MAX_VALUE);
            }
            result.addAll(changDepartment(models));
        } else {
            List<User> users;
            if (ext) {
                users = mExtUserDao.queryUserByDeptId(mDepartmentId, mVisualPermission, 0, Integer.MAX_VALUE);
            } else {
                users = mUserDao.queryUserByDeptId(mDepartmentId, mVisualPermission, 0, Integer.MAX_VALUE);
            }
            result.addAll(changGrpContact(users));
        }
        return result;
    }

    @Override
    public void setSelectAllState(boolean selectAll) {
        this.selectAll = selectAll;
    }


    /**
     * Recomputes every loaded row's check state from the current selectModels, then redraws.
     */
    @Override
    public void refreshView() {
        initSelected(addressShowModels);
        mView.refreshDatas();
    }

    /**
     * Linear search of the loaded rows; header rows have no department and are skipped. The id
     * match ignores case, and null comes back when the department is not loaded yet.
     */
    @Override
    public AddressShowModel getDepartmentModel(String departmentId) {
        for (AddressShowModel model : addressShowModels) {
            if (model.getDepartment() != null && StringUtils.equalsIgnoreCase(departmentId, model.getDepartment().get_id())) {
                return model;
            }
        }
        return null;
    }

    /**
     * Loads the first screen. The current user's visual permission is read before getChild in the
     * same io step, so user queries already filter by it.
     */
    private void getData(String id) {
        mView.showLoadingView();
        Disposable disposable = Observable.just(id)
                .subscribeOn(Schedulers.io())
                .doOnNext(companyId -> {
                    User mUser = mUserDao.getUserById(MyApplication.contactId);
                    if (mUser != null) {
                        mVisualPermission = mUser.getVisualPermission();
                    }
                })
                .map(companyId -> getChild(companyId))
                .observeOn(Schedulers.computation())
                .doOnNext(models -> {
                    if (!select) {
                        return;
                    }
                    initSelected(models);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(models -> {
                    if (models.size() == 0) {
                        // Nothing to list: the view shows its empty state, the parent's search
                        // view is hidden and a toast tells the user there are no further
                        // sub-departments.
                        mView.showEmptyView();
                        if (parentView != null) {
                            parentView.hideSearchView();
                        }
                        ToastUtils.showShort("无其他子部门");
                    } else {
                        // Replacing the contents, not appending, lets a refresh broadcast rebuild
                        // the page from scratch.
                        addressShowModels.clear();
                        addressShowModels.addAll(models);
                        mView.refreshDatas();
                        mView.showCompleteView();
                    }
                }, throwable -> {
                    // On failure the raw error is shown only in debug builds; otherwise a generic
                    // data-error message is shown.
                    mView.showEmptyView();
                    LogUtils.e(throwable);
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(throwable.toString());
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Creates the containers and DAOs that the constructor and all loads rely on.
     */
    private void initMV() {
        mCompositeDisposable = new CompositeDisposable();
        mDepartmentDao = new DepartmentDao();
        mUserDao = new UserDao();
        mExtUserDao = new ExtUserDao();
        mExtDeptDao = new ExtDeptDao();
        myReceiver = new MyReceiver();
        addressShowModels = new ArrayList<>();
    }

    private AddressShowModel getSimpleModel(int type) {
        AddressShowModel model = new AddressShowModel();
        model.setType(type);
        return model;
    }

    private AddressShowModel getSimpleModel(int type, String text) {
        AddressShowModel model = new AddressShowModel();
        model.setType(type);
        model.setTitle(text);
        return model;
    }

    /**
     * 有次级部门时返回表头和部门列表，否则返回该部门下的用户
     */
    private List<AddressShowModel> getChild(String departmentId) {
        List<AddressShowModel> result = new ArrayList<>();
        List<Department> departments = getDepartmentChild(deptPageIndex);
        //判断是否有次级部门
        if (departments.size() != 0) {
            switch (departmentId) {
                case AddressContract.ROOT_DEPARTMENT_ID:
                    if (!select) {
                        result.add(getSimpleModel(AddressShowModel.FUNCTION_MODEL));
                        result.add(getSimpleModel(AddressShowModel.INDICATION_CONTRACT, ""));
                        result.add(getSimpleModel(AddressShowModel.DEPARTMENT_PARTENT, StringUtils.getString(R.string.group_main_organizational_structure)));
                    }
                    break;
                case AddressContract.OUT_ROOT_DEPARTMENT_ID:
                    result.add(getSimpleModel(AddressShowModel.DEPARTMENT_PARTENT, StringUtils.getString(R.string.out_contacts)));
                    break;
                default:
                    if (!select) {
                        result.add(getSimpleModel(AddressShowModel.DEPARTMENT_PARTENT, StringUtils.getString(R.string.current_department)));
                    }
                    break;
            }
            result.addAll(changDepartment(departments));
            // Hides the separator under the final row of the list.
            if (result.size() > 0)
                result.get(result.size() - 1).setBottomLineShow(false);
            return result;
        }
        //没有
        //只查部门
        if (onlyDepartment) {
            return result;
        }
        // From here on, paging, getAllData and getAllSelectData query users instead of
        // departments.
        department = false;
        if (ext) {
            result.addAll(changGrpContact(mExtUserDao.queryUserByDeptId(departmentId, mVisualPermission, pageIndex, AddressContract.PAGE_SIZE)));
        } else {
            result.addAll(changGrpContact(mUserDao.queryUserByDeptId(departmentId, mVisualPermission, pageIndex, AddressContract.PAGE_SIZE)));
        }
        return result;
    }

    /**
     * The ext flag picks the external DAO; the query always uses mDepartmentId.
     */
    private List<Department> getDepartmentChild(int index) {
        return ext
                ? mExtDeptDao.queryDepartments(mDepartmentId, index, AddressContract.PAGE_SIZE)
                : mDepartmentDao.queryDepartments(mDepartmentId, index, AddressContract.PAGE_SIZE);
    }

    /**
     * Each department becomes a selectable row unless excludeDatas contains it.
     */
    private List<AddressShowModel> changDepartment(List<Department> departments) {
        List<AddressShowModel> result = new ArrayList<>();
        for (Department department : departments) {
            AddressShowModel addressShowModel = new AddressShowModel();
            addressShowModel.setType(AddressShowModel.DEPARTMENT);
            addressShowModel.setDepartment(department);
            addressShowModel.setSelect(!isExclude(addressShowModel, excludeDatas));
            result.add(addressShowModel);
        }
        return result;
    }

    /**
     * Each user becomes a row that is selectable unless excluded. In video-meeting mode it also
     * needs a non-blank cloud video user id: a user who is not excluded but has a blank id ends up
     * not selectable.
     */
    private List<AddressShowModel> changGrpContact(List<User> users) {
        List<AddressShowModel> result = new ArrayList<>();
        for (User user : users) {
            AddressShowModel addressShowModel = new AddressShowModel();
            addressShowModel.setType(AddressShowModel.CONTACT);
            addressShowModel.setUser(user);
            addressShowModel.setSelect(!isExclude(addressShowModel, excludeDatas));
            if (videoMeeting && addressShowModel.isSelect()) {
                addressShowModel.setSelect(!StringUtils.isTrimEmpty(user.getCloudVideoUserId()));
            }
            result.add(addressShowModel);
        }
        return result;
    }

    /**
     * Rows are compared only with excluded entries of the same type: departments by their id,
     * contacts by user id, both ignoring case. Other types are never excluded, and a null or empty
     * list excludes nothing.
     */
    private boolean isExclude(AddressShowModel origin, List<AddressShowModel> excludeDatas) {
        if (excludeDatas == null || excludeDatas.size() == 0) {
            return false;
        }
        for (AddressShowModel excludeData : excludeDatas) {
            if (origin.getType() != excludeData.getType()) {
                continue;
            }
            switch (origin.getType()) {
                case AddressShowModel.DEPARTMENT:
                    if (StringUtils.equalsIgnoreCase(origin.getDepartment().get_id(), excludeData.getDepartment().get_id())) {
                        return true;
                    }
                    break;
                case AddressShowModel.CONTACT:
                    if (StringUtils.equalsIgnoreCase(origin.getUser().getId(), excludeData.getUser().getId())) {
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * In select mode a tap only forwards selectable rows, by their check state, and never opens a
     * screen.
     */
    private void disposeClickUser(AddressShowModel model) {

        if (select) {
            if (mSelectListener == null) {
                return;
            }
            if (!model.isSelect()) {
                return;
            }
            if (model.isCheck()) {
                mSelectListener.selectAddressShowModel(model);
            } else {
                mSelectListener.removeAddressShowModel(model);
            }
            return;
        }
        User user = model.getUser();
        // A user with a blank id cannot be opened, so a toast is shown instead.
        if (StringUtils.isTrimEmpty(user.getId())) {
            ToastUtils.showShort(R.string.wrong_user_data);
            return;
        }
        // 如过不是本人并且权限不够，那么弹出提示并返回.
        if (!StringUtils.equalsIgnoreCase(MyApplication.getInstance().getCurrentUser().getId(), user.getId())) {
            if (mVisualPermission < user.getOpenPermission()) {
                ToastUtils.showShort(R.string.no_permission_hint);
                return;
            }
        }
        // External contacts open a different detail screen from internal ones.
        if (ext) {
            mView.openNewActivity(ContactUtils.getExtUserDetailIntent(mView.getViewContext(), user.getId()));
        } else {
            mView.openNewActivity(ContactUtils.getContactDetailIntent(mView.getViewContext(), user.getId()));
        }
        StatisticsUtil.INSTANCE.saveInfo("button_contact_detail");
    }

    private void initBroadcastReceiver() {
        IntentFilter intent = new IntentFilter();
        intent.addAction("contacts_refresh");
        // The view registers the receiver; unsubscribe asks it to unregister the same instance.
        mView.registerBroadCastReceiver(intent, myReceiver);
    }

    /**
     * Sets each row's check flag from selectModels; the isSelect flag is left untouched.
     */
    private void initSelected(List<AddressShowModel> addressShowModels) {
        for (AddressShowModel model : addressShowModels) {
            model.setCheck(SelectUserUtils.isSelect(model, selectModels));
        }
    }

    /**
     * Fetches the watermark settings and then downloads the image. The flatMap runs on the main
     * thread, so the view calls inside it are made there. A non-success code shows its message but
     * does not stop the chain.
     */
    @Override
    public void getWaterMarkList() {
        mView.showLoadingView();
        Disposable disposable = RetrofitUtils.getRetrofit().create(OaService.class).getWaterMarkList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(resp -> {
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                        mView.showCompleteView();
                        ToastUtils.showShort(resp.msg);
                    }
                    if (null != resp.data) {
                        idList = resp.data.getIdList();
                        oaWaterMark_img = resp.data.getImg();
                        direction = resp.data.getDirection();
                        oaWaterMark_text = resp.data.getText();
                        // Without an image address the watermark is drawn at once with the current
                        // bitmap, before the download step.
                        if (null == oaWaterMark_img) {
                            shows();
                        }
                    }
                    return RetrofitUtils.getRetrofit().create(FileService.class).download(oaWaterMark_img)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                })
                .subscribe(
                        responseBody -> {
                            // The body is read and decoded on the main thread, then shows draws
                            // the watermark with the new bitmap.
                            byte[] resultBytes = responseBody.bytes();
                            bitmap = BitmapFactory.decodeByteArray(resultBytes, 0, resultBytes.length);
                            shows();
                            mView.showCompleteView();
                        },
                        throwable -> {
                            // Errors only end the loading view and are logged; a toast appears in
                            // debug builds only.
                            mView.showCompleteView();
                            LogUtils.e(throwable);
                            if (MyApplication.DEBUG) {
                                ToastUtils.showShort(throwable.toString());
                            }
                        });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Draws the watermark when idList contains "10" and it has not been drawn yet. Clearing the
     * flag stops repeat entries and later calls from drawing it again.
     */
    private void shows() {
        if (null != idList) {
            for (int i = 0; i < idList.size(); i++) {
                if (idList.get(i).equals("10") && waterMark) {
                    mView.showWaterMark(bitmap, oaWaterMark_text, true, direction);
                    waterMark = false;
                }
            }
        }
    }

    /**
     * Inner class, so it reads and resets the presenter's paging state directly.
     */
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents that are missing or carry a blank action are ignored.
            if (intent == null || StringUtils.isTrimEmpty(intent.getAction())) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "contacts_refresh":
                    // Reloads the current department through getData from the first page, loading view included.
                    pageIndex = 0;
                    getData(mDepartmentId);
                    break;
                default:
                    break;
            }
        }
    }
}
