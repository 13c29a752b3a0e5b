/*
 * Presents a full-screen, transparent sheet of share targets for one piece of data: text, a link,
 * a file or a bitmap. A caller stores the data through one of the setShare methods before the
 * dialog is shown. initView then picks the targets from the stored type, and onItemClick maps the
 * tapped item's title back to an action. WeChat sharing builds a request with the WeChat open SDK,
 * SMS hands the text to the messaging app, and saving writes the bitmap to disk after a storage
 * permission request. The type field these read defaults to TEXT when no setter has run.
 */
package com.melbevex.cloudoa.view.dialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.adapter.dialog.ShareDialogAdapter;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.model.dialog.ShareDialogShowModel;
import com.melbevex.cloudoa.utils.ImageCompressUtils;
import com.melbevex.cloudoa.utils.ReqPermissionUtils;
import com.melbevex.cloudoa.utils.StatisticsUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends DialogFragment implements ShareDialogAdapter.OnItemClickListener {

  /**
   * Type codes stored in shareDataType; they choose both the targets offered and how share2WeChat
   * packs the content.
   */
  public static final int TEXT = 0;
  public static final int URL = 1;
  public static final int FILE = 2;
  public static final int IMAGE = 3;
  @BindView(R.id.content_view)
  RecyclerView contentView;
  @BindView(R.id.root_view)
  RelativeLayout rootView;
  /**
   * Created anew on each WeChat share; checkVersionValid reads it, so that check only works after
   * share2WeChat has set it.
   */
  private IWXAPI api;
  Unbinder unbinder;
  private int shareDataType;
  private String stringData;
  private File fileData;
  Bitmap bitmapData;
  private ShareDialogAdapter adapter;

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    Window window = getDialog().getWindow();

    if (window == null) {
      return;
    }

    // The transparent, full-screen window lets the root view serve as the backdrop whose click
    // closes the dialog, while the style animates the sheet in and out.
    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    window.setLayout(RelativeLayout.LayoutParams.MATCH_PARENT,
        RelativeLayout.LayoutParams.MATCH_PARENT);
    window.setWindowAnimations(R.style.bottom_dialog_animation);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_share, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @OnClick(R.id.root_view)
  public void onBackgroundClicked() {
    dismiss();
  }

  @Override
  public void onItemClick(int position) {
    // Dispatches on the item's title, so these labels must match the ones initView passes to
    // createModel exactly. Saving does not dismiss here; the dialog closes only after the file is
    // scanned, so it stays open when permission is denied or the write fails.
    switch (adapter.getItem(position).getTitle()) {
      case "微信好友":
        share2WeChat(false);
        dismiss();
        StatisticsUtil.INSTANCE.saveInfo("button_share_weixin");
        break;
      case "微信朋友圈":
        share2WeChat(true);
        dismiss();
        StatisticsUtil.INSTANCE.saveInfo("button_share_weixin_pyq");
        break;
      case "短信":
        share2Sms();
        dismiss();
        StatisticsUtil.INSTANCE.saveInfo("button_share_sms");
        break;
      case "保存到相册":
        saveImage();
        StatisticsUtil.INSTANCE.saveInfo("button_share_save");
        break;
    }
  }

  private void share2Sms() {
    switch (shareDataType) {
      case TEXT:
      case URL:
        // Only string data can go into a message; the empty first argument leaves the recipient
        // for the user to fill in.
        PhoneUtils.sendSms("", stringData);
        break;
      default:
        ToastUtils.showShort(R.string.un_support_type);
        break;
    }
  }

  /**
   * Each setter overwrites shareDataType, so the last one called before showing decides the
   * targets; the share code reads stringData only for TEXT and URL.
   */
  public void setShareStringData(int type, String content) {
    shareDataType = type;
    stringData = content;
  }

  public void setShareFileData(int type, File data) {
    shareDataType = type;
    fileData = data;
  }

  public void setShareImageData(Bitmap bitmap) {
    shareDataType = IMAGE;
    bitmapData = bitmap;
  }

  private void initView() {
    List<ShareDialogShowModel> list = new ArrayList<>();
    // Files offer WeChat chat only, images add Moments and saving, and any other type, TEXT and
    // URL included, offers WeChat chat, SMS and Moments in that order.
    switch (shareDataType) {
      case FILE:
        list.add(createModel("微信好友", R.mipmap.wechat));
        break;
      case IMAGE:
        list.add(createModel("微信好友", R.mipmap.wechat));
        list.add(createModel("微信朋友圈", R.mipmap.wechat_pyq));
        list.add(createModel("保存到相册", R.mipmap.img_detail_save));
        break;
      default:
        list.add(createModel("微信好友", R.mipmap.wechat));
        list.add(createModel("短信", R.mipmap.sms));
        list.add(createModel("微信朋友圈", R.mipmap.wechat_pyq));
        break;
    }
    adapter = new ShareDialogAdapter(list);
    adapter.setOnItemClickListener(this);
    contentView.setAdapter(adapter);
    // Items are laid out in one horizontal row.
    contentView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
  }

  private ShareDialogShowModel createModel(String title,
      @DrawableRes int resId) {
    ShareDialogShowModel model = new ShareDialogShowModel();
    model.setTitle(title);
    model.setResId(resId);
    return model;
  }

  private void saveImage() {
    List<String> list = new ArrayList<>();
    // Asks for the whole storage permission group; the write runs only in onGranted.
    list.add(Manifest.permission_group.STORAGE);
    ReqPermissionUtils.reqPermission(getContext(), list, new PermissionUtils.SimpleCallback() {
      @Override
      public void onGranted() {
        try {
          // The millisecond timestamp keeps names distinct, giving qr_code_<millis>.jpg under the
          // camera directory.
          String imageName = "qr_code_" + System.currentTimeMillis() + ".jpg";
          String filePath = FileConstants.CAMERA_PATH + File.separator + imageName;
          // A failed write is reported as FileNotFoundException, which is handled by the catch below.
          if (!ImageUtils.save(bitmapData, filePath, Bitmap.CompressFormat.JPEG)) {
            throw new FileNotFoundException(filePath);
          }
          // Scanning registers the new file with the media store so gallery apps list it; the
          // success toast and dismiss wait for the scan callback.
          MediaScannerConnection.scanFile(getContext(), new String[]{filePath}, null, (path, uri) -> {
            ToastUtils.showShort("保存成功");
            dismiss();
          });
        } catch (FileNotFoundException e) {
          LogUtils.e(e);
          // Debug builds show the exception text, release builds a generic failure message.
          if (MyApplication.DEBUG) {
            ToastUtils.showShort(e.toString());
          } else {
            ToastUtils.showShort("保存失败");
          }
        }
      }

      @Override
      public void onDenied() {
        ToastUtils.showShort(R.string.no_permission_hint);
      }
    });
  }

  private void share2WeChat(boolean isTimeline) {
    // Checks for WeChat's package before creating the API, so devices without it get a hint
    // instead of a request that goes nowhere.
    if (!AppUtils.isAppInstalled("com.tencent.mm")) {
      ToastUtils.showShort(R.string.not_install_wechat_hint);
      return;
    }
    api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID", true);
    api.registerApp("YOUR_WECHAT_APP_ID");
    // Every branch keeps the request's default scene unless isTimeline is set, which sends to
    // Moments instead of a chat.
    switch (shareDataType) {
      case TEXT: {
        WXTextObject textObj = new WXTextObject();
        textObj.text = stringData;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        // The same text also serves as the description.
        msg.description = stringData;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;

        if (isTimeline) {
          req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
      }
      break;
      case URL: {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = stringData;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // The link card gets a title and a description built from the app name, plus the app logo
        // as a PNG thumbnail at quality 100.
        msg.title = StringUtils.getString(R.string.app_name) + "－企业办公专家";
        msg.description = "这是一个来自" + StringUtils.getString(R.string.app_name) + "的分享链接";
        msg.thumbData = ImageUtils.bitmap2Bytes(
            ImageUtils.getBitmap(R.mipmap.logo),
            Bitmap.CompressFormat.PNG, 100);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;

        if (isTimeline) {
          req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
      }
      break;
      case IMAGE: {
        WXImageObject imageObject = new WXImageObject(bitmapData);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // The thumbnail is made from the same bitmap by ImageCompressUtils.compressByQuality.
        msg.thumbData = ImageCompressUtils.compressByQuality(bitmapData, 30000L);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.message = msg;
        if (isTimeline) {
          req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
      }
      break;
      case FILE:
        // When the installed WeChat reports a support level at or above the threshold and the
        // device runs API level 30 (R) or later, the file is sent as a FileProvider content URI
        // that WeChat can read; otherwise the absolute path is sent. For a missing file,
        // getFileUri returns null and that null becomes the path.
        if (checkVersionValid() && checkAndroidNotBelowN()) {
          WXFileObject fileObject = new WXFileObject();
          fileObject.filePath = getFileUri(getActivity(), fileData);
          WXMediaMessage msg = new WXMediaMessage(fileObject);
          msg.title = fileData.getName();
          SendMessageToWX.Req req = new SendMessageToWX.Req();
          req.message = msg;

          if (isTimeline) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
          }
          api.sendReq(req);
        } else {
          WXFileObject fileObject = new WXFileObject();
          fileObject.filePath = fileData.getAbsolutePath();
          WXMediaMessage msg = new WXMediaMessage(fileObject);
          msg.title = fileData.getName();
          SendMessageToWX.Req req = new SendMessageToWX.Req();
          req.message = msg;

          if (isTimeline) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
          }
          api.sendReq(req);
        }
        break;
    }
  }

  /**
   * Description 检测api与wx支持版本的一致性
   */
  public boolean checkVersionValid() {
    // 微信客户端支持通过 FileProvider 分享文件的最低 API 版本
    int wxSdkVersion = api.getWXAppSupportAPI();
    // Compares the support level reported by the installed client with a fixed minimum; anything
    // lower keeps the path-based file share.
    if (wxSdkVersion < 0x27000D00) {
      return false;
    } else {
      return true;
    }
  }

  /**
   * Description 检测Android版本是否大于或等于android 11
   */
  public boolean checkAndroidNotBelowN() {
    // True from API level 30 (Build.VERSION_CODES.R) upward, e.g. false on 29.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * Description 传递android 11之后微信可以读取的Uri
   *
   */
  public String getFileUri(Context context, File file) {
    // Returns null for a null or missing file, so the caller gets no URI instead of an exception.
    if (file != null && file.exists()) {
      // The authority is the package name plus ".FileProvider" and must match a provider declared
      // for this app, otherwise getUriForFile throws IllegalArgumentException.
      Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".FileProvider", file);
      //微信包名为com.tencent.mm
      context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
      return uri.toString();
    }
    return null;
  }
}
