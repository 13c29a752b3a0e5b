/*
 * Loads one video meeting from the server and turns it into list rows and button states for the
 * detail view, and carries out cancel and edit. Each request runs as an RxJava chain that calls
 * the server on an IO thread, checks the status code and updates the view on the main thread. The
 * last successful response is stored and reused by refreshData, cancelMeeting and editMeeting, so
 * those expect a load to have succeeded first. unsubscribe disposes every chain through one shared
 * container.
 */
package com.melbevex.cloudoa.meeting.video.detail;

import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.MeetingService;
import com.melbevex.cloudoa.dto.meeting.CreateVideoMeetingReq;
import com.melbevex.cloudoa.dto.meeting.GetVideoMeetingReq;
import com.melbevex.cloudoa.dto.meeting.VideoMeetingResp;
import com.melbevex.cloudoa.meeting.video.create.ConferenceVideoCreateActivity;
import com.melbevex.cloudoa.model.conference.video.EditModel;
import com.melbevex.cloudoa.utils.DurationUtils;
import com.melbevex.cloudoa.utils.workflow.ViewDataConvertUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DetailPresenter implements DetailContract.Presenter {

    private DetailContract.View mView;

    /**
     * Last successful meeting response, written on the main thread in getData and read by the row
     * builder and the actions.
     */
    private VideoMeetingResp mVideoMeetingResp;

    /**
     * The list handed to the view; it is refilled in place rather than replaced, and the view is
     * then told to redraw.
     */
    private List<EditModel> mDatas;

    private CompositeDisposable mCompositeDisposable;

    /**
     * Registers itself with the view at once, so the view has its presenter before its lifecycle
     * calls subscribe.
     */
    DetailPresenter(DetailContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mDatas = new ArrayList<>();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // Hides the overlay and hands over the empty list first, so an adapter exists before
        // getData ends with notifyDataChanged.
        mView.showCompleteView();
        mView.setDatas(mDatas);
        String meetingId = mView.getViewIntent().getStringExtra(DetailContract.MEETING_ID);
        getData(meetingId);
    }

    @Override
    public void unsubscribe() {
        // clear disposes the running requests but keeps the container usable, so a later subscribe
        // can add new ones.
        mCompositeDisposable.clear();
    }

    @Override
    public void joinMeeting() {

    }

    @Override
    public void editMeeting() {
        Intent intent = new Intent(mView.getViewContext(), ConferenceVideoCreateActivity.class);
        intent.putExtra("meeting_data", mVideoMeetingResp);
        // The edit screen gets the whole loaded response under meeting_data; the EDIT_MEETING
        // request code lets the fragment reload on an OK result.
        mView.startActivityForResult(intent, DetailContract.EDIT_MEETING);
    }

    @Override
    public void refreshData() {
        // Reloads by the id of the last loaded meeting, not by the intent extra.
        getData(mVideoMeetingResp.getMeetingId());
    }

    @Override
    public void cancelMeeting() {
        mView.showLoadingView();
        CreateVideoMeetingReq deleteMeetingReq = new CreateVideoMeetingReq();
        deleteMeetingReq.setMeetingId(mVideoMeetingResp.getMeetingId());
        // The current user's video account id is sent as the host id of the meeting to delete.
        deleteMeetingReq.setHostId(MyApplication.getInstance().getCurrentUser().getCloudVideoUserId());

        Disposable subscribe = RetrofitUtils.getRetrofit()
                .create(MeetingService.class)
                .deleteMeetingInformation(deleteMeetingReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> {
                    // A non-success code ends the stream without onNext or onError; the view restores
                    // the content and shows the server message instead.
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), response.code)) {
                        return true;
                    }
                    mView.showCompleteView();
                    ToastUtils.showShort(response.msg);
                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    mView.closeViewResultOk();
                }, throwable -> {
                    mView.showCompleteView();
                    LogUtils.e(throwable);
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(throwable.toString());
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                    }
                });
        // Added to the shared container so unsubscribe disposes it if the view goes away mid
        // request.
        mCompositeDisposable.add(subscribe);
    }


    private void getData(String meetingId) {
        // The overlay shows a spinner until the chain ends in the empty view, the list or an error
        // toast.
        mView.showLoadingView();
        GetVideoMeetingReq getMeetingReq = new GetVideoMeetingReq();
        getMeetingReq.setMeetingId(meetingId);

        Disposable subscribe = RetrofitUtils.getRetrofit()
                .create(MeetingService.class)
                .getMeetingInfo(getMeetingReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(response -> {
                    // A non-success status code shows the empty image and the server message and
                    // drops the response, so no rows are built for it.
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), response.code)) {
                        return true;
                    }
                    mView.showEmptyView();
                    ToastUtils.showShort(response.msg);
                    return false;
                })
                .doOnNext(response -> {
                    mVideoMeetingResp = response.data;
                    // Button rules by status: 0 shows cancel and edit, 1 shows join alone, and 2
                    // or any other value hides all three.
                    switch (mVideoMeetingResp.getStatus()) {
                        case 0:
                            mView.setCancelMeetingButtonVisible(true);
                            mView.setEditMeetingButtonVisible(true);
                            mView.setJoinMeetingButtonVisible(false);
                            break;
                        case 1:
                            mView.setCancelMeetingButtonVisible(false);
                            mView.setEditMeetingButtonVisible(false);
                            mView.setJoinMeetingButtonVisible(true);
                            break;
                        case 2:
                        default:
                            mView.setCancelMeetingButtonVisible(false);
                            mView.setEditMeetingButtonVisible(false);
                            mView.setJoinMeetingButtonVisible(false);
                            break;
                    }
                })
                .observeOn(Schedulers.computation())
                .map(response -> {
                    List<EditModel> items = new ArrayList<>();

                    String meetingTitle = mVideoMeetingResp.getTopic();
                    String meetingStatus;
                    switch (mVideoMeetingResp.getStatus()) {
                        case 0:
                            meetingStatus = "未开始";
                            break;
                        case 1:
                            meetingStatus = "正在进行中";
                            break;
                        case 2:
                            meetingStatus = "已结束";
                            break;
                        default:
                            meetingStatus = "未知状态";
                            break;
                    }
                    // The first row carries the topic and a status label chosen from the same
                    // status codes, with a fallback label for unknown values.
                    items.add(new EditModel(EditModel.TITLE, meetingTitle, meetingStatus, null));

                    String meetingTime = mVideoMeetingResp.getStartTime();
                    items.add(new EditModel(EditModel.TEXT, "会议时间", meetingTime, null));

                    Integer durationTime = mVideoMeetingResp.getDuration();
                    // The duration row is left out when the server sends no duration.
                    if (durationTime != null) {
                        String durationTimeStr = DurationUtils.getDurationText(durationTime);
                        items.add(new EditModel(EditModel.TEXT, "会议时长", durationTimeStr, null));
                    }

                    String hostName = mVideoMeetingResp.getHostName();
                    items.add(new EditModel(EditModel.TEXT, "主持人", hostName, null));

                    // The participants feed two rows: a count label such as 3人 for three users,
                    // and a user row that holds the same list.
                    List users = ViewDataConvertUtils.convertUserViewData(mVideoMeetingResp.getUsers(), false);
                    items.add(new EditModel(EditModel.TEXT, "参会人员", (users.size() + "人"), users));
                    items.add(new EditModel(EditModel.USER, null, null, users));
                    return items;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {

                    // Back on the main thread, the overlay is hidden and the shared list is
                    // replaced in place before the view redraws.
                    mView.showCompleteView();
                    mDatas.clear();
                    mDatas.addAll(items);
                    mView.notifyDataChanged();
                }, throwable -> {
                    // Any error in the chain hides the overlay instead of showing the empty image;
                    // debug builds toast the exception, others a generic message.
                    mView.showCompleteView();
                    LogUtils.e(throwable);
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(throwable.toString());
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                    }
                });
        mCompositeDisposable.add(subscribe);
    }
}
