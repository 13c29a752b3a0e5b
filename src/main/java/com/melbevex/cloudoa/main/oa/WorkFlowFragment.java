/*
 * Hosts the work screen: it inflates the layout, binds views, and lets a WorkFlowPresenter drive
 * it through the contract's view methods. Creating the presenter must hand it back through
 * setPresenter before onViewCreated, which calls subscribe. onDestroyView calls unsubscribe and
 * then clears the bindings. Card clicks, swipe refresh, tab selection and activity results are all
 * forwarded to the presenter, which answers with setDatas, refreshDatas and the show*View state
 * calls.
 */
package com.melbevex.cloudoa.main.oa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.main.OACardAdapter;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.main.MainActivity;
import com.melbevex.cloudoa.main.MainFragment;
import com.melbevex.cloudoa.model.main.OACardShowModel;
import com.melbevex.cloudoa.utils.ThemeUtils;

import java.util.List;

/**
 * oa页面
 */

public class WorkFlowFragment extends BaseFragment implements MainFragment,
        WorkFlowContract.View, OACardAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.empty_view)
    RelativeLayout stateContentView;

    /**
     * Null until setDatas runs, so refreshDatas must not be called before the first data set
     * arrives.
     */
    private OACardAdapter adapter;
    private WorkFlowContract.Presenter mPresenter;

    Unbinder unbinder;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.oa_fragment,container,false);
        unbinder = ButterKnife.bind(this,view);

        // The new presenter is not kept here; mPresenter is filled only when the presenter calls
        // setPresenter with itself.
        new WorkFlowPresenter(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Runs after initView so the layout manager exists before any data the presenter delivers
        // is attached.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unsubscribe();
        // Clears the bound view fields, so no view method may touch them after this point.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.disposeResult(requestCode, resultCode, data);
    }

    @Override
    public void setPresenter(WorkFlowContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setDatas(List<OACardShowModel> datas) {
        // Each call replaces the adapter and registers the click and refresh listeners again on
        // the new list.
        adapter = new OACardAdapter(datas);
        adapter.setOnItemClickListener(this);
        recyclerView.setAdapter(adapter);
        refreshView.setColorSchemeResources(R.color.theme_blue_color);
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is dismissed at once rather than when loading ends; progress is then
                // shown only through the presenter's state calls.
                refreshView.setRefreshing(false);
                mPresenter.refreshData();
            }
        });
    }

    @Override
    public void openNewView(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void openViewForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void refreshDatas() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void refreshDatas(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void showEmptyView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
        // INVISIBLE hides the list but keeps its layout space; showLoadingView leaves the list's
        // visibility as it was.
        recyclerView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showLoadingView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
        loadingHintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCompleteView() {
        // Only the container and the list are switched; the empty and loading children keep their
        // last state until the next showEmptyView or showLoadingView sets them.
        stateContentView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Receivers are registered on the host activity, so the fragment must be attached whenever
        // these are called.
        getActivity().registerReceiver(receiver, filter);
    }

    @Override
    public void unregisterReceiver(BroadcastReceiver receiver) {
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onItemClick(OACardShowModel.OACardItemShowModel model) {
        mPresenter.disposeClickModel(model);
    }

    @Override
    public void onFragmentSelected() {
        // Resets the action bar before telling the presenter that the screen is visible.
        changeActionBar();
        mPresenter.disposeMainViewShow();
    }

    private void initView()
    {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void changeActionBar()
    {
        //状态栏颜色
        ThemeUtils.setActivityTopColor(getActivity(), R.color.empty_background);
        setHasOptionsMenu(true);
        // Assumes the host is MainActivity; the status bar color and options menu are already
        // applied even when no action bar exists and the method returns early.
        ActionBar actionBar = ((MainActivity) getActivity()).getSupportActionBar();
        if (null == actionBar) {
            return;
        }
        actionBar.show();
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setTitle(R.string.work_title);
    }
}
