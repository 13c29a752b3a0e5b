/*
 * Builds the rows of a home screen list and keeps the view in step with each change. subscribe
 * hands one list to the view, then a chained request appends banner, date, pending-workflow and
 * news rows to it, with a notify call for each block. Click handlers read the row at a given
 * position and open a web page or a workflow screen. Switching between news and notices, and
 * paging, replace or extend only the rows after the type 7 title row. A dispose flag lets one load
 * run at a time, and a broadcast receiver re-fetches the workflow rows in place.
 */
package com.melbevex.cloudoa.main.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.HomeService;
import com.melbevex.cloudoa.data.remote.service.WorkFlowService;
import com.melbevex.cloudoa.dto.PageReq;
import com.melbevex.cloudoa.dto.home.ImageResp;
import com.melbevex.cloudoa.dto.home.NewsResp;
import com.melbevex.cloudoa.dto.main.GetHomeDataResp;
import com.melbevex.cloudoa.dto.oa.EntryItem;
import com.melbevex.cloudoa.dto.workflow.FlowInsSummary;
import com.melbevex.cloudoa.model.main.HomeViewModel;
import com.melbevex.cloudoa.utils.StatisticsUtil;
import com.melbevex.cloudoa.webview.view.WebViewActivity;
import com.melbevex.cloudoa.workflow.constants.StepStatusEnum;
import com.melbevex.cloudoa.workflow.create.CreateWorkFlowActivity;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public class HomePresenter implements HomeContract.Presenter {

    private HomeContract.View mView;

    private MyReceiver myReceiver;

    /**
     * Selects the feed: 0 asks getNoticeData for news and any other value asks for notices. It is
     * also stored as the data of the title row built in getHomeData2Show.
     */
    private int newsNoticeType = 0;

    /**
     * Last page that loaded for the current feed. loadMoreData requests this value plus one, and
     * the value moves forward only after a page arrives successfully.
     */
    private Long newsNoticePage = 1L;

    private CompositeDisposable mCompositeDisposable;

    /**
     * Set to true while a load is running, so click, refresh and load-more calls return early. The
     * subscribers clear it on success and on error.
     */
    private boolean dispose = false;

    /**
     * Rows in display order: an optional type 1 banner row, a type 5 date row, type 6 workflow
     * rows or one type 8 row, a type 7 title row, then type 4 news rows or one type 9 row.
     */
    private List<HomeViewModel> models;

    HomePresenter(HomeContract.View view){
        mView = view;
        models = new ArrayList<>();
        myReceiver = new MyReceiver();
        mCompositeDisposable = new CompositeDisposable();
        // Registers this presenter with the view, so the view can call back into it.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // The list is cleared and handed to the view while empty. Every later change adds or
        // removes items in place and then calls the notify method with the same indices.
        models.clear();
        mView.setDatas(models);
        getHomeData2Show();//主页data 数据初始化
        initBroadcastReceiver();
    }

    @Override
    public void unsubscribe() {
        if (myReceiver != null) {
            mView.unRegisterBroadCastReceiver(myReceiver);
        }
        // clear() cancels running requests but leaves the composite usable, so a later subscribe
        // can add new ones to it.
        mCompositeDisposable.clear();
    }

    @Override
    public void disposeClickBannerView(ImageResp resp) {
        // A missing or blank banner URL is ignored without a message. The marquee and news
        // handlers show a toast in that case.
        if (resp == null || StringUtils.isTrimEmpty(resp.getUrl())) {
            return;
        }
        openViewWithUrl(resp.getUrl(), false);
        StatisticsUtil.INSTANCE.saveInfo("button_home_banner");
    }

    @Override
    public void disposeClickMarqueeView(GetHomeDataResp.MarqueeData data) {
        if (data == null || StringUtils.isTrimEmpty(data.getUrl())){
            ToastUtils.showShort(R.string.wrong_url);
            return;
        }
        openViewWithUrl(data.getUrl(), false);
    }

    @Override
    public void disposeClickNewsView(int pos) {
        // pos must be a valid index into models. Only type 4 rows get a URL, so any other row ends
        // in the toast branch.
        String url = models.get(pos).getUrl();
        if (StringUtils.isTrimEmpty(url)) {
            ToastUtils.showShort(R.string.wrong_url);
            return;
        }
        // News pages open with the single-login flag set. Banner and marquee links open with it
        // cleared.
        openViewWithUrl(url, true);
        StatisticsUtil.INSTANCE.saveInfo("button_home_news");
    }

    @Override
    public void disposeClickWorkflow(int pos) {
        // Assumes the row at pos is a type 6 row whose data is a FlowInsSummary. Any other row
        // fails here with a cast or null error.
        FlowInsSummary item = (FlowInsSummary) models.get(pos).getData();
        Intent intent = new Intent(mView.getViewContext(), CreateWorkFlowActivity.class);
        intent.putExtra("work_flow_instance_id", item.getInsId());
        intent.putExtra("work_flow_item_id", item.getItemId());
        intent.putExtra("office_document", false);
        intent.putExtra("work_flow_title", "待我审批的");
        intent.putExtra("office_document_title", "待办公文");
        intent.putExtra("approve",false );
        mView.openNewView(intent);
        StatisticsUtil.INSTANCE.saveInfo("button_home_workflow");
    }

    @Override
    public void onClickNotice() {
        if (dispose) {
            return;
        }
        dispose = true;
        // Switching feeds always restarts at page 1, so getNoticeData clears the previous feed's
        // rows before it inserts the new ones.
        newsNoticeType = 1;
        newsNoticePage = 1L;
        mCompositeDisposable.add(getNoticeData(newsNoticeType, newsNoticePage)
        .subscribe(aBoolean -> dispose = false, throwable -> dispose = false));
        StatisticsUtil.INSTANCE.saveInfo("button_home_notice");
    }

    @Override
    public void onClickNews() {
        if (dispose) {
            return;
        }
        dispose = true;
        newsNoticeType = 0;
        newsNoticePage = 1L;
        mCompositeDisposable.add(getNoticeData(newsNoticeType, newsNoticePage)
                .subscribe(aBoolean -> dispose = false, throwable -> dispose = false));
        StatisticsUtil.INSTANCE.saveInfo("button_home_news");
    }


    @Override
    public void loadMoreData() {
        if (dispose) {
            return;
        }
        dispose = true;
        // newsNoticePage is not changed here. For example, after page 2 has loaded this call
        // requests page 3, and the field becomes 3 only if that request succeeds, so a failed load
        // repeats the same page next time.
        mCompositeDisposable.add(getNoticeData(newsNoticeType, newsNoticePage + 1L)
                .subscribe(aBoolean -> dispose = false, throwable -> dispose = false));
    }

    @Override
    public void refreshData() {
        if (dispose) {
            return;
        }
        dispose = true;
        // The size is taken before clearing so the view is told to remove exactly the old rows.
        // dispose stays true until the subscriber in getHomeData2Show resets it.
        int i = models.size();
        models.clear();
        mView.notifyItemRangeRemoved(0, i);
        newsNoticeType=0;
        getHomeData2Show();

    }

    /**
     * Three requests run one after another through flatMap. Each stage appends its rows on the
     * main thread, so rows always arrive in the order banner, then date and workflow, then title
     * and news. An error in any stage skips the remaining stages and goes to the error handler.
     */
    private void getHomeData2Show() {
        PageReq<List<Integer>> imgPage = new PageReq<>();
        imgPage.setCurrentPage(1L);

        Disposable disposable = RetrofitUtils.getRetrofit()
                .create(HomeService.class)
                .getImageList(imgPage) //首页请求
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(bannerImages -> {
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), bannerImages.code)) {
                        // A banner row is added only when the response succeeds and has at least
                        // one image. The images are sorted by their natural ordering first.
                        if (bannerImages.data.getList().size() >= 1) {
                            HomeViewModel item = new HomeViewModel();
                            item.setType(1);
                            //排序
                            Collections.sort(bannerImages.data.getList());
                            item.setData(bannerImages.data.getList());
                            models.add(item); //banner data加入
                            mView.notifyItemInserted(models.size() - 1);
                        }
                    } else {
                        dispose = false;
                    }
                })
                .flatMap(images -> {
                    PageReq<List<Integer>> todoPage = new PageReq<>();//待办事项
                    todoPage.setCurrentPage(1L);
                    return RetrofitUtils.getRetrofit().create(WorkFlowService.class)
                            .getInstanceList(todoPage, StepStatusEnum.PROCESSING.getState())
                            .subscribeOn(Schedulers.io());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(todo -> {
                    List<HomeViewModel> temp = new ArrayList<>();

                    HomeViewModel date = new HomeViewModel();//日期处理
                    date.setType(5);

                    SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.getDefault());
                    // The date row text is the month and day in the pattern above, followed by the
                    // weekday in Chinese.
                    String day = TimeUtils.getNowString(format) + " " + TimeUtils.getChineseWeek(new Date());
                    date.setData(day);//日期data加入
                    temp.add(date);

                    // At most two workflow instances become type 6 rows. For example, five pending
                    // items give two rows. A failed or empty response gives a single type 8 row
                    // instead, so the block always has at least one row to replace later in
                    // refreshTodo.
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), todo.code) && todo.data.getList() != null && todo.data.getList().size() != 0) {
                        int count=0;
                        for (FlowInsSummary work : todo.data.getList()) {//待办事项加入
                            if (2==count) {
                                break;//待办事项只保留两条，多余的不展示
                            }
                            HomeViewModel workflow = new HomeViewModel();
                            workflow.setType(6);
                            workflow.setData(work);
                            temp.add(workflow);
                            count++;
                        }
                    } else {
                        HomeViewModel workflow = new HomeViewModel();
                        workflow.setType(8);
                        temp.add(workflow);
                    }


                    int i = models.size();
                    models.addAll(temp);
                    mView.notifyItemRangeInserted(i, temp.size());
                })
                .flatMap(images -> {

                    PageReq<Long> newsPage = new PageReq<>();//新闻通知model
                    // Resets paging, so the first loadMoreData after a home load asks for page 2.
                    newsNoticePage=1L;//新闻通知model
                    newsPage.setCurrentPage(newsNoticePage);//新闻通知model
                    newsPage.setPageSize(HomeContract.PAGE_SIZE);
                    return RetrofitUtils.getRetrofit().create(HomeService.class)
                            .getMobileNews(newsPage)
                            .subscribeOn(Schedulers.io());

                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(news -> {
                    List<HomeViewModel> temp = new ArrayList<>();
                    //新闻是由标题+tab组成
                    HomeViewModel title = new HomeViewModel();
                    title.setType(7);
                    // Holds the current feed type. After refreshData this is always 0.
                    title.setData(newsNoticeType);
                    temp.add(title);

                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), news.code) && news.data!=null && news.data.getList()!=null && !news.data.getList().isEmpty()) {
                        for (NewsResp resp : news.data.getList()) {
                            HomeViewModel newsItem = new HomeViewModel();
                            newsItem.setType(4);
                            newsItem.setTitle(resp.getTitle());
                            newsItem.setTime(resp.getCreateTime());
                            newsItem.setImageId(resp.getImgId());
                            newsItem.setUrl(resp.getHomeUrl());
                            temp.add(newsItem);
                        }
                    } else {
                        HomeViewModel emptyNews = new HomeViewModel();
                        emptyNews.setType(9);
                        temp.add(emptyNews);
                    }

                    int i = models.size();
                    models.addAll(temp);
                    mView.notifyItemRangeInserted(i, temp.size());

                }).subscribe(o -> {
                    dispose=false;
                }, throwable -> {
                    dispose = false;
                    // Debug builds show and log the raw exception. Other builds report it to Bugly
                    // and pick the toast based on network connectivity.
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(throwable.toString());
                        LogUtils.e(throwable);
                    }else {
                        CrashReport.postCatchedException(throwable);
                        if (NetworkUtils.isConnected()) {
                            ToastUtils.showShort(R.string.wrong_data);
                        } else {
                            ToastUtils.showShort(R.string.net_close_hint);
                        }

                    }

                });

        mCompositeDisposable.add(disposable);

    }

    private void openViewWithUrl(String url, boolean isLogin){
        Intent intent = new Intent(mView.getViewContext(), WebViewActivity.class);
        EntryItem entryItem = new EntryItem();
        entryItem.setValue(url);
        // The boolean is turned into EntryItem's single-login constant, and the item is passed to
        // WebViewActivity under the "data" key.
        entryItem.setSingleLogin(isLogin? EntryItem.SINGLE_LOGIN : EntryItem.UN_SINGLE_LOGIN);
        intent.putExtra("data", entryItem);
        mView.openNewView(intent);
    }

    /**
     * Returns an unstarted observable; the three callers subscribe to it and add the subscription
     * to the composite. The network call runs on the io scheduler, and the filtering and list
     * changes run on the main thread. It emits true once for each successful page and emits
     * nothing for a response that is not a success.
     */
    private Observable<Boolean> getNoticeData(int type, Long page){
        PageReq<List<Integer>> mPage = new PageReq<>();
        mPage.setCurrentPage(page);
        mPage.setPageSize(HomeContract.PAGE_SIZE);

        return Observable.just(type)//新闻或公告
                .subscribeOn(Schedulers.io())
                .flatMap(page1->{
                    // A nonzero type uses the notice endpoint and zero uses the news endpoint.
                    // Both get the same page request.
                    if (type!=0) {
                        return RetrofitUtils.getRetrofit().create(HomeService.class)
                                .getMobileNotice(mPage);
                    }
                    return RetrofitUtils.getRetrofit().create(HomeService.class)
                            .getMobileNews(mPage);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .filter(listBaseResp -> {
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), listBaseResp.code)) {
                        return true;
                    }else {
                        ToastUtils.showShort(listBaseResp.msg);
                        // If the first page fails, the old rows under the title are replaced by a
                        // single type 9 row, so rows from the other feed don't stay on screen. A
                        // failure on a later page leaves the list as it is.
                        if (1L == page) {
                            removeAllNewsOrNotices();
                            HomeViewModel emptyNews = new HomeViewModel();
                            emptyNews.setType(9);
                            models.add(emptyNews);
                            mView.notifyItemInserted(models.size() - 1);
                        }
                        dispose=false;
                        return false;
                    }
                })
                .doOnNext(news -> {
                    List<HomeViewModel> temp = new ArrayList<>();
                    if (news.data != null && news.data.getList() != null &&
                            !news.data.getList().isEmpty()) {
                        for (NewsResp resp : news.data.getList()) {
                            HomeViewModel newsItem = new HomeViewModel();
                            newsItem.setType(4);
                            newsItem.setTitle(resp.getTitle());
                            newsItem.setTime(resp.getCreateTime());
                            newsItem.setImageId(resp.getImgId());
                            newsItem.setUrl(resp.getHomeUrl());
                            temp.add(newsItem);
                        }
                    }

                    // Page 1 replaces the feed. An empty result becomes one type 9 row, and the
                    // old rows are removed before the insert index is read, so the new rows land
                    // right after the title.
                    if(1L == page){
                        if (temp.size() == 0) {
                            HomeViewModel emptyNews = new HomeViewModel();
                            emptyNews.setType(9);
                            temp.add(emptyNews);
                        }
                        removeAllNewsOrNotices();
                    }
                    // Unboxes page. A successful page is stored so that the next loadMoreData asks
                    // for the page after it.
                    if (page>0) {
                        newsNoticePage = page;
                    }
                    int i = models.size();
                    models.addAll(temp);
                    mView.notifyItemRangeInserted(i, temp.size());

                })
                .map(listBaseResp -> true);
    }

    /**
     * Removes every row after the first type 7 row. Once sta becomes true, no later row is
     * checked. If there is no type 7 row, nothing is removed and count stays 0.
     */
    private void removeAllNewsOrNotices(){
        Iterator<HomeViewModel> iterator = models.iterator();
        int count =0;
        boolean sta=false;
        // 删除新闻/公告标题（type 7）之后的所有项
        while (iterator.hasNext()) {
            HomeViewModel model = iterator.next();
            if (sta) {
                iterator.remove();
                count++;
                continue;
            }
            sta = 7 == model.getType();
        }
        // After removal, models.size() is the index where the removed block started. For example,
        // with 10 rows and the title at index 4, five rows are removed and the view is told to
        // remove 5 rows starting at position 5.
        mView.notifyItemRangeRemoved(models.size(), count);
    }

    private void refreshTodo(){
        if(dispose){
            return;
        }
        dispose = true;
        PageReq<List<Integer>> todoPage = new PageReq<>();
        // Requests page 0, whereas the home load asks for page 1.
        todoPage.setCurrentPage(0L);
        Disposable subscribe = RetrofitUtils.getRetrofit()
                .create(WorkFlowService.class)
                .getInstanceList(todoPage, StepStatusEnum.PROCESSING.getState())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(todo -> {
                    // index is the position of the first type 6 or 8 row and num counts all such
                    // rows. For example, banner, date, 6, 6, title gives index 2 and num 2.
                    int index = -1, num = 0;//待办事项的起始位置与数量
                    //待办事项删除
                    for (int i = 0; i < models.size(); i++) {
                        if (8 == models.get(i).getType() || 6 == models.get(i).getType()) {
                            if (-1 == index) {
                                index = i;
                            }
                            num++;
                        }
                    }
                    for (int i = 0; i < num; i++) {
                        // Removing at the same index num times works only because the type 6 and 8
                        // rows sit next to each other, as getHomeData2Show builds them.
                        models.remove(index);
                    }
                    mView.notifyItemRangeRemoved(index, num);
                    List<HomeViewModel> temp = new ArrayList<>();
                    //待办事项插入
                    if (StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), todo.code) && todo.data.getList() != null && todo.data.getList().size() != 0) {
                        int count=0;

                        for (FlowInsSummary work : todo.data.getList()) {
                            if (2==count) {
                                break;
                            }
                            HomeViewModel workflow = new HomeViewModel();
                            workflow.setType(6);
                            workflow.setData(work);
                            temp.add(workflow);
                            count++;
                        }
                    } else {
                        HomeViewModel workflow = new HomeViewModel();
                        workflow.setType(8);
                        temp.add(workflow);
                    }
                    // The new block of at most two type 6 rows, or one type 8 row, goes back in at
                    // the position the old block held, so the title and news rows keep their
                    // order.
                    models.addAll(index, temp);
                    mView.notifyItemRangeInserted(index, temp.size());

                    dispose=false;
                }, throwable -> dispose = false);
        mCompositeDisposable.add(subscribe);
    }

    private void initBroadcastReceiver(){
        IntentFilter filter = new IntentFilter();
        filter.addAction("oa_msg_count_refresh");
        // The receiver is registered through the view on each subscribe call and unregistered
        // through the view in unsubscribe.
        mView.registerBroadCastReceiver(filter, myReceiver);
    }

    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Ignores a null intent or a blank action.
            if (intent == null || StringUtils.isTrimEmpty(intent.getAction())) {
                return;
            }
            switch (intent.getAction()) {
                case "oa_msg_count_refresh":
                    // refreshTodo returns at once if another load is already running, so a
                    // broadcast that arrives during a load is dropped.
                    refreshTodo();
                    break;
                default:
                    break;
            }
        }
    }
}
