/*
 * DialogFragment that asks for one piece of text. Callers set the title, the initial text and the
 * callback before it is shown. onCreateView copies the title and text into the bound views and
 * preselects the text. A tap on confirm hands the current text to the callback, and either button
 * dismisses. onActivityCreated widens the window to the full screen width.
 */
package com.melbevex.cloudoa.view.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.melbevex.cloudoa.R;

/**
 * 输入框弹框，确定时回调输入的内容
 */
public class InputDialog extends DialogFragment {

    @BindView(R.id.title_text_view)
    AppCompatTextView titleTextView;
    @BindView(R.id.content_edit_text)
    AppCompatEditText contentEditText;
    @BindView(R.id.cancel_text_view)
    AppCompatTextView cancelTextView;
    @BindView(R.id.confirm_text_view)
    AppCompatTextView confirmTextView;
    /**
     * Kept from onCreateView so that onDestroyView can release the view references.
     */
    Unbinder unbinder;

    /**
     * Read only in onCreateView, so a setter called after that does not change a dialog already on
     * screen.
     */
    private String mTitle;
    private String mContent;
    private PositiveDialogCallback mPositiveDialogCallback;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            // Without this the dialog window keeps its default width instead of filling the screen
            // width.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input, container, false);
        unbinder = ButterKnife.bind(this, view);
        titleTextView.setText(mTitle);
        contentEditText.setText(mContent);
        // Preselecting the preset text lets the first keystroke replace it.
        contentEditText.selectAll();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.cancel_text_view, R.id.confirm_text_view})
    public void onViewClicked(View view) {
        // Cancel, or confirm with no callback set, only dismisses.
        if (view.getId() == R.id.confirm_text_view && mPositiveDialogCallback != null) {
            // The text is passed exactly as typed, with no trimming or empty check.
            mPositiveDialogCallback.onPositiveButtonClick(contentEditText.getText().toString());
        }
        dismiss();
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setPositiveDialogCallback(PositiveDialogCallback callback) {
        mPositiveDialogCallback = callback;
    }

    public interface PositiveDialogCallback {
        void onPositiveButtonClick(String input);
    }
}
