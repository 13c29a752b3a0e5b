/*
 * Renders the meeting-creation form as a RecyclerView list and carries out the presenter's
 * requests. These cover showing the loading or empty state, opening a date-time picker and a
 * duration sheet, setting the toolbar title, and finishing the activity with RESULT_OK.
 * setPresenter must run before onViewCreated, which binds views, sets up the list and calls
 * subscribe; onDestroyView unsubscribes and then clears the bindings. Taps on the start button and
 * list items, picked times and picked durations all go to the same presenter, and results from
 * launched activities are forwarded to it.
 */
package com.melbevex.cloudoa.meeting.video.create;

import android.app.Activity;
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

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.conference.video.CreateAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.model.conference.video.CreateModel;
import com.melbevex.cloudoa.view.dialog.BottomDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class CreateFragment extends BaseFragment implements CreateContract.View {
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
    @BindView(R.id.start_meeting_now_view)
    Button startMeetingNowView;

    /**
     * Assigned only through setPresenter. onViewCreated dereferences it, so it must be set before
     * the view is created.
     */
    private CreateContract.Presenter mPresenter;

    /**
     * Null until setDatas runs, so notifyDataChanged must not be called before then.
     */
    private CreateAdapter createAdapter;

    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.conference_video_create_layout, container, false);
        // Kept so onDestroyView can null the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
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
        // The presenter is unsubscribed before the bindings are cleared, because after unbind the
        // view fields are null and any view call would fail.
        mPresenter.unsubscribe();
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Also covers requests started through openActivityForResult, since that goes through this
        // fragment's own startActivityForResult.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setPresenter(CreateContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public void showEmptyView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.VISIBLE);
        loadingHintView.setVisibility(View.GONE);
    }

    @Override
    public void setDatas(List<CreateModel> datas) {
        // Each call replaces any previous adapter with a new one wired to the presenter for item
        // clicks.
        createAdapter = new CreateAdapter(datas);
        createAdapter.setOnItemClickListener(mPresenter);
        recyclerView.setAdapter(createAdapter);
    }

    @Override
    public void notifyDataChanged(int position) {
        createAdapter.notifyItemChanged(position);
    }

    @Override
    public Intent getIntent() {
        return getActivity().getIntent();
    }

    @Override
    public void showTimeSelect(String uiStartTime) {
        Calendar startCalendar = Calendar.getInstance();
        // A null, empty or whitespace-only value leaves the picker on the current time. Any other
        // value must parse as yyyy-MM-dd HH:mm.
        if (!StringUtils.isTrimEmpty(uiStartTime)) {
            startCalendar.setTime(TimeUtils.string2Date(uiStartTime,
                    new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())));
        }
        // The picked time goes to mPresenter as the OnTimeSelectListener, and using rootView as
        // the decor view draws the picker inside this fragment's layout.
        TimePickerView pvCustomTime = new TimePickerBuilder(getContext(), mPresenter)
                .setDate(startCalendar)
                .setContentTextSize(20)
                .setDecorView(rootView)
                .setType(new boolean[]{true, true, true, true, true, false})
                .build();
        // Runs on every dismissal, whether a time was picked or not, so the start button reappears
        // either way.
        pvCustomTime.setOnDismissListener(dialogInterface -> setButtonVisible(true));
        pvCustomTime.show();
    }

    @Override
    public void showDurationSelect() {
        // Twelve options from half an hour to six hours in half-hour steps. The presenter receives
        // the chosen entry through OnBottomSelectListener.
        List<String> data = new ArrayList<>();
        data.add("0.5小时");
        data.add("1小时");
        data.add("1.5小时");
        data.add("2小时");
        data.add("2.5小时");
        data.add("3小时");
        data.add("3.5小时");
        data.add("4小时");
        data.add("4.5小时");
        data.add("5小时");
        data.add("5.5小时");
        data.add("6小时");
        BottomDialog dialog = new BottomDialog();
        dialog.setOnSelectListener(mPresenter);
        dialog.setData(data);
        dialog.setCancel(true);
        dialog.setAutoCancel(true);
        dialog.show(getFragmentManager(), "");
    }

    @Override
    public void setButtonVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        startMeetingNowView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void openActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void setTitle(String title) {
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    @Override
    public void closeViewOk() {
        // The result is set before finish so the calling activity receives RESULT_OK.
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
        // Hides the whole state container, the loading spinner and the empty image alike.
        stateContentView.setVisibility(View.GONE);
    }

    private void initView() {
        // Turns on the title the activity switched off, starting it blank until setTitle fills it,
        // and shows the up arrow that the activity's onSupportNavigateUp handles.
        setHasOptionsMenu(true);
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle("");
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
    }

    @OnClick({R.id.start_meeting_now_view})
    public void onViewClicked() {
        // Reached through the debouncing listener set up in CreateFragment_ViewBinding.
        mPresenter.createMeeting();
    }

}
