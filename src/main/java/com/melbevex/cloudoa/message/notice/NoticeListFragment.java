/*
 * Shows the notice list in a RecyclerView and relays user actions and lifecycle events to its
 * presenter. The presenter must be set through setPresenter before the view is created:
 * onViewCreated subscribes it, and onDestroyView unsubscribes it before the views are unbound. The
 * presenter drives the screen through the show* state methods, setDatas and refreshDatas. Item
 * clicks, scrolling to the last item and activity results go back to it.
 */
package com.melbevex.cloudoa.message.notice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.melbevex.cloudoa.adapter.message.WorkflowNotificationAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.model.message.NotifyListShowModel;

import java.util.List;

public class NoticeListFragment extends BaseFragment implements NoticeListContract.View
        , WorkflowNotificationAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingHintView)
    ProgressBar loadingHintView;
    @BindView(R.id.emptyHintView)
    ImageView emptyHintView;
    @BindView(R.id.stateContentView)
    RelativeLayout stateContentView;

    /**
     * Null until setPresenter is called; every callback that reaches the presenter assumes it has
     * been set.
     */
    private NoticeListContract.Presenter mPresenter;
    Unbinder unbinder;
    private WorkflowNotificationAdapter mAdapter;
    /**
     * The list last passed to setDatas, kept so that the same list being passed again is
     * recognised by identity.
     */
    private List<NotifyListShowModel> mDatas;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_layout, container, false);
        // Kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // initView runs first, so the action bar and its default title are in place before the
        // presenter can call setTitle.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before unbind stops the presenter from reaching the views before they are
        // nulled.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for openViewForResult arrive here because that method starts the activity from
        // the fragment.
        mPresenter.disposeResult(requestCode,resultCode,data);
    }

    @Override
    public void setPresenter(NoticeListContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * The show* methods toggle the state overlay. Empty shows the image and hides the progress
     * bar, loading does the reverse, and complete hides the whole overlay.
     */
    @Override
    public void showEmptyView() {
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
        stateContentView.setVisibility(View.GONE);
    }

    @Override
    public void setDatas(List<NotifyListShowModel> notifyModels) {
        // The adapter holds the list that is passed in. refreshDatas only calls
        // notifyDataSetChanged, so later changes must be made to this same list. Passing the same
        // list again only refreshes the shown adapter.
        if (mAdapter != null && mDatas == notifyModels && recyclerView.getAdapter() == mAdapter) {
            mAdapter.notifyDataSetChanged();
            return;
        }
        mDatas = notifyModels;
        // A different list, or a recreated view whose RecyclerView no longer holds mAdapter, gets
        // a fresh adapter, layout manager and scroll listener.
        mAdapter = new WorkflowNotificationAdapter(notifyModels);
        mAdapter.setOnItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Reverse layout puts position 0 at the bottom, so the last position sits at the top of
        // the screen.
        layoutManager.setReverseLayout(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        // Removes the listener from any earlier setDatas, so that only one paging listener runs.
        recyclerView.clearOnScrollListeners();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // When position 0 is the first visible item, nothing happens. Otherwise the next
                // page is requested once the last position is fully visible. With 20 items that is
                // position 19, and the request repeats on each scroll event while it stays fully
                // visible.
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                } else if (layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                    mPresenter.getNextPageData();
                }
            }
        });
    }

    @Override
    public void refreshDatas() {
        // Before the first setDatas there is no adapter, so nothing is refreshed.
        if (mAdapter == null) {
            return;
        }
        mAdapter.notifyDataSetChanged();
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
    public Intent getIntent() {
        // Returns the host activity's intent.
        return getActivity().getIntent();
    }

    @Override
    public void setTitle(String title) {
        // Assumes the host is a BaseActivity, otherwise the cast fails. This replaces the
        // approval_notice title that initView set.
        android.support.v7.app.ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public void openViewForResult(Intent intent, int requestCode) {
        startActivityForResult(intent,requestCode);
    }

    private void initView() {
        setHasOptionsMenu(true);
        // Turns on the title and the up arrow, starting with approval_notice until setTitle
        // replaces it.
        android.support.v7.app.ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.approval_notice);
        }
    }

    @Override
    public void onItemClick(int position) {
        // The adapter position goes to the presenter unchanged.
        mPresenter.disposeItemClick(position);
    }
}
