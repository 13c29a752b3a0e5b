/*
 * Shows the list of server-side contact backups and passes item taps to its presenter. Views are
 * bound in onCreateView and unbound in onDestroyView. onViewCreated sets up the action bar and
 * starts the presenter, whose callbacks then switch the overlay between loading, empty and hidden
 * and fill the RecyclerView. setPresenter must be called before the view is created, because
 * onViewCreated uses mPresenter directly.
 */
package com.melbevex.cloudoa.contacts.phone.recover;

import android.content.Context;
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
import com.melbevex.cloudoa.adapter.contact.RecoverAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.dto.contact.PhoneRecover;
import com.melbevex.cloudoa.view.RecycleViewDivider;

import java.util.List;

/**
 * 通讯录恢复列表页面
 */
public class RecoverFragment extends BaseFragment implements RecoverContract.View, RecoverAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    /**
     * Overlay holding the progress bar and empty image; showCompleteView hides it as a whole.
     */
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;

    @BindView(R.id.root_view)
    RelativeLayout rootView;

    /**
     * Set by RecoverPresenter's constructor through setPresenter.
     */
    private RecoverContract.Presenter mPresenter;
    private RecoverAdapter adapter;
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.simple_layout, container, false);
        // The bound fields are non-null from here until unbinder.unbind sets them back to null.
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the streams before unbinding drops pending main-thread callbacks before the
        // bound views become null.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }


    @Override
    public void setPresenter(RecoverContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showEmptyView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
    }

    @Override
    public void setDatas(List<PhoneRecover> datas) {
        // Each call creates a new adapter, sets a layout manager and adds one more divider
        // decoration.
        adapter = new RecoverAdapter(datas);
        adapter.setOnItemClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public List<PhoneRecover> getDatas() {
        // adapter is null until setDatas runs; taps come from the adapter, so it is set by the
        // time this is reached through a click.
        return adapter.getDatas();
    }

    @Override
    public Context getViewContext() {
        return getContext();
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
    public void onItemClick(int position) {
        // The adapter position is passed straight to the presenter.
        mPresenter.disposeItemClick(position);
    }

    private void initView() {
        setHasOptionsMenu(true);
        // The cast assumes the host is a BaseActivity.
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("选择恢复列表");
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }
}
