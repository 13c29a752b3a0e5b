/*
 * Displays the track list: a month header, the current user's name and photo, and a list that
 * loads more when pushed at the bottom. The fragment only renders and forwards events: loading
 * starts in onViewCreated through subscribe and stops in onDestroyView through unsubscribe,
 * pushing up calls getMoreDatas, and a month picked in the calendar goes to getNewDateDatas. One
 * overlay, stateContentView, switches between loading, empty and hidden states.
 */
package com.melbevex.cloudoa.attendance.track.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.TimeUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.attendance.TrackListAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.model.attendance.TrackListModel;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.Calendar;
import java.util.List;

public class TrackListFragment extends BaseFragment implements TrackListContract.View, PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView recyclerView;
    @BindView(R.id.loadingHintView)
    ProgressBar loadingHintView;
    @BindView(R.id.emptyHintView)
    ImageView emptyHintView;
    @BindView(R.id.stateContentView)
    RelativeLayout stateContentView;
    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.headImageView)
    ImageView headImageView;
    @BindView(R.id.calender_text_view)
    TextView calenderTextView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;


    /**
     * Set through setPresenter before the view is created; the lifecycle and click callbacks use
     * it without a null check.
     */
    private TrackListContract.Presenter mPresenter;
    /**
     * notifyItemRangeInserted and notifyItemRangeRemoved act on this adapter, so setDatas must
     * have run first.
     */
    private TrackListAdapter listAdapter;

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Opens a year-month picker preset to the month in the header, which is parsed with the
     * pattern yyyy年MM月; only the first two picker fields are enabled, and the picked date goes to
     * the presenter.
     */
    @OnClick(R.id.calender_content_view)
    public void chooseCalender() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(TimeUtils.string2Date(calenderTextView.getText().toString(), "yyyy年MM月"));

        TimePickerView pickerView = new TimePickerBuilder(getContext(), (date, v) -> mPresenter.getNewDateDatas(date))
                .setDate(calendar)
                .setType(new boolean[]{true, true, false, false, false, false})
                .build();

        pickerView.show();
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {

        android.view.View view = inflater.inflate(R.layout.track_list_layout, container, false);

        // Views must be bound before initView touches them.
        unbinder = ButterKnife.bind(this, view);

        initView();

        return view;
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Loading starts only after the view exists, because the presenter's callbacks touch the
        // bound views.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unsubscribing before unbinding keeps pending results from reaching views that unbind is
        // about to null.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }


    @Override
    public void setPresenter(TrackListContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void showLoadingView() {
        stateContentView.setVisibility(android.view.View.VISIBLE);
        loadingHintView.setVisibility(android.view.View.VISIBLE);
        emptyHintView.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showEmptyView() {
        stateContentView.setVisibility(android.view.View.VISIBLE);
        loadingHintView.setVisibility(android.view.View.GONE);
        emptyHintView.setVisibility(android.view.View.VISIBLE);
    }

    /**
     * Hides the whole overlay and also ends the list's load-more indicator; showEmptyView does not
     * end that indicator.
     */
    @Override
    public void onComplete() {
        stateContentView.setVisibility(android.view.View.GONE);
        loadingHintView.setVisibility(android.view.View.GONE);
        emptyHintView.setVisibility(android.view.View.GONE);

        recyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void setDatas(List<TrackListModel> datas) {
        // Each call builds a new adapter over the given list and installs the presenter as its
        // item listener.
        listAdapter = new TrackListAdapter(datas);
        listAdapter.setItemClickListener(mPresenter);
        recyclerView.setAdapter(listAdapter);
        // A linear layout manager is applied every time the adapter is replaced.
        recyclerView.setLinearLayout();
    }

    @Override
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        listAdapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void notifyItemRangeRemoved(int positionStart, int itemCount) {
        listAdapter.notifyItemRangeRemoved(positionStart, itemCount);
    }

    @Override
    public void setNameText(String name) {
        nameView.setText(name);
    }

    @Override
    public void setCalenderText(String time) {
        calenderTextView.setText(time);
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
    public android.view.View getRootView() {
        return rootView;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        mPresenter.getMoreDatas();
    }


    /**
     * Shows the screen title and up arrow in the host's action bar, which requires the host to be
     * a BaseActivity.
     */
    private void initView() {
        setHasOptionsMenu(true);
        ActionBar supportActionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayShowTitleEnabled(true);
            supportActionBar.setTitle(R.string.check_in_statistics);
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Pull-to-refresh is off and only pushing at the bottom loads more, so a pull does not
        // reach onRefresh.
        recyclerView.setPullRefreshEnable(false);
        recyclerView.setPushRefreshEnable(true);
        recyclerView.setOnPullLoadMoreListener(this);

        ProfilePhotoUtils.setEntContactProfilePhoto(MyApplication.getInstance().getCurrentUser(), headImageView);
    }
}
