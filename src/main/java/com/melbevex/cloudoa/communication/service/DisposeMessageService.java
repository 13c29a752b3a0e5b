/*
 * Runs pushed messages and offline-message pulls through one queue, one task at a time, on an
 * RxJava io thread. Each task is decoded into a MsgData envelope and checked against a fingerprint
 * table so that a message is handled only once. It is then routed by type to a handler for
 * one-to-one chat, group chat, approvals, web notices, plain notices, contact updates or forced
 * logout. Handlers write the local message tables, keep the unread counts on the main message
 * list, broadcast list refreshes and, when called with needNotice set, post system notifications.
 * Handled fingerprints are acked through CommunicationServices, singly for live pushes and in
 * batches for pulled ones. The last seen transfer timestamp is saved per user so the next pull
 * starts from it.
 */
package com.melbevex.cloudoa.communication.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.widget.Toast;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.reflect.TypeToken;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.communication.CommunicationServices;
import com.melbevex.cloudoa.communication.constants.ChatMessageTypeEnum;
import com.melbevex.cloudoa.communication.constants.MsgTypeEnum;
import com.melbevex.cloudoa.communication.model.ChatMessageDO;
import com.melbevex.cloudoa.communication.model.MsgData;
import com.melbevex.cloudoa.constans.NotifictionConstans;
import com.melbevex.cloudoa.contacts.services.UpdateContractServices;
import com.melbevex.cloudoa.data.local.database.dao.LoginUserDao;
import com.melbevex.cloudoa.data.local.database.dao.MainMessageDao;
import com.melbevex.cloudoa.data.local.database.dao.MessageDao;
import com.melbevex.cloudoa.data.local.database.dao.NoticeMessageDao;
import com.melbevex.cloudoa.data.local.database.dao.PushMessageDao;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.data.local.sp.manage.MySPConstants;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.MessageService;
import com.melbevex.cloudoa.dto.BaseEvent;
import com.melbevex.cloudoa.dto.message.AckResp;
import com.melbevex.cloudoa.dto.message.GetOfflineMessageReq;
import com.melbevex.cloudoa.dto.message.OfflineMessageResp;
import com.melbevex.cloudoa.dto.message.OnlyNoticeData;
import com.melbevex.cloudoa.dto.message.WebNoticeData;
import com.melbevex.cloudoa.dto.message.WorkFlowNotificationData;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.message.chat.ChatActivity;
import com.melbevex.cloudoa.message.notice.NoticeListActivity;
import com.melbevex.cloudoa.model.LoginUser;
import com.melbevex.cloudoa.model.MessageDO;
import com.melbevex.cloudoa.model.MessageListVO;
import com.melbevex.cloudoa.model.PushMessageDO;
import com.melbevex.cloudoa.model.message.NotifyListShowModel;
import com.melbevex.cloudoa.utils.LogoutUtils;
import com.melbevex.cloudoa.utils.notification.NotificationUtils;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;

/**
 * Eagerly created singleton, so every caller shares the queue, the flag and the DAOs below. The
 * two put methods are synchronized, and the completion callbacks lock this instance explicitly
 * before they touch the queue or the flag.
 */
public class DisposeMessageService {
    /**
     * Map key that tags each queued task: "0" for a pushed message to decode, "1" for a request to
     * pull offline messages from the server.
     */
    private final String DISPOSE_TYPE = "disposeType";

    /**
     * Holds the running task's subscription and any logout subscription. init() clears it, which
     * disposes whatever is still running.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    /**
     * True while one task is in flight, so tasks run strictly one after another. It is volatile
     * because the io thread that finishes a task resets it.
     */
    private volatile boolean dispose;

    /**
     * Pending tasks in arrival order; dispose() always takes index 0.
     */
    private volatile List<Map<String, String>> messageQueue;

    private MainMessageDao mainMessageDao;

    private MessageDao messageDao;

    private UserDao userDao;

    private NoticeMessageDao noticeMessageDao;

    private LoginUserDao loginUserDao;

    private PushMessageDao pushMessageDao;

    /**
     * init() runs after the field initializers, so mCompositeDisposable already exists when init
     * clears it.
     */
    private DisposeMessageService() {
        init();
    }

    private static final DisposeMessageService INSTANCE = new DisposeMessageService();

    public static DisposeMessageService getInstance() {
        return INSTANCE;
    }

    /**
     * Recreates the DAOs and drops every pending task. Clearing the composite disposes the running
     * task, so its completion callback never fires. That is why the flag is reset here; without it
     * no later task would ever start.
     */
    public void init() {
        mainMessageDao = new MainMessageDao();
        messageDao = new MessageDao();
        userDao = new UserDao();
        noticeMessageDao = new NoticeMessageDao();
        loginUserDao = new LoginUserDao();
        pushMessageDao = new PushMessageDao();
        messageQueue = new ArrayList<>();
        mCompositeDisposable.clear();
        dispose = false;
    }

    /**
     * 将普通推送消息添加进队列
     */
    public synchronized void putMessageTask(Map<String, String> message) {
        // The tag is written into the caller's own map, and that same map object is what gets
        // queued.
        message.put(DISPOSE_TYPE, "0");
        messageQueue.add(message);
        // Starts work at once if nothing is running; otherwise the running task's callback picks
        // this entry up later.
        dispose();
    }

    /**
     * 将拉取离线消息任务添加进队列
     */
    public synchronized void putOfflineMessageTask() {
        // The task carries no payload; the request's timestamp is read only when the task runs.
        Map<String, String> message = new HashMap<>(8);
        message.put(DISPOSE_TYPE, "1");
        messageQueue.add(message);
        dispose();
    }

    /**
     * Takes the head of the queue and runs it, but only when no task is running and the queue is
     * not empty. Callers must hold this instance's lock. When a task ends, with success or error,
     * the flag is cleared and dispose() is called again, so the queue drains one entry per round
     * until it is empty.
     */
    private void dispose() {
        if (dispose) {
            return;
        }
        if (messageQueue.size() == 0) {
            return;
        }
        dispose = true;
        // remove(0) runs here, on the caller's thread and under the lock. observeOn then moves the
        // switch and the handlers onto Schedulers.io, so the caller returns without waiting for
        // them.
        Disposable disposable = Observable.just(messageQueue.remove(0))
                .observeOn(Schedulers.io())
                .flatMap(stringStringMap -> {
                    switch (stringStringMap.get(DISPOSE_TYPE)) {
                        case "1":
                            return disposeOfflineTask();
                        case "0":
                            return disposeMessage(stringStringMap);
                        // Any other tag completes at once as a no-op, so the queue moves on.
                        default:
                            return Observable.just(true);
                    }
                })
                .subscribe(aBoolean -> {
                    // Inside the lambda, this is the service instance, so this lock is the same
                    // monitor the synchronized put methods use.
                    synchronized (this) {
                        dispose = false;
                        dispose();
                    }
                }, throwable -> {
                    // Handler failures also release the flag and take the next task, so one bad
                    // task does not stall the queue. These include parse errors, a missing notice
                    // row and network errors from the offline pull.
                    synchronized (this) {
                        dispose = false;
                        dispose();
                    }
                    // Debug builds log the throwable; release builds report it to Bugly as a
                    // caught exception.
                    if (MyApplication.DEBUG) {
                        LogUtils.e(throwable);
                    } else {
                        CrashReport.postCatchedException(throwable);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Reads the fingerPrint, userId and dataContent entries of a pushed message and handles it
     * synchronously on the current io thread. It emits true unless handling throws.
     */
    private Observable<Boolean> disposeMessage(Map<String, String> stringStringMap) {
        return Observable.just(stringStringMap)
                .doOnNext(stringStringMap1 -> disposeMessage(stringStringMap1.get("fingerPrint"), stringStringMap1.get("userId"), stringStringMap1.get("dataContent")))
                .map(stringStringMap1 -> true);
    }

    @SuppressWarnings({"WeakerAccess", "unchecked"})
    private Observable<Boolean> disposeOfflineTask() {
        GetOfflineMessageReq req = new GetOfflineMessageReq();
        // Asks for messages after the timestamp saved in the current user's config_<id>
        // preferences, or after 0 when none is saved yet.
        req.setTransferTimeStamp(SPUtils.getInstance("config_" + MyApplication.getInstance().getCurrentUser().getId()).getLong(MySPConstants.UserConfig.LAST_MESSAGE_TIME, 0));
        return RetrofitUtils.getRetrofit().create(MessageService.class)
                .getOfflineMessage(req)
                .doOnNext(respBaseResp -> {
                    // A non-success code (compared ignoring case) or a blank body ends the task
                    // quietly, with no ack sent.
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), respBaseResp.code)) {
                        return;
                    }
                    if (StringUtils.isTrimEmpty(respBaseResp.data)) {
                        return;
                    }
                    // The pulled body goes through the same decoding path as a push. Each response
                    // gets a new random fingerprint, so it has its own dedupe record and ack. The
                    // messages inside are deduplicated one by one in disposeOfflineMessage.
                    disposeMessage(UUID.randomUUID().toString(), "", respBaseResp.data);
                })
                .map(baseResp -> true);
    }

    /**
     * Decodes one envelope, drops it if it was already handled, records it, routes it by type and
     * then acks it. The fingerprint is stored before the handler runs, so if the handler throws,
     * the message stays marked as handled and no ack is sent.
     */
    @SuppressWarnings({"WeakerAccess", "unchecked"})
    private void disposeMessage(String fingerPrint, String userId, String dataContent) {
        MsgData msgData = GsonUtils.fromJson(dataContent, MsgData.class);
        // A missing or blank type, or one that MsgTypeEnum does not know, returns without an ack.
        if (msgData == null || StringUtils.isTrimEmpty(msgData.type)) {
            return;
        }
        MsgTypeEnum msgTypeEnum = MsgTypeEnum.getEnum(msgData.type);
        if (msgTypeEnum == null) {
            return;
        }
        // A fingerprint from the caller wins; otherwise the one inside the envelope is used.
        if (StringUtils.isTrimEmpty(fingerPrint)) {
            fingerPrint = msgData.fingerPrint;
        }
        // With no fingerprint from either source there is no dedupe, and the message is handled
        // every time it arrives.
        if (!StringUtils.isTrimEmpty(fingerPrint)) {
            if (pushMessageDao.messageDisposed(fingerPrint)) {
                return;
            }
            PushMessageDO messageDO = new PushMessageDO();
            messageDO.setFingerPrint(fingerPrint);
            pushMessageDao.insertMessage(messageDO);
        }

        // Saved before routing, so an offline pull started after this point asks only for later
        // messages.
        if (msgData.transferTimeStamp != null) {
            SPUtils.getInstance("config_" + MyApplication.getInstance().getCurrentUser().getId()).put(MySPConstants.UserConfig.LAST_MESSAGE_TIME, msgData.transferTimeStamp.longValue());
        }

        switch (msgTypeEnum) {
            case OFFLINE_MSG:
                disposeOfflineMessage(GsonUtils.toJson(msgData.data));
                break;
            case KICK_OFF:
            case PASSWORD_RESET:
                // Parsed again with a typed TypeToken to read data as OfflineMessageResp. The
                // server's text replaces the default text when it is not blank.
                MsgData<OfflineMessageResp> respMsgData = GsonUtils.fromJson(dataContent, new TypeToken<MsgData<OfflineMessageResp>>() {
                }.getType());
                String kickOffMessage = "您的账号已在其它设备上登录";
                if (respMsgData.data != null && !StringUtils.isTrimEmpty(respMsgData.data.getMessage())) {
                    kickOffMessage = respMsgData.data.getMessage();
                }
                // A Toast needs a Looper thread, hence the hop from the io thread to the main
                // thread before the logout.
                Observable.just(kickOffMessage).observeOn(AndroidSchedulers.mainThread()).subscribe(this::disposeKickOff);
                break;
            case WORKFLOW_PUSH:
                disposeWorkFlowMessage(dataContent, true);
                break;
            case CHAT:
                disposeChatMessage(dataContent, true);
                break;
            case GROUP_CHAT:
                disposeGroupMessage(dataContent, true);
                break;
            case PAYROLL_PUSH:
            case NOTICE_PUSH:
            case NEWS_PUSH:
            case SCHEDULE_NOTICE:
                disposeWebNotice(dataContent, true);
                break;
            case TXL_PUSH:
                disposeContractUpdate();
                break;
            case MSG_NOTICE:
                onlyNotice(dataContent, true);
                break;
            default:
                break;
        }
        // Sent for every routed type, including TXL_PUSH and the default branch. The fingerprint
        // may be blank when neither source supplied one.
        sendAck(fingerPrint);
    }

    /**
     * Handles notice, payroll, news and schedule pushes. It bumps the shared showType 2 row of the
     * main list, stores a notice entry and, when needNotice is set, posts a notification. It needs
     * at least one main-list row with showType 2; otherwise get(0) throws and the task ends
     * through the error handler.
     */
    private void disposeWebNotice(String dataContent, boolean needNotice) {
        MsgData<WebNoticeData> msgData = (MsgData<WebNoticeData>) GsonUtils.fromJson(dataContent, new TypeToken<MsgData<WebNoticeData>>() {
        }.getType());
        String content;
        String title;
        int imageId;
        int noticeDefaultId;
        MsgTypeEnum msgTypeEnum = MsgTypeEnum.getEnum(msgData.type);
        if (msgTypeEnum == null) {
            return;
        }
        // Each type gets its own summary text, title, icon and fixed notification id; chat instead
        // passes a random id.
        switch (msgTypeEnum) {
            case NOTICE_PUSH:
                content = "您有1条公告，待查看";
                title = "公告";
                imageId = R.mipmap.notice_icon;
                noticeDefaultId = NotifictionConstans.NOTICE_PUSH_ID;
                break;
            case PAYROLL_PUSH:
                content = "您有1条工资单，待查收";
                title = "工资单";
                imageId = R.mipmap.payroll_icon;
                noticeDefaultId = NotifictionConstans.PAYROLL_PUSH_ID;
                break;
            case NEWS_PUSH:
                content = "您有1条企业新闻，待查看";
                title = "企业新闻";
                imageId = R.mipmap.news_icon;
                noticeDefaultId = NotifictionConstans.NEWS_PUSH_ID;
                break;
            case SCHEDULE_NOTICE:
                content = "您有1条日程提醒，待查看";
                title = MsgTypeEnum.SCHEDULE_NOTICE.getDesc();
                imageId = R.mipmap.schedule_icon;
                noticeDefaultId = NotifictionConstans.SCHEDULE_PUSH_ID;
                break;
            default:
                return;
        }
        MessageListVO messageListVO = (mainMessageDao.queryMainMessageByShowType(2)).get(0);
        messageListVO.setMessageContent(content);
        messageListVO.setDate(msgData.sendTime);
        messageListVO.setTitle(StringUtils.getString(R.string.message_notice));
        messageListVO.setShowType(2);
        // receiveStatus 1 leaves the unread count alone; null or any other value adds one, so 4
        // becomes 5. No cap at 99 is applied here, unlike approvals.
        if (msgData.receiveStatus == null || 1 != msgData.receiveStatus) {
            messageListVO.setMsgNum(messageListVO.getMsgNum() + 1);
        }
        // This row is updated in place, while the chat and approval handlers delete their rows and
        // insert new ones.
        mainMessageDao.updateMessage(messageListVO);
        NotifyListShowModel model = new NotifyListShowModel();
        model.setType(msgTypeEnum.getType());
        model.setTitle(title);
        model.setTime(msgData.sendTime);
        model.setImageRes(imageId);
        model.setContent(msgData.data.getMessage());
        model.setData(msgData.data.getData());
        noticeMessageDao.insertMessage(model);
        if (!needNotice) {
            return;
        }
        // The list refresh goes out even for messages already received; only the notification
        // depends on receiveStatus.
        MyApplication.getInstance().sendBroadcast(new Intent("refresh_message"));
        if (msgData.receiveStatus == null || 1 != msgData.receiveStatus) {
            Intent noticeListIntent = new Intent(MyApplication.getInstance(), NoticeListActivity.class);
            noticeListIntent.putExtra("showType", 2);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching PendingIntent for
            // NoticeListActivity and refreshes its showType extra.
            PendingIntent pendingIntentNotice = PendingIntent.getActivity(MyApplication.getInstance(), 0, noticeListIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationUtils.showNotification(messageListVO.getTitle(), content, noticeDefaultId, NotificationUtils.CHANNEL_WORKFLOW, pendingIntentNotice);
        }
    }

    /**
     * 处理单聊消息
     */
    private void disposeChatMessage(String dataContent, boolean needNotice) {
        MsgData<ChatMessageDO> msgData = (MsgData<ChatMessageDO>) GsonUtils.fromJson(dataContent, new TypeToken<MsgData<ChatMessageDO>>() {
        }.getType());
        ChatMessageDO chatMessageDO = msgData.data;
        // A message with a blank body is dropped before anything is stored or acked by this
        // handler.
        if (StringUtils.isTrimEmpty(chatMessageDO.getData())) {
            return;
        }
        String userId;
        User user = MyApplication.getInstance().getCurrentUser();
        // The conversation key is the other party. For a message the current user sent, that is
        // the receiver; otherwise it is the sender.
        if (StringUtils.equalsIgnoreCase(chatMessageDO.getSendUserID(), user.getId())) {
            userId = chatMessageDO.getReceiveUserID();
        } else {
            userId = chatMessageDO.getSendUserID();
        }
        MessageDO messageDO = new MessageDO();
        messageDO.setUserID(userId);
        messageDO.setSendUserID(chatMessageDO.getSendUserID());
        messageDO.setType(chatMessageDO.getType());
        messageDO.setMessageContent(chatMessageDO.getData());
        messageDO.setDate(TimeUtils.string2Date(msgData.sendTime));
        // 0 marks a one-to-one message; the group handler stores 1.
        messageDO.setReceiverType(0);
        messageDao.insertMessage(messageDO);

        // The list title is taken from the peer's entry in the local user table.
        User userById = userDao.getUserById(userId);

        // The peer's previous main-list row, or null; only its unread count is carried over.
        MessageListVO messageListVO = mainMessageDao.queryChatMainMessage(userId);
        MessageListVO chatMessageListVO = new MessageListVO();
        chatMessageListVO.setType(MsgTypeEnum.CHAT.getType());
        chatMessageListVO.setUserID(userId);
        chatMessageListVO.setTitle(userById.getName());
        // Image, voice, file, video and location messages show a fixed hint string in the list.
        // Any other type shows the body itself.
        if (StringUtils.equalsIgnoreCase(ChatMessageTypeEnum.IMAGE.getType(), chatMessageDO.getType())) {
            chatMessageListVO.setMessageContent(StringUtils.getString(R.string.message_image_content_hint));
        } else if (StringUtils.equalsIgnoreCase(ChatMessageTypeEnum.VOICE.getType(), chatMessageDO.getType())) {
            chatMessageListVO.setMessageContent(StringUtils.getString(R.string.message_voice_content_hint));
        } else if (StringUtils.equalsIgnoreCase(ChatMessageTypeEnum.FILE.getType(), chatMessageDO.getType())) {
            chatMessageListVO.setMessageContent(StringUtils.getString(R.string.message_file_content_hint));
        } else if (StringUtils.equalsIgnoreCase(ChatMessageTypeEnum.VIDEO.getType(), chatMessageDO.getType())) {
            chatMessageListVO.setMessageContent(StringUtils.getString(R.string.message_video_content_hint));
        } else if (StringUtils.equalsIgnoreCase(ChatMessageTypeEnum.LOCATION.getType(), chatMessageDO.getType())) {
            chatMessageListVO.setMessageContent(StringUtils.getString(R.string.message_location_content_hint));
        } else {
            chatMessageListVO.setMessageContent(messageDO.getMessageContent());
        }
        chatMessageListVO.setDate(msgData.sendTime);
        chatMessageListVO.setShowType(0);
        // Unread rules, first match wins. If the chat with this peer is open, the count is 0. If
        // the current user sent the message, or receiveStatus is 1, the previous count is kept.
        // Otherwise it is the previous count plus one (2 becomes 3), or 1 when no row existed.
        if (StringUtils.equalsIgnoreCase(MyApplication.getInstance().getChatUserId(), userId)) {
            chatMessageListVO.setMsgNum(0);
        } else if (StringUtils.equalsIgnoreCase(MyApplication.getInstance().getCurrentUser().getId(), chatMessageDO.getSendUserID())) {
            chatMessageListVO.setMsgNum(messageListVO == null ? 0 : messageListVO.getMsgNum());
        } else {
            if (msgData.receiveStatus != null && 1 == msgData.receiveStatus) {
                chatMessageListVO.setMsgNum(messageListVO == null ? 0 : messageListVO.getMsgNum());
            } else {
                chatMessageListVO.setMsgNum(messageListVO == null ? 1 : messageListVO.getMsgNum() + 1);
            }
        }
        // The delete comes before the insert, so the peer keeps a single row of this type.
        mainMessageDao.deleteChatMessage(userId, chatMessageListVO.getType());
        mainMessageDao.insertMessage(chatMessageListVO);
        if (!needNotice) {
            return;
        }
        MyApplication.getInstance().sendBroadcast(new Intent("refresh_message"));
        // No notification when that conversation is open or the message was already received.
        if (StringUtils.equalsIgnoreCase(MyApplication.getInstance().getChatUserId(), userId)) {
            return;
        }
        if (msgData.receiveStatus != null && 1 == msgData.receiveStatus) {
            return;
        }
        Intent chatIntent = new Intent(MyApplication.getInstance(), ChatActivity.class);
        chatIntent.putExtra("user_id", chatMessageListVO.getUserID());
        PendingIntent pendingIntentChat = PendingIntent.getActivity(MyApplication.getInstance(), 0, chatIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // A new random id is passed for each message, where web notices pass a fixed id per type.
        NotificationUtils.showNotification(chatMessageListVO.getTitle(), chatMessageListVO.getMessageContent(), new Random().nextInt(), NotificationUtils.CHANNEL_CHAT, pendingIntentChat);
    }

    /**
     * 处理群消息
     */
    private void disposeGroupMessage(String dataContent, boolean needNotice) {
        MsgData<ChatMessageDO> msgData = (MsgData<ChatMessageDO>) GsonUtils.fromJson(dataContent, new TypeToken<MsgData<ChatMessageDO>>() {
        }.getType());
        ChatMessageDO chatMessageDO = msgData.data;
        // A blank body is dropped before anything is stored.
        if (StringUtils.isTrimEmpty(chatMessageDO.getData())) {
            return;
        }
        MessageDO messageDO = new MessageDO();
        // For groups the receiver id is the conversation key, used for the stored message, the
        // main-list row and the chat intent.
        messageDO.setUserID(chatMessageDO.getReceiveUserID());
        messageDO.setSendUserID(chatMessageDO.getSendUserID());
        messageDO.setType(chatMessageDO.getType());
        messageDO.setMessageContent(chatMessageDO.getData());
        messageDO.setDate(TimeUtils.string2Date(msgData.sendTime));
        messageDO.setReceiverType(1);
        messageDao.insertMessage(messageDO);

        // Uses the same lookup as one-to-one chat, keyed by the receiver id.
        MessageListVO messageListVO = mainMessageDao.queryChatMainMessage(chatMessageDO.getReceiveUserID());
        MessageListVO chatMessageListVO = new MessageListVO();
        chatMessageListVO.setType(MsgTypeEnum.GROUP_CHAT.getType());
        chatMessageListVO.setUserID(chatMessageDO.getReceiveUserID());
        chatMessageListVO.setTitle(chatMessageDO.getReceiveName());
        if (StringUtils.equalsIgnoreCase(ChatMessageTypeEnum.IMAGE.getType(), chatMessageDO.getType())) {
            chatMessageListVO.setMessageContent(StringUtils.getString(R.string.message_image_content_hint));
        } else if (StringUtils.equalsIgnoreCase(ChatMessageTypeEnum.VOICE.getType(), chatMessageDO.getType())) {
            chatMessageListVO.setMessageContent(StringUtils.getString(R.string.message_voice_content_hint));
        } else if (StringUtils.equalsIgnoreCase(ChatMessageTypeEnum.URL_SHARE.getType(), chatMessageDO.getType())) {
            chatMessageListVO.setMessageContent(StringUtils.getString(R.string.message_share_content_hint));
        } else if (StringUtils.equalsIgnoreCase(ChatMessageTypeEnum.FILE.getType(), chatMessageDO.getType())) {
            chatMessageListVO.setMessageContent(StringUtils.getString(R.string.message_file_content_hint));
        } else if (StringUtils.equalsIgnoreCase(ChatMessageTypeEnum.VIDEO.getType(), chatMessageDO.getType())) {
            chatMessageListVO.setMessageContent(StringUtils.getString(R.string.message_video_content_hint));
        } else if (StringUtils.equalsIgnoreCase(ChatMessageTypeEnum.GROUP_NOTICE.getType(), chatMessageDO.getType())) {
            // Group notices put the notice text into the group_notice_main_hint format. If that
            // group is open, an EventBus event lets the open screen refresh its notice.
            chatMessageListVO.setMessageContent(StringUtils.getString(R.string.group_notice_main_hint, messageDO.getMessageContent()));
            if (StringUtils.equalsIgnoreCase(MyApplication.getInstance().getChatUserId(), chatMessageDO.getReceiveUserID())) {
                //刷新群公告
                EventBus.getDefault().post(new BaseEvent("refresh_message_group_notice", messageDO.getMessageContent()));
            }
        } else if (StringUtils.equalsIgnoreCase(ChatMessageTypeEnum.LOCATION.getType(), chatMessageDO.getType())) {
            chatMessageListVO.setMessageContent(StringUtils.getString(R.string.message_location_content_hint));
        } else {
            chatMessageListVO.setMessageContent(messageDO.getMessageContent());
        }
        chatMessageListVO.setDate(msgData.sendTime);
        // showType 3 marks group rows in the main list; one-to-one rows use 0.
        chatMessageListVO.setShowType(3);
        // The same unread rules as one-to-one chat apply, keyed by the receiver id: open group
        // gives 0, own or already received messages keep the count, and others add one.
        if (StringUtils.equalsIgnoreCase(MyApplication.getInstance().getChatUserId(), chatMessageDO.getReceiveUserID())) {
            chatMessageListVO.setMsgNum(0);
        } else if (StringUtils.equalsIgnoreCase(MyApplication.getInstance().getCurrentUser().getId(), chatMessageDO.getSendUserID())) {
            chatMessageListVO.setMsgNum(messageListVO == null ? 0 : messageListVO.getMsgNum());
        } else {
            if (msgData.receiveStatus != null && 1 == msgData.receiveStatus) {
                chatMessageListVO.setMsgNum(messageListVO == null ? 0 : messageListVO.getMsgNum());
            } else {
                chatMessageListVO.setMsgNum(messageListVO == null ? 1 : messageListVO.getMsgNum() + 1);
            }
        }
        // Replaces the group's row so only one row of this type remains for it.
        mainMessageDao.deleteChatMessage(chatMessageListVO.getUserID(), chatMessageListVO.getType());
        mainMessageDao.insertMessage(chatMessageListVO);
        if (!needNotice) {
            return;
        }
        MyApplication.getInstance().sendBroadcast(new Intent("refresh_message"));
        // Notifies only for unreceived messages, in a group that is not open, sent by someone
        // other than the current user.
        if (msgData.receiveStatus != null && 1 == msgData.receiveStatus) {
            return;
        }
        if (!StringUtils.equalsIgnoreCase(MyApplication.getInstance().getChatUserId(), chatMessageDO.getReceiveUserID())) {
            if (!StringUtils.equalsIgnoreCase(MyApplication.getInstance().getCurrentUser().getId(), chatMessageDO.getSendUserID())) {
                Intent groupIntent = new Intent(MyApplication.getInstance(), ChatActivity.class);
                groupIntent.putExtra("user_id", chatMessageListVO.getUserID());
                // These extras open ChatActivity in group mode with the group's title.
                groupIntent.putExtra("group", true);
                groupIntent.putExtra("group_name", chatMessageListVO.getTitle());
                PendingIntent pendingIntentGroup = PendingIntent.getActivity(MyApplication.getInstance(), 0, groupIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationUtils.showNotification(chatMessageListVO.getTitle(), chatMessageListVO.getMessageContent(), new Random().nextInt(), NotificationUtils.CHANNEL_CHAT, pendingIntentGroup);
            }
        }
    }

    /**
     * 处理通讯录更新消息
     */
    private void disposeContractUpdate() {
        // Without a stored login the sync is skipped; otherwise the stored token, enterprise id,
        // user id and enterprise version drive the contact update.
        LoginUser loginUser = loginUserDao.getLoginUser();
        if (loginUser == null) {
            return;
        }

        UpdateContractServices.getInstance().updateContractWithToken(
                loginUser.getToken(), loginUser.getEntId(), loginUser.getUserId(), loginUser.getEntVersion()
        );
    }

    /**
     * 处理审批流程消息
     */
    private void disposeWorkFlowMessage(String dataContent, boolean needNotice) {
        // Handles approval pushes by rebuilding the single showType 1 row of the main list. For
        // unreceived messages with needNotice set, it also posts a notification carrying the
        // instance name from the payload.
        MsgData<WorkFlowNotificationData> msgData = (MsgData<WorkFlowNotificationData>) GsonUtils.fromJson(dataContent, new TypeToken<MsgData<WorkFlowNotificationData>>() {
        }.getType());
        WorkFlowNotificationData data = msgData.data;
        // An empty result is allowed here and treated as having no previous count.
        List<MessageListVO> workflowMessageListVOS = mainMessageDao.queryMainMessageByShowType(1);
        MessageListVO workflowMessageListVO;
        if (workflowMessageListVOS.size() > 0) {
            workflowMessageListVO = workflowMessageListVOS.get(0);
        } else {
            workflowMessageListVO = null;
        }
        MessageListVO messageListVO = new MessageListVO();
        messageListVO.setType(MsgTypeEnum.WORKFLOW_PUSH.getType());
        messageListVO.setTitle(StringUtils.getString(R.string.approval_notice));
        messageListVO.setMessageContent("您有新的待处理审批单");
        messageListVO.setDate(msgData.sendTime);
        messageListVO.setShowType(1);
        // receiveStatus 1 keeps the previous count; otherwise the count grows by one, starting at
        // 1 when no row existed.
        if (msgData.receiveStatus != null && 1 == msgData.receiveStatus) {
            messageListVO.setMsgNum(workflowMessageListVO == null ? 0 : workflowMessageListVO.getMsgNum());
        } else {
            messageListVO.setMsgNum(workflowMessageListVO == null ? 1 : workflowMessageListVO.getMsgNum() + 1);
        }
        // The count is capped: a previous 99 plus one gives 100, which is stored as 99.
        if (99 < messageListVO.getMsgNum()) {
            messageListVO.setMsgNum(99);
        }
        // Every showType 1 row is removed before the new one is inserted, which leaves exactly
        // one.
        mainMessageDao.deleteByShowType(1);
        mainMessageDao.insertMessage(messageListVO);
        if (!needNotice) {
            return;
        }
        MyApplication.getInstance().sendBroadcast(new Intent("refresh_message"));
        if (msgData.receiveStatus != null && 1 == msgData.receiveStatus) {
            return;
        }
        // oa_msg_count_refresh is sent only for unreceived approvals, after the general list
        // refresh.
        MyApplication.getInstance().sendBroadcast(new Intent("oa_msg_count_refresh"));
        Intent noticeListIntent = new Intent(MyApplication.getInstance(), NoticeListActivity.class);
        noticeListIntent.putExtra("showType", 1);
        PendingIntent pendingIntentWorkFlow = PendingIntent.getActivity(MyApplication.getInstance(), 0, noticeListIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationUtils.showNotification("您有1条审批单，待处理", data.getInsName(), new Random().nextInt(), NotificationUtils.CHANNEL_WORKFLOW, pendingIntentWorkFlow);
    }

    /**
     * Must run on the main thread because of the Toast. The logout subscription is kept in
     * mCompositeDisposable, so a later init() disposes it as well.
     */
    private void disposeKickOff(String kickOffMessage) {
        Toast.makeText(MyApplication.getInstance(), kickOffMessage, Toast.LENGTH_LONG).show();
        mCompositeDisposable.add(LogoutUtils.logout());
    }

    /**
     * 处理离线消息拉去的消息
     */
    @SuppressWarnings({"unchecked", "WeakerAccess"})
    private void disposeOfflineMessage(String dataContent) {
        // Handles a pulled batch: dataContent is a JSON array of strings, each a full MsgData
        // envelope. Messages are stored without notifications or per-message broadcasts, and acks
        // are batched. Kick-off and contact updates are deferred until after the loop, so each
        // runs once per batch at most.
        List<AckResp> ackRespList = new ArrayList<>();
        boolean hasKickOff = false;
        boolean hasContractUpdate = false;
        List<String> listJson = GsonUtils.fromJson(dataContent, GsonUtils.getListType(String.class));
        for (String json : listJson) {
            MsgData msgData = GsonUtils.fromJson(json, MsgData.class);
            if (msgData == null) {
                continue;
            }
            // Unlike a live push, a pulled message without its own fingerprint is skipped entirely
            // and never acked.
            if (StringUtils.isTrimEmpty(msgData.type) || StringUtils.isTrimEmpty(msgData.fingerPrint)) {
                continue;
            }
            MsgTypeEnum msgTypeEnum = MsgTypeEnum.getEnum(msgData.type);
            if (msgTypeEnum == null) {
                continue;
            }
            // Fingerprints already handled are skipped and not acked again.
            if (pushMessageDao.messageDisposed(msgData.fingerPrint)) {
                continue;
            }
            PushMessageDO messageDO = new PushMessageDO();
            messageDO.setFingerPrint(msgData.fingerPrint);
            pushMessageDao.insertMessage(messageDO);

            // Written per message, so the saved value ends as the one from the last message in the
            // list that carries a timestamp.
            if (msgData.transferTimeStamp != null) {
                SPUtils.getInstance("config_" + MyApplication.getInstance().getCurrentUser().getId()).put(MySPConstants.UserConfig.LAST_MESSAGE_TIME, msgData.transferTimeStamp.longValue());
            }

            switch (msgTypeEnum) {
                case CHAT:
                    disposeChatMessage(json, false);
                    break;
                case GROUP_CHAT:
                    disposeGroupMessage(json, false);
                    break;
                case WORKFLOW_PUSH:
                    disposeWorkFlowMessage(json, false);
                    break;
                case NOTICE_PUSH:
                case PAYROLL_PUSH:
                case NEWS_PUSH:
                case SCHEDULE_NOTICE:
                    disposeWebNotice(json, false);
                    break;
                case TXL_PUSH:
                    // Deferred: any number of contact updates in one pull leads to a single sync
                    // after the loop.
                    hasContractUpdate = true;
                    break;
                case KICK_OFF:
                    // Deferred so that all acks go out before the logout. PASSWORD_RESET has no
                    // case here and falls to default.
                    hasKickOff = true;
                    break;
                case MSG_NOTICE:
                    onlyNotice(json, false);
                    break;
                default:
                    break;
            }
            // Every message that passed the checks is acked, whatever its type.
            AckResp ackResp = new AckResp();
            ackResp.setFingerPrint(msgData.fingerPrint);
            ackRespList.add(ackResp);
            // Flushes once the batch reaches ten, so 23 messages are acked as 10, 10 and then the
            // final 3.
            if (9 < ackRespList.size()) {
                sendAck(ackRespList);
                ackRespList.clear();
            }
        }
        // Sends the remainder, which is anything under ten left after the last full batch.
        if (ackRespList.size() > 0) {
            sendAck(ackRespList);
        }
        if (hasKickOff) {
            // This kick-off Toast has empty text, since no message text is read from the pulled
            // envelopes.
            mCompositeDisposable.add(Observable.just("").observeOn(AndroidSchedulers.mainThread()).subscribe(s -> disposeKickOff("")));
        }
        if (hasContractUpdate) {
            disposeContractUpdate();
        }
        // Both refresh broadcasts go out once after the loop, replacing the per-message ones that
        // needNotice false suppressed.
        MyApplication.getInstance().sendBroadcast(new Intent("refresh_message"));
        MyApplication.getInstance().sendBroadcast(new Intent("oa_msg_count_refresh"));
    }

    /**
     * Wraps one fingerprint in a one-element list and sends it as an ACK through
     * CommunicationServices.
     */
    private void sendAck(String fingerPrint) {
        AckResp ackResp = new AckResp();
        ackResp.setFingerPrint(fingerPrint);
        List<AckResp> ackRespList = new ArrayList<>();
        ackRespList.add(ackResp);
        CommunicationServices.getInstance().sendMessage("0", MsgTypeEnum.ACK, ackRespList);
    }

    /**
     * Sends a prepared batch as one ACK message; the caller clears its list after this returns.
     */
    private void sendAck(List<AckResp> ackRespList) {
        CommunicationServices.getInstance().sendMessage("0", MsgTypeEnum.ACK, ackRespList);
    }


    /**
     * 处理消息推送
     */
    private void onlyNotice(String dataContent, boolean needNotice) {
        // Handles plain notices by storing them in the notice list with a bell icon and bumping
        // the shared showType 2 row. Like disposeWebNotice, it needs that row to exist, or get(0)
        // throws.
        MsgData<OnlyNoticeData> msgData = (MsgData<OnlyNoticeData>) GsonUtils.fromJson(dataContent, new TypeToken<MsgData<OnlyNoticeData>>() {
        }.getType());
        OnlyNoticeData data = msgData.data;
        if (data == null) {
            return;
        }
        MsgTypeEnum msgTypeEnum = MsgTypeEnum.getEnum(msgData.type);
        if (msgTypeEnum == null) {
            return;
        }
        MessageListVO messageListVO = (mainMessageDao.queryMainMessageByShowType(2)).get(0);
        // The main-list row shows this notice's title as its summary.
        messageListVO.setMessageContent(data.getTitle());
        messageListVO.setDate(msgData.sendTime);
        messageListVO.setTitle(StringUtils.getString(R.string.message_notice));
        messageListVO.setShowType(2);
        // Adds one unread unless receiveStatus is 1; no cap is applied.
        if (msgData.receiveStatus == null || 1 != msgData.receiveStatus) {
            messageListVO.setMsgNum(messageListVO.getMsgNum() + 1);
        }
        mainMessageDao.updateMessage(messageListVO);
        NotifyListShowModel model = new NotifyListShowModel();
        model.setType(msgTypeEnum.getType());
        model.setTitle(data.getTitle());
        model.setTime(msgData.sendTime);
        model.setImageRes(R.mipmap.circle_bell);
        model.setContent(msgData.data.getMessage());
        model.setData(data.getMessage());
        noticeMessageDao.insertMessage(model);
        if (!needNotice) {
            return;
        }
        MyApplication.getInstance().sendBroadcast(new Intent("refresh_message"));
        if (msgData.receiveStatus != null && 1 == msgData.receiveStatus) {
            return;
        }
        // Uses the overload without a PendingIntent, on the system channel, with a random id per
        // notice.
        NotificationUtils.showNotification(data.getTitle(), data.getMessage(), new Random().nextInt(), NotificationUtils.CHANNEL_SYSTEM);
    }

}
