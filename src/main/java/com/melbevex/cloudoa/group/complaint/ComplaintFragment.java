/*
 * Shows the complaint form: a list of reasons, a text field, submit and back buttons, and an
 * overlay for loading and empty states. All data work goes to the presenter given through
 * setPresenter. That must happen before onViewCreated, which calls subscribe. The presenter sends
 * data back through setDatas, which builds the adapter, and refreshDatas, which only redraws it.
 * Pull-to-refresh asks the presenter to reload, and onDestroyView unsubscribes it before the views
 * are unbound.
 */
package com.melbevex.cloudoa.group.complaint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.group.ComplaintListAdapter;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.dto.group.GroupReasonResp;

import java.util.List;

/**
 * 投诉
 */

public class ComplaintFragment extends BaseFragment implements ComplaintContract.View {
    @BindView(R.id.suggest_button)
    Button suggestButton;
    @BindView(R.id.content)
    EditText content;
    @BindView(R.id.back_button)
    Button backButton;
    @BindView(R.id.success_view)
    LinearLayout successView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loadingHintView)
    ProgressBar loadingHintView;
    @BindView(R.id.emptyHintView)
    ImageView emptyHintView;
    @BindView(R.id.stateContentView)
    RelativeLayout stateContentView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    private View root;
    private ComplaintListAdapter complaintListAdapter;
    /**
     * Must be set before the view is created, because onViewCreated and the click handler use it
     * without a null check.
     */
    private ComplaintContract.Presenter mPresenter;
    private Unbinder unbinder;

    @Override
    public void setPresenter(ComplaintContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.complaint_list__fragment, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        mPresenter.subscribe();
    }

    private void initView() {
        // Casts the host to ComplaintActivity, so this fragment works only inside that activity.
        ActionBar actionBar = ((ComplaintActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("投诉");
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void showLoadingView() {
        // stateContentView is the overlay holding both the spinner and the empty image. The state
        // methods choose which child shows and whether the overlay is visible at all.
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
        loadingHintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCompleteView() {
        stateContentView.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
    }

    @Override
    public void showSuccessView() {
        // After a successful submit, the refresh area with its list is replaced by the success
        // panel. Nothing here switches back.
        refreshLayout.setVisibility(View.GONE);
        successView.setVisibility(View.VISIBLE);
    }

    @Override
    public void refreshDatas() {
        // Needs setDatas to have run first, because the adapter is created only there.
        complaintListAdapter.notifyDataSetChanged();
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public Intent getViewIntent() {
        return getActivity().getIntent();
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return getActivity().getSupportFragmentManager();
    }

    /**
     * 设置adapter for recyclerView
     */
    @Override
    public void setDatas(List<GroupReasonResp> list) {
        // Each call installs a new adapter and new listeners, so calling setDatas again also adds
        // another scroll listener to the RecyclerView.
        complaintListAdapter = new ComplaintListAdapter(list);
        complaintListAdapter.setOnItemClickListener(mPresenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(complaintListAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (position == 0) {
                    return;
                }
            }
        });

        //refreshLayout init
        refreshLayout.setColorSchemeResources(R.color.theme_blue_color);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner is stopped at once rather than kept until the reload ends.
                refreshLayout.setRefreshing(false);
                mPresenter.reGetDataAndShow();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribed before unbinding, so no pending callback reaches views whose fields are
        // about to be nulled.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }


    @OnClick({R.id.suggest_button, R.id.back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.suggest_button:
                // The text is trimmed first, so input of only spaces reaches the presenter as an
                // empty string.
                mPresenter.putSuggestdata(content.getText().toString().trim());
                break;
            case R.id.back_button:
                getActivity().finish();
                break;
        }
    }

}
