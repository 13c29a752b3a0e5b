/*
 * Runs the contact search screen: the constructor reads the current user's id and visual
 * permission and registers with the view, and subscribe() then reads the launch intent before
 * binding the search box. Each non-blank text change queries the internal or external user table
 * (page 0) on an IO thread, wraps the users as contact models on a computation thread, and
 * replaces the shared mDatas on the main thread; getMoreUsers() appends later pages. In select
 * mode, taps toggle entries in selectModels under a 100-person cap, and the confirm click returns
 * that list to the caller. unsubscribe() stops every running stream.
 */
package com.melbevex.cloudoa.contacts.search;

import android.app.Activity;
import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.local.database.dao.ExtUserDao;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.main.AddressShowModel;
import com.melbevex.cloudoa.utils.ContactUtils;
import com.melbevex.cloudoa.utils.FontUtils;
import com.melbevex.cloudoa.utils.PinyinUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter implements SearchContract.Presenter {

    private SearchContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    private ArrayList<AddressShowModel> mDatas;
    private UserDao mUserDao;
    private ExtUserDao mExtUserDao;
    // 当前登陆的可视化权限
    private int mVisualPermission = -1;
    private String mUserId;
    /**
     * Last non-blank search text; getMoreUsers searches with it again.
     */
    private String searchContent;
    /**
     * Set back to 0 on every text change, so a new search always starts at the first page; only a
     * successful getMoreUsers moves it forward.
     */
    private int pageIndex = 0;
    private int pageSize = 20;
    private boolean loading;

    // 是否是选择模式
    private boolean select;
    /**
     * Created only when the intent asks for select mode, so it stays null in plain search mode.
     */
    private ArrayList<AddressShowModel> selectModels;
    private ArrayList<AddressShowModel> excludeData;
    private boolean ext;

    /**
     * initMV runs before setPresenter so the list, DAOs and permission exist before the view can
     * call back.
     */
    SearchPresenter(SearchContract.View view) {
        this.mView = view;
        initMV();
        this.mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // init must run first: RxBinding's textChanges emits the current text as soon as it is
        // subscribed, and that first search already needs the select and ext flags.
        init();
        initSearchEmitter();
    }

    @Override
    public void unsubscribe() {
        // clear() rather than dispose() leaves the container reusable, so a later subscribe() can
        // add new streams.
        mCompositeDisposable.clear();
    }

    @Override
    public void disposeItemClick(int position) {
        if (this.select) {
            AddressShowModel model = mView.getItemData(position);
            // The model's own check flag is flipped first; the selection list is then brought into
            // line with it.
            model.setCheck(!model.isCheck());
            if (model.isCheck()) {
                addModelInSelects(model);
            } else {
                removeModelInSelects(model);
            }
            // Past 100 people the toast shows and the tap is undone.
            if (!updateBottomInformation()) {
                model.setCheck(false);
                removeModelInSelects(model);
            }
            // Redraws only the tapped row, so the undone check on an over-limit tap becomes
            // visible too.
            mView.notifyItemChanged(position);
            return;
        }
        User user = mView.getItemData(position).getUser();
        // Ids are compared case-insensitively. Example: a viewer with visual permission 2 tapping
        // a colleague whose openPermission is 3 gets the no-permission toast.
        if (!StringUtils.equalsIgnoreCase(MyApplication.getInstance().getCurrentUser().getId(),
                user.getId()) && mVisualPermission < user.getOpenPermission()) {
            ToastUtils.showShort(R.string.no_permission_hint);
            return;
        }
        // The ext flag from the intent picks the external-contact detail screen instead of the
        // internal one.
        if(ext){
            mView.openNewActivity(ContactUtils.getExtUserDetailIntent(mView.getViewContext(),
                    user.getId()));
        }else {
            mView.openNewActivity(ContactUtils.getContactDetailIntent(mView.getViewContext(),
                    user.getId()));
        }
    }

    @Override
    public void getMoreUsers() {
        // Loads page pageIndex + 1 from the internal or external user table, as the search does,
        // for the last searched text.
        // pageIndex only moves forward once a non-empty page arrives, so an empty page ends paging
        // without changing it, and calling again asks for the same page.
        // No second page request while one is on its way.
        if (loading) {
            return;
        }
        loading = true;
        Disposable disposable = Observable.just(searchContent)
                .observeOn(Schedulers.io())
                .map(content -> ext ? mExtUserDao.search(content, pageIndex + 1, pageSize)
                        : mUserDao.search(content, pageIndex + 1, pageSize,
                        mVisualPermission))
                .filter(users -> users.size() > 0)
                .flatMap(users -> rawUserFactory(users))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loading = false)
                .subscribe(models -> {
                    pageIndex += 1;
                    mDatas.addAll(models);
                    mView.refreshListData();
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void disposeMakeSureClick() {
        // The selection goes back under the key "data", the same key init reads, so the caller can
        // pass it in again to restore the checks.
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("data", selectModels);
        mView.setViewResult(Activity.RESULT_OK, intent);
        mView.closeView();
    }

    private void initMV() {
        mDatas = new ArrayList<>();
        mUserDao = new UserDao();
        mExtUserDao = new ExtUserDao();
        // Read once per presenter; the permission and id are not refreshed while the screen stays
        // open.
        mVisualPermission = MyApplication.getInstance().getCurrentUser().getVisualPermission();
        mUserId = MyApplication.getInstance().getCurrentUser().getId();
    }

    private void init() {
        Intent intent = mView.getViewIntent();
        // 是否可以多选
        select = intent.getBooleanExtra("select", false);
        // 是否是外部联系人
        ext = intent.getBooleanExtra("ext", false);
        // Handed to the view before the select check, so plain search mode also gets the list.
        mView.setContactsModel(mDatas, select);
        if (!select) {
            return;
        }
        selectModels = new ArrayList<>();
        ArrayList<AddressShowModel> datas = intent.getParcelableArrayListExtra("data");
        // With no "data" extra, exclude_data is not read and the bottom hint is not set.
        if (datas == null) {
            return;
        }
        selectModels.addAll(datas);
        this.excludeData = intent.getParcelableArrayListExtra("exclude_data");
        // The return value is ignored here, so a passed-in selection above 100 people is kept and
        // only the toast appears.
        updateBottomInformation();
    }

    private void initSearchEmitter() {
        Disposable disposable = RxTextView.textChanges(mView.getSearchTextView())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(s -> {
                    pageIndex = 0;
                    if (StringUtils.isTrimEmpty(s.toString())) {
                        mView.setEmptyViewState(true);
                        mDatas.clear();
                        mView.refreshListData();
                        return false;
                    }
                    searchContent = s.toString();
                    mView.setSearchContent(searchContent);
                    return true;
                })
                .observeOn(Schedulers.io())
                .map(s -> {
                    // Text with Chinese characters is trimmed with FontUtils.trim; any other text
                    // with String.trim.
                    boolean isChinese = PinyinUtils.isContainChinese(s.toString());
                    searchContent = s.toString();
                    String trimStr = FontUtils.trim(searchContent);
                    List<User> list;
                    if (!isChinese) {
                        list = getUsers(searchContent.trim());
                    } else {
                        list = getUsers(trimStr);
                    }
                    return list;
                })
                .flatMap(users -> rawUserFactory(users))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(models -> {
                    // A search with no hits clears the previous results rather than leaving them
                    // shown.
                    if (models.size() == 0) {
                        mView.setEmptyViewState(true);
                        mDatas.clear();
                        mView.refreshListData();
                        return;
                    }
                    mView.setEmptyViewState(false);
                    // Cleared and refilled, not appended, because each text change starts again at
                    // page 0.
                    mDatas.clear();
                    mDatas.addAll(models);
                    mView.refreshListData();
                });

        mCompositeDisposable.add(disposable);
    }

    /**
     * The external table is searched without a permission argument; the internal table also gets
     * the viewer's visual permission.
     */
    private List<User> getUsers(String searchContent) {
        if(ext){
            return mExtUserDao.search(searchContent, pageIndex, pageSize);
        }else {
            return mUserDao.search(searchContent, pageIndex, pageSize, mVisualPermission);
        }
    }

    /**
     * Wraps each user as a CONTACT model. It blanks mobile and short number on the User object
     * itself for other users above the viewer's permission, and turns blank position or department
     * text into "".
     */
    private Observable<List<AddressShowModel>> rawUserFactory(List<User> userList) {
        return Observable.just(userList)
                .observeOn(Schedulers.computation())
                .map(list -> {
                    List<AddressShowModel> models = new ArrayList<>();
                    for (User user : list) {
                        AddressShowModel model = new AddressShowModel();
                        // 类型 1 为人员
                        model.setType(AddressShowModel.CONTACT);
                        model.setUser(user);
                        if (!StringUtils.equalsIgnoreCase(mUserId, user.getId()) && mVisualPermission < user.getOpenPermission()) {
                            user.setMobile("");
                            user.setShortNum("");
                        }
                        model.setSubTitle(StringUtils.isTrimEmpty(user.getAllPosition()) ? "" : user.getAllPosition());
                        model.setSubContent(StringUtils.isTrimEmpty(user.getAllFullDepartmentName()) ? "" : user.getAllFullDepartmentName());
                        if (select) {
                            // isSelect also copies select and allowDelete from the matching stored
                            // entry, but the next line overwrites select, so allowSelect decides
                            // whether the row can be picked.
                            model.setCheck(isSelect(model));
                            model.setSelect(allowSelect(model));
                        }
                        models.add(model);
                    }
                    return models;
                });
    }

    /**
     * 此方法在选人时进行过滤
     */
    private boolean allowSelect(AddressShowModel model) {
        // With no exclusion list every row can be picked. Otherwise a row is blocked when an
        // excluded entry of the same type has the same user id (contacts) or department _id
        // (departments), ignoring case.
        if (excludeData == null || excludeData.size() == 0) {
            return true;
        }
        for (AddressShowModel item : excludeData) {
            if (model.getType() != item.getType()) {
                continue;
            }
            if (AddressShowModel.CONTACT == model.getType()) {
                if (StringUtils.equalsIgnoreCase(model.getUser().getId(),
                        item.getUser().getId())) {
                    return false;
                }
            }
            if (AddressShowModel.DEPARTMENT == model.getType()) {
                if (StringUtils.equalsIgnoreCase(model.getDepartment().get_id(),
                        item.getDepartment().get_id())) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Matches on type and user id. On a match it copies select and allowDelete from the stored
     * entry onto the model before returning true.
     */
    private boolean isSelect(AddressShowModel model) {
        for (AddressShowModel item : selectModels) {
            if (model.getType() != item.getType()) {
                continue;
            }
            if (StringUtils.equalsIgnoreCase(model.getUser().getId(),
                    item.getUser().getId())) {
                model.setSelect(item.isSelect());
                model.setAllowDelete(item.isAllowDelete());
                return true;
            }
        }
        return false;
    }

    private void addModelInSelects(AddressShowModel model) {
        // The duplicate check keeps a person from being stored twice when a row is toggled again.
        if (isSelect(model)) {
            return;
        }
        selectModels.add(model);
    }

    private void removeModelInSelects(AddressShowModel model) {
        for (AddressShowModel item : selectModels) {
            if (model.getType() != item.getType()) {
                continue;
            }
            if (StringUtils.equalsIgnoreCase(model.getUser().getId(),
                    item.getUser().getId())) {
                // Returning right after the removal stops the for-each loop, so the list is not
                // iterated after it has changed.
                selectModels.remove(item);
                return;
            }
        }
    }

    /**
     * Counts one person for each contact and the department's getSize() for each department.
     * Example: two contacts plus one department of 30 gives "已选：32人，含1个部门". Returns true once the
     * hint is set.
     */
    private boolean updateBottomInformation() {
        int departmentCount = 0;
        int userCount = 0;
        for (AddressShowModel model : selectModels) {
            // 类型 0 为部门，1 为人员
            switch (model.getType()) {
                case AddressShowModel.DEPARTMENT:
                    departmentCount += 1;
                    userCount += model.getDepartment().getSize();
                    break;
                case AddressShowModel.CONTACT:
                    userCount += 1;
                    break;
                default:
                    break;
            }
        }
        String result = "已选：" + userCount + "人";
        // Above 100 people only a toast appears, the bottom hint keeps its previous text, and
        // false is returned.
        if (userCount > 100) {
            ToastUtils.showShort("总数不可超过100人");
            return false;
        }
        if (departmentCount > 0) {
            result += "，含" + departmentCount + "个部门";
        }
        mView.setBottomHint(result);
        return true;
    }
}
