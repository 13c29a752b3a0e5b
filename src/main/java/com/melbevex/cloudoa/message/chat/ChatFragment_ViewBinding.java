/*
 * Looks up the chat screen's views in a source view by resource id, stores each one in a field of
 * the target fragment, and attaches click listeners that forward to the fragment's handler
 * methods. The constructor does every lookup and all the wiring in one pass. unbind undoes it: it
 * nulls the fragment's view fields, removes each click listener through the view reference kept
 * for it, and drops the target. A binding is used once, constructed and then unbound a single
 * time, since a second unbind throws.
 */
package com.melbevex.cloudoa.message.chat;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.utils.waterMark.WaterMarkView;
import com.melbevex.cloudoa.view.CheckSoftInputLayout;
import com.dorneza.mylibrary.ScrollCardView;

/**
 * The type parameter lets the binding fill fields of ChatFragment or a subclass. Because the
 * target's view fields are assigned directly, they must be visible from this package.
 */
public class ChatFragment_ViewBinding<T extends ChatFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind tests it to detect a repeated call.
   */
  protected T target;

  /**
   * Each *Ref field keeps the view that got a click listener. unbind needs these because it nulls
   * the fragment's own fields before it detaches the listeners.
   */
  private View inputViewRef;

  private View sendButtonRef;

  private View voiceViewRef;

  private View addButtonRef;

  private View emoticonButtonRef;

  private View topNoticeViewRef;

  private View pictureContentViewRef;

  private View takePhotoContentViewsRef;

  private View fileContentViewRef;

  private View locationContentViewRef;

  /**
   * Must run on the main thread. Every lookup is required: if an id is missing from source, Butter
   * Knife's Utils throws IllegalStateException with the quoted description in its message.
   * castView does the same when the view has a different class.
   */
  @UiThread
  public ChatFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // view is reused for each view that needs both a typed field and a click listener. It is
    // looked up once untyped, cast for the fragment field, and kept untyped in the matching *Ref
    // field.
    View view;
    view = Utils.findRequiredView(source, R.id.input_View, "field 'inputView' and method 'onInputViewClicked'");
    target.inputView = Utils.castView(view, R.id.input_View, "field 'inputView'", EditText.class);
    inputViewRef = view;
    // DebouncingOnClickListener ignores a click that arrives before the re-enable it posts to the
    // main thread after the previous click has run. That guard is shared by all such listeners, so
    // it also spans the other buttons here. The listener captures target, which is why unbind must
    // clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInputViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onSendClicked'");
    target.sendButton = Utils.castView(view, R.id.send_button, "field 'sendButton'", Button.class);
    sendButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClicked();
      }
    });
    target.inputContentView = Utils.findRequiredViewAsType(source, R.id.input_content_view, "field 'inputContentView'", RelativeLayout.class);
    // lineView is kept as a plain View, so no cast or type check is done for it.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    view = Utils.findRequiredView(source, R.id.voice_view, "field 'voiceView' and method 'onVoiceClicked'");
    target.voiceView = Utils.castView(view, R.id.voice_view, "field 'voiceView'", ImageView.class);
    voiceViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVoiceClicked();
      }
    });
    target.functionChooseView = Utils.findRequiredViewAsType(source, R.id.function_choose_view, "field 'functionChooseView'", LinearLayout.class);
    target.functionView = Utils.findRequiredViewAsType(source, R.id.function_view, "field 'functionView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_button, "field 'addButton' and method 'onAddButtonClicked'");
    target.addButton = Utils.castView(view, R.id.add_button, "field 'addButton'", Button.class);
    addButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddButtonClicked();
      }
    });
    target.rightButtonContentView = Utils.findRequiredViewAsType(source, R.id.right_button_content_view, "field 'rightButtonContentView'", LinearLayout.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", CheckSoftInputLayout.class);
    target.voiceInputButton = Utils.findRequiredViewAsType(source, R.id.voice_input_button, "field 'voiceInputButton'", Button.class);
    target.chatVoiceInputHintView = Utils.findRequiredViewAsType(source, R.id.chat_voice_input_hint_view, "field 'chatVoiceInputHintView'", ImageView.class);
    target.loadingHintView = Utils.findRequiredViewAsType(source, R.id.loadingHintView, "field 'loadingHintView'", ProgressBar.class);
    target.emptyHintView = Utils.findRequiredViewAsType(source, R.id.emptyHintView, "field 'emptyHintView'", ImageView.class);
    target.stateContentView = Utils.findRequiredViewAsType(source, R.id.stateContentView, "field 'stateContentView'", RelativeLayout.class);
    target.emotionContentView = Utils.findRequiredViewAsType(source, R.id.emotionContentView, "field 'emotionContentView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.emoticonButton, "field 'emoticonButton' and method 'onEmoticonButtonClicked'");
    target.emoticonButton = Utils.castView(view, R.id.emoticonButton, "field 'emoticonButton'", Button.class);
    emoticonButtonRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmoticonButtonClicked();
      }
    });
    target.noticeIcon = Utils.findRequiredViewAsType(source, R.id.noticeIcon, "field 'noticeIcon'", ImageView.class);
    target.topNoticeTitleView = Utils.findRequiredViewAsType(source, R.id.topNoticeTitleView, "field 'topNoticeTitleView'", TextView.class);
    target.topNoticeContent = Utils.findRequiredViewAsType(source, R.id.topNoticeContent, "field 'topNoticeContent'", TextView.class);
    // topNoticeView is a ScrollCardView, and its ordinary click listener is what calls
    // onTopNoticeViewTouch.
    view = Utils.findRequiredView(source, R.id.topNoticeView, "field 'topNoticeView' and method 'onTopNoticeViewTouch'");
    target.topNoticeView = Utils.castView(view, R.id.topNoticeView, "field 'topNoticeView'", ScrollCardView.class);
    topNoticeViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTopNoticeViewTouch();
      }
    });
    view = Utils.findRequiredView(source, R.id.pictureContentView, "field 'pictureContentView' and method 'onPictureContentViewClicked'");
    target.pictureContentView = Utils.castView(view, R.id.pictureContentView, "field 'pictureContentView'", LinearLayout.class);
    pictureContentViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPictureContentViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.takePhotoContentViews, "field 'takePhotoContentViews' and method 'onTakePhotoContentViewsClicked'");
    target.takePhotoContentViews = Utils.castView(view, R.id.takePhotoContentViews, "field 'takePhotoContentViews'", LinearLayout.class);
    takePhotoContentViewsRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTakePhotoContentViewsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fileContentView, "field 'fileContentView' and method 'onFileContentViewClicked'");
    target.fileContentView = Utils.castView(view, R.id.fileContentView, "field 'fileContentView'", LinearLayout.class);
    fileContentViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFileContentViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.locationContentView, "field 'locationContentView' and method 'onLocationContentViewClicked'");
    target.locationContentView = Utils.castView(view, R.id.locationContentView, "field 'locationContentView'", LinearLayout.class);
    locationContentViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationContentViewClicked();
      }
    });
    // wm gets no listener and no *Ref; like the other plain fields, it is only nulled in unbind.
    target.wm = Utils.findRequiredViewAsType(source, R.id.wm, "field 'wm'", WaterMarkView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so each binding must be unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's view fields lets the view tree be collected while the fragment lives
    // on. After this, fragment code that reads these fields gets null.
    target.recyclerView = null;
    target.inputView = null;
    target.sendButton = null;
    target.inputContentView = null;
    target.lineView = null;
    target.voiceView = null;
    target.functionChooseView = null;
    target.functionView = null;
    target.addButton = null;
    target.rightButtonContentView = null;
    target.rootView = null;
    target.voiceInputButton = null;
    target.chatVoiceInputHintView = null;
    target.loadingHintView = null;
    target.emptyHintView = null;
    target.stateContentView = null;
    target.emotionContentView = null;
    target.emoticonButton = null;
    target.noticeIcon = null;
    target.topNoticeTitleView = null;
    target.topNoticeContent = null;
    target.topNoticeView = null;
    target.pictureContentView = null;
    target.takePhotoContentViews = null;
    target.fileContentView = null;
    target.locationContentView = null;
    target.wm = null;

    // The listeners are removed through the saved refs because the fragment's fields were already
    // cleared above. A listener left in place would keep the fragment reachable from the view
    // through its captured target.
    inputViewRef.setOnClickListener(null);
    inputViewRef = null;
    sendButtonRef.setOnClickListener(null);
    sendButtonRef = null;
    voiceViewRef.setOnClickListener(null);
    voiceViewRef = null;
    addButtonRef.setOnClickListener(null);
    addButtonRef = null;
    emoticonButtonRef.setOnClickListener(null);
    emoticonButtonRef = null;
    topNoticeViewRef.setOnClickListener(null);
    topNoticeViewRef = null;
    pictureContentViewRef.setOnClickListener(null);
    pictureContentViewRef = null;
    takePhotoContentViewsRef.setOnClickListener(null);
    takePhotoContentViewsRef = null;
    fileContentViewRef.setOnClickListener(null);
    fileContentViewRef = null;
    locationContentViewRef.setOnClickListener(null);
    locationContentViewRef = null;

    // Cleared last; this is the null the guard at the top checks on a later call.
    this.target = null;
  }
}
