/*
 * Loads the video meeting list page by page and keeps the rows the fragment shows. Each request
 * asks for the page after the last one stored; a failed code is filtered out on the main thread,
 * responses become display rows on a computation thread, and the results are appended back on the
 * main thread. A loading flag blocks overlapping paged loads, and refresh cancels pending work,
 * empties the rows and starts again from the first page. subscribe must run before the other calls
 * so that the view has its adapter.
 */
package com.melbevex.cloudoa.meeting.video.list;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.MeetingService;
import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.PageReq;
import com.melbevex.cloudoa.dto.meeting.VideoMeetingResp;
import com.melbevex.cloudoa.model.conference.video.ListModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ListPresenter implements ListContract.Presenter {

    private ListContract.View mView;
    private CompositeDisposable mCompositeDisposable;

    /**
     * Holds the index of the last page stored, starting at 0; requests go to this index plus one,
     * and it moves up only when a non-empty page arrives.
     */
    private PageReq mPageReq;

    /**
     * Handed to the view once in subscribe and afterwards only cleared or appended to, never
     * replaced.
     */
    private List<ListModel> datas;

    /**
     * Set when a load starts and cleared in doFinally, which runs after success, error or
     * disposal, so getMoreDatas ignores scroll events during a request.
     */
    private boolean mLoading;

    ListPresenter(ListContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        datas = new ArrayList<>();
        mPageReq = new PageReq();
        mPageReq.setPageIndex(0L);
        mView.setPresenter(this);
    }
    @Override
    public void subscribe() {
        mView.setDatas(datas);
        getDatas();
    }

    @Override
    public void unsubscribe() {
        // Disposing here drops any callbacks that would otherwise reach the view after its views
        // are unbound.
        mCompositeDisposable.clear();
    }

    /* 获取更多数据 */
    @Override
    public void getMoreDatas() {
        // No second page request while one is on its way.
        if (mLoading) {
            return;
        }
        getDatas();
    }

    @Override
    public void refreshData() {
        // Cancelling first keeps an old page request from appending its rows after the list is
        // emptied, and the view is told before the reload so the rows vanish at once.
        mCompositeDisposable.clear();
        mPageReq.setPageIndex(0L);
        datas.clear();
        mView.notifyDataChanged();
        getDatas();
    }

    private void getDatas(){

        mLoading = true;
        mView.showLoadingView();

        // A fresh request object carries the next index, which leaves mPageReq unchanged until the
        // page actually succeeds. Example: after two stored pages the index is 2, and this asks
        // for page 3.
        PageReq pageReq = new PageReq();
        pageReq.setPageIndex(this.mPageReq.getPageIndex() + 1L);
        Disposable subscribe = RetrofitUtils.getRetrofit().create(MeetingService.class)
                .getMeetingList(pageReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<BaseResp<List<VideoMeetingResp>>>() {
                    @Override
                    public boolean test(BaseResp<List<VideoMeetingResp>> baseResp) throws Exception {
                        // This runs on the main thread because it updates the view and shows a
                        // toast; a non-success code shows the done or empty state, shows the
                        // server message and drops the response, so no rows are added and the
                        // index stays where it was.
                        if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), baseResp.code))
                            return true;
                        if (datas.size() > 0) {
                            mView.showCompleteView();
                        } else {
                            mView.showEmptyView();
                        }
                        ToastUtils.showShort(baseResp.msg);
                        return false;
                    }
                })
                .observeOn(Schedulers.computation())
                .map(new Function<BaseResp<List<VideoMeetingResp>>, List<ListModel>>() {
                    @Override
                    public List<ListModel> apply(BaseResp<List<VideoMeetingResp>> baseResp) throws Exception {
                        List<ListModel> listModelList = new ArrayList<>();
                        List<VideoMeetingResp> videoMeetingRespList = baseResp.data;
                        // A missing or empty data list becomes an empty row list, which the
                        // subscriber treats as no more data.
                        if (null == videoMeetingRespList || 0 == videoMeetingRespList.size()) return listModelList;
                        for (VideoMeetingResp videoMeetingResp : videoMeetingRespList){
                            ListModel listModel = new ListModel();
                            listModel.setVideoMeetingResp(videoMeetingResp);
                            listModel.setTitle(videoMeetingResp.getTopic());

                            int status = videoMeetingResp.getStatus();
                            String timeInfo = "";
                            int color = 0;
                            switch (status){
                                case 0:
                                    long startTime = TimeUtils.string2Millis(videoMeetingResp.getStartTime());
                                    // Minutes until the start, cut toward zero by integer
                                    // division. Example: a start 30.5 minutes ahead gives 30 and
                                    // the countdown text, while a start 61 minutes ahead or
                                    // already past gives the not-started text.
                                    long interval = (startTime - System.currentTimeMillis()) / 1000 / 60;
                                    if (0 <= interval && 60 >= interval){
                                        timeInfo = interval + "分钟后开始";
                                    }else {
                                        timeInfo = "未开始";
                                    }
                                    color = ColorUtils.getColor(R.color.phone_number_color);
                                    break;
                                case 1:
                                    timeInfo = "正在进行中";
                                    color = ColorUtils.getColor(R.color.theme_red_color);
                                    break;
                                case 2:
                                    timeInfo = "已结束";
                                    color = ColorUtils.getColor(R.color.one_level_text_color);
                                    break;
                            }
                            // A status other than 0, 1 or 2 leaves the text empty and the color 0.
                            listModel.setStateContent(timeInfo);
                            listModel.setStateColor(color);
                            listModel.setTime(videoMeetingResp.getStartTime());
                            listModelList.add(listModel);
                        }
                        return listModelList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mLoading = false)
                .subscribe(new Consumer<List<ListModel>>() {
                               @Override
                               public void accept(List<ListModel> listModels) throws Exception {
                                   // An empty page never advances the index, so the next scroll
                                   // asks for the same page again; with no rows at all the empty
                                   // state shows, and otherwise a no-more-data toast appears.
                                   if (listModels.size() == 0){
                                       if (datas.size() == 0) {
                                           mView.showEmptyView();
                                       } else {
                                           ToastUtils.showShort(R.string.no_more_data);
                                           mView.showCompleteView();
                                       }
                                       return;
                                   }
                                   mView.showCompleteView();
                                   mPageReq.setPageIndex(mPageReq.getPageIndex() + 1L);
                                   // The old size is the insert position. Example: 10 stored rows
                                   // plus a page of 10 reports 10 rows inserted at position 10.
                                   int itemSize = datas.size();
                                   datas.addAll(listModels);
                                   mView.notifyDataRangeInserted(itemSize, listModels.size());
                               }
                           }
                        , new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors touch neither the rows nor the page index, so scrolling or
                        // refreshing retries the same page.
                        if (datas.size() > 0){
                            mView.showCompleteView();
                        }else {
                            mView.showEmptyView();
                        }
                        LogUtils.e(throwable);
                        // Debug builds show the raw exception text, and other builds show a
                        // generic message.
                        if (MyApplication.DEBUG){
                            ToastUtils.showShort(throwable.toString());
                        }else {
                            ToastUtils.showShort(R.string.wrong_data);
                        }
                    }
                });
        mCompositeDisposable.add(subscribe);
    }
}
