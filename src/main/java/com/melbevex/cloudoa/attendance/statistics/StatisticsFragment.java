/*
 * Displays attendance statistics: a name, the selected month, three counts and a list that loads
 * further pages when pulled up. Lifecycle events, month picks and load-more requests go to the
 * presenter, which pushes results back through the View methods. The loading and empty overlays
 * share stateContentView, and onComplete hides both and ends the load-more animation. setPresenter
 * must be called before onViewCreated, since that subscribes the presenter.
 */
package com.melbevex.cloudoa.attendance.statistics;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.attendance.StatisticsAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.model.attendance.StatisticsModel;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class StatisticsFragment extends BaseFragment implements StatisticsContract.View,
        PullLoadMoreRecyclerView.PullLoadMoreListener {

    @BindView(R.id.recyclerView)
    PullLoadMoreRecyclerView recyclerView;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    @BindView(R.id.name_view)
    TextView nameView;
    @BindView(R.id.calender_text_view)
    TextView calenderTextView;
    @BindView(R.id.calender_content_view)
    LinearLayout calenderContentView;
    @BindView(R.id.late_count_view)
    TextView lateCountView;
    @BindView(R.id.leave_early_count_view)
    TextView leaveEarlyCountView;
    @BindView(R.id.miss_count_view)
    TextView missCountView;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    Unbinder unbinder;

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {
        android.view.View rootView = inflater.inflate(R.layout.check_in_statistics_layout, container, false);
        // Binding must come before initView, which configures recyclerView.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPresenter.unsubscribe();
        unbinder.unbind();
        // Dropping the adapter makes the next setDatas build a new one for the newly inflated
        // recyclerView.
        mStatisticsAdapter = null;
    }

    /**
     * Assigned through setPresenter.
     */
    private StatisticsContract.Presenter mPresenter;

    private StatisticsAdapter mStatisticsAdapter;

    private void initView() {
        setHasOptionsMenu(true);
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(R.string.check_in_statistics);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Only pull-up loading is enabled, which is why onRefresh does nothing.
        recyclerView.setPullRefreshEnable(false);
        recyclerView.setPushRefreshEnable(true);
        recyclerView.setOnPullLoadMoreListener(this);
    }

    @OnClick(R.id.calender_content_view)
    public void chooseCalender() {
        Calendar selectedDate = Calendar.getInstance();
        // Parses the displayed label with the "yyyy年MM月" pattern so the picker opens on the month
        // shown; the presenter's setCalenderText has to use that same format.
        selectedDate.setTime(TimeUtils.string2Date(calenderTextView.getText().toString(), "yyyy年MM月"));
        // Only the first two flags are true, so the picker shows year and month only.
        new TimePickerBuilder(getContext(), (date, v) -> {//选中事件回调
            mPresenter.getNewDateDatas(date);
        })
                .setDate(selectedDate)
                .setType(new boolean[]{true, true, false, false, false, false})
                .build().show();
    }

    @Override
    public void setPresenter(StatisticsContract.Presenter presenter) {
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

    @Override
    public void onComplete() {
        stateContentView.setVisibility(android.view.View.GONE);
        loadingHintView.setVisibility(android.view.View.GONE);
        emptyHintView.setVisibility(android.view.View.GONE);
        recyclerView.setPullLoadMoreCompleted();
    }

    @Override
    public void setDatas(List<StatisticsModel> modelList) {
        // The first call wraps modelList in a new adapter, and later calls only notify it. The
        // presenter must therefore keep changing the same list object; a new list passed later
        // would not be shown.
        if (mStatisticsAdapter == null) {
            mStatisticsAdapter = new StatisticsAdapter(modelList);
            mStatisticsAdapter.setImageClickListener(mPresenter);
            recyclerView.setAdapter(mStatisticsAdapter);
            recyclerView.setLinearLayout();
        } else {
            mStatisticsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setNameText(String name) {
        nameView.setText(name);
    }

    @Override
    public void setCalenderText(String text) {
        calenderTextView.setText(text);
    }

    @Override
    public void setStatisticsCount(long lateCount, long leaveEarlyCount, long missCount) {
        // Each label string is looked up from resources and paired with its count.
        lateCountView.setText(getCountText(StringUtils.getString(R.string.be_late), lateCount));
        leaveEarlyCountView.setText(getCountText(StringUtils.getString(R.string.leave_early), leaveEarlyCount));
        missCountView.setText(getCountText(StringUtils.getString(R.string.miss_card), missCount));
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
    public Intent getIntent() {
        return getActivity().getIntent();
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        mPresenter.getMoreDatas();
    }

    /**
     * For count 3 this builds the type label in black, then two spaces and 3 in a font whose
     * colour is the int returned by ColorUtils.getColor.
     */
    private Spanned getCountText(String type, long count) {
        return Html.fromHtml("<font color=black>" + type + "</font>" +
                "<font color=" + ColorUtils.getColor(R.color.theme_blue_color) + ">  " + count + "</font>");
    }
}
