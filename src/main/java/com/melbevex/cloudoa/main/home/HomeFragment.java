/*
 * Shows the home screen as a pull-to-refresh list and acts as the View side of HomeContract, with
 * HomePresenter doing the data work. onCreateView binds the layout's views, sets up refresh,
 * scrolling and the action bar, then builds the presenter and subscribes it, and onDestroyView
 * unsubscribes and unbinds. Taps reported by HomeAdapter are handed on to the presenter. The
 * presenter sends lists back through setDatas and the notify methods, and can register broadcast
 * receivers on the host activity.
 */
package com.melbevex.cloudoa.main.home;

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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.main.HomeAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.dto.home.ImageResp;
import com.melbevex.cloudoa.dto.main.GetHomeDataResp;
import com.melbevex.cloudoa.main.MainFragment;
import com.melbevex.cloudoa.model.main.HomeViewModel;
import com.melbevex.cloudoa.qr.scan.QrScanActivity;
import com.melbevex.cloudoa.utils.StatisticsUtil;
import com.melbevex.cloudoa.utils.ThemeUtils;
import com.melbevex.cloudoa.workflow.list.WorkFlowCreateListActivity;
import com.melbevex.cloudoa.workflow.list.WorkFlowCreateListContract;

import java.util.List;

public class HomeFragment extends BaseFragment implements HomeContract.View, MainFragment, HomeAdapter.OnItemClickListener {
    /**
     * These view fields are assigned by HomeFragment_ViewBinding from the ids in their
     * annotations, so they stay non-private. They are null before onCreateView and after
     * onDestroyView.
     */
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;


    /**
     * Only created in setDatas, so it stays null until the presenter has delivered its first list.
     */
    private HomeAdapter homeAdapter;
    Unbinder unbinder;

    private HomeContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before initView, which uses the bound views. The presenter is built
        // last, so anything subscribe sends back finds the views and listeners ready.
        View root = inflater.inflate(R.layout.simple_layout_refersh, container, false);
        unbinder = ButterKnife.bind(this, root);
        initView();
        mPresenter = new HomePresenter(this);
        mPresenter.subscribe();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribe runs before unbind, so the presenter stops talking to the view while its
        // fields are still set.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.rich_scan, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.rich_scan) {
            startActivity(new Intent(getContext(), QrScanActivity.class));
            StatisticsUtil.INSTANCE.saveInfo("button_qr_code");
            return true;
        }
        // Returning false for other items lets the normal menu handling carry on.
        return false;
    }

    @Override
    public void onClickBanner(ImageResp imageResp) {
        mPresenter.disposeClickBannerView(imageResp);
    }

    @Override
    public void onClickMarquee(GetHomeDataResp.MarqueeData marqueeData) {
        mPresenter.disposeClickMarqueeView(marqueeData);
    }

    @Override
    public void onClickNews(int i) {
        mPresenter.disposeClickNewsView(i);
    }

    @Override
    public void onClickTodo() {
        // Opens the approvals list directly with the MY_APPROVE type instead of going through the
        // presenter.
        Intent intent = new Intent(getContext(), WorkFlowCreateListActivity.class);
        intent.putExtra("type", WorkFlowCreateListContract.MY_APPROVE);
        startActivity(intent);
    }

    @Override
    public void onClickWorkflow(int i) {
        mPresenter.disposeClickWorkflow(i);
    }

    @Override
    public void onClickNews() {
        mPresenter.onClickNews();
    }

    @Override
    public void onClickNotice() {
        mPresenter.onClickNotice();
    }

    @Override
    public void setPresenter(HomeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Each call builds a new adapter over the given list, replacing any earlier one, and swaps the
     * empty hint for the list.
     */
    @Override
    public void setDatas(List<HomeViewModel> datas) {
        emptyHintView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        homeAdapter = new HomeAdapter(datas);
        homeAdapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(homeAdapter);
    }

    @Override
    public void openNewView(Intent intent) {
        startActivity(intent);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void notifyItemInserted(int position) {
        // Relies on setDatas having run first, since homeAdapter is only assigned there.
        homeAdapter.notifyItemInserted(position);
    }

    @Override
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        homeAdapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void notifyItemRangeChanged(int positionStart, int itemCount) {
        homeAdapter.notifyItemRangeChanged(positionStart, itemCount);
    }

    @Override
    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        homeAdapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void registerBroadCastReceiver(IntentFilter for_deps, BroadcastReceiver mBroadcastReceiver) {
        // Registers on the host activity, so the fragment must be attached when this is called.
        getActivity().registerReceiver(mBroadcastReceiver, for_deps);
    }

    @Override
    public void unRegisterBroadCastReceiver(BroadcastReceiver mBroadcastReceiver) {
        getActivity().unregisterReceiver(mBroadcastReceiver);
    }

    @Override
    public void onFragmentSelected() {
        // Re-applies the title, colors and options menu each time this fragment becomes the
        // selected one.
        changeActionBar();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // Until setDatas runs, the empty hint shows and the list is hidden.
        emptyHintView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        refreshView.setColorSchemeResources(R.color.theme_blue_color);
        refreshView.setOnRefreshListener(() -> {
            // The spinner is stopped at once, so refreshData runs without the pull indicator
            // staying visible.
            refreshView.setRefreshing(false);
            mPresenter.refreshData();
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //第一个可见的位置
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // Nothing loads while item 0 is in view, so a short list whose rows all fit on
                // screen never asks for more.
                if (firstVisiblePosition == 0) return;

                //最后一个完全可见的位置
                int lastCompletelyVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition();
                // More is loaded once the last item is fully visible: with 30 items, position 29
                // equals 30 - 1. Each further scroll event at the end calls loadMoreData again.
                if (lastCompletelyVisiblePosition == layoutManager.getItemCount() - 1) {
                    //加载更多
                    mPresenter.loadMoreData();
                }
            }
        });
        changeActionBar();
    }

    private void changeActionBar() {
        // Turning on the options menu here is what makes onCreateOptionsMenu add the scan item.
        // The cast assumes the host is a BaseActivity, and with no action bar the title steps are
        // skipped.
        ThemeUtils.setActivityTopColor(getActivity(), R.color.empty_background);
        setHasOptionsMenu(true);
        BaseActivity activity = (BaseActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        actionBar.show();
        actionBar.setDisplayShowTitleEnabled(true);
        // The title comes from getEntName of the current user held by MyApplication.
        actionBar.setTitle(MyApplication.getInstance().getCurrentUser().getEntName());
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
    }
}
