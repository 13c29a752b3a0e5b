/*
 * Turns bracketed emoticon names in text into inline images. A lazily created singleton maps each
 * of eight fixed names to a mipmap name from emoji_1 to emoji_8, in list order. initStringEmoticon
 * scans the text for bracketed tokens and looks each one up; known tokens are covered by an image
 * span sized to the given font height, and unknown tokens are left as plain text.
 */
package com.melbevex.cloudoa.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.blankj.utilcode.util.ResourceUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情<br/>
 * A message carries an emoticon as its name in brackets, e.g. "[微笑]"; shown, it is the mipmap of
 * that name's image, as high as the text.
 */
public class EmoticonUtils {

    /**
     * Matches one pair of brackets with no bracket inside, so in "[[微笑]" only "[微笑]" matches.
     */
    private static final Pattern EMOTICON = Pattern.compile("\\[[^\\[\\]]+\\]");
    private static EmoticonUtils instance;

    private final HashMap<String, String> emojiNameMap = new HashMap<>();

    private EmoticonUtils() {
        String[] names = {"[微笑]", "[大笑]", "[难过]", "[生气]", "[惊讶]", "[爱心]", "[点赞]", "[握手]"};
        for (int i = 0; i < names.length; i++) {
            // The position in the list gives the number: "[微笑]" maps to emoji_1 and "[握手]" to
            // emoji_8.
            emojiNameMap.put(names[i], "emoji_" + (i + 1));
        }
    }

    /**
     * synchronized so that concurrent first calls still build only one instance.
     */
    public static synchronized EmoticonUtils getInstance() {
        if (instance == null) {
            instance = new EmoticonUtils();
        }
        return instance;
    }

    /**
     * 表情文字 -> mipmap名
     */
    public HashMap<String, String> getEmojiNameMap() {
        // Returns the live map, so a caller that changes it changes every later lookup.
        return emojiNameMap;
    }

    public SpannableStringBuilder initStringEmoticon(Context context, String content, int fontHeight) {
        // Null content becomes an empty builder, so the result is never null.
        SpannableStringBuilder builder = new SpannableStringBuilder(content == null ? "" : content);
        Matcher matcher = EMOTICON.matcher(builder);
        while (matcher.find()) {
            String name = emojiNameMap.get(matcher.group());
            // Bracketed text that is not in the map, such as "[hello]", stays as text.
            if (name == null) {
                continue;
            }
            Drawable drawable = ContextCompat.getDrawable(context, ResourceUtils.getMipmapIdByName(name));
            // Square bounds of fontHeight make the image as tall as the text, whatever the size of
            // the source image.
            drawable.setBounds(0, 0, fontHeight, fontHeight);
            builder.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }
}
