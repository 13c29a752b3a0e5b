package com.melbevex.cloudoa.group.create;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.melbevex.cloudoa.adapter.group.CreateGroupAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.model.group.CreateGroupModel;

import java.util.List;

/**
 * Passive view of the group create and settings screen; rows and their clicks belong to the
 * presenter.
 */
public class CreateGroupFragment extends BaseFragment implements CreateGroupContract.View {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    private CreateGroupContract.Presenter mPresenter;
    private CreateGroupAdapter adapter;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_layout, container, false);
        new CreateGroupPresenter(this);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.make_sure_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.make_sure) {
            mPresenter.createGroup();
            return true;
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setPresenter(CreateGroupContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Intent getIntent() {
        return getActivity().getIntent();
    }

    @Override
    public void setTitle(String title) {
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public void refreshDatas(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void setDatas(List<CreateGroupModel> datas) {
        adapter = new CreateGroupAdapter(datas);
        adapter.setOnItemClickListener(mPresenter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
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
    public void showEmptyView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
    }

    @Override
    public void setResultOk() {
        getActivity().setResult(Activity.RESULT_OK);
    }

    @Override
    public void closeView() {
        getActivity().finish();
    }

    @Override
    public void setMakeSureVisibility(boolean visibility) {
        setHasOptionsMenu(visibility);
    }
}
