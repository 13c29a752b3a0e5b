/*
 * Presenter for the monthly, paged list of the current user's attendance tracks. subscribe and
 * getNewDateDatas load page 1 for a month, and getMoreDatas asks for the page after currentPage.
 * getDatas sends the request, drops responses with a non-success code after updating the view, and
 * turns each page into flat rows through convertDatas2Models. The rows are appended to datas, the
 * same list the view was given, followed by range notifications. currentPage moves forward only
 * when a non-empty page arrives. Each request's Disposable goes into one CompositeDisposable,
 * which unsubscribe clears.
 */
package com.melbevex.cloudoa.attendance.track.list;

import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.attendance.track.review.TrackReViewActivity;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.AttendanceTrackService;
import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.PageReq;
import com.melbevex.cloudoa.dto.PageResult;
import com.melbevex.cloudoa.dto.attendance.track.TrackListReq;
import com.melbevex.cloudoa.dto.attendance.track.TrackListResp;
import com.melbevex.cloudoa.function.image.ShowImageActivity;
import com.melbevex.cloudoa.model.attendance.TrackListModel;
import com.melbevex.cloudoa.model.image.ShowImageModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TrackListPresenter implements TrackListContract.Presenter {
    private TrackListContract.View mView;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Shared with the view through setDatas and only changed in place (clear, addAll), with a
     * matching notify call after each change; assigning a new list here would leave the view
     * showing the old one.
     */
    private List<TrackListModel> datas;
    private Date mDate;
    /**
     * Page number of the last page appended; it starts at 1 before any load succeeds and is
     * written back only when a page with rows arrives.
     */
    private Long currentPage;
    private boolean dispose;

    TrackListPresenter(TrackListContract.View view) {
        currentPage = 1L;
        dispose = false;
        mView = view;
        datas = new ArrayList<>();
        mDate = new Date();
        mCompositeDisposable = new CompositeDisposable();
        // The view keeps this reference and calls back into it.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        mView.showLoadingView();
        // Hands over the live list, so rows appended later appear once notifyItemRangeInserted
        // runs.
        mView.setDatas(datas);
        mView.setNameText(MyApplication.getInstance().getCurrentUser().getName());
        //默认显示当月的数据
        String month =
                TimeUtils.date2String(mDate, new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
        String calender = TimeUtils.date2String(mDate, new SimpleDateFormat("yyyy年MM月", Locale.getDefault()));
        mView.setCalenderText(calender);
        getDatas(month, currentPage);
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void getNewDateDatas(Date date) {
        mView.showLoadingView();
        mDate = date;
        currentPage = 1L;
        // The count is taken before clear() so the removal notice covers every old row; with 7
        // rows this sends notifyItemRangeRemoved(0, 7).
        int size = datas.size();
        datas.clear();
        mView.notifyItemRangeRemoved(0, size);
        String calender = TimeUtils.date2String(mDate, new SimpleDateFormat("yyyy年MM月", Locale.getDefault()));
        mView.setCalenderText(calender);
        String month = TimeUtils.date2String(mDate, new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
        getDatas(month, currentPage);
    }

    @Override
    public void getMoreDatas() {
        String month =
                TimeUtils.date2String(mDate, new SimpleDateFormat("yyyy-MM", Locale.getDefault()));
        // The field is not incremented here; getDatas stores the new page number only if that page
        // returns rows, so a failed or empty load-more asks for the same page next time.
        getDatas(month, currentPage + 1);
    }


    /**
     * 打开图片查看界面，显示单张图片。
     */
    @Override
    public void onClickImage(String item_id) {
        // The viewer receives a one-element list holding just this id.
        ArrayList<ShowImageModel> showImages = new ArrayList<>();
        ShowImageModel showImageModel = new ShowImageModel();
        showImageModel.setType(0);
        showImageModel.setId(item_id);
        showImages.add(showImageModel);
        Intent intent = new Intent(mView.getViewContext(), ShowImageActivity.class);
        intent.putParcelableArrayListExtra("data", showImages);
        mView.openNewView(intent);
    }

    @Override
    public void onClickItem(final int position) {
        // position indexes the flat row list, which also holds date headers (type 2) and
        // separators (type 1); only track rows (type 3) carry a response item and open the detail
        // screen.
        TrackListModel trackListModel = datas.get(position);
        if (3 ==trackListModel.getType()){
            // A track row whose id is blank shows an error toast and opens nothing.
            if (StringUtils.isTrimEmpty(trackListModel.getData().getId())){
                ToastUtils.showShort(R.string.wrong_data);
                return;
            }
            Intent intent = new Intent(mView.getViewContext(), TrackReViewActivity.class);
            // These keys are the literals TrackReViewContract.REQUEST_ID and REQUEST_DATE that the
            // detail presenter reads; the raw "yyyy-MM-dd HH:mm:ss" start time is passed, and the
            // detail screen keeps only the part before the first space.
            intent.putExtra("REQUEST_ID",trackListModel.getData().getId());
            intent.putExtra("REQUEST_DATE",trackListModel.getData().getStartTime());
            mView.openNewView(intent);
        }
    }


    /**
     * The parameter hides the field of the same name; the field is updated only inside the success
     * branch.
     */
    private void getDatas(String month, final Long currentPage) {
        PageReq<TrackListReq> data = new PageReq<>();
        data.setCurrentPage(currentPage);
        data.setPageSize(TrackListContract.PAGE_SIZE);
        TrackListReq trackListReq = new TrackListReq();
        data.setData(trackListReq);
        trackListReq.setMonth(month);
        Disposable mDisposable = RetrofitUtils.getRetrofit().create(AttendanceTrackService.class)
                .getTrackList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<BaseResp<PageResult<TrackListResp>>>() {
                    @Override
                    public boolean test(BaseResp<PageResult<TrackListResp>> pageResultBaseResp) throws Exception {
                        // This runs on the main thread because it follows observeOn. On a
                        // non-success code it shows the empty view if no rows are shown yet,
                        // otherwise a toast plus onComplete; returning false drops the response,
                        // so the success consumer never sees it.
                        if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), pageResultBaseResp.code)) {
                            if (datas.size() == 0) {
                                //第一页就失败的情况下
                                mView.showEmptyView();
                            } else {
                                ToastUtils.showShort(pageResultBaseResp.msg);
                                mView.onComplete();
                            }
                            return false;
                        }
                        return true;
                    }
                })
                .subscribe(new Consumer<BaseResp<PageResult<TrackListResp>>>() {
                    @Override
                    public void accept(BaseResp<PageResult<TrackListResp>> resp) throws Exception {
                        final List<TrackListModel> newData = convertDatas2Models(resp.data.getList());
                        // An empty first page shows the empty view, and an empty later page shows
                        // a "no more" toast; in neither case is currentPage changed.
                        if (1 == currentPage && 0 == newData.size()) {
                            mView.showEmptyView();
                        } else {
                            if (0 == newData.size()) {
                                ToastUtils.showShort("没有更多了");
                                mView.onComplete();
                            } else {
                                // Commits the page number only now that rows for it are being
                                // added.
                                TrackListPresenter.this.currentPage = currentPage;
                                int size = datas.size();
                                datas.addAll(newData);
                                // Inserts start at the old end; with 5 rows and 4 new ones this
                                // notifies (5, 4).
                                mView.notifyItemRangeInserted(size, newData.size());
                                mView.onComplete();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        // Network or parse errors end the loading state and show a toast, but
                        // never the empty view, even on the first page.
                        mView.onComplete();
                        LogUtils.e(error);
                        if (MyApplication.DEBUG) {
                            ToastUtils.showShort(error.toString());
                        } else {
                            ToastUtils.showShort(R.string.wrong_data);
                        }
                    }
                });
        mCompositeDisposable.add(mDisposable);
    }


    /**
     * Each date group gets a header row (type 2) when getDateWeek differs, case-insensitively,
     * from the previous item's. Each item becomes a type 3 row followed by a type 1 separator, and
     * the last separator is removed. Items A(d1), B(d1), C(d2) become [H d1, A, S, B, S, H d2, C].
     * lastDate starts at null on every call, so a page that continues the previous page's date
     * begins with its own header.
     */
    private List<TrackListModel> convertDatas2Models(List<TrackListResp> data) {
        List<TrackListModel> newDate = new ArrayList<>();
        if (null == data || 0 == data.size()) {
            return newDate;
        } else {
            String lastDate = null;
            for (TrackListResp item : data) {
                if (StringUtils.isTrimEmpty(lastDate) || !StringUtils.equalsIgnoreCase(item.getDateWeek(),lastDate)) {
                    lastDate =item.getDateWeek();
                    TrackListModel trackListModel = new TrackListModel();
                    //日期标题
                    trackListModel.setStartTime(lastDate);
                    trackListModel.setType(2);
                    newDate.add(trackListModel);
                }
                TrackListModel trackListModel = new TrackListModel();
                trackListModel.setType(3);
                // Turns the server's "yyyy-MM-dd HH:mm:ss" timestamp into "HH:mm" for display.
                trackListModel.setStartTime(TimeUtils.date2String(TimeUtils.string2Date(item.getStartTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())), new SimpleDateFormat("HH:mm", Locale.getDefault())));
                trackListModel.setStartPosition(item.getStartPositionName());
                // The end time is optional; when it is blank, neither end time nor end position is
                // set, and the end position falls back to the placeholder below.
                if (!StringUtils.isTrimEmpty(item.getEndTime())){
                    trackListModel.setEndTime(TimeUtils.date2String(TimeUtils.string2Date(item.getEndTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())), new SimpleDateFormat("HH:mm", Locale.getDefault())));
                    trackListModel.setEndPosition(item.getEndPositionName());
                }
                // Blank positions show the fixed "未知位置" text instead of an empty label.
                if(StringUtils.isTrimEmpty(trackListModel.getStartPosition())){
                    trackListModel.setStartPosition("未知位置");
                }
                if(StringUtils.isTrimEmpty(trackListModel.getEndPosition())){
                    trackListModel.setEndPosition("未知位置");
                }
                trackListModel.setData(item);
                newDate.add(trackListModel);
                //分割的跨
                TrackListModel trackListModel1 = new TrackListModel();
                trackListModel1.setType(1);
                newDate.add(trackListModel1);
            }
            // Drops the separator added after the last item, so a page never ends in a divider
            // row.
            if(newDate.size()>0 && newDate.get(newDate.size()-1).getType() == 1) {
                newDate.remove(newDate.size()-1);
            }
        }
        return newDate;
    }

}
