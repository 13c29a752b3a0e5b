/*
 * Shows the group search UI and lets a SearchPresenter drive it. onCreateView binds the views and
 * creates the presenter, onViewCreated subscribes it and opens the keyboard, and onDestroyView
 * unsubscribes it and releases the bindings. The presenter switches the screen between loading,
 * empty and result states through the View methods below.
 */
package com.melbevex.cloudoa.group.list.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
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

import com.blankj.utilcode.util.KeyboardUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.group.GroupListAdapter;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.model.group.GroupListModel;

import java.util.List;

public class SearchFragment extends BaseFragment implements SearchContract.View{

    @BindView(R.id.cancel_view)
    RelativeLayout cancelView;
    @BindView(R.id.search_image)
    ImageView searchImage;
    @BindView(R.id.search_input_view)
    EditText searchInputView;
    @BindView(R.id.mic_image)
    ImageView micImage;
    @BindView(R.id.search_view)
    RelativeLayout searchView;
    @BindView(R.id.search_toolbar_root)
    RelativeLayout searchToolbarRoot;
    @BindView(R.id.login_progress)
    ProgressBar loginProgress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_view)
    TextView emptyView;
    @BindView(R.id.selected_information_text)
    TextView selectedInformationText;
    @BindView(R.id.make_sure_view)
    TextView makeSureView;
    @BindView(R.id.bottom_function_view)
    RelativeLayout bottomFunctionView;

    /**
     * Kept so onDestroyView can release the bindings made in onCreateView.
     */
    Unbinder unbinder;

    /**
     * Assigned only through setPresenter; onViewCreated calls subscribe on it, so it must be set
     * by the time onCreateView returns.
     */
    private SearchContract.Presenter mPresenter;
    private GroupListAdapter adapter;

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.search_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The new presenter is not stored here; the fragment reaches it only through mPresenter.
        new SearchPresenter(this);
        return view;
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.subscribe();
        // Opens the keyboard on the search field so the user can type at once.
        KeyboardUtils.showSoftInput(searchInputView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is unsubscribed before unbind sets the bound views to null.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(SearchContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        // INVISIBLE rather than GONE keeps the list's layout space while loading; the empty view
        // is left unchanged.
        loginProgress.setVisibility(android.view.View.VISIBLE);
        recyclerView.setVisibility(android.view.View.INVISIBLE);
    }

    @Override
    public void showCompleteView() {
        emptyView.setVisibility(android.view.View.INVISIBLE);
        loginProgress.setVisibility(android.view.View.INVISIBLE);
        recyclerView.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void showEmptyView() {
        emptyView.setVisibility(android.view.View.VISIBLE);
        loginProgress.setVisibility(android.view.View.INVISIBLE);
        recyclerView.setVisibility(android.view.View.INVISIBLE);
    }

    @Override
    public void setDatas(List<GroupListModel> groupListModels) {
        // Each call builds a new adapter over the given list instance, so later changes to that
        // list appear only after refreshDatas.
        adapter = new GroupListAdapter(groupListModels);
        adapter.setOnItemClickListener(mPresenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void openNewActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public EditText getSearchView() {
        return searchInputView;
    }

    @Override
    public void refreshDatas() {
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.cancel_view)
    public void onViewClicked() {
        // The cancel button acts like the back button, which closes the hosting activity's search
        // screen.
        getActivity().onBackPressed();
    }
}
