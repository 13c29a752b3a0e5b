/*
 * Renders the personal detail list and acts as the presenter's view. The layout supplies a
 * RecyclerView, an overlay panel that shows either a spinner or an empty image, and a watermark
 * view, and the presenter drives all of them through the contract methods. The presenter arrives
 * through setPresenter before the view exists. It is subscribed in onViewCreated and unsubscribed
 * in onDestroyView, and item clicks and activity results are forwarded to it.
 */
package com.melbevex.cloudoa.personal.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.melbevex.cloudoa.adapter.personal.PersonalDetailAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.model.personal.PersonalDetailViewModel;
import com.melbevex.cloudoa.utils.BitmapUtils;
import com.melbevex.cloudoa.utils.waterMark.WaterMarkView;

import java.util.List;

public class PersonalDetailFragment extends BaseFragment implements PersonalDetailContract.View, PersonalDetailAdapter.OnItemClickListener {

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
    @BindView(R.id.wm)
    WaterMarkView wm;

    Unbinder unbinder;
    /**
     * Set by the presenter's constructor; the lifecycle callbacks and onItemClick assume it is
     * non-null.
     */
    private PersonalDetailContract.Presenter mPresenter;
    private PersonalDetailAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.simple_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Subscribing after initView means the presenter's first setDatas and showLoadingView
        // calls reach views that are already bound.
        mPresenter.subscribe();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing before unbinding disposes pending requests, so their callbacks do not
        // touch views that are about to be nulled.
        mPresenter.unsubscribe();
        unbinder.unbind();
        // Dropping the adapter makes the next setDatas, after the view is recreated, build a fresh
        // adapter for the new RecyclerView.
        adapter = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mPresenter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setPresenter(PersonalDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void setDatas(List<PersonalDetailViewModel> models) {
        // The first call creates the adapter over the given list and attaches it. Later calls
        // ignore models and only notify, so they depend on the original list having been changed
        // in place.
        if (adapter == null) {
            adapter = new PersonalDetailAdapter(models);
            adapter.setOnItemClickListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void refreshDatas() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public Intent getViewIntent() {
        Activity activity = getActivity();
        // The host activity's intent carries the USER extra that the presenter reads.
        return activity.getIntent();
    }

    @Override
    public void openViewForResult(Intent intent, int reCode) {
        startActivityForResult(intent, reCode);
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
    public void showEmptyView() {
        // Loading and empty share one overlay panel: this method and showLoadingView show the
        // panel and pick which child is visible, while showCompleteView hides the whole panel.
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
    public void showWaterMark(Bitmap bitmap, String title, boolean isOpenWaterMark, int direction) {
        // Example: isOpenWaterMark true, title null and direction 0 give a visible watermark with
        // empty text at 30 degrees; direction 1 would give -30. The image is replaced only when a
        // bitmap is given, after passing through BitmapUtils.big with 100 by 100.
        if (isOpenWaterMark) {
            wm.setVisibility(View.VISIBLE);
            if (title != null) {
                wm.setText(title);
            } else {
                wm.setText("");
            }
            if (direction == 0) {
                wm.setDegrees(30);
            } else {
                wm.setDegrees(-30);
            }
            if (bitmap != null) {
                wm.setImgResource(BitmapUtils.big(bitmap, 100.0F, 100.0F));
            }
        } else {
            wm.setVisibility(View.GONE);
        }
    }

    private void initView() {
        setHasOptionsMenu(true);
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();

        if (actionBar == null) {
            return;
        }
        actionBar.setDisplayShowTitleEnabled(true);
        actionBar.setTitle(R.string.seting_self_info);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onItemClick(int position) {
        // Positions come from the adapter, so getItem maps them back to the model that the
        // presenter switches on by type.
        mPresenter.disposeItemClick(adapter.getItem(position));
    }
}
