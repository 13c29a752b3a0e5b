/*
 * Loads a month of the current user's check-in records page by page and hands them to the
 * statistics view as grouped display rows. subscribe reads the record type from the view's intent
 * and loads the current month. getNewDateDatas resets paging and the list before loading another
 * month, and getMoreDatas asks for the next page of the same month. Each load runs through
 * getDatas, which builds a paged request, calls the attendance service off the main thread and
 * appends converted rows to the shared datas list on the main thread. All loads share one
 * CompositeDisposable, which unsubscribe clears.
 */
package com.melbevex.cloudoa.attendance.statistics;

import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.attendance.checkin.CheckInContract;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.AttendanceService;
import com.melbevex.cloudoa.dto.PageReq;
import com.melbevex.cloudoa.dto.PageResult;
import com.melbevex.cloudoa.dto.attendance.CheckInListReq;
import com.melbevex.cloudoa.dto.attendance.CheckInListResp;
import com.melbevex.cloudoa.dto.attendance.CheckInReq;
import com.melbevex.cloudoa.function.image.ShowImageActivity;
import com.melbevex.cloudoa.model.attendance.StatisticsModel;
import com.melbevex.cloudoa.model.image.ShowImageModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class StatisticsPresenter implements StatisticsContract.Presenter {

    /**
     * The view this presenter drives; the constructor registers the presenter with it.
     */
    private StatisticsContract.View mView;
    /**
     * Month last requested, reused by getMoreDatas; it stays null until a first load, and getDatas
     * ignores a null date.
     */
    private Date mDate;
    /**
     * Rows accumulated across pages; the same list instance is passed to setDatas each time and is
     * only cleared when the month changes.
     */
    private List<StatisticsModel> datas;
    /**
     * Holds the in-flight loads; clearing it disposes pending requests so a late response cannot
     * append to a list that has just been reset.
     */
    private CompositeDisposable mCompositeDisposable;
    /**
     * Last page returned by the server, or null before the first page of a month; getDatas derives
     * the next page number from it.
     */
    private PageResult<CheckInReq> mPageResult;
    /**
     * Record type sent with every request, read in subscribe from the intent extra "data_type"
     * with CheckInContract.OFFICE as default.
     */
    private int dataType;


    /**
     * Calls setPresenter on the view, so the view can call back into this presenter once
     * construction finishes.
     */
    StatisticsPresenter(StatisticsContract.View view) {
        mView = view;
        datas = new ArrayList<>();
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }


    @Override
    public void subscribe() {
        mView.showLoadingView();
        mView.setNameText(MyApplication.getInstance().getCurrentUser().getName());
        // Must be read before getDatas, because the request built there sends dataType.
        dataType = mView.getIntent().getIntExtra("data_type", CheckInContract.OFFICE);
        getDatas(TimeUtils.getNowDate());
    }

    @Override
    public void unsubscribe() {
        // Disposes every pending load so no callback reaches the view after it is torn down.
        mCompositeDisposable.clear();
    }

    /**
     * Switching months first disposes any running load, then drops the saved page and empties the
     * list, so the new month starts at page 1 and old rows do not mix with new ones.
     */
    @Override
    public void getNewDateDatas(Date date) {
        mView.showLoadingView();
        mCompositeDisposable.clear();
        Disposable disposable = Observable.just(date)
                .subscribeOn(AndroidSchedulers.mainThread())
                .doOnNext(date1 -> {
                    mPageResult = null;
                    datas.clear();
                    // Pushes the emptied list so the previous month's rows disappear while the new
                    // month loads.
                    mView.setDatas(datas);
                })
                .subscribe(date1 -> getDatas(date1));

        mCompositeDisposable.add(disposable);
    }

    /**
     * Asks for the page after the one in mPageResult for the same month; each successful response
     * advances the page by one.
     */
    @Override
    public void getMoreDatas() {
        getDatas(mDate);
    }

    /**
     * Opens the image viewer with a one-entry list of type 0 that holds the clicked id, passed
     * under the "data" extra.
     */
    @Override
    public void onClickImage(String id) {
        ArrayList<ShowImageModel> list = new ArrayList<>();
        ShowImageModel imageModel = new ShowImageModel();
        imageModel.setType(0);
        imageModel.setId(id);
        list.add(imageModel);

        Intent intent = new Intent(mView.getViewContext(), ShowImageActivity.class);
        intent.putParcelableArrayListExtra("data", list);

        mView.openNewView(intent);
    }


    /**
     * Loads one page for the month of date and appends it to datas: the header text is set on the
     * main thread, the request is built and sent on the IO scheduler, and the response is handled
     * back on the main thread.
     */
    private void getDatas(Date date) {
        if (date == null) {
            return;
        }
        // Stored so getMoreDatas can request the next page of this month.
        this.mDate = date;
        Disposable disposable = Observable.just(date)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(date1 -> {
                    String currentTime = TimeUtils.date2String(date1, new SimpleDateFormat("yyyy年MM月", Locale.getDefault()));
                    mView.setCalenderText(currentTime);
                })
                .map(date1 -> {
                    String currentTime = TimeUtils.date2String(date1, new SimpleDateFormat("yyyy-MM", Locale.getDefault()));

                    PageReq<CheckInListReq> req = new PageReq<>();

                    // Pages start at 1; after a response, the next request asks for the page after
                    // the recorded one, e.g. currentPage 2 gives page 3.
                    long pageNo = mPageResult != null ? mPageResult.getCurrentPage() + 1 : 1;
                    req.setCurrentPage(pageNo);
                    req.setPageSize(20L);

                    CheckInListReq reqs = new CheckInListReq();

                    // The range is built as text from the yyyy-MM string, giving yyyy-MM-01
                    // through yyyy-MM-31 for every month.
                    reqs.setStartTime(currentTime + "-01");
                    reqs.setEndTime(currentTime + "-31");
                    reqs.setType(dataType);

                    req.setData(reqs);

                    return req;
                })
                .subscribeOn(Schedulers.io())
                .flatMap(pageReq -> {
                    // A new service proxy is created for each page request.
                    AttendanceService service = RetrofitUtils.getRetrofit().create(AttendanceService.class);
                    return service.getCheckInList(pageReq)
                            .subscribeOn(Schedulers.io());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(resp -> {
                    // A non-success code stops the response here: with no rows yet the empty view
                    // replaces the loading view; otherwise the server message is toasted and
                    // loading ends, keeping the rows already shown.
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                        if (datas.size() == 0) {
                            mView.showEmptyView();
                        } else {
                            ToastUtils.showShort(resp.msg);
                            mView.onComplete();
                        }
                        return false;
                    }

                    return true;
                })
                .subscribe(resp -> {
                    CheckInListResp dto = resp.data;
                    // The late, early and missed-card counts are refreshed from every page, so the
                    // latest response sets them.
                    mView.setStatisticsCount(dto.getLateCount(), dto.getEarlyCount(), dto.getMissCardCount());

                    // Saved before appending so the next getMoreDatas call computes the following
                    // page number.
                    mPageResult = dto.getPageResult();
                    // Rows are appended, not replaced; each call to convertDatas2Models starts its
                    // own grouping, so a date that spans two pages gets a second header.
                    datas.addAll(convertDatas2Models(mPageResult.getList()));
                    mView.setDatas(datas);

                    if (datas.size() == 0) {
                        mView.showEmptyView();
                    } else {
                        mView.onComplete();
                    }
                }, throwable -> {
                    // Errors end the loading state and are logged; debug builds toast the raw
                    // throwable, other builds toast a generic string resource.
                    mView.onComplete();
                    LogUtils.e(throwable);

                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(throwable.toString());
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                    }
                });

        mCompositeDisposable.add(disposable);
    }


    /**
     * Groups the check-in records by date: a placeholder (0) and a date header (2) before each new date,
     * then one item (3) per record followed by a divider (1); trailing dividers before a group are dropped.
     */
    private List<StatisticsModel> convertDatas2Models(List<CheckInReq> list) {

        List<StatisticsModel> models = new ArrayList<>();
        // Null or empty input gives an empty list, so the caller appends nothing.
        if (list == null || list.size() == 0) {
            return models;
        }

        String tempDate = null;
        for (CheckInReq req : list) {
            // A new group starts at the first record and whenever the date differs from the
            // previous record's date, compared ignoring case; records of one date that are not
            // adjacent form separate groups.
            if (StringUtils.isTrimEmpty(tempDate) || !StringUtils.equalsIgnoreCase(req.getDate(), tempDate)) {
                // e.g. records A (one date) then B (another date) give 0,2,A,0,2,B, with no
                // divider between A and the next placeholder.
                if (models.size() > 0 && 1 == models.get(models.size() - 1).getType()) {
                    models.remove(models.size() - 1);
                }

                StatisticsModel placeHolderModel = new StatisticsModel();
                placeHolderModel.setType(0);
                models.add(placeHolderModel);

                tempDate = req.getDate();

                StatisticsModel model = new StatisticsModel();
                model.setType(2);
                model.setContent(tempDate);
                models.add(model);
            }

            // A 16-character time in the form yyyy-MM-dd HH:mm is parsed with that pattern, and
            // any other length with TimeUtils' default pattern; either way the CheckInReq is
            // changed in place to hold only HH:mm:ss.
            if (16 == req.getTime().length()) {
                String time = TimeUtils.date2String(TimeUtils.string2Date(req.getTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()))
                        , new SimpleDateFormat("HH:mm:ss", Locale.getDefault()));
                req.setTime(time);
            } else {
                String time = TimeUtils.date2String(TimeUtils.string2Date(req.getTime())
                        , new SimpleDateFormat("HH:mm:ss", Locale.getDefault()));
                req.setTime(time);
            }


            StatisticsModel model = new StatisticsModel();

            model.setType(3);
            model.setData(req);
            models.add(model);

            StatisticsModel placeHolderModel = new StatisticsModel();
            placeHolderModel.setType(1);
            models.add(placeHolderModel);
        }

        // Removes the divider after the last item.
        if (models.size() > 0 && 1 == models.get(models.size() - 1).getType()) {
            models.remove(models.size() - 1);
        }

        return models;
    }
}
