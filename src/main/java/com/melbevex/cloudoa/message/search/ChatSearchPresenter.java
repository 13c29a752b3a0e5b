/*
 * Presents a chat message search screen: text typed in the view's search box runs a paged query
 * through MessageDao on an IO thread, each page is turned into display rows, and the rows go into
 * mDatas, the list handed to the view in subscribe. subscribe must run first, because it reads the
 * search scope from the launching intent and wires the text stream. getNextPageData then appends
 * further pages using the pageIndex and searchContent that the text stream last set. Row clicks
 * open either the matching chat or a narrower search for one conversation, and unsubscribe drops
 * every running stream.
 */
package com.melbevex.cloudoa.message.search;

import android.content.Intent;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.data.local.database.dao.MainMessageDao;
import com.melbevex.cloudoa.data.local.database.dao.MessageDao;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.message.chat.ChatActivity;
import com.melbevex.cloudoa.model.MessageDO;
import com.melbevex.cloudoa.model.chat.ChatSearchModel;
import com.melbevex.cloudoa.utils.FontUtils;
import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ChatSearchPresenter implements ChatSearchContract.Presenter {

    private ChatSearchContract.View mView;

    /**
     * Next page to query. Each text change resets it to 0, and each page that returns rows
     * increments it, so the first result page moves it to 1.
     */
    private int pageIndex;
    private boolean loading;
    private String searchContent;
    /**
     * Conversation id from the intent. When it is not blank, every query is limited to it and
     * results get a header row.
     */
    private String searchUserId;
    private int userType;
    private String userName;

    private MessageDao mMessageDao;
    private MainMessageDao mMainMessageDao;
    private UserDao mUserDao;

    private CompositeDisposable mCompositeDisposable;

    /**
     * The same list instance is given to the view in subscribe, so it is cleared and filled in
     * place rather than replaced; refreshData then redraws it.
     */
    private List<ChatSearchModel> mDatas;


    ChatSearchPresenter(ChatSearchContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mDatas = new ArrayList<>();
        mMessageDao = new MessageDao();
        mMainMessageDao = new MainMessageDao();
        mUserDao = new UserDao();

        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        mView.setMessageData(mDatas);

        searchUserId = mView.getIntent().getStringExtra("search_user_id");
        userType = mView.getIntent().getIntExtra("search_type", 0);

        // RxTextView.textChanges emits the box's current text on subscription, so wiring the
        // stream here runs the filter at once.
        initSearchEmitter();

        String content = mView.getIntent().getStringExtra("search_content");
        if (!StringUtils.isTrimEmpty(content)) {
            mView.setSearchContent(content);
            KeyboardUtils.hideSoftInput(mView.getSearchTextView());
        } else {
            KeyboardUtils.showSoftInput(mView.getSearchTextView());
        }

        userName = mView.getIntent().getStringExtra("search_user_name");
        if (!StringUtils.isTrimEmpty(userName)) {
            // Names longer than four characters are cut to four plus an ellipsis, so "Marketing"
            // shows as "Mark..."; names of four or fewer characters are shown whole.
            if (4 < userName.length()) {
                mView.setSearchNameText(userName.substring(0, 4) + "...");
            } else {
                mView.setSearchNameText(userName);
            }
        }
    }

    @Override
    public void unsubscribe() {
        // clear, unlike dispose, keeps the container usable, so a later subscribe can add new
        // streams.
        mCompositeDisposable.clear();
    }

    @Override
    public void getNextPageData() {
        // No second page request while one is on its way.
        if (loading) {
            return;
        }
        loading = true;
        mView.showLoadingView();
        // Queries the page after those shown, using the trimmed text kept by the search stream and
        // the same conversation scope.
        Disposable disposable = Observable.just(searchContent)
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    if (!StringUtils.isTrimEmpty(searchUserId)) {
                        return mMessageDao.search(s, searchUserId, pageIndex, ChatSearchContract.PAGE_SIZE);
                    } else {
                        return mMessageDao.search(s, pageIndex, ChatSearchContract.PAGE_SIZE);
                    }
                })
                .map(this::changeData2Model)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loading = false)
                .subscribe(list -> {
                    mView.showCompleteView();
                    // An empty page adds nothing and leaves pageIndex unchanged, so the next call
                    // asks for the same page again.
                    if (list.size() == 0) return;
                    pageIndex++;
                    // Puts a separator between the rows already shown and the new page, matching
                    // the separators changeData2Model places between messages.
                    if (!mDatas.isEmpty()) {
                        mDatas.add(getIndicatorLine());
                    }
                    mDatas.addAll(list);
                    mView.refreshData();
                }, throwable -> mView.showCompleteView());
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void disposeItemClick(int position) {
        // Only message rows (type 0) react to a click; header and separator rows are ignored.
        ChatSearchModel model = mDatas.get(position);
        switch (model.getType()) {
            case 0:
                openChat(model);
                break;
        }
    }

    private void initSearchEmitter() {
        mView.showLoadingView();
        Disposable disposable = RxTextView.textChanges(mView.getSearchTextView())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(content -> {
                    // Every change, blank or not, restarts paging at 0 before the IO-thread query
                    // reads pageIndex.
                    pageIndex = 0;
                    // Blank text shows the empty view and is dropped, so searchContent keeps its
                    // previous value.
                    if (StringUtils.isTrimEmpty(content.toString())) {
                        mView.showEmptyView();
                        return false;
                    }
                    searchContent = content.toString().trim();
                    mView.setAdapterSearchContent(searchContent);
                    return true;
                })
                .observeOn(Schedulers.io())
                .flatMap(typed -> Observable.just(typed)
                .map(content -> {
                    String text = content.toString().trim();
                    // The query uses the text after FontUtils.trim, while searchContent and the
                    // adapter get the plainly trimmed text.
                    String word = FontUtils.trim(text);
                    if (!StringUtils.isTrimEmpty(searchUserId)) {
                        return mMessageDao.search(word, searchUserId, pageIndex, ChatSearchContract.PAGE_SIZE);
                    } else {
                        return mMessageDao.search(word, pageIndex, ChatSearchContract.PAGE_SIZE);
                    }
                })
                .map(this::changeData2Model)
                .doOnNext(list -> {
                    // With a conversation scope, the header and separator are put in front even
                    // when no message matched, so the list then reaches the subscriber with at
                    // least two rows unless building them fails.
                    if (!StringUtils.isTrimEmpty(searchUserId)) {
                        addUserHintView(searchUserId, list);
                    }
                })
                .onErrorReturnItem(new ArrayList<>()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // An empty result shows the empty view and leaves mDatas untouched. Otherwise
                    // the rows replace mDatas and pageIndex moves past the first page.
                    if (list.size() == 0) {
                        mView.showEmptyView();
                    } else {
                        mView.showCompleteView();
                        pageIndex++;
                        mDatas.clear();
                        mDatas.addAll(list);
                        mView.refreshData();
                    }
                });

        mCompositeDisposable.add(disposable);
    }

    private void addUserHintView(String userId, List<ChatSearchModel> list) {
        // Builds a type 4 header row titled with the conversation's main-message title in quotes,
        // followed by a fixed suffix.
        ChatSearchModel model = new ChatSearchModel();
        model.setType(4);
        String name = mMainMessageDao.queryChatMainMessage(userId).getTitle();
        model.setTitle("\"" + name + "\"" + "的记录");
        // userType 1 takes the group image. Any other value takes the default user photo plus the
        // user's head image id.
        if (1 == userType) {
            model.setImageRes(R.mipmap.group_default);
        } else {
            model.setImageRes(R.drawable.user_default_photo);
            model.setImageId(mUserDao.getUserById(userId).getHeadImageId());
        }

        list.add(0, model);
        list.add(1, getIndicatorLine());
    }

    /**
     * Turns each MessageDO into a type 0 row followed by a type 3 separator, then drops the last
     * separator. Three messages give five rows: message, line, message, line, message.
     */
    private List<ChatSearchModel> changeData2Model(List<MessageDO> list) {
        List<ChatSearchModel> data = new ArrayList<>();

        for (MessageDO messageDO : list) {
            ChatSearchModel model = new ChatSearchModel();
            model.setType(0);
            model.setData(messageDO);

            // A message standing for more than one hit shows a count hint with no highlight and no
            // time. A single hit shows its own text highlighted and its date formatted.
            if (1 < messageDO.getSearchSize()) {
                model.setContent(StringUtils.getString(R.string.search_chat_result_size_hint, messageDO.getSearchSize()));
                model.setChangeColor(false);
                model.setTime("");
            } else {
                model.setContent(messageDO.getMessageContent());
                model.setChangeColor(true);
                model.setTime(TimeUtils.date2String(messageDO.getDate()));
            }

            // Receiver type 1 takes the group image. Other types take the user photo and look up
            // the head image id by the message's user id.
            if (1 == messageDO.getReceiverType()) {
                model.setImageRes(R.mipmap.group_default);
            } else {
                model.setImageRes(R.drawable.user_default_photo);
                model.setImageId(mUserDao.getUserById(messageDO.getUserID()).getHeadImageId());
            }

            String name = mMainMessageDao.queryChatMainMessage(messageDO.getUserID()).getTitle();
            model.setTitle(name);

            data.add(model);
            data.add(getIndicatorLine());
        }

        // Only removes when there was input; with no messages, data is empty and index -1 would
        // throw.
        if (list.size() > 0) {
            data.remove(data.size() - 1);
        }

        return data;
    }

    private ChatSearchModel getIndicator() {
        ChatSearchModel model = new ChatSearchModel();
        model.setType(2);
        return model;
    }

    private ChatSearchModel getIndicatorLine() {
        ChatSearchModel model = new ChatSearchModel();
        model.setType(3);
        return model;
    }

    private void openChat(ChatSearchModel model) {
        MessageDO data = (MessageDO) model.getData();
        
        // A grouped hit opens this search screen again, scoped to that conversation. It passes the
        // extras subscribe reads: receiver type, user id, title and the current search text.
        if (1 < data.getSearchSize()) {
            Intent intent = new Intent(mView.getContext(), ChatSearchActivity.class);
            intent.putExtra("search_type", data.getReceiverType());
            intent.putExtra("search_user_id", data.getUserID());
            intent.putExtra("search_user_name", model.getTitle());
            intent.putExtra("search_content", searchContent);
            mView.startActivity(intent);
            
            return;
        }
        
        // A single hit opens the chat at message id goto_id. Receiver type 1 also passes the group
        // flag and title, and any other type opens nothing.
        switch (data.getReceiverType()) {
            case 0: {
                Intent intent = new Intent(mView.getContext(), ChatActivity.class);
                intent.putExtra("user_id", data.getUserID());
                intent.putExtra("goto_id", data.getId());
                mView.startActivity(intent);
                break;
            }
            case 1: {
                Intent intent = new Intent(mView.getContext(), ChatActivity.class);
                intent.putExtra("user_id", data.getUserID());
                intent.putExtra("group", true);
                intent.putExtra("group_name", model.getTitle());
                intent.putExtra("goto_id", data.getId());
                mView.startActivity(intent);
                break;
            }
        }
    }
}
