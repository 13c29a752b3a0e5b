/*
 * Runs a single chat screen, one-to-one or group, between a view, local message tables and the
 * server. subscribe reads the chat target from the launching intent. It then loads a first page of
 * stored messages, turns them into row models through data2ShowModel and hands the view one list
 * (mDatas) that later paging, refreshes, clicks and voice playback all index into. Outgoing text,
 * image, file, voice, video and location messages are first written to the local message table and
 * the conversation summary list, then uploaded where needed, then passed to CommunicationServices.
 * Nearly every async job is tracked in one CompositeDisposable, and unsubscribe clears it along
 * with the list, player and EventBus registration.
 */
package com.melbevex.cloudoa.message.chat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.communication.CommunicationServices;
import com.melbevex.cloudoa.communication.constants.ChatMessageTypeEnum;
import com.melbevex.cloudoa.communication.constants.MsgTypeEnum;
import com.melbevex.cloudoa.communication.model.ChatMessageDO;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.constans.MessageFileTypeEnum;
import com.melbevex.cloudoa.data.local.database.dao.MainMessageDao;
import com.melbevex.cloudoa.data.local.database.dao.MessageDao;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.FileService;
import com.melbevex.cloudoa.data.remote.service.GroupService;
import com.melbevex.cloudoa.data.remote.service.OaService;
import com.melbevex.cloudoa.dto.BaseEvent;
import com.melbevex.cloudoa.dto.chat.ChatVoice;
import com.melbevex.cloudoa.dto.file.FileStorage;
import com.melbevex.cloudoa.dto.group.GetGroupReq;
import com.melbevex.cloudoa.dto.message.LocationMessageData;
import com.melbevex.cloudoa.dto.message.VideoMessageData;
import com.melbevex.cloudoa.dto.share.ShareReq;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.function.file.select.SelectFileTempActivity;
import com.melbevex.cloudoa.function.file.select.SelectFileTempContract;
import com.melbevex.cloudoa.function.image.ShowImageActivity;
import com.melbevex.cloudoa.function.location.TakeLocationActivity;
import com.melbevex.cloudoa.function.location.TakeLocationContract;
import com.melbevex.cloudoa.function.video.play.PlayVideoActivity;
import com.melbevex.cloudoa.function.video.take.TakeVideoActivity;
import com.melbevex.cloudoa.group.complaint.ComplaintActivity;
import com.melbevex.cloudoa.group.create.CreateGroupActivity;
import com.melbevex.cloudoa.model.MessageDO;
import com.melbevex.cloudoa.model.MessageListVO;
import com.melbevex.cloudoa.model.chat.ChatMessagesViewModel;
import com.melbevex.cloudoa.model.chat.EmoticonModel;
import com.melbevex.cloudoa.model.chat.FunctionModel;
import com.melbevex.cloudoa.model.image.ShowImageModel;
import com.melbevex.cloudoa.utils.ContactUtils;
import com.melbevex.cloudoa.utils.DialogUtils;
import com.melbevex.cloudoa.utils.EmoticonUtils;
import com.melbevex.cloudoa.utils.NetFileUtils;
import com.melbevex.cloudoa.utils.RecordManager;
import com.melbevex.cloudoa.utils.ReqPermissionUtils;
import com.melbevex.cloudoa.utils.WebViewUtils;
import com.melbevex.cloudoa.utils.file.FileDownloadUtils;
import com.melbevex.cloudoa.utils.file.OpenFileUtils;
import com.melbevex.cloudoa.utils.notification.NotificationUtils;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Presenter for the chat view; as a RecordManager.VoiceListener it receives the microphone volume
 * while recording and maps it to a hint image in onVoiceChange.
 */
public class ChatPresenter implements ChatContract.Presenter, RecordManager.VoiceListener {

    /**
     * Source of the Context, the launching intent, adapter notifications and activity launches;
     * every UI effect of this presenter goes through it.
     */
    private ChatContract.View mView;

    /**
     * Collects the async jobs started here so that unsubscribe can dispose them together and stop
     * late callbacks from reaching a closed view.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Local store for chat rows; it is both written (on send) and paged (on load and refresh).
     */
    private MessageDao messageDao;

    /**
     * Same instance the view renders after setListDatas, so every position handed to the click
     * handlers indexes this list, and every change here must be followed by a matching notify call
     * on the view.
     */
    private List<ChatMessagesViewModel> mDatas;
    /**
     * True while getMoreData has a page query in flight; cleared only by that chain's doFinally.
     */
    private boolean mLoading;

    /**
     * Bottom-panel entries in display order; onItemClick turns a grid position back into an entry
     * through this list.
     */
    private ArrayList<FunctionModel> functionModels;

    /**
     * Created lazily on the first recording that has microphone permission, then reused.
     */
    private RecordManager mRecordManager;

    private UserDao mUserDao;

    /**
     * Id of the peer user or, when group is true, of the group; also the key for stored rows and
     * the conversation summary entry.
     */
    private String userID;
    /**
     * Chooses receiverType 1 for group and 0 for one-to-one in every query and insert, and
     * GROUP_CHAT versus CHAT as the transport and summary type.
     */
    private boolean group;
    private String groupName;
    /**
     * Id of a message to open the chat at; -1 means open at the newest page.
     */
    private int gotoId;

    /**
     * Wall-clock start of the current recording in ms; 0 tells stopRecording that starting failed,
     * so the file is discarded.
     */
    private long startRecordTime;

    private MediaPlayer mMediaPlayer;
    /**
     * Index in mDatas of the voice row marked as playing, or -1 when none has played yet.
     */
    private int playVoicePosition = -1;
    /**
     * Row to scroll to after the first load; stays -1 when no gotoId was given, which initChatList
     * clamps to 0.
     */
    private int gotoPosition = -1;

    /**
     * Timestamp of the last row that received a visible time label; as a field it carries across
     * every data2ShowModel call, so labels on later pages depend on pages converted earlier.
     */
    private long lastShowDatetime = 0;

    /**
     * Last watermark image decoded from a download; dowldImage with a null url shows this cached
     * copy again, which may still be null.
     */
    private Bitmap bitmap;

    /**
     * Server-side watermark settings filled by getWaterMarkList and read by shows(); the intent
     * extras above hold a separate set passed by the caller.
     */
    private List<String> idList;
    private boolean water_mark_flag;
    private String water_mark_text;
    private String water_mark_image;
    private int water_mark_direction;
    private String oaWaterMark_img;
    private String oaWaterMark_text;
    private int direction;

    /**
     * initMV runs first so mDatas and the DAOs exist before the view can call back; setPresenter
     * comes last, once the presenter is fully built.
     */
    ChatPresenter(ChatContract.View view) {
        mView = view;
        initMV();
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    /**
     * Must run before any other presenter call that uses the chat target, because every query,
     * insert and send reads userID and group set here from the intent extras.
     */
    @Override
    public void subscribe() {
        userID = mView.getViewIntent().getStringExtra("user_id");
        group = mView.getViewIntent().getBooleanExtra("group", false);
        groupName = mView.getViewIntent().getStringExtra("group_name");
        gotoId = mView.getViewIntent().getIntExtra("goto_id", -1);
        water_mark_flag = mView.getViewIntent().getBooleanExtra("water_mark", false);
        water_mark_text = mView.getViewIntent().getStringExtra("water_mark_text");
        water_mark_image = mView.getViewIntent().getStringExtra("water_mark_image");
        water_mark_direction = mView.getViewIntent().getIntExtra("water_mark_direction", 0);
        // The image extra only decides whether to draw; the bitmap argument is null and just the
        // caller's text, flag and direction are passed on.
        if (water_mark_flag && water_mark_image != null) {
            mView.updateWaterMark(null, water_mark_text, water_mark_flag, water_mark_direction);
        }
        // Without a target id, setup stops here: no list is attached, nothing is loaded and
        // EventBus is not registered.
        if (StringUtils.isTrimEmpty(userID)) {
            return;
        }
        NotificationUtils.clearNotification();
        mView.getComplianttype(group);
        // Either branch ends with the action menu shown, since inside the group branch group is
        // true.
        if (!group) {
            mView.setActionMenuVisibility(true);
        }
        if (group) {
            mView.setActionMenuVisibility(group);
        }
        mView.setListDatas(mDatas);
        // The application records the open chat id while this screen is active; unsubscribe resets
        // it to an empty string.
        MyApplication.getInstance().setChatUserId(userID);
        getWaterMarkList();
        // Function and emoticon panels are filled before the first message page, which is loaded
        // asynchronously.
        setFunctionModels();
        setEmoticonModels();
        initChatList();
        if (group) {
            getGroupNotice();
        }
        // Registered last, after the list and title setup, so group notice and rename events only
        // arrive once setup has run.
        EventBus.getDefault().register(this);
    }

    /**
     * Reverses subscribe: stops event delivery, clears the open chat id, stops and frees the
     * player, empties the shared list and disposes every tracked job.
     */
    @Override
    public void unsubscribe() {
        EventBus.getDefault().unregister(this);
        MyApplication.getInstance().setChatUserId("");
        // Runs before release so the playing row's flag is cleared while mMediaPlayer is still
        // usable.
        stopPlayVoice();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mDatas.clear();
        mCompositeDisposable.clear();
    }

    /**
     * Used for plain content such as text and group notices: on an io thread it stores the row,
     * replaces the chat's summary entry and sends the same string over CommunicationServices; on
     * success the main thread broadcasts refresh_message with gotoBottom so the list reloads and
     * shows the new row.
     */
    @Override
    public void sendMessage(String data, String type) {
        Disposable disposable = Observable.just(data)
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    // The sender's User is attached to the row so data2ShowModel can show its name
                    // in group chats.
                    User user = mUserDao.getUserById(MyApplication.contactId);
                    MessageDO messageDO = new MessageDO();
                    messageDO.setSendUserID(MyApplication.contactId);
                    messageDO.setUserID(userID);
                    messageDO.setType(type);
                    messageDO.setMessageContent(s);
                    messageDO.setUser(user);
                    messageDO.setDate(TimeUtils.getNowDate());
                    messageDO.setReceiverType(group ? 1 : 0);
                    messageDao.insertMessage(messageDO);
                    MessageListVO messageListVO = new MessageListVO();
                    messageListVO.setUserID(userID);
                    if (group) {
                        messageListVO.setTitle(groupName);
                        messageListVO.setType(MsgTypeEnum.GROUP_CHAT.getType());
                        messageListVO.setShowType(3);
                    } else {
                        messageListVO.setType(MsgTypeEnum.CHAT.getType());
                        // For one-to-one chats the summary title is the peer's name from the local
                        // user table.
                        messageListVO.setTitle(mUserDao.getUserById(userID).getName());
                        messageListVO.setShowType(0);
                    }
                    messageListVO.setMessageContent(messageDO.getMessageContent());
                    messageListVO.setDate(TimeUtils.getNowString());
                    MainMessageDao messageListDao = new MainMessageDao();
                    // Delete then insert keeps a single summary entry per chat id and type,
                    // holding the newest content and time.
                    messageListDao.deleteChatMessage(userID, messageListVO.getType());
                    messageListDao.insertMessage(messageListVO);
                    // Sending happens inside the same io step, after both local writes, so a
                    // failure in storing the row stops the send and reaches the error handler.
                    sendMsg(type, data);
                    return messageDO;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageDO -> {
                    Intent intent = new Intent("refresh_message");
                    intent.putExtra("gotoBottom", true);
                    MyApplication.getInstance().sendBroadcast(intent);
                }, e -> {
                    // Debug builds show the raw exception; release builds show a generic message
                    // and write the error to the log file.
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(e.toString());
                        LogUtils.e(e);
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                        LogUtils.file(e);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Opens the group screen in edit mode for this chat; the group flag is passed under the key
     * "compliant".
     */
    @Override
    public void clickActionMore() {
        Intent intent = new Intent(this.mView.getContext(), CreateGroupActivity.class);
        intent.putExtra("edit", true);
        intent.putExtra("group_id", userID);
        intent.putExtra("compliant",group);
        mView.startActivity(intent);
    }

    /**
     * Opens the complaint screen with the chat id and the group flag, so the same screen serves
     * users and groups.
     */
    @Override
    public void complanitClick() {
        Intent intent = new Intent(this.mView.getContext(), ComplaintActivity.class);
        intent.putExtra("group_id", userID);
        intent.putExtra("compliant_type",group);
        mView.startActivity(intent);
    }

    /**
     * A null url reuses the cached bitmap without any request; otherwise the image is downloaded
     * and decoded, replaces the cache and is shown. BitmapFactory returns null for bytes it cannot
     * decode, and that null is passed on as is.
     */
    @Override
    public void dowldImage(String url, String text, boolean water_mark_flag, int watr_mark_direction) {
    if (url==null){
    mView.showWaterMark(bitmap,text,water_mark_flag,watr_mark_direction);
    }else {
      Disposable disposable = RetrofitUtils.getRetrofit().create(FileService.class)
          .download(url)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(responseBody -> {
            byte[] imagebyte = responseBody.bytes();
            bitmap = BitmapFactory.decodeByteArray(imagebyte, 0, imagebyte.length);

            mView.showWaterMark(bitmap, text, water_mark_flag, watr_mark_direction);
          }, e -> {
            LogUtils.e(e);
            if (MyApplication.DEBUG) {
              ToastUtils.showShort(e.toString());
            }
          });
      mCompositeDisposable.add(disposable);
    }
    }
    @Override
    public void getMoreData() {
        // No second page request while one is on its way.
        if (mLoading) {
            return;
        }
        // An empty list means the first page has not arrived, so there is no offset to page from.
        if (mDatas.size() == 0) {
            return;
        }
        // Set before the query is built so a second scroll event arriving meanwhile returns at the
        // check above.
        mLoading = true;
        Disposable disposable = Observable.create(new ObservableOnSubscribe<List<MessageDO>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MessageDO>> observableEmitter) throws Exception {
                // mDatas is ordered newest first: index 0 is the newest message and older pages
                // are appended at the end. The offset passed is the number of rows already
                // loaded, and the page size is 20.
                observableEmitter.onNext(messageDao.queryMessageByUserID(userID, group ? 1 : 0, mDatas.size(), ChatContract.PAGE_SIZE));
                // Completing lets doFinally below clear mLoading, also for an empty page.
                observableEmitter.onComplete();
            }
        })
                .subscribeOn(Schedulers.io())
                .filter(list -> list.size() > 0)
                .flatMap(ChatPresenter.this::data2ShowModel)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> mLoading = false)
                .subscribe(list -> {
                    // The insert range starts at the old size; with 20 rows loaded and 15
                    // returned, rows 20 to 34 are added and notifyItemRangeInserted(20, 15) is
                    // sent.
                    int start = mDatas.size();
                    mDatas.addAll(list);
                    mView.notifyItemRangeInserted(start, list.size());
                }, e -> {
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(e.toString());
                        LogUtils.e(e);
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                        LogUtils.file(e);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * With clear set, the list is emptied and redrawn and nothing is queried; otherwise rows newer
     * than the current top row are loaded and put in front of it.
     */
    @Override
    public void refreshData(boolean scrollToBottom, boolean clear) {
        if (clear) {
            mDatas.clear();
            mView.refreshDatas();
            return;
        }
        // Id of the row at index 0, the newest one shown; 0 when the list is empty, so the query
        // asks for rows after id 0.
        int currentTopId = mDatas.size() != 0 ? mDatas.get(0).getMessageDO().getId() : 0;
        Disposable disposable = Observable.just(currentTopId)
                .map(integer -> messageDao.queryMessageAfterID(userID, integer))
                .subscribeOn(Schedulers.io())
                .filter(list -> list.size() > 0)
                .flatMap(ChatPresenter.this::data2ShowModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    // Read before inserting: if the view's bottom visible item is position 0, the
                    // user is on the newest row and is kept there after the insert.
                    boolean scroll = mView.getBottomDataPosition() == 0;
                    mDatas.addAll(0, list);
                    // Inserting at the front shifts the playing row; if voice row 3 was playing
                    // and 2 rows arrive, it is now row 5, which stopPlayVoice and the completion
                    // listener rely on.
                    if (playVoicePosition > -1) {
                        playVoicePosition += list.size();
                    }
                    mView.notifyItemRangeInserted(0, list.size());
                    if (scrollToBottom || scroll) {
                        mView.scrollToPosition(0);
                    }
                });
        mCompositeDisposable.add(disposable);

    }

    /**
     * 更多功能点击返回结果事件
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results from any of the launched pickers are ignored.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            //照片
            case ChatContract.SELECT_IMAGE:
                // The chosen or taken image is read from the fixed temp file and not from the
                // returned intent.
                sendPicture(new File(FileConstants.IMAGE_TEMP));
                break;
            //文件
            case ChatContract.SELECT_FILE:
                // The file picker returns a java.io.File as a Serializable extra.
                sendFile((File) data.getSerializableExtra("result_data"));
                break;
            //录制视频
            case ChatContract.TAKE_VIDEO:
                sendVideo(data);
                break;
            //位置定位
            case ChatContract.TAKE_LOCATION:
                sendLocation((LocationMessageData) data.getParcelableExtra("result_data"));
                break;
            default:
                break;
        }
    }

    @Override
    public void startRecording() {
        // Without microphone permission this call only starts the request and returns; onGranted
        // is empty, so the user must press record again once it is granted.
        String[] permissionList = PermissionConstants.getPermissions(PermissionConstants.MICROPHONE);
        if (!PermissionUtils.isGranted(permissionList)) {
            List<String> reqPermission = new ArrayList<>();
            reqPermission.add(Manifest.permission.RECORD_AUDIO);
            ReqPermissionUtils.reqPermission(mView.getContext(), reqPermission, new PermissionUtils.SimpleCallback() {
                @Override
                public void onGranted() {

                }

                @Override
                public void onDenied() {
                    ToastUtils.showShort(R.string.no_permission_hint);
                }
            });
            return;
        }
        if (mRecordManager == null) {
            mRecordManager = new RecordManager();
        }
        // Set on every start so volume callbacks reach this presenter.
        mRecordManager.setVoiceListener(this);
        try {
            mRecordManager.start();
            // The start time is recorded only after start() succeeds.
            startRecordTime = System.currentTimeMillis();
        } catch (IOException e) {
            // A failed start leaves 0, which stopRecording treats as nothing recorded and deletes
            // the file.
            startRecordTime = 0;
            e.printStackTrace();
        }
    }

    /**
     * Ends the recording, drops it when it failed or is outside the allowed length, and otherwise
     * stores it locally, uploads it and sends the server id.
     */
    @Override
    public void stopRecording() {
        if (mRecordManager == null) {
            return;
        }
        final String filePath = mRecordManager.stop();
        if (startRecordTime == 0) {
            FileUtils.delete(filePath);
            return;
        }
        // Length in ms from the press to now; with MIN_RECORD_TIME 1000, a 600 ms press is
        // rejected as too short and its file deleted.
        long duration = System.currentTimeMillis() - startRecordTime;
        if (ChatContract.MIN_RECORD_TIME > duration) {
            ToastUtils.showShort(R.string.talk_short_hint);
            FileUtils.delete(filePath);
            return;
        }
        if (ChatContract.MAX_RECORD_TIME < duration) {
            ToastUtils.showShort(R.string.talk_long_hint);
            FileUtils.delete(filePath);
            return;
        }
        // The local row is written first, with the duration JSON and the local path, so the
        // sender's own row plays from disk; the sent JSON then adds the id returned by the upload.
        Disposable disposable = Observable.just(filePath)
                .subscribeOn(Schedulers.io())
                .doOnNext(s -> {
                    ChatVoice chatVoice = new ChatVoice();
                    // The duration stays in ms; data2ShowModel divides it by 1000 for display.
                    chatVoice.setDuration((int) duration);
                    saveFileMsg(ChatMessageTypeEnum.VOICE.getType(), new Gson().toJson(chatVoice), StringUtils.getString(R.string.message_voice_content_hint), filePath);
                })
                .flatMap(s -> NetFileUtils.uploadFile(new File(s)))
                //第一次发送消息之前更新缓存
                .subscribe(baseResp -> {
                    ChatVoice chatVoice = new ChatVoice();
                    chatVoice.setDuration((int) duration);
                    chatVoice.setId(baseResp.data.getId());
                    sendMsg(ChatMessageTypeEnum.VOICE.getType(), new Gson().toJson(chatVoice));
                }, e -> {
                    LogUtils.e(e);
                    ToastUtils.showShort(R.string.wrong_data);
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Stops the recorder and deletes the file it returns, without saving or sending anything.
     */
    @Override
    public void cancelRecording() {
        if (mRecordManager == null) {
            return;
        }
        FileUtils.delete(mRecordManager.stop());
    }

    /**
     * Clears the playing mark on the last played row and brings the player back to its idle state;
     * playVoicePosition is left unchanged.
     */
    @Override
    public void stopPlayVoice() {
        try {
            if (-1 < playVoicePosition) {
                mDatas.get(playVoicePosition).setPlaying(false);
                mView.notifyItemChanged(playVoicePosition);
            }
            if (mMediaPlayer == null) {
                return;
            }
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.reset();
            mMediaPlayer.setOnCompletionListener(null);
        } catch (Exception e) {
            LogUtils.e(e);
        }
    }

    /**
     * Dispatches by comparing the clicked title with the localized strings used in
     * setFunctionModels, so both must use the same resources.
     */
    @Override
    public void onClickBottomFunctionView(String flag) {
        if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.picture), flag)) {
            Intent intent = new Intent(mView.getContext(), SelectFileTempActivity.class);
            intent.putExtra("select_type", SelectFileTempContract.SELECT_IMAGE);
            intent.putExtra("crop", false);
            mView.startActivityForResult(intent, ChatContract.SELECT_IMAGE);
        } else if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.shoot), flag)) {
            Intent intent = new Intent(mView.getContext(), SelectFileTempActivity.class);
            intent.putExtra("select_type", SelectFileTempContract.TAKE_PHOTO);
            intent.putExtra("crop", false);
            // Shooting a photo uses the same request code as picking one, so both results are
            // handled by the same branch of onActivityResult.
            mView.startActivityForResult(intent, ChatContract.SELECT_IMAGE);
        } else if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.take_video), flag)) {
            Intent intent = new Intent(mView.getContext(), TakeVideoActivity.class);
            mView.startActivityForResult(intent, ChatContract.TAKE_VIDEO);
        } else if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.file), flag)) {
            Intent intent = new Intent(mView.getContext(), SelectFileTempActivity.class);
            intent.putExtra("select_type", SelectFileTempContract.SELECT_FILE);
            mView.startActivityForResult(intent, ChatContract.SELECT_FILE);
        }
        // A separate if, not part of the else-if chain; it only matches the location title, which
        // none of the branches above match.
        if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.location), flag)) {
            Intent intent = new Intent(mView.getContext(), TakeLocationActivity.class);
            mView.startActivityForResult(intent, ChatContract.TAKE_LOCATION);
        }
    }


    /**
     * Shows the loading view, fetches the server watermark settings, stores them in the fields,
     * then downloads the watermark image, caches it in bitmap and applies it through shows().
     */
    @Override
    public void getWaterMarkList() {
        mView.showLoadingView();
        Disposable disposable = RetrofitUtils.getRetrofit().create(OaService.class)
                .getWaterMarkList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(baseResp -> {
                    // A non-success code only hides the loading view and shows the message; the
                    // chain goes on and still reads data when present.
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), baseResp.code)) {
                        mView.showCompleteView();
                        ToastUtils.showShort(baseResp.msg);
                    }
                    if (baseResp.data != null) {
                        idList = baseResp.data.getIdList();
                        oaWaterMark_img = baseResp.data.getImg();
                        oaWaterMark_text = baseResp.data.getText();
                        direction = baseResp.data.getDirection();
                        // Without an image url the watermark is applied at once with the cached
                        // bitmap and the server text.
                        if (oaWaterMark_img == null) {
                            shows();
                        }
                    }
                    return RetrofitUtils.getRetrofit().create(FileService.class)
                            .download(oaWaterMark_img)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                })
                .subscribe(responseBody -> {
                    byte[] imagebyte = responseBody.bytes();
                    bitmap = BitmapFactory.decodeByteArray(imagebyte, 0, imagebyte.length);
                    // Applied again once the new image is decoded, so the view receives the
                    // downloaded bitmap.
                    shows();
                    mView.showCompleteView();
                }, e -> {
                    mView.showCompleteView();
                    LogUtils.e(e);
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(e.toString());
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * For each entry equal to "11" in the server id list, and only while the intent enabled the
     * watermark, the view gets the cached bitmap, server text and direction; with no list nothing
     * is shown.
     */
    private void shows() {
        if (idList != null) {
            for (int i = 0; i < idList.size(); i++) {
                if (idList.get(i).equals("11") && water_mark_flag) {
                    water_mark_flag = true;
                    mView.showWaterMark(bitmap, oaWaterMark_text, water_mark_flag, direction);
                }
            }
        }
    }

    /**
     * Turns a grid position into its entry's title and dispatches it as if that title was clicked.
     */
    @Override
    public void onItemClick(int position) {
        FunctionModel functionModel = functionModels.get(position);
        onClickBottomFunctionView(functionModel.getTitle());
    }

    @Override
    public void onPhotoClick(int position) {
        // The avatar belongs to the row's sender, taken from the row model at the clicked
        // position.
        User user = mDatas.get(position).getUser();
        //用户自己无法被限制可见
        if (!StringUtils.equalsIgnoreCase(MyApplication.getInstance().getCurrentUser().getId(), user.getId()) &&
                MyApplication.getInstance().getCurrentUser().getVisualPermission() < user.getOpenPermission()) {
            ToastUtils.showShort(R.string.no_permission_hint);
            return;
        }
        mView.startActivity(ContactUtils.getContactDetailIntent(mView.getContext(), user.getId()));
    }

    /**
     * Rows with content are shown from a remote id (model type 0); rows without content but with a
     * local path, as sendPicture stores them, are shown from that file (type 1); a row with
     * neither only shows an error.
     */
    @Override
    public void onImageClick(int position) {
        MessageDO messageDO = mDatas.get(position).getMessageDO();
        if (!StringUtils.isTrimEmpty(messageDO.getMessageContent())) {
            ArrayList<ShowImageModel> showImageModels = new ArrayList<>();
            ShowImageModel showImageModel = new ShowImageModel();
            showImageModel.setType(0);
            showImageModel.setId(messageDO.getMessageContent());
            showImageModels.add(showImageModel);
            Intent intent = new Intent(mView.getContext(), ShowImageActivity.class);
            intent.putParcelableArrayListExtra("data", showImageModels);
            mView.startActivity(intent);
            return;
        }
        if (!StringUtils.isTrimEmpty(messageDO.getFilePath())) {
            ArrayList<ShowImageModel> showImageModels = new ArrayList<>();
            ShowImageModel showImageModel = new ShowImageModel();
            showImageModel.setType(1);
            showImageModel.setFilePath(messageDO.getFilePath());
            showImageModels.add(showImageModel);
            Intent intent = new Intent(mView.getContext(), ShowImageActivity.class);
            intent.putParcelableArrayListExtra("data", showImageModels);
            mView.startActivity(intent);
            return;
        }
        ToastUtils.showShort(R.string.wrong_data);
    }

    /**
     * A second tap on the playing row stops it; otherwise the sender's local file is played first,
     * then a cached download, and only then the audio is fetched.
     */
    @Override
    public void onVoiceClick(int position) {
        ChatMessagesViewModel messagesViewModel = mDatas.get(position);
        if (messagesViewModel.isPlaying()) {
            stopPlayVoice();
            return;
        }
        MessageDO messageDO = messagesViewModel.getMessageDO();
        if (!StringUtils.isTrimEmpty(messageDO.getFilePath())) {
            playVoice(position, messageDO.getFilePath());
            return;
        }
        // Incoming voice content is the ChatVoice JSON built in stopRecording, whose id names the
        // server file.
        ChatVoice chatVoice = GsonUtils.fromJson(messagesViewModel.getMessageDO().getMessageContent(), ChatVoice.class);
        String filePath = FileConstants.FILE_DOWNLOAD_PATH + File.separator + chatVoice.getId();
        if (FileUtils.isFileExists(filePath)) {
            playVoice(position, filePath);
            return;
        }
        // The download is requested with the id as both arguments; the cache check above looks for
        // a file named by that id under FILE_DOWNLOAD_PATH.
        Disposable disposable = NetFileUtils.downloadFile(chatVoice.getId(), chatVoice.getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(file -> playVoice(position, file.getAbsolutePath()), e -> {
                    LogUtils.e(e);
                    ToastUtils.showShort("下载失败");
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Opens the share url from the ShareReq that data2ShowModel parsed from the row content.
     */
    @Override
    public void onShareClick(int position) {
        ChatMessagesViewModel messagesViewModel = mDatas.get(position);
        WebViewUtils.openUrl(messagesViewModel.getShareReq().getUrl(), true);
    }

    /**
     * Opens the sender's local file when the row has a path, otherwise a previously downloaded
     * copy, and only then asks to download the file and open it.
     */
    @Override
    public void onFileClick(int position) {
        ChatMessagesViewModel messagesViewModel = mDatas.get(position);
        if (!StringUtils.isTrimEmpty(messagesViewModel.getMessageDO().getFilePath())) {
            OpenFileUtils.openFile(mView.getContext(), FileUtils.getFileByPath(messagesViewModel.getMessageDO().getFilePath()));
            return;
        }
        FileStorage fileStorage = null;
        try {
            // The content is the FileStorage JSON that sendFile sends; content that does not parse
            // leaves fileStorage null.
            fileStorage = GsonUtils.fromJson(messagesViewModel.getMessageDO().getMessageContent(), FileStorage.class);
        } catch (Exception e) {
            ToastUtils.showShort("文件信息错误");
        }
        if (fileStorage == null) {
            ToastUtils.showShort("无法打开该文件");
            return;
        }
        // The expected local path comes from FileDownloadUtils, and the same helper names the file
        // when downloadFile saves it.
        String filePath = FileDownloadUtils.getFileDownloadPath(fileStorage);
        if (FileUtils.isFileExists(filePath)) {
            OpenFileUtils.openFile(mView.getContext(), FileUtils.getFileByPath(filePath));
            return;
        }
        downloadFile(fileStorage, true);
    }

    /**
     * Same order as files: the sender's local video, then a downloaded copy at the chat video
     * path, then a confirmed download.
     */
    @Override
    public void onVideoClick(int position) {
        ChatMessagesViewModel messagesViewModel = mDatas.get(position);
        String filePath = messagesViewModel.getMessageDO().getFilePath();
        if (!StringUtils.isTrimEmpty(filePath)) {
            playVideo(filePath);
            return;
        }
        // The content is the VideoMessageData JSON that sendVideo builds; its id names the server
        // video.
        VideoMessageData videoMessageData = GsonUtils.fromJson(messagesViewModel.getMessageDO().getMessageContent(), VideoMessageData.class);
        if (videoMessageData == null) {
            ToastUtils.showShort(R.string.wrong_data);
            return;
        }
        String id = videoMessageData.getId();
        if (StringUtils.isTrimEmpty(id)) {
            ToastUtils.showShort(R.string.wrong_data);
            return;
        }
        String videoFilePath = FileDownloadUtils.getChatVideoFilePath(id);
        if (FileUtils.isFileExists(videoFilePath)) {
            playVideo(videoFilePath);
            return;
        }
        downloadVideo(id, videoFilePath);
    }

    /**
     * Opens the location screen in show mode with the coordinates and names that data2ShowModel
     * copied from the row content.
     */
    @Override
    public void onLocationClick(int position) {
        ChatMessagesViewModel messagesViewModel = mDatas.get(position);
        Intent intent = new Intent(mView.getContext(), TakeLocationActivity.class);
        intent.putExtra("request_type", TakeLocationContract.REQUEST_TYPE_SHOW);
        intent.putExtra("lat", messagesViewModel.getLat());
        intent.putExtra("lng", messagesViewModel.getLng());
        intent.putExtra("address_name", messagesViewModel.getLocationName());
        intent.putExtra("address_desc", messagesViewModel.getLocationDesc());
        mView.startActivity(intent);
    }

    /**
     * Picks one of eight hint images in steps of four volume units: 0 to 7 give image 1, 8 to 11
     * give image 2, 28 to 31 give image 7, and 32 or more give image 8.
     */
    @Override
    public void onVoiceChange(int volume) {
        switch (volume / 4) {
            case 0:
            case 1:
                mView.setVoiceInputHintImage(R.mipmap.chat_voice_input_hint_1);
                break;
            case 2:
                mView.setVoiceInputHintImage(R.mipmap.chat_voice_input_hint_2);
                break;
            case 3:
                mView.setVoiceInputHintImage(R.mipmap.chat_voice_input_hint_3);
                break;
            case 4:
                mView.setVoiceInputHintImage(R.mipmap.chat_voice_input_hint_4);
                break;
            case 5:
                mView.setVoiceInputHintImage(R.mipmap.chat_voice_input_hint_5);
                break;
            case 6:
                mView.setVoiceInputHintImage(R.mipmap.chat_voice_input_hint_6);
                break;
            case 7:
                mView.setVoiceInputHintImage(R.mipmap.chat_voice_input_hint_7);
                break;
            default:
                mView.setVoiceInputHintImage(R.mipmap.chat_voice_input_hint_8);
                break;
        }
    }

    /**
     * Runs on the main thread and handles three event types; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseEvent baseEvent) {
        if (StringUtils.equalsIgnoreCase("send_message_group_notice", baseEvent.getType())) {
            // A new group notice is sent as a GROUP_NOTICE chat message and shown at the top at
            // once.
            sendMessage(baseEvent.getRes(), ChatMessageTypeEnum.GROUP_NOTICE.getType());
            mView.showTopNotice(R.mipmap.group_notice_icon, StringUtils.getString(R.string.group_notice), baseEvent.getRes(), false);
            return;
        }
        if (StringUtils.equalsIgnoreCase("refresh_message_group_notice", baseEvent.getType())) {
            mView.showTopNotice(R.mipmap.group_notice_icon, StringUtils.getString(R.string.group_notice), baseEvent.getRes(), true);
        }
        if (StringUtils.equalsIgnoreCase("group_name_update", baseEvent.getType())) {
            mView.setViewTitle(baseEvent.getRes());
        }
    }

    /**
     * Called from the constructor so the DAOs and the shared list exist before subscribe.
     */
    private void initMV() {
        messageDao = new MessageDao();
        mUserDao = new UserDao();

        mDatas = new ArrayList<>();
    }

    /**
     * Sets the title on the main thread, loads the first page on an io thread, converts it, then
     * fills the list and scrolls on the main thread.
     */
    private void initChatList() {
        Disposable disposable = Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> observableEmitter) throws Exception {
                if (group) {
                    // The emitter never completes, so the chain ends after this single title.
                    observableEmitter.onNext(groupName);
                } else {
                    observableEmitter.onNext(mUserDao.getUserById(userID).getName());
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(title -> mView.setViewTitle(title))
                .observeOn(Schedulers.io())
                .map(title -> {
                    List<MessageDO> list;
                    if (gotoId != -1) {
                        //在有跳转id的情况下跳转前20条信息(或20条信息不足)
                        list = messageDao.queryMessageAfterId(userID, gotoId, group ? 1 : 0);
                        // The target's row is taken to be the last one of the rows found with
                        // queryMessageAfterId; an empty result clamps the index to 0.
                        gotoPosition = list.size() - 1;
                        if (gotoPosition < 0) {
                            gotoPosition = 0;
                        }
                        // A short result is padded with earlier rows up to a full page; with 5
                        // rows found, gotoPosition is 4 and PAGE_SIZE minus 5 rows from before
                        // gotoId are appended.
                        if (ChatContract.PAGE_SIZE > list.size()) {
                            int num = ChatContract.PAGE_SIZE - list.size();
                            list.addAll(messageDao.queryMessageBeforeId(userID, gotoId, num));
                        }
                        return list;
                    } else {
                        //不需要跳转至指定位置
                        return messageDao.queryMessageByUserID(userID, group ? 1 : 0, 0, ChatContract.PAGE_SIZE);
                    }
                })
                .flatMap(ChatPresenter.this::data2ShowModel)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    mDatas.addAll(list);
                    mView.refreshDatas();
                    // Without gotoId the index is still -1, which Math.max turns into 0, the
                    // newest row.
                    mView.scrollToPosition(Math.max(gotoPosition, 0));
                }, e -> {
                    if (MyApplication.DEBUG) {
                        ToastUtils.showShort(e.toString());
                        LogUtils.e(e);
                    } else {
                        ToastUtils.showShort(R.string.wrong_data);
                        LogUtils.file(e);
                    }
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Builds one row model per stored message, choosing the row layout type and filling
     * type-specific fields; it runs on whatever thread delivers the list, which is an io thread
     * for every caller here.
     */
    private Observable<List<ChatMessagesViewModel>> data2ShowModel(List<MessageDO> list) {
        return Observable.just(list).map(messageDOS -> {
            List<ChatMessagesViewModel> resList = new ArrayList<>();
            String selfID = MyApplication.contactId;
            ChatMessagesViewModel messagesViewModel;
            MessageDO messageDO;
            for (int i = 0; i < messageDOS.size(); i++) {
                messageDO = messageDOS.get(i);
                messagesViewModel = new ChatMessagesViewModel();
                messagesViewModel.setMessageDO(messageDO);
                messagesViewModel.setData(messageDO.getMessageContent());
                messagesViewModel.setUser(messageDO.getUser());
                long currentTime = messageDO.getDate().getTime();
                // A time label is shown only when a row is more than 5 minutes (300000 ms) from
                // the last labeled row; after a label at 10:00, rows at 10:03 and 10:04 get none
                // and a row at 10:06 gets one.
                if (5 * 60 * 1000 < Math.abs(currentTime - lastShowDatetime)) {
                    lastShowDatetime = currentTime;
                    messagesViewModel.setDate(TimeUtils.date2String(messageDO.getDate()));
                }
                //群聊设置展示名称
                if (group) {
                    messagesViewModel.setShowName(true);
                    messagesViewModel.setName(messageDO.getUser().getName());
                } else {
                    messagesViewModel.setShowName(false);
                }
                // Messages sent by the current account get the odd layout type of each pair and
                // others the even one: 0/1 text and notices, 2/3 image, 4/5 voice, 6/7 share, 8/9
                // file, 10/11 video, 12/13 location.
                boolean isSelf = StringUtils.equalsIgnoreCase(selfID, messageDO.getSendUserID());
                String type = messageDO.getType();
                //文本信息
                if (StringUtils.equalsIgnoreCase(ChatMessageTypeEnum.TEXT.getType(), type)) {
                    messagesViewModel.setType(isSelf ? 1 : 0);
                }
                //群公告
                if (StringUtils.equalsIgnoreCase(ChatMessageTypeEnum.GROUP_NOTICE.getType(), type)) {
                    messagesViewModel.setType(isSelf ? 1 : 0);
                    messagesViewModel.setData(StringUtils.getString(R.string.group_notice_message_head) + System.lineSeparator() + messagesViewModel.getData());
                }
                //图片信息
                if (StringUtils.equalsIgnoreCase(ChatMessageTypeEnum.IMAGE.getType(), type)) {
                    messagesViewModel.setType(isSelf ? 3 : 2);
                }
                //语音信息
                if (StringUtils.equalsIgnoreCase(ChatMessageTypeEnum.VOICE.getType(), type)) {
                    messagesViewModel.setType(isSelf ? 5 : 4);
                    ChatVoice chatVoice = GsonUtils.fromJson(messageDO.getMessageContent(), ChatVoice.class);
                    // Whole seconds by integer division, so a 3500 ms recording shows 3".
                    messagesViewModel.setData(chatVoice.getDuration() / 1000 + "\"");
                }
                //分享链接
                if (StringUtils.equalsIgnoreCase(ChatMessageTypeEnum.URL_SHARE.getType(), type)) {
                    messagesViewModel.setType(isSelf ? 7 : 6);
                    messagesViewModel.setShareReq(GsonUtils.fromJson(messageDO.getMessageContent(), ShareReq.class));
                }
                //文件
                if (StringUtils.equalsIgnoreCase(ChatMessageTypeEnum.FILE.getType(), type)) {
                    messagesViewModel.setType(isSelf ? 9 : 8);
                    //先查看filepath是否有存储数据，若有则为已下载文件
                    String filePath = messageDO.getFilePath();
                    // A file on disk at the stored path gives the name and size; otherwise both
                    // come from the FileStorage JSON, and unparseable content shows an error name
                    // with an empty size.
                    if (FileUtils.isFileExists(filePath)) {
                        messagesViewModel.setFileName(FileUtils.getFileName(filePath));
                        messagesViewModel.setFileSize(byte2FitMemorySize(FileUtils.getFileLength(filePath)));
                    } else {
                        FileStorage fileStorage = null;
                        try {
                            fileStorage = GsonUtils.fromJson(messageDO.getMessageContent(), FileStorage.class);
                        } catch (Exception e) {
                            LogUtils.e("收到格式错误的文件消息", e);
                        }
                        if (fileStorage != null) {
                            messagesViewModel.setFileName(fileStorage.getName());
                            messagesViewModel.setFileSize(byte2FitMemorySize(fileStorage.getSize()));
                        } else {
                            messagesViewModel.setFileName("错误的文件");
                            messagesViewModel.setFileSize("");
                        }
                    }
                    // The icon is chosen from the file name, so the error name above also goes
                    // through this lookup.
                    MessageFileTypeEnum fileTypeEnum = MessageFileTypeEnum.getFileTypeEnum(messagesViewModel.getFileName());
                    switch (fileTypeEnum) {
                        case IMAGE:
                            messagesViewModel.setFileIconRes(R.mipmap.chat_message_file_image);
                            break;
                        case VIDEO:
                            messagesViewModel.setFileIconRes(R.mipmap.chat_message_file_video);
                            break;
                        case DOC:
                            messagesViewModel.setFileIconRes(R.mipmap.chat_message_file_doc);
                            break;
                        case AUDIOS:
                            messagesViewModel.setFileIconRes(R.mipmap.chat_message_file_music);
                            break;
                        default:
                            messagesViewModel.setFileIconRes(R.mipmap.chat_message_file_other);
                            break;
                    }
                }
                //视频信息
                if (StringUtils.equalsIgnoreCase(ChatMessageTypeEnum.VIDEO.getType(), type)) {
                    messagesViewModel.setType(isSelf ? 11 : 10);
                    VideoMessageData videoMessageData = null;
                    try {
                        videoMessageData = GsonUtils.fromJson(messageDO.getMessageContent(), VideoMessageData.class);
                    } catch (Exception e) {
                        CrashReport.postCatchedException(e);
                        LogUtils.e("解析视频消息出错");
                    }
                    if (videoMessageData == null) {
                        // A video row whose JSON does not parse is skipped, so the result can be
                        // shorter than the input.
                        continue;
                    }
                    messagesViewModel.setVideoDuration(videoMessageData.getDuration());
                    // The sender's own row has a local cover image path; other rows fall back to
                    // the cover image id from the JSON.
                    if (!StringUtils.isTrimEmpty(messageDO.getCoverImagePath())) {
                        messagesViewModel.setCoverImagePath(messageDO.getCoverImagePath());
                    } else {
                        messagesViewModel.setCoverImageId(videoMessageData.getCoverImageId());
                    }
                }
                //定位信息
                if (StringUtils.equalsIgnoreCase(ChatMessageTypeEnum.LOCATION.getType(), type)) {
                    messagesViewModel.setType(isSelf ? 13 : 12);
                    LocationMessageData locationMessageData = null;
                    try {
                        locationMessageData = GsonUtils.fromJson(messageDO.getMessageContent(), LocationMessageData.class);
                    } catch (Exception e) {
                        CrashReport.postCatchedException(e);
                        LogUtils.e("解析位置消息出错");
                    }
                    if (locationMessageData == null) {
                        // A location row whose JSON does not parse is skipped like an unparseable
                        // video row.
                        continue;
                    }
                    messagesViewModel.setLocationName(locationMessageData.getName());
                    messagesViewModel.setLocationDesc(locationMessageData.getAddress());
                    messagesViewModel.setLat(locationMessageData.getLatitude());
                    messagesViewModel.setLng(locationMessageData.getLongitude());
                }
                resList.add(messagesViewModel);
            }
            return resList;
        });
    }

    /**
     * The order of these five entries fixes the grid positions onItemClick receives, and each
     * title doubles as the dispatch key in onClickBottomFunctionView.
     */
    private void setFunctionModels() {
        functionModels = new ArrayList<>();
        FunctionModel functionModel = new FunctionModel();
        functionModel.setIconRes(R.mipmap.chat_function_image);
        functionModel.setTitle(StringUtils.getString(R.string.picture));
        functionModels.add(functionModel);

        functionModel = new FunctionModel();
        functionModel.setIconRes(R.mipmap.chat_function_camera);
        functionModel.setTitle(StringUtils.getString(R.string.shoot));
        functionModels.add(functionModel);

        functionModel = new FunctionModel();
        functionModel.setIconRes(R.mipmap.chat_function_camera);
        functionModel.setTitle(StringUtils.getString(R.string.take_video));
        functionModels.add(functionModel);

        functionModel = new FunctionModel();
        functionModel.setIconRes(R.mipmap.chat_function_file);
        functionModel.setTitle(StringUtils.getString(R.string.file));
        functionModels.add(functionModel);

        functionModel = new FunctionModel();
        functionModel.setIconRes(R.mipmap.chat_function_location);
        functionModel.setTitle(StringUtils.getString(R.string.location));
        functionModels.add(functionModel);

        mView.setFunctionDatas(functionModels);
    }

    /**
     * One model per emoticon name and its mipmap resource; the order follows HashMap key
     * iteration, which this code does not fix.
     */
    private void setEmoticonModels() {
        ArrayList<EmoticonModel> emoticonModels = new ArrayList<>();
        HashMap<String, String> map = EmoticonUtils.getInstance().getEmojiNameMap();
        EmoticonModel emoticonModel;
        for (String s : map.keySet()) {
            emoticonModel = new EmoticonModel();
            emoticonModel.setEmoticonContent(s);
            emoticonModel.setIconResId(ResourceUtils.getMipmapIdByName(map.get(s)));
            emoticonModels.add(emoticonModel);
        }
        mView.setEmoticonDatas(emoticonModels);
    }

    /**
     * The temp image is copied to a new name built from the current time in ms plus "temp.png", so
     * each sent picture keeps its own file although every pick is read from the same temp path.
     */
    private void sendPicture(File file) {
        Disposable disposable = Observable.just(file)
                .subscribeOn(Schedulers.io())
                .map(source -> {
                    File dest = new File(FileConstants.IMAGE_TEMP_PATH + "/" + System.currentTimeMillis() + "temp.png");
                    FileUtils.copy(file, dest);
                    // Stored with null content and the copy's path, which onImageClick uses to
                    // show the sender's own image from disk.
                    saveFileMsg(ChatMessageTypeEnum.IMAGE.getType(), null, StringUtils.getString(R.string.message_image_content_hint), dest.getPath());
                    return dest;
                })
                .flatMap(NetFileUtils::uploadFile)
                .subscribe(baseResp -> sendMsg(ChatMessageTypeEnum.IMAGE.getType(), baseResp.data.getId()), e -> {
                    LogUtils.e(e);
                    ToastUtils.showShort(R.string.wrong_data);
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * Files must exist before anything is stored; the original path is kept on the local row, and
     * the sent data is the upload result as JSON, which receivers parse as FileStorage.
     */
    private void sendFile(File file) {
        if (!FileUtils.isFileExists(file)) {
            ToastUtils.showShort("文件不存在");
            return;
        }
        Disposable disposable = Observable.just(file)
                .subscribeOn(Schedulers.io())
                .doOnNext(file1 -> saveFileMsg(ChatMessageTypeEnum.FILE.getType(), null, StringUtils.getString(R.string.message_file_content_hint), file1.getPath()))
                .flatMap(NetFileUtils::uploadFile)
                //第一次发送消息之前更新缓存
                .subscribe(baseResp -> sendMsg(ChatMessageTypeEnum.FILE.getType(), GsonUtils.toJson(baseResp.data)), e -> {
                    LogUtils.e(e);
                    ToastUtils.showShort(R.string.wrong_data);
                });
        mCompositeDisposable.add(disposable);
    }

    /**
     * 发送信息
     *
     * @param type 信息类型
     * @param data 数据内容
     */
    private void sendMsg(String type, String data) {
        // Builds the transport message from this account to the chat target and hands it to
        // CommunicationServices with the CHAT or GROUP_CHAT type; only group messages carry the
        // group name.
        ChatMessageDO chatMessageDO = new ChatMessageDO();
        chatMessageDO.setSendUserID(MyApplication.contactId);
        chatMessageDO.setReceiveUserID(userID);
        chatMessageDO.setType(type);
        chatMessageDO.setData(data);
        if (group) {
            chatMessageDO.setReceiveName(groupName);
        }
        CommunicationServices.getInstance().sendMessage("0", group ? MsgTypeEnum.GROUP_CHAT : MsgTypeEnum.CHAT, chatMessageDO);
    }


    /**
     * Stores a row that has no local file and no cover image.
     */
    private void saveMsg(String type, String data, String showContent) {
        saveFileMsg(type, data, showContent, null, null);
    }


    /**
     * Stores a row with a local file but no cover image.
     */
    private void saveFileMsg(String type, String data, String showContent, String filePath) {
        saveFileMsg(type, data, showContent, filePath, null);
    }


    /**
     * Writes the sender's row and replaces the chat's summary entry like sendMessage, but the
     * summary shows the given preview text instead of the raw data, and the refresh broadcast is
     * sent from here; it runs on the caller's thread, an io thread at every call site.
     */
    private void saveFileMsg(String type, String data, String showContent, String filePath, String coverImagePath) {
        UserDao userDao = new UserDao();
        User user = userDao.getUserById(MyApplication.contactId);
        MessageDO messageDO = new MessageDO();
        messageDO.setUserID(userID);
        messageDO.setSendUserID(MyApplication.contactId);
        messageDO.setType(type);
        messageDO.setFilePath(filePath);
        messageDO.setMessageContent(data);
        messageDO.setUser(user);
        messageDO.setDate(TimeUtils.getNowDate());
        messageDO.setReceiverType(group ? 1 : 0);
        messageDO.setCoverImagePath(coverImagePath);
        messageDao.insertMessage(messageDO);
        MessageListVO messageListVO = new MessageListVO();
        if (group) {
            messageListVO.setTitle(groupName);
            messageListVO.setType(MsgTypeEnum.GROUP_CHAT.getType());
            messageListVO.setShowType(3);
        } else {
            messageListVO.setType(MsgTypeEnum.CHAT.getType());
            messageListVO.setTitle(userDao.getUserById(userID).getName());
            messageListVO.setShowType(0);
        }
        messageListVO.setUserID(userID);
        messageListVO.setMessageContent(showContent);
        messageListVO.setDate(TimeUtils.getNowString());
        MainMessageDao messageListDao = new MainMessageDao();
        messageListDao.deleteChatMessage(userID, messageListVO.getType());
        messageListDao.insertMessage(messageListVO);
        Intent intent = new Intent("refresh_message");
        intent.putExtra("gotoBottom", true);
        MyApplication.getInstance().sendBroadcast(intent);
    }

    /**
     * 播放语音
     */
    private void playVoice(final int position, String filePath) {
        // One MediaPlayer is reused: the previously playing row is unmarked, the new row is
        // marked, and the player is stopped if needed, reset, loaded and started synchronously.
        try {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mDatas.get(playVoicePosition).setPlaying(false);
                mView.notifyItemChanged(playVoicePosition);
            }
            playVoicePosition = position;
            mDatas.get(position).setPlaying(true);
            mView.notifyItemChanged(playVoicePosition);
            if (mMediaPlayer == null) {
                mMediaPlayer = new MediaPlayer();
            }
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            // reset returns the player to its idle state, which setDataSource requires after a
            // previous file.
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(filePath);
            mMediaPlayer.prepare();
            mMediaPlayer.start();
            // The listener reads playVoicePosition when playback ends, so a shift made by
            // refreshData in the meantime still unmarks the right row.
            mMediaPlayer.setOnCompletionListener(mp -> {
                mDatas.get(playVoicePosition).setPlaying(false);
                mView.notifyItemChanged(playVoicePosition);
            });
        } catch (IOException e) {
            LogUtils.e(e);
            ToastUtils.showShort(R.string.wrong_data);
        }
    }

    /**
     * Nothing is downloaded until the user confirms; the loading view then covers the download,
     * and open decides whether the saved file is opened afterwards.
     */
    private void downloadFile(FileStorage fileStorage, boolean open) {
        DialogUtils.alertMakeSureDialog(mView.getContext(), "即将下载文件", () -> {
            mView.showLoadingView();
            Disposable disposable = NetFileUtils.downloadFile(fileStorage.getId(), FileDownloadUtils.getFileName(fileStorage))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> {
                        ToastUtils.showShort("下载成功");
                        mView.showCompleteView();
                        if (open) {
                            OpenFileUtils.openFile(mView.getContext(), file);
                        }
                    }, e -> {
                        ToastUtils.showShort("下载失败");
                        mView.showCompleteView();
                    });
            mCompositeDisposable.add(disposable);
        });
    }

    /**
     * 格式化单位
     */
    @SuppressLint("DefaultLocale")
    private String byte2FitMemorySize(long size) {
        // Binary units with two decimals: 512 gives "512.00B", 1536 gives "1.50KB", 5242880 gives
        // "5.00MB"; a negative size returns a message string.
        if (size < 0) {
            return "shouldn't be less than zero!";
        } else if (size < 1024) {
            return String.format("%.2fB", (double) size);
        } else if (size < 1048576) {
            return String.format("%.2fKB", (double) size / 1024);
        } else if (size < 1073741824) {
            return String.format("%.2fMB", (double) size / 1048576);
        } else {
            return String.format("%.2fGB", (double) size / 1073741824);
        }
    }

    /**
     * The result must carry both the video path and its FileStorage; otherwise the result is
     * dropped without any message.
     */
    private void sendVideo(Intent data) {
        FileStorage fileStorage = data.getParcelableExtra("result_data");
        String videoPath = data.getStringExtra("video_path");
        if (StringUtils.isTrimEmpty(videoPath)) {
            return;
        }
        if (fileStorage == null) {
            return;
        }
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        // From API 24 the retriever reads the video through a content Uri from this app's
        // FileProvider; earlier versions read the path directly.
        if (Build.VERSION.SDK_INT >= 24) {
            Uri uri = FileProvider.getUriForFile(mView.getContext(), mView.getContext().getPackageName() + ".FileProvider", new File(videoPath));
            media.setDataSource(mView.getContext(), uri);
        } else {
            HashMap<String, String> map = new HashMap<>();
            media.setDataSource(videoPath, map);
        }
        // Takes the sync frame nearest to 1 microsecond, in practice the first key frame, as the
        // cover.
        Bitmap bitmap = media.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        byte[] bytes = ConvertUtils.bitmap2Bytes(bitmap, Bitmap.CompressFormat.PNG, 100);
        //暂时使用与视频路径相同的路径
        String coverImagePath = videoPath.replace("mp4", "png");
        FileIOUtils.writeFileFromBytesByStream(coverImagePath, bytes);
        String mtdr = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        try {
            media.release();
        } catch (Exception e) {
            LogUtils.e(e);
        }
        int duration;
        // A duration missing from the metadata counts as 0.
        if (mtdr != null) {
            duration = Integer.parseInt(mtdr);
        } else {
            duration = 0;
        }
        //毫秒时长转为 mm:ss 展示
        String durationStr = TimeUtils.getString(duration,
                new SimpleDateFormat("mm:ss", Locale.getDefault()),
                1L, 1000);
        // Because of observeOn, the filter and map run on the main thread, and both doOnNext steps
        // run on an io thread.
        // The later subscribeOn only chooses the thread the upload is subscribed on. The local
        // save comes before the send, and nothing is saved or sent if the cover upload fails.
        NetFileUtils.uploadFile(new File(coverImagePath))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(baseResp -> {
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), baseResp.code)) {
                        ToastUtils.showShort(R.string.send_video_failed);
                        return false;
                    }
                    return true;
                })
                .map(baseResp -> {
                    // The message data joins the video's id, name, size and type from the result
                    // with the uploaded cover image's id.
                    VideoMessageData videoMessageData = new VideoMessageData();
                    videoMessageData.setId(fileStorage.getId());
                    videoMessageData.setName(fileStorage.getName());
                    videoMessageData.setSize(fileStorage.getSize());
                    videoMessageData.setType(fileStorage.getType());
                    videoMessageData.setCoverImageId(baseResp.data.getId());
                    videoMessageData.setDuration(durationStr);
                    return videoMessageData;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .doOnNext(videoMessageData -> saveFileMsg(ChatMessageTypeEnum.VIDEO.getType(),
                        GsonUtils.toJson(videoMessageData), StringUtils.getString(R.string.message_video_content_hint), videoPath, coverImagePath))
                .doOnNext(messageData -> sendMsg(ChatMessageTypeEnum.VIDEO.getType(), GsonUtils.toJson(messageData)))
                .subscribe(messageData -> {
                }, e -> {
                    LogUtils.e(e);
                    ToastUtils.showShort(R.string.send_video_failed);
                });
    }

    /**
     * 播放视频
     */
    private void playVideo(String filePath) {
        Intent intent = new Intent(mView.getContext(), PlayVideoActivity.class);
        intent.putExtra("video_path", filePath);
        mView.startActivity(intent);
    }

    /**
     * After confirmation the video is downloaded to localFilePath, the path onVideoClick checks
     * next time, and then played.
     */
    private void downloadVideo(String remoteFilePath, String localFilePath) {
        DialogUtils.alertMakeSureDialog(mView.getContext(), "即将下载视频", () -> {
            mView.showLoadingView();
            Disposable disposable = NetFileUtils.downloadFilePath(remoteFilePath, localFilePath)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(file -> {
                        mView.showCompleteView();
                        playVideo(file.getAbsolutePath());
                    }, e -> {
                        ToastUtils.showShort("下载失败");
                        mView.showCompleteView();
                    });
            mCompositeDisposable.add(disposable);
        });
    }

    private void sendLocation(LocationMessageData data) {
        // Stores the location row with its JSON, then sends the same JSON, both on an io thread.
        Observable.just(data)
                .subscribeOn(Schedulers.io())
                .doOnNext(messageData -> saveMsg(ChatMessageTypeEnum.LOCATION.getType(), GsonUtils.toJson(data), StringUtils.getString(R.string.message_location_content_hint)))
                .doOnNext(messageData -> sendMsg(ChatMessageTypeEnum.LOCATION.getType(), GsonUtils.toJson(messageData)))
                .subscribe();
    }

    /**
     * 获取群公告
     */
    private void getGroupNotice() {
        // Fetches the group's notice by group id; only a success code with a non-blank notice
        // reaches the view, and failures are only logged.
        GetGroupReq req = new GetGroupReq();
        req.setId(userID);
        Disposable disposable = RetrofitUtils.getRetrofit().create(GroupService.class)
                .getGroupNotice(req)
                .subscribeOn(Schedulers.io())
                .filter(resp -> StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code) &&
                        !StringUtils.isTrimEmpty((resp.data).getNotice()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> mView.showTopNotice(R.mipmap.group_notice_icon, StringUtils.getString(R.string.group_notice), (resp.data).getNotice(), true), e -> LogUtils.e(e));
        mCompositeDisposable.add(disposable);
    }
}
