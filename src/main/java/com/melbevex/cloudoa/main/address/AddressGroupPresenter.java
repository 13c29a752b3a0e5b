/*
 * Drives a pager of department pages for an address book, one AddressFragment per level of a
 * drill-down, alongside an indicator list of Department entries that supplies the breadcrumb and
 * the title. subscribe builds the first page for pId, and each clickDepartment pushes a department
 * and a new page. Moving back through the pager or tapping the indicator trims both lists to the
 * shown page after a short delay. mFragments and mIndicatorList stay the same length, because an
 * index into one is used to remove from the other. Before the content shows, a lock screen may be
 * opened, depending on the login user's settings.
 */
package com.melbevex.cloudoa.main.address;

import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.contacts.search.SearchActivity;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.main.address.content.AddressContract;
import com.melbevex.cloudoa.main.address.content.AddressFragment;
import com.melbevex.cloudoa.main.address.content.AddressPresenter;
import com.melbevex.cloudoa.model.Department;
import com.melbevex.cloudoa.model.LoginUser;
import com.melbevex.cloudoa.model.main.AddressShowModel;
import com.melbevex.cloudoa.nexus.NexusActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddressGroupPresenter implements AddressGroupContract.Presenter, AddressContract.DepartmentClickListener {

    private AddressGroupContract.View mView;

    /**
     * Pages in drill-down order; the page at index i shows the department at mIndicatorList index
     * i.
     */
    private List<AddressFragment> mFragments;

    private List<Department> mIndicatorList;

    private LoginUserDao mLoginUserDao;

    private CompositeDisposable mCompositeDisposable;

    /**
     * True when pId is the outside-root id; passed to every page presenter and to the search
     * screen.
     */
    private boolean ext;

    /**
     * Watermark flag handed to the presenter of each newly created page.
     */
    private boolean waterMark = false;

    private String pId;

    public AddressGroupPresenter(AddressGroupContract.View view, String pId) {
        mView = view;
        this.pId = pId;
        initMV();
        mView.setPresenter(this);
    }

    /**
     * Seeds the indicator with a root entry named after the enterprise, so the first page has a
     * title and both lists match in length once subscribe adds its page.
     */
    private void initMV() {
        this.mFragments = new ArrayList<>();
        this.mIndicatorList = new ArrayList<>();
        mLoginUserDao = new LoginUserDao();
        mCompositeDisposable = new CompositeDisposable();
        Department department = new Department();
        department.set_id(AddressContract.ROOT_DEPARTMENT_ID);
        department.setDeptName(MyApplication.mEntName);
        mIndicatorList.add(department);
    }

    @Override
    public void subscribe() {
        ext = AddressContract.OUT_ROOT_DEPARTMENT_ID.equals(pId);
        AddressFragment addressFragment = new AddressFragment();
        // The page presenter gets this presenter as its department click listener and is attached
        // to the group view.
        new AddressPresenter(addressFragment, pId, waterMark, ext, this).setParentView(mView);
        mFragments.add(addressFragment);
        mView.setAddressGroupData(mFragments);
        updateActionBar();
        disposeMainViewShow();
    }


    @Override
    public void updateActionBar() {
        // With a single page the breadcrumb is hidden by passing null. The title is always the
        // last indicator entry. At the root id the action bar flag is false only while one page is
        // shown; for any other id it is true.
        mView.setDepartmentIndicationDatas(1 == mFragments.size() ? null : mIndicatorList);
        if (StringUtils.equalsIgnoreCase(AddressContract.ROOT_DEPARTMENT_ID, pId)) {
            mView.setActionBar(1 != mFragments.size(), getTitle());
        } else {
            mView.setActionBar(true, getTitle());
        }
    }

    private String getTitle() {
        return mIndicatorList.get(mIndicatorList.size() - 1).getDeptName();
    }

    /**
     * Returns true when it handled back by moving to the previous page, e.g. three pages go to
     * index 1. With one page it closes the view unless pId is the root id, and returns false.
     */
    @Override
    public boolean disposeClickBack() {
        if (1 == mFragments.size()) {
            if (!StringUtils.equalsIgnoreCase(AddressContract.ROOT_DEPARTMENT_ID, pId))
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
    public void disposePagerChanged(int position) {
        // The position is handled 300 ms later on the main thread; the disposable is kept so
        // unsubscribe can cancel a pending change.
        mCompositeDisposable.add(Observable.just(Integer.valueOf(position))
                .subscribeOn(Schedulers.io())
                .delay(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // Landing on the last page needs only an action bar refresh; landing on an
                    // earlier page trims every page after it.
                    if (integer >= mFragments.size() - 1) {
                        updateActionBar();
                    } else {
                        // drop every page after the one now shown
                        for (int i = integer + 1; i < mIndicatorList.size(); i++) {
                            // The same index is removed repeatedly (i-- undoes i++), so with four
                            // pages and position 1, index 2 is removed twice and two pages remain.
                            mIndicatorList.remove(i);
                            mFragments.remove(i);
                            i--;
                        }
                        mView.notifyDataChanged();
                        updateActionBar();
                    }
                }));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK (-1) with the unlock extra sets the application-wide unlock flag, so
        // disposeMainViewShow skips the lock afterwards; any other result code shows the empty
        // view.
        if (requestCode == AddressGroupContract.NEXUS_UNLOCK) {
            if (-1 == resultCode) {
                if (data.getBooleanExtra("result_unlock", false)) {
                    MyApplication.getInstance().setAddressNexusUnLock(true);
                    mView.showCompleteView();
                }
            } else {
                mView.showEmptyView();
            }
        }
    }

    @Override
    public void disposeMainViewShow() {
        // Once the application-wide unlock flag is set, no lock screen is opened.
        if (MyApplication.getInstance().isAddressNexusUnLock()) {
            mView.showCompleteView();
            return;
        }
        LoginUser loginUser = mLoginUserDao.getLoginUser();
        Disposable disposable = Observable.just(loginUser)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loginUser1 -> {
                    // Both nexus settings must be on to require unlocking; the outcome comes back
                    // through onActivityResult with NEXUS_UNLOCK.
                    if (loginUser1.isNexusOpen() && loginUser1.isNexusAddressOpen()) {
                        Intent intent = new Intent(mView.getViewContext(), NexusActivity.class);
                        mView.openViewForResult(intent, AddressGroupContract.NEXUS_UNLOCK);
                    } else
                        mView.showCompleteView();
                });
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void unsubscribe() {
        // clear disposes pending work but leaves the container usable, so later subscriptions can
        // still be added.
        mCompositeDisposable.clear();
    }

    @Override
    public void openSearchView() {
        Intent intent = new Intent(mView.getViewContext(), SearchActivity.class);
        // Tells the search screen whether this tree is the outside-root one.
        intent.putExtra("ext", ext);
        mView.openView(intent);
    }

    @Override
    public void clickDepartment(AddressShowModel showModel) {
        Department department = showModel.getDepartment();
        mIndicatorList.add(department);
        AddressFragment fragment = new AddressFragment();
        if (mIndicatorList.size() > 1) {
            waterMark = true;
        } else {
            waterMark = false;
        }
        // The new page's presenter also gets this presenter as its click listener, so clicks on
        // deeper departments return here and push another page.
        new AddressPresenter(fragment, department.get_id(), waterMark, ext, this);
        mFragments.add(fragment);
        mView.notifyDataChanged();
        // Shows the page just added, which is always at the last index.
        mView.setCurrentItem(mFragments.size() - 1);
    }

}
