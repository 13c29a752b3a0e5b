/*
 * Loads images into ImageViews through Glide from three sources: a phone contact Uri, a server
 * file-storage download addressed by an image id, and a local path. Every server load builds the
 * same download URL from IpConstants.IP_SERVER plus the id. It wraps that URL in a GlideUrl whose
 * Headers supply a "token" header from MyApplication.getToken(). A blank id or path (null, empty
 * or only whitespace) skips the network and loads a local drawable instead. The shorter overloads
 * fill in default drawables or a thumbnail size of 1.0f and delegate to the fullest
 * showFileStorageView and showLocalImage variants.
 */
package com.melbevex.cloudoa.utils;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.Headers;
import com.bumptech.glide.request.RequestOptions;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.IpConstants;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.model.Department;

import java.util.HashMap;
import java.util.Map;

/**
 * 显示图片的方法
 */

public class ProfilePhotoUtils {

    /**
     * 通过contactId获取手机通讯录中的图片
     */
    public static void showPhoneContactPhoto(long contactId, ImageView imageView) {
        // For contactId 42 the Uri is the Contacts content URI with "/42" appended. The default
        // user photo shows while loading, and the result is cropped to a circle.
        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        Glide.with(imageView).load(uri).
                apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.user_default_photo))
                .into(imageView);
    }


    /**
     * 设置部门的头像
     */
    public static void setDepartmentProfilePhoto(Department department, final ImageView imageView) {
        // Goes through the int overload, which sets only an error image and no loading
        // placeholder. department must not be null, since getHeadImageId is called on it directly.
        ProfilePhotoUtils.showFileStorageView(department.getHeadImageId(), imageView, R.mipmap.green_department_icon);
    }

    /**
     * 显示头像
     */
    public static void setEntContactProfilePhoto(User user, final ImageView imageView) {
        // A null user or a blank id such as "  " shows the default photo with no circle crop and
        // no network request.
        if (null == user || StringUtils.isTrimEmpty(user.getHeadImageId())) {
            Glide.with(imageView).load(R.drawable.user_default_photo).into(imageView);
        } else {
            String url = IpConstants.IP_SERVER + "/filestorage/file/download.action?id=" + user.getHeadImageId();

            // The token is read when Glide asks for the headers, not when the GlideUrl is built.
            // Glide keys its cache for a GlideUrl on the URL string alone, so a cached image for
            // an id is reused whatever token is current.
            GlideUrl glideUrl = new GlideUrl(url, new Headers() {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>(8);
                    headers.put("token", MyApplication.getToken());
                    return headers;
                }
            });

            // Unlike the blank-id branch, the server image is circle-cropped and uses the default
            // photo both while loading and on failure.
            Glide.with(imageView.getContext()).load(glideUrl)
                    .apply(RequestOptions.circleCropTransform()
                            .placeholder(R.drawable.user_default_photo)
                            .error(R.drawable.user_default_photo))
                    .into(imageView);
        }
    }

    /**
     * Same server load as setEntContactProfilePhoto, but the caller's drawable serves for the
     * blank-id case, the loading state and failure. The blank-id case is not circle-cropped.
     */
    public static void showCircleView(String imageId, final ImageView imageView, @DrawableRes int placeholder) {

        if (StringUtils.isTrimEmpty(imageId)) {
            Glide.with(imageView).load(placeholder).into(imageView);
        } else {
            String url = IpConstants.IP_SERVER + "/filestorage/file/download.action?id=" + imageId;
            GlideUrl glideUrl = new GlideUrl(url, new Headers() {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>(8);
                    headers.put("token", MyApplication.getToken());
                    return headers;
                }
            });

            Glide.with(imageView.getContext()).load(glideUrl)
                    .apply(RequestOptions.circleCropTransform()
                            .placeholder(placeholder)
                            .error(placeholder))
                    .into(imageView);
        }

    }

    /**
     * 文件存储图片加载显示
     */
    public static void showFileStorageView(String imageId, final ImageView imageView, Drawable placeholder) {
        if (StringUtils.isTrimEmpty(imageId)) {
            Glide.with(imageView).load(placeholder).into(imageView);
        } else {
            String url = IpConstants.IP_SERVER + "/filestorage/file/download.action?id=" + imageId;
            GlideUrl glideUrl = new GlideUrl(url, new Headers() {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>(8);
                    headers.put("token", MyApplication.getToken());
                    return headers;
                }
            });

            RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(glideUrl);

            // With a null placeholder no options are applied, so no loading or error drawable is
            // set for the download.
            if (null != placeholder) {
                requestBuilder = requestBuilder.apply(new RequestOptions().placeholder(placeholder).error(placeholder));
            }
            requestBuilder.into(imageView);
        }

    }

    /**
     * 文件存储图片加载显示
     */
    public static void showFileStorageView(String imageId, final ImageView imageView, @DrawableRes int placeholder) {
        if (StringUtils.isTrimEmpty(imageId)) {
            Glide.with(imageView).load(placeholder).into(imageView);
        } else {
            String url = IpConstants.IP_SERVER + "/filestorage/file/download.action?id=" + imageId;
            GlideUrl glideUrl = new GlideUrl(url, new Headers() {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>(16);
                    headers.put("token", MyApplication.getToken());
                    return headers;
                }
            });

            RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(glideUrl);

            // A value of 0 or below counts as no image and adds no options. Only the error image
            // is set here, so no placeholder shows during the download.
            if (placeholder > 0) {
                requestBuilder = requestBuilder.apply(new RequestOptions().error(placeholder));
            }

            requestBuilder.into(imageView);
        }
    }

    /**
     * 文件存储图片加载显示
     */
    public static void showFileStorageView(String imageId
            , final ImageView imageView
            , @DrawableRes int placeHolder
            , @DrawableRes int errorHolder) {
        ProfilePhotoUtils.showFileStorageView(imageId, imageView, placeHolder, errorHolder, 1.0f);
    }

    /**
     * A thumbNailSize below 1.0f also asks Glide for a thumbnail at that fraction of the full
     * size, shown until the full image arrives; 0.25f gives a quarter-size thumbnail. A value of
     * 1.0f or more loads only the full image. A blank id shows errorHolder, not placeHolder.
     */
    public static void showFileStorageView(String imageId
            , final ImageView imageView
            , @DrawableRes int placeHolder
            , @DrawableRes int errorHolder
            , float thumbNailSize) {
        if (StringUtils.isTrimEmpty(imageId)) {
            if (1.0f <= thumbNailSize) {
                Glide.with(imageView).load(errorHolder).into(imageView);
            } else {
                Glide.with(imageView).load(errorHolder).thumbnail(thumbNailSize).into(imageView);
            }
        } else {
            String url = IpConstants.IP_SERVER + "/filestorage/file/download.action?id=" + imageId;
            GlideUrl glideUrl = new GlideUrl(url, new Headers() {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>(16);
                    headers.put("token", MyApplication.getToken());
                    return headers;
                }
            });

            // placeHolder shows during the download and errorHolder on failure, with no circle
            // crop.
            RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(glideUrl)
                    .apply(new RequestOptions().placeholder(placeHolder).error(errorHolder));

            if (1.0f <= thumbNailSize) {
                requestBuilder.into(imageView);
            } else {
                requestBuilder.thumbnail(thumbNailSize).into(imageView);
            }
        }
    }


    /**
     * 文件存储图片加载显示
     */
    public static void showFileStorageView(String imageId, final ImageView imageView) {

        // Defaults to the image_loading and image_failed mipmaps with no thumbnail.
        ProfilePhotoUtils.showFileStorageView(imageId, imageView, R.mipmap.image_loading, R.mipmap.image_failed);
    }

    /**
     * 获得requestBuilder
     */
    public static RequestBuilder<Drawable> getImageGilde(String imageId, Context context, @DrawableRes int placeHolder) {
        // Returns a request that has not started; the caller must still call into(...) on it. The
        // result is never null, because both branches assign it.
        RequestBuilder<Drawable> requestBuilder = null;
        if (StringUtils.isTrimEmpty(imageId)) {
            requestBuilder = Glide.with(context).load(placeHolder);
        } else {
            String url = IpConstants.IP_SERVER + "/filestorage/file/download.action?id=" + imageId;
            GlideUrl glideUrl = new GlideUrl(url, new Headers() {
                @Override
                public Map<String, String> getHeaders() {
                    Map<String, String> headers = new HashMap<>(16);
                    headers.put("token", MyApplication.getToken());
                    return headers;
                }
            });

            requestBuilder = Glide.with(context).load(glideUrl);

            // A positive placeHolder serves as both the loading and the error image; otherwise no
            // options are added.
            if (placeHolder > 0) {
                requestBuilder = requestBuilder.apply(new RequestOptions().placeholder(placeHolder).error(placeHolder));
            }

        }
        return requestBuilder;
    }

    /**
     * 展示本地图片
     */
    public static void showLocalImage(String path, final ImageView imageView) {
        // Uses the same loading and failure mipmaps as the two-argument showFileStorageView.
        showLocalImage(path, imageView, R.mipmap.image_loading, R.mipmap.image_failed);
    }

    /**
     * 展示本地图片
     *
     * @param path        图片本地路径
     * @param imageView   显示图片的控件
     * @param placeHolder 正在加载
     * @param errorHolder 加载异常错误显示
     */
    public static void showLocalImage(String path, final ImageView imageView, @DrawableRes int placeHolder, @DrawableRes int errorHolder) {
        ProfilePhotoUtils.showLocalImage(path, imageView, placeHolder, errorHolder, 1.0f);
    }

    /**
     * 展示本地图片
     *
     * @param path        图片本地路径
     * @param imageView   显示图片的控件
     * @param placeHolder 正在加载
     * @param errorHolder 加载异常错误显示
     * @param thumbSize   缩略图比例，1为大图
     */
    public static void showLocalImage(String path, final ImageView imageView, @DrawableRes int placeHolder, @DrawableRes int errorHolder, float thumbSize) {
        // A blank path loads errorHolder directly, with the same thumbnail rule as the server
        // overload.
        if (StringUtils.isTrimEmpty(path)) {

            if (1.0f <= thumbSize) {
                Glide.with(imageView).load(errorHolder).into(imageView);
            } else {
                Glide.with(imageView).load(errorHolder).thumbnail(thumbSize).into(imageView);
            }

        } else {

            // The path string goes to Glide as the model with no token header, unlike the
            // file-storage loads.
            RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext()).load(path)
                    .apply(new RequestOptions().placeholder(placeHolder).error(errorHolder));

            if (1.0f <= thumbSize) {
                requestBuilder.into(imageView);
            } else {
                requestBuilder.thumbnail(thumbSize).into(imageView);
            }

        }
    }
}
