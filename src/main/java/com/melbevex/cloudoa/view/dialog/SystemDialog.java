/*
 * Shows a full-screen notice dialog with an optional title, image, body text and link. Callers set
 * the four strings through the setters and then call show. The framework runs onCreate on the
 * first show, which inflates the layout, finds the views and fills them from the strings once, so
 * values set after that first show do not reach the views. Clicks on the close text and both
 * buttons go to onClick. It dismisses the dialog, first opening the link when one is set and the
 * main button's label is not the acknowledge text.
 */
package com.melbevex.cloudoa.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;
import com.melbevex.cloudoa.utils.WebViewUtils;

public class SystemDialog extends Dialog implements View.OnClickListener {

    private AppCompatImageView imageContentView;
    private AppCompatTextView titleTextView;
    private AppCompatTextView contentTextText;
    private Button contentButton;
    private Button emptyButton;
    private TextView closeTv;
    private RelativeLayout attendReal;


    private String title;
    private String content;
    private String url;
    private String imageId;

    public SystemDialog(Context context) {
        super(context, R.style.custom_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_business_system);
        setCanceledOnTouchOutside(false);
        initView();
        initEvent();
    }

    private void initView() {
        imageContentView = findViewById(R.id.image_content_view);
        titleTextView = findViewById(R.id.title_text_view);
        contentTextText = findViewById(R.id.content_text_text);
        contentButton = findViewById(R.id.content_button);
        emptyButton = findViewById(R.id.empty_button);
        closeTv = findViewById(R.id.close_tv);
        attendReal = findViewById(R.id.attend_real);
        contentButton.setOnClickListener(this);
        emptyButton.setOnClickListener(this);
        closeTv.setOnClickListener(this);

    }

    private void initEvent() {
        // mutate gives this background its own drawable state, so the alpha of 50 out of 255
        // changes only this view and not other views that use the same drawable resource.
        attendReal.getBackground().mutate().setAlpha(50);
        // Each part is shown only when its string has non-whitespace text. A null, empty or blank
        // value hides the part with GONE, so it takes no space.
        if (!StringUtils.isTrimEmpty(title)) {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        } else {
            titleTextView.setVisibility(View.GONE);
        }
        if (!StringUtils.isTrimEmpty(imageId)) {
            imageContentView.setVisibility(View.VISIBLE);
            ProfilePhotoUtils.showFileStorageView(imageId, imageContentView, R.drawable.img_conference_no_data);
        } else {
            imageContentView.setVisibility(View.GONE);
        }
        if (!StringUtils.isTrimEmpty(content)) {
            contentTextText.setVisibility(View.VISIBLE);
            contentTextText.setText(content);
        } else {
            contentTextText.setVisibility(View.GONE);
        }
        // With a link, the main button gets the view-link label and a second acknowledge button is
        // shown. Without one, the main button itself becomes the acknowledge button and the second
        // is hidden. onClick relies on this label to decide what the main button does.
        if (!StringUtils.isTrimEmpty(url)) {
            contentButton.setVisibility(View.VISIBLE);
            contentButton.setText(R.string.go_to_view);
            emptyButton.setVisibility(View.VISIBLE);
            emptyButton.setText(R.string.i_know);
        } else {
            contentButton.setVisibility(View.VISIBLE);
            contentButton.setText(R.string.i_know);
            emptyButton.setVisibility(View.GONE);
        }


    }

    @Override
    public void show() {
        super.show();
        // Layout attributes are changed after super.show, once the window exists. -1 is
        // MATCH_PARENT in both directions, and zero decor padding lets the content reach the
        // screen edges.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = -1;
        attributes.height = -1;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(attributes);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_tv:
            case R.id.empty_button:
                dismiss();
                break;
            case R.id.content_button:
                // The button's label decides its role. If it matches the acknowledge text,
                // compared case-insensitively, the button only dismisses; otherwise a non-blank
                // link is opened before dismissing.
                if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.i_know), contentButton.getText().toString())){
                    dismiss();
                    return;
                }
                if (!StringUtils.isTrimEmpty(url)) {
                    WebViewUtils.openUrl(url, false);
                }
                dismiss();
                break;
            default:
                break;
        }

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

}
