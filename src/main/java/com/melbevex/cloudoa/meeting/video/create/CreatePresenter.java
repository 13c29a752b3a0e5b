/*
 * Drives the create-or-edit screen for a video meeting: it builds a list of typed rows (topic,
 * optional start time, duration, participants, separators), lets the user edit each row through
 * other activities or pickers, then validates the rows and sends a create-instant,
 * create-scheduled or update request. The view calls subscribe first, which fills mDatas either
 * from a passed VideoMeetingResp (edit mode) or from intent extras (create mode). tempPosition
 * links a row click to the result that later fills that row. Each RxJava chain is held in one
 * CompositeDisposable that unsubscribe clears.
 */
package com.melbevex.cloudoa.meeting.video.create;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.contacts.company.select.user.content.SelectContactsActivity;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.MeetingService;
import com.melbevex.cloudoa.dto.meeting.CreateVideoMeetingReq;
import com.melbevex.cloudoa.dto.meeting.VideoMeetingResp;
import com.melbevex.cloudoa.function.text.InputActivity;
import com.melbevex.cloudoa.model.conference.video.CreateModel;
import com.melbevex.cloudoa.model.main.AddressShowModel;
import com.melbevex.cloudoa.utils.DurationUtils;
import com.melbevex.cloudoa.utils.SelectUserUtils;
import com.melbevex.cloudoa.utils.workflow.ViewDataConvertUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

@SuppressWarnings("ConstantConditions")
public class CreatePresenter implements CreateContract.Presenter {
    /**
     * Owned by the presenter for its lifetime; the constructor registers the presenter on it so
     * the view can forward clicks and results back.
     */
    private CreateContract.View mView;
    /**
     * Collects every chain started here so unsubscribe can drop pending callbacks before they
     * reach the view.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Row models backing the view's list; the view is given this same list instance, so changes
     * here plus notifyDataChanged are what refresh a row.
     */
    private List<CreateModel> mDatas;
    /**
     * Row index of the last clicked item; text input, time picker and bottom picker results are
     * written back to this row, so it must stay set until the result arrives.
     */
    private int tempPosition;
    /**
     * Non-null only in edit mode; createMeeting checks it first, so it takes precedence over
     * meetingType.
     */
    private VideoMeetingResp videoMeetingResp;
    /**
     * Set only on the create path in initData; edit mode leaves it at its default and never reads
     * it.
     */
    private int meetingType;

    CreatePresenter(CreateContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mDatas = new ArrayList<>();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        initData();
    }

    @Override
    public void unsubscribe() {
        // clear disposes the chains but keeps the container usable, so a later subscribe can add
        // new ones.
        mCompositeDisposable.clear();
    }

    @Override
    public void onAddUserClicked(int position) {
        Intent intent = new Intent(mView.getContext(), SelectContactsActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("video_meeting", true);
        CreateModel model = mDatas.get(position);
        // The row's user list must be non-empty: its first entry is excluded from selection below.
        // In the lists this class builds itself, index 0 is the current user.
        ArrayList<AddressShowModel> request = (ArrayList<AddressShowModel>) model.getUserData();
        intent.putParcelableArrayListExtra("request_data", request);
        ArrayList<AddressShowModel> excludeData = new ArrayList<>();
        excludeData.add(request.get(0));
        intent.putExtra("exclude_data", excludeData);
        mView.startActivityForResult(intent, CreateContract.GOTO_SELECT_USER);
    }

    @Override
    public void onItemClicked(int position) {
        tempPosition = position;
        CreateModel model = mDatas.get(position);
        // Row types used by this class: 0 separator, 1 topic, 2 agenda, 3 start time, 4 duration,
        // 5 participants, 6 trailing row; only 1 to 4 react to a click here.
        switch (model.getType()) {
            case 1:
                Intent intentTitle = new Intent(mView.getContext(), InputActivity.class);
                intentTitle.putExtra("title", "会议主题");
                intentTitle.putExtra("data", model.getTextData());
                intentTitle.putExtra("max_length", CreateContract.MAX_TITLE_LENGTH);
                mView.openActivityForResult(intentTitle, CreateContract.GOTO_EDIT_INPUT);
                break;
            case 2:
                Intent intentContent = new Intent(mView.getContext(), InputActivity.class);
                intentContent.putExtra("title", "会议议程");
                intentContent.putExtra("data", model.getTextData());
                intentContent.putExtra("max_length", 22);
                mView.openActivityForResult(intentContent, CreateContract.GOTO_EDIT_INPUT);
                break;
            case 3:
                // The button is hidden while the time picker is open and shown again in
                // onTimeSelect.
                mView.setButtonVisible(false);
                mView.showTimeSelect(model.getTextData());
                break;
            case 4:
                mView.showDurationSelect();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK; cancelled or failed results leave the rows untouched.
        if (-1 != resultCode) {
            return;
        }
        switch (requestCode) {
            case CreateContract.GOTO_SELECT_USER:
                addUserResult(data);
                break;
            case CreateContract.GOTO_EDIT_INPUT:
                addInputResult(data);
                break;
            default:
                break;
        }
    }

    @Override
    public void createMeeting() {
        // Edit mode wins: with a meeting passed in, an update is sent regardless of meetingType.
        // An unknown meetingType sends nothing.
        if (null != videoMeetingResp) {
            updateMeetingInformation();
            return;
        }
        switch (meetingType) {
            case CreateContract.SCHEDULE_MEETING:
                startScheduleMeeting();
                break;
            case CreateContract.IMMEDIATE_MEETING:
                startImmediateMeeting();
                break;
            default:
                break;
        }
    }

    @Override
    public void onTimeSelect(Date date, View view) {
        // Stores the chosen time as minute-precision text in the row opened by onItemClicked; the
        // submit paths send this text unchanged as the local start time.
        mDatas.get(tempPosition).setTextData(TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())));
        mView.notifyDataChanged(tempPosition);
        mView.setButtonVisible(true);
    }

    @Override
    public void onBottomItemSelect(String result) {
        // The picker's text is stored as is; DurationUtils.getDuration parses it back when a
        // request is built.
        mDatas.get(tempPosition).setTextData(result);
        mView.notifyDataChanged(tempPosition);
    }

    private void initData() {
        // The loading view is hidden by either the success or error callback of the chain started
        // below.
        mView.showLoadingView();

        // A passed meeting switches to edit mode, where the title and rows come from that meeting
        // instead of the create extras.
        videoMeetingResp = mView.getIntent().getParcelableExtra("meeting_data");
        if (null != videoMeetingResp) {
            mView.setTitle("编辑会议");
            initEditData(videoMeetingResp);
            return;
        }

        // Observable.just subscribes on the calling thread, so the map step, which sets the title,
        // runs before the switch to the computation scheduler.
        Disposable subscribe = Observable.just(mView.getIntent())
                .map(intent -> {
                    String viewTitle = intent.getStringExtra("view_title");
                    mView.setTitle(viewTitle);
                    // A missing extra falls back to an immediate meeting, which omits the start
                    // time row.
                    int type = intent.getIntExtra("meeting_type", CreateContract.IMMEDIATE_MEETING);
                    return type;
                })
                .observeOn(Schedulers.computation())
                .doOnNext(type -> {
                    meetingType = type;

                    // Topic is prefilled with the current user name plus a fixed suffix, so
                    // submitting without edits passes the empty-topic check.
                    mDatas.add(getCreateModel(1, "会议主题", "", MyApplication.mUserName + "发起的会议", null));
                    mDatas.add(getIndicator());

                    //拼装
                    if (CreateContract.SCHEDULE_MEETING == meetingType) {//预约会议
                        mDatas.add(getCreateModel(3, "开始时间", "", "", null));
                        mDatas.add(getIndicator());
                    }
                    mDatas.add(getCreateModel(4, "会议时长", "", "0.5小时", null));
                    mDatas.add(getIndicator());

                    // The current user is always first in the participant list and cannot be
                    // deleted, matching what addUserResult rebuilds and what onAddUserClicked
                    // excludes.
                    AddressShowModel model = new AddressShowModel();
                    model.setType(AddressShowModel.CONTACT);
                    model.setUser(MyApplication.getInstance().getCurrentUser());
                    model.setAllowDelete(false);
                    model.setSelect(false);
                    List<AddressShowModel> list = ViewDataConvertUtils.convertUserViewData("");
                    // Inserted at index 0 so it precedes whatever convertUserViewData returned for
                    // an empty input.
                    list.add(0, model);
                    mDatas.add(getCreateModel(5, "参会人员", "", "", list));
                    mDatas.add(getCreateModel(6, "", "", "", null));//占位
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    mView.showCompleteView();
                    // The rows are handed over only after the computation step finishes, on the
                    // main thread.
                    mView.setDatas(mDatas);
                }, throwable -> {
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

    private void initEditData(VideoMeetingResp resp) {
        // Edit mode always includes the start time row and fills every row from the existing
        // meeting, with the numeric duration turned back into display text.
        Disposable subscribe = Observable.just(resp)
                .observeOn(Schedulers.computation())
                .doOnNext(model -> {
                    //会议主题
                    mDatas.add(getCreateModel(1, "会议主题", "", model.getTopic(), null));
                    mDatas.add(getIndicator());

                    mDatas.add(getCreateModel(3, "开始时间", "", model.getStartTime(), null));
                    mDatas.add(getIndicator());

                    mDatas.add(getCreateModel(4, "会议时长", "", DurationUtils.getDurationText(model.getDuration()), null));
                    mDatas.add(getIndicator());

                    // Unlike create mode, the participant list is taken wholly from the meeting's
                    // users without inserting the current user, so its first entry is whatever the
                    // conversion returns first.
                    mDatas.add(getCreateModel(5, "参会人员", "", "", ViewDataConvertUtils.convertUserViewData(model.getUsers())));
                    mDatas.add(getCreateModel(6, "", "", "", null));//占位
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    mView.showCompleteView();
                    mView.setDatas(mDatas);
                }, throwable -> {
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

    /**
     * Builds one row; hint is passed as empty by every caller in this class.
     */
    private CreateModel getCreateModel(int type, String title, String hint, String textData, List<AddressShowModel> userData) {
        CreateModel model = new CreateModel();
        model.setType(type);
        model.setTitle(title);
        model.setHint(hint);
        model.setTextData(textData);
        model.setUserData(userData);
        return model;
    }

    /**
     * Returns the first row with the given type, or null when none exists; with the layouts built
     * here each non-separator type appears at most once.
     */
    private CreateModel getCreateModelByType(int type) {
        for (CreateModel model : mDatas) {
            if (type == model.getType()) {
                return model;
            }
        }
        return null;
    }

    /**
     * Separator rows carry only type 0 and no text, so the submit paths never match them.
     */
    private CreateModel getIndicator() {
        CreateModel model = new CreateModel();
        model.setType(0);
        return model;
    }

    private void addUserResult(Intent data) {
        // A missing position yields -1 and the result is ignored.
        final int position = data.getIntExtra("position", -1);
        if (0 > position) {
            return;
        }

        ArrayList<AddressShowModel> userData = data.getParcelableArrayListExtra("result_data");
        if (null == userData) {
            return;
        }

        mView.showLoadingView();
        Disposable subscribe = Observable.just(userData)
                .subscribeOn(Schedulers.io())
                .map(models -> SelectUserUtils.convertModels(models, CreateContract.SELECT_USER_MAX, true))
                .doOnNext(models -> {
                    AddressShowModel model = null;

                    // Removes every entry whose user id matches the current user, ignoring case,
                    // so the fixed entry added next appears exactly once.
                    Iterator<AddressShowModel> iterator = models.iterator();
                    while (iterator.hasNext()) {
                        model = iterator.next();
                        if (StringUtils.equalsIgnoreCase(model.getUser().getId(), MyApplication.getInstance().getCurrentUser().getId())) {
                            iterator.remove();
                        }
                    }

                    // Rebuilt shape: current user first, then the selection, then an add-button
                    // entry. For a selection of A, the current user and B, the row ends up as
                    // current user, A, B, add button.
                    model = new AddressShowModel();
                    model.setType(AddressShowModel.CONTACT);
                    model.setUser(MyApplication.getInstance().getCurrentUser());
                    model.setAllowDelete(false);
                    model.setSelect(false);
                    models.add(0, model);

                    model = new AddressShowModel();
                    model.setType(AddressShowModel.ADD_BUTTON);
                    // The add-button entry has type ADD_BUTTON, so getUsersVideo skips it when
                    // counting and collecting participants.
                    models.add(model);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(models -> {
                    mView.showCompleteView();

                    // The row is replaced on the main thread, after all reshaping on the io thread
                    // is done.
                    mDatas.get(position).setUserData(models);
                    mView.notifyDataChanged(position);
                }, throwable -> {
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

    private void addInputResult(Intent data) {
        // Writes into the row recorded by onItemClicked; a missing extra stores null, which the
        // topic check treats as empty.
        String result = data.getStringExtra("result_data");
        mDatas.get(tempPosition).setTextData(result);
        mView.notifyDataChanged(tempPosition);
    }

    private void startImmediateMeeting() {//立即会议
        mView.showLoadingView();

        // subscribeOn the main thread lets the validation filter show toasts and hide the loading
        // view directly.
        Disposable subscribe = Observable.just(new CreateVideoMeetingReq())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(req -> {
                    //会议主题
                    CreateModel createModelByType = getCreateModelByType(1);
                    if (StringUtils.isTrimEmpty(createModelByType.getTextData())) {
                        ToastUtils.showShort("会议主题不可为空");
                        mView.showCompleteView();
                        return false;
                    }
                    req.setTopic(createModelByType.getTextData());

                    //参会人员
                    CreateModel createModelByType2 = getCreateModelByType(5);
                    // Without a participants row the request is sent with no participants set.
                    if (null == createModelByType2) {
                        return true;
                    }
                    List<AddressShowModel> users = getUsersVideo(createModelByType2.getUserData());
                    // Counts only contact entries, so the fixed current user counts toward
                    // CreateContract.MIN_MEETING_NUMBER while the add button does not.
                    if (CreateContract.MIN_MEETING_NUMBER > users.size()) {
                        ToastUtils.showShort("请选择参会人员");
                        mView.showCompleteView();
                        return false;
                    }
                    req.setParticipants(getUsersVideoId(users));

                    return true;
                })
                .observeOn(Schedulers.computation())
                .doOnNext(req -> {
                    // Duration text from the duration row is parsed into the numeric duration; the
                    // current user is the host and video is enabled for host and participants.
                    CreateModel createModelByType2 = getCreateModelByType(4);//会议时长
                    req.setDuration(DurationUtils.getDuration(createModelByType2.getTextData()));
                    req.setHostId(MyApplication.getInstance().getCurrentUser().getCloudVideoUserId());
                    req.setOpenHostVideo(true);
                    req.setOpenParticipantsVideo(true);
                })
                .flatMap(req -> {
                    // A Retrofit service is created for each request and its call runs on the io
                    // scheduler.
                    MeetingService meetingService = RetrofitUtils.getRetrofit().create(MeetingService.class);
                    return meetingService.createInstantMeeting(req).subscribeOn(Schedulers.io());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    mView.showCompleteView();

                    // The server message is shown whether or not the call succeeded; the screen
                    // closes only when the code equals the success status, compared ignoring case.
                    ToastUtils.showShort(resp.msg);
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                        return;
                    }

                    mView.closeViewOk();
                }, throwable -> {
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

    /**
     * Same flow as startImmediateMeeting, with a required start time checked between topic and
     * participants and a scheduled-meeting endpoint.
     */
    private void startScheduleMeeting() {//预约会议
        mView.showLoadingView();

        Disposable subscribe = Observable.just(new CreateVideoMeetingReq())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(req -> {
                    //会议主题
                    CreateModel createModelByType = getCreateModelByType(1);
                    if (StringUtils.isTrimEmpty(createModelByType.getTextData())) {
                        ToastUtils.showShort("会议主题不可为空");
                        mView.showCompleteView();
                        return false;
                    }
                    req.setTopic(createModelByType.getTextData());

                    //开始时间
                    CreateModel createModelByType3 = getCreateModelByType(3);
                    if (StringUtils.isTrimEmpty(createModelByType3.getTextData())) {
                        ToastUtils.showShort("请选择开始时间");
                        mView.showCompleteView();
                        return false;
                    }
                    req.setLocalStartTime(createModelByType3.getTextData());

                    //参会人员
                    CreateModel createModelByType2 = getCreateModelByType(5);
                    if (null == createModelByType2) {
                        return true;
                    }
                    List<AddressShowModel> users = getUsersVideo(createModelByType2.getUserData());
                    if (CreateContract.MIN_MEETING_NUMBER > users.size()) {
                        ToastUtils.showShort("请选择参会人员");
                        mView.showCompleteView();
                        return false;
                    }
                    req.setParticipants(getUsersVideoId(users));

                    return true;
                })
                .observeOn(Schedulers.computation())
                .doOnNext(req -> {
                    CreateModel createModelByType2 = getCreateModelByType(4);//会议时长
                    req.setDuration(DurationUtils.getDuration(createModelByType2.getTextData()));
                    req.setHostId(MyApplication.getInstance().getCurrentUser().getCloudVideoUserId());
                    req.setOpenHostVideo(true);
                    req.setOpenParticipantsVideo(true);
                    // The start time is read from the row again here and overwrites the value set
                    // in the filter with the same row text.
                    CreateModel beginTime = getCreateModelByType(3);
                    if (null != beginTime) {
                        req.setLocalStartTime(beginTime.getTextData());
                    }
                })
                .flatMap(req -> {
                    MeetingService meetingService = RetrofitUtils.getRetrofit().create(MeetingService.class);
                    return meetingService.createScheduledMeeting(req).subscribeOn(Schedulers.io());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    mView.showCompleteView();

                    ToastUtils.showShort(resp.msg);
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                        return;
                    }

                    mView.closeViewOk();
                }, throwable -> {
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

    /**
     * Same validation and request fields as a scheduled meeting, plus the id of the meeting being
     * edited, sent to the update endpoint.
     */
    private void updateMeetingInformation() {
        mView.showLoadingView();

        Disposable subscribe = Observable.just(new CreateVideoMeetingReq())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(req -> {
                    //会议主题
                    CreateModel createModelByType = getCreateModelByType(1);
                    if (StringUtils.isTrimEmpty(createModelByType.getTextData())) {
                        ToastUtils.showShort("会议主题不可为空");
                        mView.showCompleteView();
                        return false;
                    }
                    req.setTopic(createModelByType.getTextData());

                    //开始时间
                    CreateModel createModelByType3 = getCreateModelByType(3);
                    if (StringUtils.isTrimEmpty(createModelByType3.getTextData())) {
                        ToastUtils.showShort("请选择开始时间");
                        mView.showCompleteView();
                        return false;
                    }
                    req.setLocalStartTime(createModelByType3.getTextData());

                    //参会人员
                    CreateModel createModelByType2 = getCreateModelByType(5);
                    if (null == createModelByType2) {
                        return true;
                    }
                    List<AddressShowModel> users = getUsersVideo(createModelByType2.getUserData());
                    if (CreateContract.MIN_MEETING_NUMBER > users.size()) {
                        ToastUtils.showShort("请选择参会人员");
                        mView.showCompleteView();
                        return false;
                    }
                    req.setParticipants(getUsersVideoId(users));

                    return true;
                })
                .observeOn(Schedulers.computation())
                .doOnNext(req -> {
                    CreateModel createModelByType2 = getCreateModelByType(4);//会议时长
                    req.setDuration(DurationUtils.getDuration(createModelByType2.getTextData()));
                    req.setHostId(MyApplication.getInstance().getCurrentUser().getCloudVideoUserId());
                    req.setOpenHostVideo(true);
                    req.setOpenParticipantsVideo(true);
                    CreateModel beginTime = getCreateModelByType(3);
                    if (null != beginTime) {
                        req.setLocalStartTime(beginTime.getTextData());
                    }
                    // Uses the meeting passed in at startup; createMeeting reaches this method
                    // only when that meeting is non-null.
                    req.setMeetingId(videoMeetingResp.getMeetingId());
                })
                .flatMap(req -> {
                    MeetingService meetingService = RetrofitUtils.getRetrofit().create(MeetingService.class);
                    return meetingService.updateMeetingInformation(req).subscribeOn(Schedulers.io());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    mView.showCompleteView();

                    ToastUtils.showShort(resp.msg);
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                        return;
                    }

                    mView.closeViewOk();
                }, throwable -> {
                    // Unlike the create paths, release builds write the error to the log file
                    // instead of logging it, and debug builds log after the toast.
                    mView.showCompleteView();
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(throwable.toString());
                        LogUtils.e(throwable);
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                        LogUtils.file(throwable);
                    }
                });
        mCompositeDisposable.add(subscribe);
    }

    /**
     * Returns a new list holding only contact entries in their original order, so separators such
     * as the add button are left out; an empty source yields an empty list.
     */
    private static List<AddressShowModel> getUsersVideo(List<AddressShowModel> source) {
        List<AddressShowModel> list = new ArrayList<>();
        if (0 == source.size()) {
            return list;
        }
        for (AddressShowModel model : source) {
            if (AddressShowModel.CONTACT == model.getType()) {
                list.add(model);
            }
        }
        return list;
    }

    /**
     * Joins the cloud video user ids with commas: ids a and b build a,b, and the trailing comma is
     * cut off to give a,b. The list must be non-empty, because the cut assumes at least one
     * appended comma; callers reach it only after the minimum-participants check.
     */
    private static String getUsersVideoId(List<AddressShowModel> list) {
        StringBuilder builder = new StringBuilder();
        for (AddressShowModel model : list) {
            builder.append(model.getUser().getCloudVideoUserId()).append(",");
        }
        return builder.substring(0, builder.length() - 1);
    }

}
