/*
 * Hosts the contacts directory as a ViewPager of AddressFragment pages with a horizontal
 * department breadcrumb and a search bar, acting as the passive view of AddressGroupContract.
 * onViewCreated sets up the action bar and pager and then subscribes the presenter; onDestroyView
 * unsubscribes it and releases the bindings. The presenter must be injected through setPresenter
 * before onViewCreated, since changeActionBar already calls it. Breadcrumb taps, page swipes,
 * search clicks, up navigation and activity results are forwarded to the presenter.
 */
package com.melbevex.cloudoa.main.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.melbevex.cloudoa.function.contact.ExportActivity;
import com.melbevex.cloudoa.main.MainFragment;
import com.melbevex.cloudoa.main.address.content.AddressFragment;
import com.melbevex.cloudoa.model.Department;
import com.melbevex.cloudoa.utils.MenuUtils;
import com.melbevex.cloudoa.utils.ThemeUtils;
import com.melbevex.cloudoa.view.viewpager.ContactsScroller;
import com.melbevex.cloudoa.view.viewpager.ContactsTransformer;

import java.lang.reflect.Field;
import java.util.List;

public class AddressGroupFragment extends BaseFragment implements MainFragment,
        AddressGroupContract.View,
        DeptIndicatorAdapter.OnItemClickListener,
        PopupMenu.OnMenuItemClickListener,
        ViewPager.OnPageChangeListener{

    @BindView(R.id.dept_indicator_view) RecyclerView deptIndicatorView;
    @BindView(R.id.address_group_view) ViewPager addressGroupView;
    @BindView(R.id.iv_search) ImageView ivSearch;
    @BindView(R.id.search_input_view) TextView searchInputView;
    @BindView(R.id.img_voice) ImageView imgVoice;
    @BindView(R.id.search_indicator_view) RelativeLayout searchIndicatorView;
    @BindView(R.id.content_view) LinearLayout contentView;
    @BindView(R.id.loading_hint_view) ProgressBar loadingHintView;
    @BindView(R.id.empty_hint_view) ImageView emptyHintView;
    @BindView(R.id.state_content_view) RelativeLayout stateContentView;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    private AddressGroupContract.Presenter mPresenter;

    /**
     * Created by setAddressGroupData; notifyDataChanged assumes that call has already happened.
     */
    private TaskViewpagerAdapter mTaskViewpagerAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.new_second_fragment,container,false);
        unbinder = ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // changeActionBar and initView run before subscribe, so the pager already has its
        // transformer, scroller and page listener when the presenter starts supplying data.
        changeActionBar();
        initView();
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped before the bindings are cleared, because unbind nulls every
        // view field its callbacks write to.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_contacts_fragment_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the bar_add item is handled here; any other item falls through to the default
        // handling.
        if (item.getItemId() == R.id.bar_add) {
            showMorePopUpMenu();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onFragmentSelected() {
        // Re-applies the top colour, options menu and action bar when the main screen switches to
        // this page, then lets the presenter refresh what is shown.
        changeActionBar();
        mPresenter.disposeMainViewShow();
    }

    @Override
    public void setPresenter(AddressGroupContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setDepartmentIndicationDatas(List<Department> departmentList) {
        // A null or empty department path hides the breadcrumb and shows the search bar instead.
        // With departments present, the search bar becomes INVISIBLE and keeps its space.
        if(departmentList == null || departmentList.size() == 0) {
            deptIndicatorView.setVisibility(View.GONE);
            setSearchViewVisibility(true);
            return;
        }

        setSearchViewVisibility(false);
        deptIndicatorView.setVisibility(View.VISIBLE);

        // Builds a new layout manager and adapter on every call, replacing the previous
        // breadcrumb.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        deptIndicatorView.setLayoutManager(layoutManager);

        DeptIndicatorAdapter adapter = new DeptIndicatorAdapter(departmentList);
        adapter.setOnItemClickListener(this);
        deptIndicatorView.setAdapter(adapter);
        // Scrolls to the last entry so the deepest department stays in view; with 3 departments,
        // that is position 2.
        deptIndicatorView.scrollToPosition(departmentList.size() - 1);
    }

    @Override
    public void setActionBar(boolean isHomeUp, String title) {
        // Casts the host to BaseActivity; when it has no support action bar, the call does
        // nothing.
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.show();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(title);
        // The home icon and the up arrow are toggled together from the same flag.
        actionBar.setDisplayShowHomeEnabled(isHomeUp);
        actionBar.setDisplayHomeAsUpEnabled(isHomeUp);
    }

    @Override
    public void setAddressGroupData(List<AddressFragment> addressFragmentList) {
        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        mTaskViewpagerAdapter = new TaskViewpagerAdapter(getChildFragmentManager(), addressFragmentList);
        addressGroupView.setAdapter(mTaskViewpagerAdapter);
    }

    @Override
    public void notifyDataChanged() {
        mTaskViewpagerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setCurrentItem(int currentItem) {
        addressGroupView.setCurrentItem(currentItem, true);
    }

    @Override
    public void closeView() {
        // Hands off to the activity's back handling rather than closing anything directly.
        getActivity().onBackPressed();
    }

    @Override
    public void setSearchViewVisibility(boolean isVisibility) {
        // INVISIBLE keeps the bar's layout space, unlike hideSearchView, which uses GONE.
        searchIndicatorView.setVisibility(isVisibility ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showEmptyView() {
        // The content is hidden with INVISIBLE rather than GONE, so it keeps its layout space
        // behind the empty hint.
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
        contentView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLoadingView() {
        // Leaves contentView's visibility as it was; showCompleteView is what makes it visible
        // again.
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
        loadingHintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCompleteView() {
        stateContentView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    @Override
    public void openViewForResult(Intent newIntent, int requestCode) {
        startActivityForResult(newIntent, requestCode);
    }

    @Override
    public void openView(Intent newIntent) {
        startActivity(newIntent);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void hideSearchView() {
        searchIndicatorView.setVisibility(View.GONE);
    }

    @Override
    public void onClickItem(int position) {
        mPresenter.disposeIndicatorClick(position);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every popup item click is reported as handled, but only batch_export triggers an action.
        if (item.getItemId() == R.id.batch_export) {
            openBatchExport();
        }
        return true;
    }

    private void initView() {
        // Integer.MAX_VALUE keeps every page alive, so swiping between departments never recreates
        // a page's views.
        addressGroupView.setOffscreenPageLimit(Integer.MAX_VALUE);

        ContactsTransformer t = new ContactsTransformer();
        addressGroupView.setPageTransformer(false, t);

        // Replace the ViewPager's private scroller to control the page switch duration
        try {
            // Reads ViewPager's private mScroller by reflection; if the field cannot be found or
            // set, the exception is printed and the pager keeps its default scroller.
            Field fieldScroller = ViewPager.class.getDeclaredField("mScroller");
            fieldScroller.setAccessible(true);

            ContactsScroller scroller = new ContactsScroller(getContext(), new AccelerateInterpolator());
            // Page switches take 300 ms, eased by the accelerate interpolator.
            scroller.setScrollDuration(300);
            fieldScroller.set(addressGroupView, scroller);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registers this fragment so onPageSelected can report each page change to the presenter.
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

    /**
     * Public but not an override, so it runs only when other code calls it directly; the result is
     * whatever the presenter's back handling returns.
     */
    public boolean onSupportNavigateUp() {
        return mPresenter.disposeClickBack();
    }

    private void showMorePopUpMenu() {
        // Anchors the popup on the toolbar's add item, which is looked up in the activity's layout
        // rather than in this fragment's layout.
        View menuAdd = getActivity().findViewById(R.id.bar_add);
        MenuUtils.showPopupMenu(getActivity(), menuAdd, R.menu.main_contacts_fragment_more_menu, this);
    }

    private void openBatchExport() {
        Intent newIntent = new Intent(getContext(), ExportActivity.class);
        startActivity(newIntent);
    }

    private void changeActionBar() {
        ThemeUtils.setActivityTopColor(getActivity(), R.color.empty_background);
        // Enables this fragment's options menu so onCreateOptionsMenu adds the contacts items,
        // then asks the presenter to update the action bar.
        setHasOptionsMenu(true);
        mPresenter.updateActionBar();
    }

}
