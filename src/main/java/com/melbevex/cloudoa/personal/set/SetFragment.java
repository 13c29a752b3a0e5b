/*
 * Shows the settings list for SetContract. When its view is created, it binds its layout, sets up
 * the action bar and subscribes the presenter; it unsubscribes and unbinds when its view is
 * destroyed. The presenter pushes rows through setDatas and toggles the loading, empty and
 * complete panels, while row clicks go back to the presenter by position. On each resume the
 * adapter's check flag is set from whether the system allows this app's notifications.
 */
package com.melbevex.cloudoa.personal.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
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
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.personal.set.adapter.SetAdapter;
import com.melbevex.cloudoa.personal.set.model.SetViewModel;

import java.util.List;

public class SetFragment extends BaseFragment implements SetContract.View, SetAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    /**
     * Set through setPresenter, and it must be in place before onCreateView, which calls subscribe
     * on it.
     */
    private SetContract.Presenter mPresenter;

    Unbinder unbinder;
    private SetAdapter setAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        // Subscribing after binding lets the presenter's first callbacks reach views that are
        // already set.
        mPresenter.subscribe();
        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribe comes before unbind, so the presenter stops while the bound views are still
        // set.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void setPresenter(SetContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        setHasOptionsMenu(true);
        // The cast requires the host activity to extend BaseActivity.
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(R.string.setting);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public void setDatas(List<SetViewModel> recordViewModels, boolean isCheck) {
        // The adapter is built once from the first list; later calls keep it and only update the
        // check flag and refresh.
        if(setAdapter == null){
            setAdapter = new SetAdapter(recordViewModels);
            setAdapter.setOnItemClickListener(this);
        }
        // A recreated view brings a new RecyclerView with no adapter, so the existing adapter is
        // attached again.
        if (recyclerView.getAdapter() != setAdapter) {
            recyclerView.setAdapter(setAdapter);
        }
        setAdapter.setCheck(isCheck);
        setAdapter.notifyDataSetChanged();
    }


    @Override
    public void openNewActivity(Intent intent) {
    }

    @Override
    public SetViewModel getItem(int position) {
        // Valid only after setDatas has created the adapter.
        return setAdapter.getItem(position);
    }

    @Override
    public void openView(Intent intent) {
        startActivity(intent);
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }


    @Override
    public void onItemClick(int position) {
        mPresenter.disposeItemClick(position);
    }

    @Override
    public void showEmptyView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
    }

    @Override
    public Intent getIntent() {
        return getActivity().getIntent();
    }

    @Override
    public void setTitle(String string) {
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(string);
        }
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
    public void onResume() {
        super.onResume();
        // Relies on setDatas having created the adapter before the first resume. The flag then
        // mirrors the system setting: for example, notifications turned off in system settings
        // give false when the user returns.
        if(isNotificationEnabled(getViewContext())){
            setAdapter.setCheck(true);
        }else {
            setAdapter.setCheck(false);
        }
        setAdapter.notifyDataSetChanged();
    }

    private boolean isNotificationEnabled(Context context) {

        // Any exception from the query leaves the result false, which is treated as notifications
        // off.
        boolean isOpened = false;

        try {
            isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
        }catch(Exception e){
            e.printStackTrace();
        }
        return isOpened;

    }
}
