package com.melbevex.cloudoa.main.message;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.data.local.database.dao.MainMessageDao;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.WorkFlowService;
import com.melbevex.cloudoa.message.chat.ChatActivity;
import com.melbevex.cloudoa.message.notice.NoticeListActivity;
import com.melbevex.cloudoa.model.MessageListVO;
import com.melbevex.cloudoa.utils.DialogUtils;
import com.melbevex.cloudoa.view.EverywherePopup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Owns the message list shown by the fragment. Rows come from MainMessageDao in pages of 15, and
 * broadcasts trigger reloads or connection-banner changes.
 */
public class MessagePresenter implements MessageContract.Presenter {

    private MessageContract.View mView;
    private CompositeDisposable mCompositeDisposable;

    private MainMessageDao mainMessageDao;
    private MyReceiver myReceiver;
    private List<MessageListVO> datas;
    private boolean mLoading;

    MessagePresenter(MessageContract.View view) {
        mView = view;
        initMV();
        // setPresenter runs before mCompositeDisposable exists, so the view must not start any
        // load from inside setPresenter.
        mView.setPresenter(this);
        mCompositeDisposable = new CompositeDisposable();
    }

    private void initMV() {
        mainMessageDao = new MainMessageDao();
        myReceiver = new MyReceiver();
        datas = new ArrayList<>();
    }

    @Override
    public void subscribe() {
        initBroadcastReceiver();
        mView.setMessageDatas(datas);
        loadMessageList();
    }

    @Override
    public void unsubscribe() {
        // clear, unlike dispose, leaves the container usable, so subscribe can run again after the
        // view is recreated.
        mCompositeDisposable.clear();
        mView.unRegisterBroadCastReceiver(myReceiver);
    }

    @Override
    public void disposeMessageClick(int position) {
        MessageListVO vo = mView.getItem(position);
        Integer showType = vo.getShowType();
        // Switching on an Integer unboxes it, so a null showType throws NullPointerException.
        switch (showType) {
            // 聊天
            case 0:
                Intent intentIM = new Intent(mView.getViewContext(), ChatActivity.class);
                intentIM.putExtra("user_id", vo.getUser().getId());
                intentIM.putExtra("group", false);
                intentIM.putExtra("water_mark", false);
                mView.openNewActivity(intentIM);
                break;

            // 待处理工作流
            // 通知
            case 1:
            case 2:
                Intent intent = new Intent(mView.getViewContext(), NoticeListActivity.class);
                intent.putExtra("showType", showType);
                mView.openNewActivity(intent);
                break;

            // 讨论组
            case 3:
                Intent intentGroup = new Intent(mView.getViewContext(), ChatActivity.class);
                intentGroup.putExtra("user_id", vo.getUserID());
                intentGroup.putExtra("group", true);
                intentGroup.putExtra("group_name", vo.getTitle());
                intentGroup.putExtra("water_mark", true);
                mView.openNewActivity(intentGroup);
                break;
        }

        // Runs for every row type, after the target screen has been opened.
        clearMsgNum(position);
    }

    @Override
    public void disposeMessageLongClick(int position, View view, int x, int y) {
        MessageListVO vo = mView.getItem(position);
        int showType = vo.getShowType();
        switch (showType) {
            case 0:
            case 3:
                // Only chat and group rows (types 0 and 3) offer deletion.
                deleteChatHint(position, view, x, y);
                break;
        }
    }

    @Override
    public void loadMessageList() {
        mView.showLoadingView();

        // contactId only starts the chain. The query always reads the first 15 rows at offset 0,
        // and datas is replaced on the main thread.
        Disposable subscribe = Observable.just(MyApplication.contactId)
                .subscribeOn(Schedulers.io())
                .map(s -> new ArrayList<>(mainMessageDao.getMainMessageList(15, 0)))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(mainMessageList -> {
                    mView.showCompleteView();

                    datas.clear();
                    datas.addAll(mainMessageList);
                    mView.notifyDataSetChanged();
                })
                .observeOn(Schedulers.io())
                .map(mainMessageList -> mainMessageDao.getUnReadSumCount())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // The workflow refresh runs after datas is reloaded. Otherwise the reload
                    // would put back the stored text of type-1 rows.
                    mView.getMainActivity().setUnReadCount(integer);
                    refreshWorkflowMessage();
                }, throwable -> {
                    // The workflow refresh still runs on failure, so type-1 rows get updated text
                    // either way.
                    mView.showCompleteView();
                    refreshWorkflowMessage();

                    LogUtils.e(throwable);

                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(throwable.toString());
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                    }
                });

        mCompositeDisposable.add(subscribe);
    }

    @Override
    public void getNextPageData() {
        // No second page request while one is on its way.
        if (mLoading) {
            return;
        }
        mLoading = true;
        mView.showLoadingView();

        // The offset is the current list size: with 30 rows loaded, this reads rows 30 to 44.
        Disposable subscribe = Observable.just(mainMessageDao)
                .subscribeOn(Schedulers.io())
                .map(mainMessageDao -> mainMessageDao.getMainMessageList(15, datas.size()))
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mLoading = false)
                .subscribe(mainMessageList -> {
                    mView.showCompleteView();

                    // An empty page inserts nothing; the loading view is already hidden.
                    if (1 > mainMessageList.size()) {
                        return;
                    }

                    // positionStart is taken before addAll. Example: 30 rows plus 15 new gives
                    // notifyItemRangeInserted(30, 15).
                    int positionStart = datas.size();
                    int itemCount = mainMessageList.size();
                    datas.addAll(mainMessageList);
                    mView.notifyItemRangeInserted(positionStart, itemCount);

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

    private void initBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_message");
        intentFilter.addAction("oa_msg_count_refresh");
        intentFilter.addAction("server_link_close");
        intentFilter.addAction("server_link_open");
        mView.registerBroadCastReceiver(intentFilter, myReceiver);
    }

    /**
     * Rows with no unread messages are filtered out, so they cause neither a database write nor a
     * badge change.
     */
    private void clearMsgNum(int position) {

        Disposable subscribe = Observable
                .just(position)
                .subscribeOn(Schedulers.io())
                .filter(positionA -> mView.getItem(positionA).getMsgNum() > 0)
                .doOnNext(positionA -> {
                    MessageListVO vo = mView.getItem(positionA);
                    mainMessageDao.setMsgCountById(vo.getId(), 0);

                    // Notice rows (type 2) also get placeholder text saved to the database.
                    if (2 == vo.getShowType()) {
                        vo.setMessageContent("暂无新消息");
                        mainMessageDao.updateMessage(vo);
                    }

                    mainMessageDao.setMsgCountById(vo.getId(), 0);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(positionA -> {
                    MessageListVO vo = mView.getItem(positionA);
                    // The row's count is subtracted from the badge before setMsgNum(0) below. A
                    // negative result leaves the badge unchanged, e.g. badge 3 minus 5.
                    int count = mView.getMainActivity().getUnReadCount() - vo.getMsgNum();
                    if (count >= 0) {
                        mView.getMainActivity().setUnReadCount(count);
                    }

                    vo.setMsgNum(0);
                    mView.refreshData(positionA);
                }, throwable -> LogUtils.e(throwable));

        mCompositeDisposable.add(subscribe);
    }

    private void refreshWorkflowMessage() {

        // Responses without the success code are filtered out and leave the type-1 text unchanged.
        Disposable subscribe = RetrofitUtils.getRetrofit()
                .create(WorkFlowService.class)
                .getProcessCount()
                .subscribeOn(Schedulers.io())
                .filter(baseResp -> StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), baseResp.code))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResp -> {
                    for (MessageListVO vo : datas) {
                        if (1 == vo.getShowType()) {
                            vo.setMessageContent("您有" + baseResp.data + "条待处理审批单");
                        }
                    }

                    mView.notifyDataSetChanged();
                }, throwable -> {
                    // On a request failure, type-1 rows show zero pending approvals.
                    for (MessageListVO vo : datas) {
                        if (1 == vo.getShowType()) {
                            vo.setMessageContent("您有0条待处理审批单");
                        }
                    }

                    mView.notifyDataSetChanged();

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

    private void deleteChatHint(int position, View view, int x, int y) {
        EverywherePopup everywherePopup = EverywherePopup.create(mView.getActivity())
                .setFocusAndOutsideEnable(true)
                .setContentView(R.layout.menu_pop_delete)
                .setOnMenuClickListener(v -> {
                    // The chat is deleted only after the confirmation dialog is accepted.
                    DialogUtils.alertMakeSureDialog(mView.getViewContext(),
                            "删除后，将清除该聊天的消息记录",
                            () -> deleteChat(position));
                });

        everywherePopup.apply().showEverywhere(view, x, y);
    }

    private void deleteChat(final int position) {
        MessageListVO item = mView.getItem(position);
        // The database row is removed first, then the list entry at the same position. position
        // must still refer to the row the popup was opened on.
        mainMessageDao.deleteById(item.getId());

        // With an int argument this is List.remove(int index), which removes by position.
        datas.remove(position);
        mView.notifyItemRemoved(position);
    }

    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Null intents and blank actions are ignored.
            if (intent == null || StringUtils.isTrimEmpty(intent.getAction())) {
                return;
            }

            String action = intent.getAction();
            switch (action) {
                case "refresh_message":
                    // Reloads only the first 15 rows; rows added by paging are dropped.
                    loadMessageList();
                    break;

                case "oa_msg_count_refresh":
                    refreshWorkflowMessage();
                    break;

                case "server_link_close":
                    mView.setNetCloseViewVisibility(true);
                    break;

                case "server_link_open":
                    mView.setNetCloseViewVisibility(false);
                    break;
            }
        }
    }
}
