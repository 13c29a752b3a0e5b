/*
 * Runs the chat screen's view layer: it binds the layout, shows the message list, input bar,
 * emoticon grid, function panel, watermark and top notice, and passes user actions to a
 * ChatContract.Presenter. The presenter drives the screen back through the View methods, such as
 * setListDatas, the notify calls and the voice hint updates. The message list uses a reversed
 * layout, so position 0 sits at the bottom and scrollToPosition(0) jumps there. Setup happens in
 * onViewCreated, and onDestroyView undoes it. A "refresh_message" broadcast either closes the host
 * activity or asks the presenter to reload data.
 */
package com.melbevex.cloudoa.message.chat;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.chat.EmoticonAdapter;
import com.melbevex.cloudoa.adapter.message.MessageAdapter;
import com.melbevex.cloudoa.base.BaseActivity;
import com.melbevex.cloudoa.base.BaseFragment;
import com.melbevex.cloudoa.communication.constants.ChatMessageTypeEnum;
import com.melbevex.cloudoa.model.chat.ChatMessagesViewModel;
import com.melbevex.cloudoa.model.chat.EmoticonModel;
import com.melbevex.cloudoa.model.chat.FunctionModel;
import com.melbevex.cloudoa.utils.BitmapUtils;
import com.melbevex.cloudoa.utils.EmoticonUtils;
import com.melbevex.cloudoa.utils.FontUtils;
import com.melbevex.cloudoa.utils.MenuUtils;
import com.melbevex.cloudoa.utils.waterMark.WaterMarkView;
import com.melbevex.cloudoa.view.CheckSoftInputLayout;
import com.dorneza.mylibrary.ScrollCardView;
import com.melbevex.cloudoa.view.dialog.BottomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Besides being the chat View, it listens for list layout changes, root resizes, soft keyboard
 * changes, touches on the hold-to-talk button, popup menu picks and emoticon taps.
 */
public class ChatFragment extends BaseFragment implements ChatContract.View
        , View.OnLayoutChangeListener
        , CheckSoftInputLayout.OnResizeListener
        , View.OnTouchListener, KeyboardUtils.OnSoftInputChangedListener, PopupMenu.OnMenuItemClickListener, EmoticonAdapter.OnIconClickListener {
    @BindView(R.id.chat_voice_input_hint_view)
    ImageView chatVoiceInputHintView;
    @BindView(R.id.topNoticeTitleView)
    TextView topNoticeTitleView;
    @BindView(R.id.topNoticeContent)
    TextView topNoticeContent;
    @BindView(R.id.topNoticeView)
    ScrollCardView topNoticeView;
    @BindView(R.id.noticeIcon)
    ImageView noticeIcon;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emoticonButton)
    Button emoticonButton;
    @BindView(R.id.input_View)
    EditText inputView;
    @BindView(R.id.add_button)
    Button addButton;
    @BindView(R.id.send_button)
    Button sendButton;
    @BindView(R.id.voice_view)
    ImageView voiceView;
    @BindView(R.id.line_view)
    View lineView;
    @BindView(R.id.function_view)
    LinearLayout functionView;
    @BindView(R.id.function_choose_view)
    LinearLayout functionChooseView;
    @BindView(R.id.emotionContentView)
    RecyclerView emotionContentView;
    @BindView(R.id.voice_input_button)
    Button voiceInputButton;
    @BindView(R.id.wm)
    WaterMarkView wm;
    /**
     * Holds the ButterKnife binding from onCreateView, released in onDestroyView after the
     * presenter is unsubscribed.
     */
    Unbinder unbinder;
    @BindView(R.id.right_button_content_view)
    LinearLayout rightButtonContentView;
    @BindView(R.id.pictureContentView)
    LinearLayout pictureContentView;
    @BindView(R.id.takePhotoContentViews)
    LinearLayout takePhotoContentViews;
    @BindView(R.id.fileContentView)
    LinearLayout fileContentView;
    @BindView(R.id.locationContentView)
    LinearLayout locationContentView;
    @BindView(R.id.input_content_view)
    RelativeLayout inputContentView;
    @BindView(R.id.root_view)
    CheckSoftInputLayout rootView;
    @BindView(R.id.stateContentView)
    RelativeLayout stateContentView;
    @BindView(R.id.emptyHintView)
    ImageView emptyHintView;
    @BindView(R.id.loadingHintView)
    ProgressBar loadingHintView;

    /**
     * Stays null until the presenter calls setListDatas, so refreshDatas and the notify methods
     * need that call to have happened first.
     */
    private MessageAdapter messageAdapter;
    /**
     * Assigned only through setPresenter; onViewCreated and every click handler dereference it, so
     * it must be set before the view is created.
     */
    private ChatContract.Presenter mPresenter;
    /**
     * Created in initMV just before registration, and checked for null in onDestroyView before
     * unregistering.
     */
    private MyReceiver myReceiver;
    /**
     * True while the finger is dragged far enough above the voice button to mean "cancel"; it
     * decides between cancelRecording and stopRecording on release, and blocks presenter image
     * updates to the hint.
     */
    private boolean cancelRecord;
    /**
     * Set by the presenter through getComplianttype; when true, the "more" menu item goes to the
     * presenter, otherwise a local complaint popup opens.
     */
    private boolean compliantType;

    /**
     * The fragment does not assign mPresenter here; it is only set when setPresenter is called
     * with the presenter built from this view.
     */
    public ChatFragment() {
        new ChatPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.chat_fragment, container, false);
        // Binding must run before any bound field is touched; onViewCreated relies on it for
        // initView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The receiver must exist before initBroadcastReceiver registers it, so initMV comes
        // first.
        initMV();
        initBroadcastReceiver();
        initView();
        /**
         * 添加presenter的订阅
         * */
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message playback when the fragment leaves the foreground.
        mPresenter.stopPlayVoice();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (myReceiver != null) {
            // Unregisters from the same context used in initBroadcastReceiver, so the receiver
            // lives only as long as the view.
            getContext().unregisterReceiver(myReceiver);
        }
        KeyboardUtils.unregisterSoftInputChangedListener(getActivity().getWindow());
        /**
         *  移除presenter订阅
         * */
        mPresenter.unsubscribe();
        // Unbinding last keeps the bound views valid while the presenter unsubscribes.
        unbinder.unbind();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from pickers or camera launched by the presenter come back here and are
        // forwarded unchanged.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.more_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.more:
                // The two checks are mutually exclusive, so exactly one path runs for the "more"
                // item, and the item is reported as handled either way.
                if (compliantType)
                    mPresenter.clickActionMore();
                if (!compliantType)
                    showMorePopUpMenu();
                result = true;
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * 投诉更多
     */
    private void showMorePopUpMenu() {
        // The popup is anchored to the action bar's "more" item view, found in the activity's
        // hierarchy rather than the fragment's.
        View anchorView = getActivity().findViewById(R.id.more);
        MenuUtils.showPopupMenu(getActivity(), anchorView, R.menu.complant_menu, this);
    }

    /**
     * 点击发送按钮发送消息
     */
    @OnClick(R.id.send_button)
    public void onSendClicked() {

        String message = inputView.getText().toString();
        // Blank or whitespace-only input is dropped, so nothing is sent and the text stays as
        // typed.
        if (StringUtils.isTrimEmpty(message)) {
            return;
        }
        // Clearing the field afterwards fires the text watcher, which hides the send button and
        // shows the add button again.
        mPresenter.sendMessage(message, ChatMessageTypeEnum.TEXT.getType());

        // 清空输入框
        inputView.setText("");
    }


    @Override
    public void setPresenter(ChatContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public Intent getViewIntent() {
        // Exposes the host activity's launch intent so the presenter can read its extras.
        return getActivity().getIntent();
    }


    @Override
    public void setActionMenuVisibility(boolean visibility) {
        // Lets the presenter show or hide the fragment's options menu after initView has turned it
        // on.
        setHasOptionsMenu(visibility);
    }

    @Override
    public void setListDatas(List<ChatMessagesViewModel> datas) {
        // A new adapter replaces any earlier one, and the presenter receives message click
        // callbacks.
        messageAdapter = new MessageAdapter(datas);
        messageAdapter.setOnChatClickListener(mPresenter);
        recyclerView.setAdapter(messageAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Reverse layout with stack-from-end puts adapter position 0 at the bottom of the screen,
        // which is why "scroll to bottom" is scrollToPosition(0) throughout this class.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    public void setFunctionDatas(List<FunctionModel> datas) {
    }

    @Override
    public void setEmoticonDatas(ArrayList<EmoticonModel> datas) {
        EmoticonAdapter adapter = new EmoticonAdapter(datas);
        adapter.setOnIconClickListener(this);
        emotionContentView.setAdapter(adapter);
        // The emoticon grid shows 8 icons per row, scrolling vertically.
        emotionContentView.setLayoutManager(new GridLayoutManager(getContext(), 8, GridLayoutManager.VERTICAL, false));
    }

    @Override
    public void showTopNotice(int noticeIconRes, String title, String content, boolean isShow) {
        // With isShow false the notice is not hidden; only its icon and texts are updated, and the
        // card keeps its current visibility.
        if (isShow) {
            topNoticeView.setVisibility(View.VISIBLE);
            // resetPivot exists only from API 28, so older devices keep whatever pivot the card
            // already has.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                topNoticeView.resetPivot();
            }
        }
        noticeIcon.setImageResource(noticeIconRes);
        topNoticeTitleView.setText(title);
        topNoticeContent.setText(content);
    }

    @Override
    public void scrollToPosition(int index) {
        // Under the reversed layout, index 0 is the bottom message.
        recyclerView.getLayoutManager().scrollToPosition(index);
    }

    @Override
    public void showWaterMark(final Bitmap bitmap, String text, boolean isShow, int orientation) {

        if (isShow) {
            wm.setVisibility(View.VISIBLE);
            // A null text clears the watermark text instead of keeping the previous one.
            if (text != null) {
                wm.setText(text);
            } else {
                wm.setText("");
            }

            // 根据类型设置水印的旋转角度
            if (orientation == 0) {
                wm.setDegrees(30);
            } else {
                wm.setDegrees(-30);
            }

            if (bitmap != null) {
                // A null bitmap leaves the watermark image unchanged; a non-null one goes through
                // BitmapUtils.big with 100 by 100 before use.
                wm.setImgResource(BitmapUtils.big(bitmap, 100.0F, 100.0F));
            }
        } else {
            wm.setVisibility(View.GONE);
        }
    }


    @Override
    public void updateWaterMark(String message, String accountId, boolean opend, int type) {
        // Passes all four values straight to the presenter's image download.
        mPresenter.dowldImage(message, accountId, opend, type);
    }

    @Override
    public void getComplianttype(boolean compliantType) {
        // Stored for onOptionsItemSelected; it does not change the menu that is already inflated.
        this.compliantType = compliantType;
    }

    @Override
    public void refreshDatas() {
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItemChanged(int position) {
        messageAdapter.notifyItemChanged(position);
    }

    @Override
    public void notifyItemInserted(int position) {
        messageAdapter.notifyItemInserted(position);
    }

    @Override
    public void notifyItemRangeInserted(int positionStart, int itemCount) {
        messageAdapter.notifyItemRangeInserted(positionStart, itemCount);
    }


    @Override
    public void setViewTitle(String title) {
        // The host activity must be a BaseActivity, or this cast fails.
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(title);
        }
    }

    @Override
    public int getBottomDataPosition() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // With the reversed layout, the first visible position is the lowest message on screen, so
        // 0 means the bottom is in view.
        return layoutManager.findFirstVisibleItemPosition();
    }

    @Override
    public void setVoiceInputHintImage(int imageRes) {
        // Keeps the presenter from replacing the cancel image while the finger is in the cancel
        // zone.
        if (cancelRecord) {
            return;
        }
        chatVoiceInputHintView.setImageResource(imageRes);
    }

    @Override
    public void showLoadingView() {
        stateContentView.setVisibility(View.VISIBLE);
        emptyHintView.setVisibility(View.GONE);
        loadingHintView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCompleteView() {
        // Hiding the container also hides the loading and empty indicators inside it.
        stateContentView.setVisibility(View.GONE);
    }


    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int
            oldTop, int oldRight, int oldBottom) {
        // The list shrank from below, for example when a panel or keyboard takes space, so it
        // jumps to the newest message to keep it visible.
        if (bottom < oldBottom) {
            scrollToPosition(0);
        }
    }

    @Override
    public void onResize(int w, int h, int oldw, int oldh) {
        // An old height of 0 means the first layout pass, not a keyboard change.
        if (oldh == 0) {
            return;
        }
        // A width change points to a rotation rather than the keyboard, so the panel is left
        // alone.
        if (w != oldw) {
            return;
        }
        // The root only gets shorter here when something like the keyboard covers the bottom, so
        // the function panel is closed to avoid showing both.
        if (h < oldh) {
            functionChooseView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onSoftInputChanged(int height) {
        // A positive height means the keyboard is open; the function panel and keyboard are never
        // shown together.
        if (height > 0) {
            functionChooseView.setVisibility(View.GONE);
            //光标跟着盘下移
            scrollToPosition(0);
        }
    }

    @Override
    public void onIconClick(EmoticonModel emoticonModel) {
        //获取光标所在位置
        int index = inputView.getSelectionStart();
        // The emoticon span is sized to the input's font height, so it lines up with the typed
        // text.
        SpannableStringBuilder emoticon = EmoticonUtils.getInstance().initStringEmoticon(getContext(), emoticonModel.getEmoticonContent(), FontUtils.getFontHeight(inputView));
        // The span is inserted at the cursor start, so any selected text stays in place next to
        // it.
        inputView.getText().insert(index, emoticon);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        // y is relative to the voice button, so it goes negative once the finger moves above the
        // button's top. Example: y = -200 gives 200, more than 150, so the cancel hint shows; y =
        // -100 gives 100, so the recording hint shows.
        float y = event.getY();
        float ddd = -y;
        if (ddd > 150) {
            showVoiceCancelHintView();
        } else {
            showVoiceInputHintView();
        }

        // The check above runs first on every event, so on UP or CANCEL, cancelRecord reflects
        // where the finger was released.
        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:
                voiceInputButton.setBackgroundResource(R.drawable.chat_voice_button_pressed);
                // On DOWN this resets cancelRecord to false, even if the touch started far enough
                // up to trip the cancel check above.
                showVoiceInputHintView();
                mPresenter.startRecording();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                voiceInputButton.setBackgroundResource(R.drawable.chat_voice_button);
                cancelVoiceHintView();
                if (cancelRecord) {
                    mPresenter.cancelRecording();
                } else {
                    mPresenter.stopRecording();
                }
                break;
        }
        // Returning false leaves the event for the button's own touch handling.
        return false;
    }

    /**
     * 点击弹出软键盘
     * 隐藏其他输入中的东西
     */
    @OnClick(R.id.input_View)
    public void onInputViewClicked() {
        // Closes the emoticon grid and function panel and resets the face icon, so only the
        // keyboard takes the bottom area.
        emotionContentView.setVisibility(View.GONE);
        emoticonButton.setBackgroundResource(R.mipmap.chat_input_face);
        functionChooseView.setVisibility(View.GONE);
        KeyboardUtils.showSoftInput(inputView);
    }

    @OnClick(R.id.add_button)
    public void onAddButtonClicked() {
        emotionContentView.setVisibility(View.GONE);
        emoticonButton.setBackgroundResource(R.mipmap.chat_input_face);

        // The add button toggles between the function panel and the keyboard; opening the panel
        // also hides the keyboard and shows the newest message.
        if (functionChooseView.getVisibility() == View.VISIBLE) {
            functionChooseView.setVisibility(View.GONE);
            KeyboardUtils.showSoftInput(inputView);
        } else {
            functionChooseView.setVisibility(View.VISIBLE);
            KeyboardUtils.hideSoftInput(getActivity());
            scrollToPosition(0);

        }

    }

    @OnClick(R.id.voice_view)
    public void onVoiceClicked() {
        emotionContentView.setVisibility(View.GONE);
        emoticonButton.setBackgroundResource(R.mipmap.chat_input_face);
        functionChooseView.setVisibility(View.GONE);

        // The voice button toggles between hold-to-talk and text input; the send button is hidden
        // in both modes and comes back through the text watcher.
        if (voiceInputButton.getVisibility() == View.VISIBLE) {
            voiceView.setImageResource(R.mipmap.img_mic_press);
            voiceInputButton.setVisibility(View.GONE);
            inputView.setVisibility(View.VISIBLE);
            sendButton.setVisibility(View.GONE);
            KeyboardUtils.showSoftInput(inputView);
        } else {
            voiceView.setImageResource(R.mipmap.chat_input_soft);
            voiceInputButton.setVisibility(View.VISIBLE);
            inputView.setVisibility(View.GONE);
            sendButton.setVisibility(View.GONE);
            KeyboardUtils.hideSoftInput(getActivity());
        }


    }


    @OnClick(R.id.emoticonButton)
    public void onEmoticonButtonClicked() {
        // Opening emoticons always leaves voice mode, so the text field is shown and the mic icon
        // is reset.
        inputView.setVisibility(View.VISIBLE);
        functionChooseView.setVisibility(View.GONE);
        voiceInputButton.setVisibility(View.GONE);
        voiceView.setImageResource(R.mipmap.img_mic_press);

        // A second tap closes the grid and brings the keyboard back; the first tap hides the
        // keyboard and shows the grid. The input keeps focus so inserted emoticons go to the
        // cursor.
        if (emotionContentView.getVisibility() == View.VISIBLE) {
            emotionContentView.setVisibility(View.GONE);
            emoticonButton.setBackgroundResource(R.mipmap.chat_input_face);
            KeyboardUtils.showSoftInput(inputView);
        } else {
            KeyboardUtils.hideSoftInput(getActivity());
            scrollToPosition(0);

            emotionContentView.setVisibility(View.VISIBLE);
            inputView.setFocusable(true);
            inputView.setFocusableInTouchMode(true);
            inputView.requestFocus();
            emoticonButton.setBackgroundResource(R.mipmap.chat_input_soft);
        }
    }


    @OnClick(R.id.pictureContentView)
    public void onPictureContentViewClicked() {
        // Bottom panel actions are identified to the presenter by their localized string resource.
        mPresenter.onClickBottomFunctionView(StringUtils.getString(R.string.picture));
    }

    @OnClick(R.id.takePhotoContentViews)
    public void onTakePhotoContentViewsClicked() {
        List<String> items = new ArrayList<>();
        // The same two literal labels are used for display and for matching in the listener below,
        // so changing one needs the same change in the other.
        items.add("\u62cd\u7167");
        items.add("\u62cd\u6444\u89c6\u9891");
        BottomDialog dialog = new BottomDialog();
        dialog.setOnSelectListener(new BottomDialog.OnBottomSelectListener() {
            @Override
            public void onBottomItemSelect(String str) {
                // Each label maps to a different string resource passed to the presenter; any
                // other selection does nothing.
                if (str.equals("\u62cd\u7167")) {
                    mPresenter.onClickBottomFunctionView(StringUtils.getString(R.string.shoot));
                }
                if (str.equals("\u62cd\u6444\u89c6\u9891")) {
                    mPresenter.onClickBottomFunctionView(StringUtils.getString(R.string.take_video));
                }
            }
        });
        dialog.setData(items);
        dialog.setCancel(true);
        dialog.setAutoCancel(true);
        // Shown with an empty tag through the fragment's own manager.
        dialog.show(getFragmentManager(),"");
    }

    @OnClick(R.id.fileContentView)
    public void onFileContentViewClicked() {
        mPresenter.onClickBottomFunctionView(StringUtils.getString(R.string.file));
    }

    @OnClick(R.id.locationContentView)
    public void onLocationContentViewClicked() {
        mPresenter.onClickBottomFunctionView(StringUtils.getString(R.string.location));
    }

    @OnClick(R.id.topNoticeView)
    public void onTopNoticeViewTouch() {
        // Tapping the notice card dismisses it; only showTopNotice makes it visible again.
        topNoticeView.setVisibility(View.GONE);
    }

    private void initMV() {
        myReceiver = new MyReceiver();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        //有标题栏的操作
        setHasOptionsMenu(true);
        // The host activity must be a BaseActivity, or this cast fails.
        ActionBar actionBar = ((BaseActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(R.string.chat);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }


        /** 监听布局的变化 */
        recyclerView.addOnLayoutChangeListener(this);

        /** 监听软键盘的变化 */
        KeyboardUtils.registerSoftInputChangedListener(getActivity(), this);

        // Near the bottom nothing happens; when the oldest loaded message, the last adapter
        // position shown at the top, is fully visible, more history is requested. Example: with 20
        // items, item 19 fully visible triggers getMoreData, and further scrolling can trigger it
        // again.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                // Position 0 visible means the view is at the newest messages, so no history load
                // is needed.
                if (firstVisiblePosition == 0) {
                    return;
                }
                int lastCompletelyVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                if (lastCompletelyVisibleItemPosition == layoutManager.getItemCount() - 1) {
                    mPresenter.getMoreData();
                }
            }
        });


        /** 输入框监听事件 */
        inputView.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty, which matches the check in onSendClicked.
                if (StringUtils.isTrimEmpty(s.toString())) {
                    //消息为空
                    sendButton.setVisibility(View.GONE);
                    addButton.setVisibility(View.VISIBLE);
                } else {
                    sendButton.setVisibility(View.VISIBLE);
                    addButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Touches on the hold-to-talk button go to onTouch.
        voiceInputButton.setOnTouchListener(this);
    }

    public ChatContract.Presenter getPresenter() {
        return mPresenter;
    }


    private void showVoiceInputHintView() {
        // Leaving the cancel zone clears the cancel flag, so the release will stop and keep the
        // recording.
        cancelRecord = false;
        if (chatVoiceInputHintView.getVisibility() != View.VISIBLE) {
            chatVoiceInputHintView.setVisibility(View.VISIBLE);
        }
    }

    private void showVoiceCancelHintView() {
        cancelRecord = true;
        if (chatVoiceInputHintView.getVisibility() != View.VISIBLE) {
            chatVoiceInputHintView.setVisibility(View.VISIBLE);
        }
        // The cancel image is set here and not through setVoiceInputHintImage, which ignores
        // updates while cancelRecord is true.
        chatVoiceInputHintView.setImageResource(R.mipmap.chat_voice_cancel_hint);
    }

    private void cancelVoiceHintView() {
        // INVISIBLE rather than GONE keeps the hint's space in the layout.
        chatVoiceInputHintView.setVisibility(View.INVISIBLE);
    }

    private void initBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_message");
        // Registered on the fragment's context for the "refresh_message" action only;
        // onDestroyView removes it.
        getContext().registerReceiver(myReceiver, intentFilter);
    }

    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts with no action or a blank action are ignored before the switch.
            if (intent == null || StringUtils.isTrimEmpty(intent.getAction())) {
                return;
            }
            String action = intent.getAction();
            switch (action) {
                case "refresh_message":
                    // The "close" extra ends the chat screen with RESULT_OK; without it, the
                    // "gotoBottom" and "clear" extras, both false by default, go to refreshData.
                    boolean close = intent.getBooleanExtra("close", false);
                    if (close) {
                        getActivity().setResult(Activity.RESULT_OK);
                        getActivity().finish();
                    } else {
                        boolean findMore = intent.getBooleanExtra("gotoBottom", false);
                        boolean clearData = intent.getBooleanExtra("clear", false);
                        mPresenter.refreshData(findMore, clearData);
                    }
                    break;
            }
        }
    }

    /** 设置输入框的编辑模式 */
    private void resetInputView() {
        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.setCursorVisible(true);
        inputView.requestFocus();
        // The cursor is placed from the current text length.
        inputView.setSelection(inputView.getText().toString().length() - 1);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // Only the complaint item is handled and forwarded to the presenter; other items
            // report not handled.
            case R.id.complaint:
                mPresenter.complanitClick();
                result = true;
                break;
            default:
                break;
        }
        return result;
    }

}
