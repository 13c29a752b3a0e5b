/*
 * Shows a dialog with a title, scrollable text and one or two buttons. Setters store values that
 * onViewCreated copies into the views once, so they must be called before the dialog is shown.
 * ButterKnife binds the views in onCreateView and releases them in onDestroyView. The generated
 * binding sends both button clicks to onViewClicked, which may dismiss the dialog and then runs
 * the callback registered for the pressed button.
 */
package com.melbevex.cloudoa.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;

public class LongTextDialog extends DialogFragment {


  @BindView(R.id.title_text_view)
  AppCompatTextView titleTextView;
  @BindView(R.id.content_text_text)
  AppCompatTextView contentTextText;
  @BindView(R.id.cancel_text_view)
  AppCompatTextView cancelTextView;
  @BindView(R.id.confirm_text_view)
  AppCompatTextView confirmTextView;
  @BindView(R.id.indicator_line)
  View indicatorLine;
  @BindView(R.id.button_line_view)
  View buttonLineView;
  @BindView(R.id.button_content_view)
  LinearLayoutCompat buttonContentView;
  /**
   * Holds the binding made in onCreateView; onDestroyView unbinds it, which sets the view fields
   * above back to null.
   */
  Unbinder unbinder;

  private String mTitle;
  private String mContent;
  private Spanned mSpanned;
  private PositiveDialogCallback mPositiveDialogCallback;
  private String positiveText;
  private NegativeButtonClickCallback mNegativeButtonClickCallback;
  /**
   * When true, either button closes the dialog before its callback runs; when false the dialog
   * stays open and only the callback reacts.
   */
  private boolean autoCancel = true;
  private boolean negativeButtonShow = true;

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Runs once the dialog exists, so its window can be set to full screen width and content
    // height; with no window the default size is kept.
    Window window = getDialog().getWindow();
    if (window == null) {
      return;
    }
    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_text, container,
        false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Blank or whitespace-only values are skipped and the layout's own text stays, e.g. a title of
    // "  " leaves the default title shown.
    if (!StringUtils.isTrimEmpty(mTitle)) {
      titleTextView.setText(mTitle);
    }
    if (!StringUtils.isTrimEmpty(mContent)) {
      contentTextText.setText(mContent);
    }
    // Checked after the plain content, so when both are set the styled Spanned text replaces the
    // plain string.
    if (mSpanned != null) {
      contentTextText.setText(mSpanned);
    }
    // Lets long content scroll inside the text view itself.
    contentTextText.setMovementMethod(ScrollingMovementMethod.getInstance());
    // Hiding the cancel button and its divider together leaves only the confirm button.
    if (!negativeButtonShow) {
      cancelTextView.setVisibility(View.GONE);
      buttonLineView.setVisibility(View.GONE);
    }

    if (!StringUtils.isTrimEmpty(positiveText)) {
      confirmTextView.setText(positiveText);
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  /**
   * Called when a view has been clicked.
   *
   * @param view The view that was clicked.
   */
  @OnClick({R.id.cancel_text_view, R.id.confirm_text_view})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.cancel_text_view:
        // Dismisses first, then notifies; with no callback set, the click only closes the dialog,
        // or does nothing if autoCancel is false.
        if (autoCancel) {
          dismiss();
        }
        if (mNegativeButtonClickCallback != null) {
          mNegativeButtonClickCallback.onNegativeButtonClick();
        }
        break;
      case R.id.confirm_text_view:
        if (autoCancel) {
          dismiss();
        }
        if (mPositiveDialogCallback != null) {
          mPositiveDialogCallback.onPositiveButtonClick();
        }
        break;
      default:
        break;
    }
  }

  public void setTitle(String mTitle) {
    this.mTitle = mTitle;
  }

  public void setContent(String mContent) {
    this.mContent = mContent;
  }

  public void setSpanned(Spanned spanned) {
    mSpanned = spanned;
  }

  public void setPositiveDialogCallback(PositiveDialogCallback mPositiveDialogCallback) {
    this.mPositiveDialogCallback = mPositiveDialogCallback;
  }

  public void setPositiveText(String text) {
    this.positiveText = text;
  }

  public void setNegativeButtonClickCallback(
      NegativeButtonClickCallback mNegativeButtonClickCallback) {
    this.mNegativeButtonClickCallback = mNegativeButtonClickCallback;
  }

  public interface PositiveDialogCallback {

    void onPositiveButtonClick();

  }

  public interface NegativeButtonClickCallback {

    void onNegativeButtonClick();

  }

  public void setAutoCancel(boolean autoCancel) {
    this.autoCancel = autoCancel;
  }

  public void setNegativeButtonShow(boolean negativeButtonShow) {
    this.negativeButtonShow = negativeButtonShow;
  }

  /**
   * Returns the bound content view, which is null before onCreateView and again after
   * onDestroyView, because unbinding clears the field.
   */
  public AppCompatTextView getContentTextText() {
    return contentTextText;
  }
}
