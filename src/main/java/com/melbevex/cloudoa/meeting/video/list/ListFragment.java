/*
 * Shows the meeting list in a pull-to-refresh recycler view with a loading and empty overlay and
 * two buttons for creating meetings. The presenter is set from outside before the view exists, is
 * subscribed once the views are bound and is unsubscribed before they are released; it hands in
 * its row list and then reports inserts or resets. Scrolling to the last fully visible row asks
 * the presenter for the next page, and a successful return from the detail or create screens
 * triggers a full refresh.
 */
package com.melbevex.cloudoa.meeting.video.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.conference.video.ListAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.dto.meeting.VideoMeetingResp;
import com.melbevex.cloudoa.meeting.video.create.ConferenceVideoCreateActivity;
import com.melbevex.cloudoa.meeting.video.create.CreateContract;
import com.melbevex.cloudoa.meeting.video.detail.ConferenceVideoDetailActivity;
import com.melbevex.cloudoa.model.conference.video.ListModel;

import java.util.List;

public class ListFragment extends BaseFragment implements ListContract.View, ListAdapter.OnItemClickListener {

    /**
     * Comes from ButterKnife.bind in onCreateView and is released in onDestroyView, which clears
     * the bound view fields and the button listeners.
     */
    Unbinder unbinder;

    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.refresh_view)
    SwipeRefreshLayout refreshView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.loading_hint_view)
    ProgressBar loadingHintView;
    @BindView(R.id.empty_hint_view)
    ImageView emptyHintView;
    @BindView(R.id.state_content_view)
    RelativeLayout stateContentView;
    @BindView(R.id.start_meeting_now_view)
    Button startMeetingNowView;
    @BindView(R.id.schedule_meeting_view)
    Button scheduleMeetingView;
    @BindView(R.id.bottom_view)
    LinearLayout bottomView;
    /**
     * Created in setDatas; the notify methods assume setDatas has already run, which subscribe
     * ensures by calling it before the first load.
     */
    private ListAdapter listAdapter;
    private ListContract.Presenter mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.congerence_video_list_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // Must come after the binding and initView, because subscribe immediately calls setDatas,
        // which puts the adapter on the bound recycler view that initView has given a layout
        // manager.
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling requests before unbinding keeps a late response from calling show or notify
        // methods on views that are about to be nulled.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode) return;
        switch (requestCode) {
            case ListContract.MEETING_DETAIL:
            case ListContract.START_MEETING:
                // Only RESULT_OK reaches here, and both a detail visit and a create flow may
                // change meetings, so either one reloads from the first page.
                mPresenter.refreshData();
                break;
        }
    }

    @Override
    public void setPresenter(ListContract.Presenter presenter) {
        mPresenter = presenter;
    }


    @Override
    public void setDatas(List<ListModel> datas) {
        // A new adapter is built on each call, so the click listener has to be set again on it.
        listAdapter = new ListAdapter(datas);
        listAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(listAdapter);
    }

    @Override
    public void notifyDataRangeInserted(int positionStart, int itemCount) {
        listAdapter.notifyItemRangeInserted(positionStart, itemCount);
    }

    @Override
    public void notifyDataChanged() {
        listAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyView() {
        // The overlay holds both hints; showing it with only the image visible gives the empty
        // state, while showCompleteView hides the whole overlay rather than each hint.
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
    public void onItemClick(int position) {
        ListModel listModel = listAdapter.getItem(position);
        VideoMeetingResp videoMeetingResp = listModel.getVideoMeetingResp();

        Intent intent = new Intent(getContext(), ConferenceVideoDetailActivity.class);
        // Only the meeting id is passed, and the request code MEETING_DETAIL makes a successful
        // return refresh the list.
        intent.putExtra("meeting_id", videoMeetingResp.getMeetingId());
        startActivityForResult(intent, ListContract.MEETING_DETAIL);
    }


    @OnClick(R.id.start_meeting_now_view)
    public void onStartMeetingNowViewClicked() {
        // Both create buttons open the same screen under START_MEETING and differ only in the
        // meeting type and the title extra.
        Intent intent = new Intent(getContext(), ConferenceVideoCreateActivity.class);
        intent.putExtra("meeting_type", CreateContract.IMMEDIATE_MEETING);
        intent.putExtra("view_title","立即开会");
        startActivityForResult(intent, ListContract.START_MEETING);
    }

    @OnClick(R.id.schedule_meeting_view)
    public void onScheduleMeetingViewClicked() {

        Intent intent = new Intent(getContext(), ConferenceVideoCreateActivity.class);
        intent.putExtra("meeting_type", CreateContract.SCHEDULE_MEETING);
        intent.putExtra("view_title","预约会议");
        startActivityForResult(intent, ListContract.START_MEETING);
    }

    private void initView() {

        // The activity hid the toolbar title, so the fragment turns it back on with its own title
        // and an up arrow, which the activity's onSupportNavigateUp turns into a back press.
        setHasOptionsMenu(true);
        BaseActivity baseActivity = (BaseActivity) getActivity();
        ActionBar supportActionBar = baseActivity.getSupportActionBar();
        if (null != supportActionBar){
            supportActionBar.setDisplayShowTitleEnabled(true);
            supportActionBar.setTitle("视频会议");
            supportActionBar.setDisplayShowHomeEnabled(true);
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

                //获取当前屏幕加载第一个条目的index,0为第一个条目，以此类推
                int firstItem = linearLayoutManager.findFirstVisibleItemPosition();
                // Paging waits until the first visible row is past position 0, so a list short
                // enough to fit on the screen never asks for more by scrolling.
                if (1 > firstItem) return;

                //获取当前屏幕加载最后一个条目的index
                int lastItem = linearLayoutManager.findLastCompletelyVisibleItemPosition();

                if (1 > lastItem) return;

                //RecyclerView已经滑动到最底部
                if (lastItem == linearLayoutManager.getItemCount() - 1){
                    // This fires on every scroll event that ends at the last row, and the
                    // presenter's loading flag drops repeats while a page is in flight. Example:
                    // with 10 rows, lastItem 9 equals getItemCount() - 1 and a load is requested.
                    mPresenter.getMoreDatas();
                }
            }
        };

        recyclerView.addOnScrollListener(onScrollListener);

        refreshView.setColorSchemeResources(R.color.theme_blue_color);
        refreshView.setOnRefreshListener(() -> {
            // The swipe spinner stops at once; the list's own loading overlay, shown by the
            // presenter, stands in for it during the reload.
            refreshView.setRefreshing(false);
            mPresenter.refreshData();
        });
    }
}
