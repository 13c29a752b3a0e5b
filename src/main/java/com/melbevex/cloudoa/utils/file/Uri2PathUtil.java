package com.melbevex.cloudoa.utils.file;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.UriUtils;

import java.io.File;

/**
 * Uri转文件路径<br/>
 * A file Uri gives its path; a content Uri the file that utilcode finds behind it (copied into the
 * cache where the provider hides the path), or null.
 */
public class Uri2PathUtil {

    public static String getPath(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        File file = UriUtils.uri2File(uri);
        return file == null ? null : file.getAbsolutePath();
    }
}
