/*
 * Shows OCR results in a three-column grid with pull-to-refresh and load-more on scroll, and
 * forwards user actions to the presenter. A presenter must be set through setPresenter before the
 * view is created, because onViewCreated subscribes it and onDestroyView unsubscribes it.
 * Selection mode swaps the options menu between select and cancel, shows the share and delete bar,
 * and turns on selection in the adapter. The adapter exists only after the presenter has called
 * setDatas, so the menu, refresh and selection methods depend on that call having happened. A
 * successful return from the scan screen triggers a full reload.
 */
package com.melbevex.cloudoa.ocr.result;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.MenuRes;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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
import com.melbevex.cloudoa.adapter.ocr.OcrListAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.dto.ocr.OcrListResp;
import com.melbevex.cloudoa.ocr.scan.ScanActivity;

import java.util.List;

public class OcrListFragment extends BaseFragment implements OcrListContract.View {
    /**
     * Holds the view binding from onCreateView; it is released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.new_scan_view)
    TextView newScanView;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.delete_view)
    LinearLayout deleteView;
    @BindView(R.id.function_view)
    LinearLayout functionView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.share_view)
    LinearLayout shareView;

    private OcrListContract.Presenter mPresenter;
    /**
     * Created anew on each setDatas call, and null until the first one.
     */
    private OcrListAdapter adapter;
    /**
     * Menu resource inflated by onCreateOptionsMenu; it switches between select_menu and
     * cancel_menu.
     */
    @MenuRes
    private int mMenuRes;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ocr_result_list_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Subscribing after initView means the action bar and the first menu are already set up
        // when the presenter starts pushing data.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is stopped before the bound views are cleared, so it does not act on views
        // after the unbind.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates whatever mMenuRes holds at this moment; setMenu changes it and forces this to
        // run again.
        inflater.inflate(mMenuRes, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.select:
                // When the list has no items (count 0), selection mode is not entered, but the
                // click still counts as handled.
                if (1 > adapter.getItemCount()) {
                    return true;
                }
                setFunctionViewVisibility(true);
                return true;

            case R.id.cancel:
                setFunctionViewVisibility(false);
                // Cancelling hides the function bar and restores the select menu, then lets the
                // presenter handle the cancel.
                mPresenter.disposeCancel();
                return true;

            default:
                return false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A scan that was cancelled or failed leaves the current list as it is.
        if (Activity.RESULT_OK != resultCode) return;
        if (OcrListContract.REQUEST_NEW_SCAN == requestCode) {
            mPresenter.reGetDataAndShow();
        }
    }

    @Override
    public void setPresenter(OcrListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void initView() {
        setHasOptionsMenu(true);
        // Requires the host to be a BaseActivity; the title and up arrow that the activity hid are
        // turned on here.
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("文档扫描");
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // The list starts outside selection mode, so the first menu is the select menu.
        mMenuRes = R.menu.select_menu;
    }

    @OnClick(R.id.new_scan_view)
    public void newScan() {
        Intent intent = new Intent(getContext(), ScanActivity.class);
        // Started from the fragment so that the result comes back to this fragment's
        // onActivityResult with the same request code.
        startActivityForResult(intent, OcrListContract.REQUEST_NEW_SCAN);
    }

    @Override
    public void setDatas(List<OcrListResp> datas) {
        // Each call wraps the given list in a new adapter and passes the presenter to it as the
        // item-click listener.
        adapter = new OcrListAdapter(datas);
        adapter.setOnItemClickListener(mPresenter);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);
        // 添加滑动监听器，实现加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast works because GridLayoutManager is a subclass of LinearLayoutManager.
                // Load-more fires only when the last item is fully visible and the first item is
                // not. For example, with 9 items the last fully visible index 8 equals 9 - 1,
                // which triggers getDataAndShow, unless index 0 is still on screen, as it is when
                // every item fits on one page.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                //判断滑动到顶部
                if (layoutManager.findFirstVisibleItemPosition() == 0) return;
                //判断滑动到底部
                if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    //执行加载更多
                    mPresenter.getDataAndShow();
                }
            }
        });

        // 下拉刷新
        refreshLayout.setColorSchemeResources(R.color.theme_blue_color);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped right away instead of waiting for the reload to finish.
                refreshLayout.setRefreshing(false);
                //执行下拉刷新
                mPresenter.reGetDataAndShow();
            }
        });
    }

    @Override
    public void refreshDatas() {
        // Redraws every item after the presenter has changed the list the adapter holds.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setMenu(@MenuRes int resource) {
        mMenuRes = resource;
        // Invalidating makes the system call onCreateOptionsMenu again, so the new resource is
        // inflated.
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void setFunctionViewVisibility(boolean visible) {
        // The menu, the share and delete bar and the adapter's selection flag always change
        // together, so they stay consistent.
        if (visible) {
            setMenu(R.menu.cancel_menu);
            functionView.setVisibility(View.VISIBLE);
            adapter.setAllowedSelect(true);
        } else {
            setMenu(R.menu.select_menu);
            functionView.setVisibility(View.GONE);
            adapter.setAllowedSelect(false);
        }
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public FragmentManager getViewFragmentManager() {
        return getFragmentManager();
    }

    @Override
    public void showEmptyView() {
        // The empty state and the loading state share one container and differ only in which child
        // is visible.
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
    }

    @Override
    public void showLoadingView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
        loadingHintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCompleteView() {
        // Hiding the container hides both the empty image and the progress bar together.
        stateContentView.setVisibility(View.GONE);
    }


    @OnClick({R.id.delete_view, R.id.share_view})
    public void onViewClicked(View view) {
        // Share and delete use one click handler and are told apart by view id.
        switch (view.getId()) {
            case R.id.delete_view:
                mPresenter.delete();
                break;
            case R.id.share_view:
                mPresenter.share();
                break;
        }
    }
}
