/*
 * Static helpers that build plain TextViews for dialog titles and bodies, and read the screen size
 * in pixels. All three text builders go through textView, which sets 20dp side padding, half that
 * above and below, 15sp text and either start or centre gravity. The title builder then enlarges
 * the text to 18sp bold, and the Spanned builder enables link taps. The class holds no state.
 */
package com.melbevex.cloudoa.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * 弹框的标题、正文视图和屏幕尺寸
 */
public class WheelView {

    public static View getTextTitle(Context context, String title, boolean islef) {
        TextView textView = textView(context, title, islef);
        textView.setTextSize(18);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        return textView;
    }

    public static View getTextContent(Context context, String indent, String content, boolean islef) {
        // The indent is simply prefixed to the content; a null for either part becomes the text
        // "null" through string concatenation.
        return textView(context, indent + content, islef);
    }

    /** 正文可含可点击的链接 */
    public static View getTextContents(Context context, String indent, Spanned content, boolean islef) {
        TextView textView = textView(context, TextUtils.concat(indent, content), islef);
        // Without LinkMovementMethod, clickable spans in the content would be shown but would not
        // respond to taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        return textView;
    }

    private static TextView textView(Context context, CharSequence text, boolean islef) {
        TextView textView = new TextView(context);
        int padding = ConvertUtils.dp2px(20);
        // Vertical padding is half the side padding, computed from the pixel value after dp
        // conversion.
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        textView.setGravity(islef ? Gravity.START : Gravity.CENTER);
        textView.setTextSize(15);
        textView.setText(text);
        return textView;
    }

    public static int getScreenWidth(Context context) {
        // Raw pixels from the context's display metrics, not dp.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public interface OnWheelViewListener {
        void onSelected(int selectedIndex, String item);
    }
}
