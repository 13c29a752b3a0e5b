/*
 * Shows contact search results and relays user actions to the presenter it receives through
 * setPresenter. Creating the view binds widgets, installs a scroll listener and subscribes the
 * presenter, and destroying it unbinds and unsubscribes. The presenter pushes data back through
 * the View methods. The list arrives via setContactsModel, which builds the adapter that the
 * item-level methods depend on. Row clicks, the cancel view and the confirm button each end in a
 * presenter call or in closing the screen.
 */
package com.melbevex.cloudoa.contacts.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.contact.SearchAddressAdapter;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.model.main.AddressShowModel;

import java.util.List;

public class SearchFragment extends BaseFragment implements SearchContract.View, SearchAddressAdapter.OnItemClickListener {

    @BindView(R.id.login_progress)
    ProgressBar loginProgress;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.search_toolbar_root)
    RelativeLayout searchToolbarRoot;
    @BindView(R.id.search_input_view)
    EditText searchInputView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.cancel_view)
    RelativeLayout cancelView;
    @BindView(R.id.search_image)
    ImageView searchImage;
    @BindView(R.id.mic_image)
    ImageView micImage;
    @BindView(R.id.search_view)
    RelativeLayout searchView;
    @BindView(R.id.selected_information_text)
    TextView selectedInformationText;
    @BindView(R.id.make_sure_view)
    TextView makeSureView;
    @BindView(R.id.bottom_function_view)
    RelativeLayout bottomFunctionView;

    private SearchContract.Presenter mPresenter;
    Unbinder unbinder;
    private SearchAddressAdapter mSearchAddressAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.search_contact_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // setPresenter must have run before this point, since mPresenter is dereferenced here.
        mPresenter.subscribe();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.unsubscribe();
    }

    @Override
    public void setPresenter(SearchContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        // Loading swaps the list for the progress bar using GONE, so the hidden view takes no
        // layout space.
        loginProgress.setVisibility(active ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(active ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setContactsModel(List<AddressShowModel> list, boolean isSelect) {
        // Each call replaces both the adapter and the layout manager, so the list is rebuilt from
        // the new data. The bottom confirm bar shows only in select mode.
        mSearchAddressAdapter = new SearchAddressAdapter(list);
        mSearchAddressAdapter.setSelect(isSelect);
        mSearchAddressAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mSearchAddressAdapter);
        bottomFunctionView.setVisibility(isSelect ? View.VISIBLE : View.GONE);
    }

    @Override
    public void closeView() {
        // Closing goes through the activity's back handling, so it ends the screen the same way
        // the back key does.
        getActivity().onBackPressed();
    }

    @Override
    public void openNewActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void setLoadMoreCompleted() {

    }

    @Override
    public void setEmptyViewState(boolean active) {
        // INVISIBLE, unlike the GONE used in setLoadingIndicator, keeps the hidden view's space in
        // the layout.
        emptyView.setVisibility(active ? View.VISIBLE : View.INVISIBLE);
        recyclerView.setVisibility(active ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public Intent getViewIntent() {
        return getActivity().getIntent();
    }

    @Override
    public AddressShowModel getItemData(int index) {
        // Returns null until setContactsModel has created an adapter. notifyItemChanged,
        // refreshListData and setSearchContent have no such check and need the adapter to exist.
        if (mSearchAddressAdapter == null) {
            return null;
        }
        return mSearchAddressAdapter.getItem(index);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void notifyItemChanged(int position) {
        mSearchAddressAdapter.notifyItemChanged(position);
    }

    @Override
    public void setBottomHint(String text) {

        selectedInformationText.setText(text);
    }

    @Override
    public void setViewResult(int result, Intent intent) {
        getActivity().setResult(result, intent);
    }

    @Override
    public void refreshListData() {
        mSearchAddressAdapter.notifyDataSetChanged();
    }

    @Override
    public EditText getSearchTextView() {
        return searchInputView;
    }

    @Override
    public void setSearchContent(String content) {
        mSearchAddressAdapter.setSearchContent(content);
    }

    @OnClick(R.id.cancel_view)
    public void onViewClicked() {
        closeView();
    }

    private void initView() {
        // This is the load-more trigger. For example, with 20 rows and rows 5 to 19 on screen, the
        // first visible row is 5 and the last complete row is 19, which equals 20 - 1, so
        // getMoreUsers is called.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // While row 0 is visible nothing is requested, so a result list short enough to
                // fit on one screen never asks for more.
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    return;
                }
                // The test runs on every onScrolled callback, so the presenter can be called more
                // than once while the last row stays fully visible.
                if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    mPresenter.getMoreUsers();
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        mPresenter.disposeItemClick(position);
    }

    @Override
    public void onClickFrequentlyContact() {
        // 在搜索页面屏蔽
    }

    @Override
    public void onClickPhoneContracts() {
        // 在搜索页面屏蔽
    }

    @Override
    public void onClickOutContracts() {
        // 在搜索页面屏蔽
    }

    @OnClick(R.id.make_sure_view)
    public void onMakeSureClicked() {
        mPresenter.disposeMakeSureClick();
    }

}
