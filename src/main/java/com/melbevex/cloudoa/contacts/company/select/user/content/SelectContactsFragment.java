/*
 * Runs the contact-picking screen as a passive view for a presenter that must be supplied through
 * setPresenter before the view is created. onCreateView binds the layout, then onViewCreated sets
 * up the action bar and pager and calls subscribe. The presenter fills the screen through the
 * setter methods: department breadcrumbs, one AddressFragment page per group, selection text and
 * select-all state. User input reaches the presenter as breadcrumb clicks, page changes, the
 * select-all toggle, the search, information and confirm buttons, and activity results.
 */
package com.melbevex.cloudoa.contacts.company.select.user.content;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.contact.DeptIndicatorAdapter;
import com.melbevex.cloudoa.adapter.main.TaskViewpagerAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.main.address.content.AddressFragment;
import com.melbevex.cloudoa.model.Department;
import com.melbevex.cloudoa.utils.ThemeUtils;
import com.melbevex.cloudoa.view.viewpager.ContactsScroller;
import com.melbevex.cloudoa.view.viewpager.ContactsTransformer;

import java.lang.reflect.Field;
import java.util.List;

public class SelectContactsFragment extends BaseFragment implements SelectContactsContract.View,
        DeptIndicatorAdapter.OnItemClickListener, ViewPager.OnPageChangeListener {
    @BindView(R.id.dept_indicator_view)
    RecyclerView deptIndicatorView;
    @BindView(R.id.address_group_view)
    ViewPager addressGroupView;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.search_input_view)
    TextView searchInputView;
    @BindView(R.id.img_voice)
    ImageView imgVoice;
    @BindView(R.id.search_indicator_view)
    RelativeLayout searchIndicatorView;
    @BindView(R.id.check_box_view)
    CheckBox checkBoxView;
    @BindView(R.id.check_box_content_view)
    RelativeLayout checkBoxContentView;
    @BindView(R.id.select_all_text_view)
    TextView selectAllTextView;
    @BindView(R.id.half_indicator_line)
    View halfIndicatorLine;
    @BindView(R.id.select_all_view)
    RelativeLayout selectAllView;
    @BindView(R.id.selected_information_text)
    TextView selectedInformationText;
    @BindView(R.id.make_sure_view)
    TextView makeSureView;
    @BindView(R.id.bottom_function_view)
    RelativeLayout bottomFunctionView;
    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields below are only
     * non-null between those two calls.
     */
    Unbinder unbinder;
    /**
     * Created by setAddressGroupData, so notifyDataChanged must not run before the pager has been
     * given its pages.
     */
    private TaskViewpagerAdapter mTaskViewpagerAdapter;
    /**
     * Assigned only by setPresenter, and used from onViewCreated onward without a null check.
     */
    private SelectContactsContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.select_user_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The action bar and pager are prepared before subscribe, so data the presenter pushes
        // during subscribe finds the adapters and listeners in place.
        changeActionBar();
        initView();
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is unsubscribed before the views are unbound, so no late callback writes
        // into fields that unbind has just nulled.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.disposeActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setPresenter(SelectContactsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void setDepartmentIndicationDatas(List<Department> datas) {
        // A null or empty list hides the breadcrumb row and shows the search bar instead, so the
        // two never appear together.
        if (datas == null || datas.size() == 0) {
            deptIndicatorView.setVisibility(View.GONE);
            setSearchViewVisibility(true);
        } else {
            // INVISIBLE rather than GONE keeps the search bar's space in the layout while
            // breadcrumbs are shown.
            setSearchViewVisibility(false);
            deptIndicatorView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            deptIndicatorView.setLayoutManager(layoutManager);
            // A new adapter and layout manager are built on every call, so each call replaces the
            // whole breadcrumb row rather than appending to it.
            DeptIndicatorAdapter mDeptAdapter = new DeptIndicatorAdapter(datas);
            mDeptAdapter.setOnItemClickListener(this);
            deptIndicatorView.setAdapter(mDeptAdapter);
            // Scrolls to the newest crumb; with three departments this is position 2, so the
            // rightmost entry is the one in view.
            deptIndicatorView.scrollToPosition(datas.size() - 1);
        }
    }

    @Override
    public void setActionBar(boolean isShowBackUp, String title) {
        // The cast requires the host activity to be a BaseActivity; a missing support action bar
        // makes the call do nothing.
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.show();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(title);
        // Both flags follow isShowBackUp, so the home icon and the up arrow are shown or hidden
        // together.
        actionBar.setDisplayShowHomeEnabled(isShowBackUp);
        actionBar.setDisplayHomeAsUpEnabled(isShowBackUp);
    }

    @Override
    public void setAddressGroupData(List<AddressFragment> mFragments) {
        // Uses the child fragment manager because the pages are fragments nested inside this one.
        mTaskViewpagerAdapter = new TaskViewpagerAdapter(getChildFragmentManager(), mFragments);
        addressGroupView.setAdapter(mTaskViewpagerAdapter);
    }

    @Override
    public void notifyDataChanged() {
        mTaskViewpagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCurrentItem(int currentItem) {
        // Passing true animates the switch, using the scroller and transformer installed in
        // initView.
        addressGroupView.setCurrentItem(currentItem, true);
    }

    @Override
    public void closeView() {
        getActivity().onBackPressed();
    }

    @Override
    public void setSearchViewVisibility(boolean isVisibility) {
        searchIndicatorView.setVisibility(isVisibility ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setSelectedInformationText(String text) {
        selectedInformationText.setText(text);
    }

    @Override
    public void setSelectAllButtonChecked(boolean isChecked) {
        checkBoxView.setChecked(isChecked);
    }

    @Override
    public boolean isSelectAll() {
        return checkBoxView.isChecked();
    }

    @Override
    public void openNewActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public Intent getActivityIntent() {
        return getActivity().getIntent();
    }

    @Override
    public void closeViewWithData(Intent data) {
        getActivity().setResult(Activity.RESULT_OK, data);
        // The result is set first so that it is already on the activity when the back action
        // closes it.
        getActivity().onBackPressed();
    }

    /**
     * Returns whatever the presenter decides, so up navigation may be consumed or passed on
     * depending on its state.
     */
    public boolean onSupportNavigateUp() {
        return mPresenter.disposeClickBack();
    }

    @Override
    public void onClickItem(int pos) {
        mPresenter.disposeIndicatorClick(pos);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        // Keeps every page alive instead of destroying off-screen ones, so each group's
        // AddressFragment keeps its state while the user pages away.
        addressGroupView.setOffscreenPageLimit(Integer.MAX_VALUE);
        addressGroupView.setPageTransformer(false, new ContactsTransformer());

        Field mField = null;
        try {
            // Replaces ViewPager's private scroller field by reflection so that page changes run
            // for 300 ms with an accelerating curve; if the lookup or assignment throws, the stack
            // trace is printed and the pager keeps its default scroller.
            mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            ContactsScroller mScroller = new ContactsScroller(getContext(), new AccelerateInterpolator());
            mScroller.setScrollDuration(300);
            mField.set(addressGroupView, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Page selections, whether from a swipe or from setCurrentItem, are forwarded to the
        // presenter through onPageSelected.
        addressGroupView.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        mPresenter.disposePagerChanged(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }


    @OnClick(R.id.search_indicator_view)
    public void onSearchViewClicked() {
        mPresenter.openSearchView();
    }

    @OnClick(R.id.check_box_content_view)
    public void onSelectAllClicked() {
        // Toggles the box and then passes the new state; clicking an unchecked box checks it and
        // calls disposeSelectAll(true).
        checkBoxView.setChecked(!checkBoxView.isChecked());
        mPresenter.disposeSelectAll(checkBoxView.isChecked());
    }

    @OnClick(R.id.selected_information_text)
    public void onInformationClicked() {
        mPresenter.openEditView();
    }

    @OnClick(R.id.make_sure_view)
    public void onMakeSureClicked() {
        mPresenter.goBackWithData();
    }

    private void changeActionBar() {
        ThemeUtils.setActivityTopColor(getActivity(), R.color.empty_background);
        // Enables options-menu callbacks for this fragment before the presenter is asked to
        // refresh the action bar, which it can do through setActionBar.
        setHasOptionsMenu(true);
        mPresenter.updateActionBar();
    }
}
