/*
 * Shows one video meeting's details as a list plus cancel, edit and join buttons, acting as the
 * passive view for DetailPresenter. The presenter must be set through setPresenter before the view
 * is created, because onViewCreated calls subscribe, which loads data; onDestroyView calls
 * unsubscribe before the view bindings are released. A shared overlay switches between a loading
 * spinner and an empty image, and hiding it reveals the list. Clicks go to the presenter, with
 * cancel behind a confirmation dialog, and an OK result from the edit screen triggers a reload.
 */
package com.melbevex.cloudoa.meeting.video.detail;

import android.app.Activity;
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.conference.video.EditAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.model.conference.video.EditModel;
import com.melbevex.cloudoa.utils.DialogUtils;

import java.util.List;

public class DetailFragment extends BaseFragment implements DetailContract.View {

    Unbinder unbinder;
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
    @BindView(R.id.cancel_meeting_view)
    Button cancelMeetingView;
    @BindView(R.id.edit_meeting_view)
    Button editMeetingView;
    @BindView(R.id.join_meeting_view)
    Button joinMeetingView;

    private DetailContract.Presenter mPresenter;

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.conference_video_edit_layout, container, false);
        // Keeps the unbinder so onDestroyView can null the view fields and detach the click
        // listeners.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        mPresenter.subscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending requests are disposed first so their callbacks cannot reach views that unbind is
        // about to clear.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so nothing reloads when the user backs out of
        // the edit screen.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case DetailContract.EDIT_MEETING:
                mPresenter.refreshData();
                // Marks this activity's result as OK too, so its own caller learns the meeting
                // changed even though this screen stays open.
                getActivity().setResult(Activity.RESULT_OK);
                break;
        }
    }

    @Override
    public void setPresenter(DetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public Context getViewContext() {
        return getContext();
    }

    @Override
    public void setDatas(List<EditModel> data) {
        // A new adapter is made on each call; the presenter calls this once and later updates go
        // through notifyDataChanged.
        EditAdapter editAdapter = new EditAdapter(data);
        recyclerView.setAdapter(editAdapter);
    }

    @Override
    public void notifyDataChanged() {
        // Assumes setDatas already installed an adapter; the presenter refills the list it passed
        // there and then calls this to redraw.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void showEmptyView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
    }

    @Override
    public Intent getViewIntent() {
        return getActivity().getIntent();
    }

    @Override
    public void setJoinMeetingButtonVisible(boolean visibility) {
        // GONE rather than INVISIBLE, so a hidden button gives up its space in the layout.
        joinMeetingView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCancelMeetingButtonVisible(boolean visibility) {
        cancelMeetingView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setEditMeetingButtonVisible(boolean visibility) {
        editMeetingView.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void closeViewResultOk() {
        // Setting the result before finish lets the caller see RESULT_OK, for example after the
        // presenter has deleted the meeting.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }


    @Override
    public void showLoadingView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
        loadingHintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCompleteView() {
        // Hides the whole overlay, which uncovers the list; the spinner and empty image keep their
        // own visibility until the overlay is shown again.
        stateContentView.setVisibility(View.GONE);
    }

    @OnClick(R.id.join_meeting_view)
    public void onJoinMeetingViewClicked() {
        mPresenter.joinMeeting();
    }

    @OnClick(R.id.cancel_meeting_view)
    public void onCancelMeetingViewClicked() {
        // The cancel request is passed as the dialog's confirm action rather than sent directly.
        DialogUtils.alertMakeSureDialog(getContext(), "确定取消本次会议？", () -> mPresenter.cancelMeeting());
    }

    @OnClick(R.id.edit_meeting_view)
    public void onEditMeetingViewClicked() {
        mPresenter.editMeeting();
    }

    private void initView() {
        // Turns back on the title and up arrow that the activity switched off, so the toolbar
        // shows this screen's title and a back arrow handled by onSupportNavigateUp.
        setHasOptionsMenu(true);
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("会议详情");
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
