/*
 * Shows the frequent-contacts list with its loading and empty overlays, as the view half of
 * FrequentContract. Views are bound in onCreateView. onViewCreated sets up the action bar, then
 * calls the presenter's subscribe, which loads data and calls back into the show methods and
 * setDatas. onDestroyView unsubscribes before unbinding and drops the adapter. mPresenter must be
 * set through setPresenter before the view is created.
 */
package com.melbevex.cloudoa.contacts.frequent;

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
import com.melbevex.cloudoa.adapter.main.AddressAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.model.main.AddressShowModel;

import java.util.List;

public class FrequentFragment extends BaseFragment implements FrequentContract.View , AddressAdapter.OnItemClickListener {
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.loading_hint_view) ProgressBar loadingHintView;
    @BindView(R.id.empty_hint_view) ImageView emptyHintView;
    @BindView(R.id.state_content_view) RelativeLayout stateContentView;

    @BindView(R.id.root_view) RelativeLayout rootView;
    private FrequentContract.Presenter mPresenter;

    private AddressAdapter mAddressAdapter;

    Unbinder unbinder;

    @Override @Nullable public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before subscribe, so the action bar is configured before any data arrives.
        initView();
        mPresenter.subscribe();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing first stops pending presenter callbacks before unbind nulls the bound
        // views.
        mPresenter.unsubscribe();
        unbinder.unbind();
        // Without an adapter, the next setDatas builds a new one and attaches it to the recreated
        // RecyclerView, which starts with no adapter.
        mAddressAdapter = null;
    }

    private void initView() {
        // The activity hides the title at startup. This turns it back on with the screen's own
        // string and shows the up arrow.
        setHasOptionsMenu(true);
        BaseActivity activity= (BaseActivity) getActivity();
        ActionBar actionBar = activity.getSupportActionBar();
        // getSupportActionBar returns null when no action bar is set, and then the setup is
        // skipped.
        if (actionBar != null){
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(R.string.frequently_contact);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }



    @Override public void setPresenter(FrequentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override public void onClickPhoneContracts() {

    }

    @Override public void onClickOutContracts() {

    }

    @Override public void onClickFrequentlyContact() {

    }

    @Override public void onClickGroup() {

    }


    /**
     * stateContentView is an overlay holding both hints. The empty and loading states each show
     * the overlay with exactly one hint visible.
     */
    @Override public void showEmptyView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
    }

    @Override public void showLoadingView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
        loadingHintView.setVisibility(View.VISIBLE);
    }

    /**
     * Hiding the overlay hides both hints at once and leaves the list uncovered.
     */
    @Override public void showCompleteView() {
        stateContentView.setVisibility(View.GONE);
    }

    @Override public void onItemClick(int position) {
        // Adapter tap callback; the presenter maps the position to a contact.
        mPresenter.disposeItemClick(position);
    }

    /**
     * The first call creates the adapter from the given list, registers this fragment for taps and
     * attaches a linear layout manager. Later calls only notify the existing adapter.
     */
    @Override public void setDatas(List<AddressShowModel> convertDatas2Models, boolean show) {
        if (mAddressAdapter == null) {
            mAddressAdapter = new AddressAdapter(convertDatas2Models, false);
            mAddressAdapter.setOnItemClickListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(mAddressAdapter);
        } else {
            mAddressAdapter.notifyDataSetChanged();
        }

    }

    @Override public Context getViewContext() {
        return getContext();
    }

    @Override public void openNewActivity(Intent intent) {
        startActivity(intent);
    }
}
