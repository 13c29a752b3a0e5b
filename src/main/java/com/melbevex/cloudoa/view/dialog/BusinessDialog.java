/*
 * SystemDialog subclass that binds its title, image, body text, two buttons and close label with
 * ButterKnife once the parent's onCreate has run. Clicks on the two buttons and the close label
 * are all passed to the inherited onClick.
 */
package com.melbevex.cloudoa.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melbevex.cloudoa.R;

/**
 * 首页弹框（业务推送 HOME_BOX）：图片、标题和链接，布局与点击同 SystemDialog
 */
public class BusinessDialog extends SystemDialog {

    @BindView(R.id.title_text_view)
    AppCompatTextView titleTextView;
    @BindView(R.id.image_content_view)
    AppCompatImageView imageContentView;
    @BindView(R.id.content_text_text)
    AppCompatTextView contentTextText;
    @BindView(R.id.content_button)
    Button contentButton;
    @BindView(R.id.empty_button)
    Button emptyButton;
    @BindView(R.id.close_tv)
    TextView closeTv;

    public BusinessDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife searches the dialog's window for the views, so this runs after
        // super.onCreate; the fields are null before it.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.content_button, R.id.empty_button, R.id.close_tv})
    void onViewClicked(View view) {
        // All three ids share the parent's handling, so any per-button behaviour is decided inside
        // onClick.
        onClick(view);
    }
}
