/*
 * Loads and edits the personal detail screen through its view. subscribe builds the row list from
 * the User passed in the activity intent and queries the watermark settings. Item clicks open the
 * QR code screen or a bottom dialog for changing the avatar, and an OK result from the picker
 * starts an upload followed by a head-image update. Network calls run on io and report back on the
 * main thread, and each chain is added to one CompositeDisposable that unsubscribe clears.
 */
package com.melbevex.cloudoa.personal.detail;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.FileConstants;
import com.melbevex.cloudoa.data.local.database.dao.UserDao;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.data.remote.manage.RetrofitUtils;
import com.melbevex.cloudoa.data.remote.service.FileService;
import com.melbevex.cloudoa.data.remote.service.OaService;
import com.melbevex.cloudoa.data.remote.service.UserService;
import com.melbevex.cloudoa.dto.user.SetHeadImageReq;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.function.file.select.SelectFileTempActivity;
import com.melbevex.cloudoa.function.file.select.SelectFileTempContract;
import com.melbevex.cloudoa.model.personal.PersonalDetailViewModel;
import com.melbevex.cloudoa.qr.code.QrCodeActivity;
import com.melbevex.cloudoa.qr.code.QrCodeContract;
import com.melbevex.cloudoa.utils.NetFileUtils;
import com.melbevex.cloudoa.utils.StringPrivacyUtils;
import com.melbevex.cloudoa.utils.UserInfoUtils;
import com.melbevex.cloudoa.view.dialog.BottomDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PersonalDetailPresenter implements PersonalDetailContract.Presenter, BottomDialog.OnBottomSelectListener {
    private PersonalDetailContract.View mView;
    /**
     * Taken from the intent in initData, and later given the new head image id by uploadUserImage.
     */
    private User user;
    private BottomDialog bottomDialog;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Id of the uploaded file, carried from the upload step to the server update and the local
     * save further down the same chain.
     */
    private String tempHeadImageId;
    private String oaWaterMark_img;
    private String oaWaterMark_text;
    private Bitmap bitmap;
    /**
     * Filled from the watermark response; shows draws the watermark only when this list has a
     * matching entry.
     */
    private List<String> idList;
    private int direction;

    PersonalDetailPresenter(PersonalDetailContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        // The presenter registers itself with the view here, which is why the activity can discard
        // its reference.
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        initData();
        getWaterMarkList();

    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker returns without uploading; only SELECT_IMAGE, which both album and
        // camera use, leads to uploadUserImage.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case PersonalDetailContract.SELECT_IMAGE:
                uploadUserImage();
                break;
            default:
        }
    }

    /**
     * ***************************** 查询水印 *********************************
     */
    @Override
    public void getWaterMarkList() {
        mView.showLoadingView();
        Disposable sub =
                RetrofitUtils.getRetrofit().create(OaService.class)
                        .getWaterMarkList()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .filter(resp -> {
                            // A non-success code hides the overlay and shows the server message,
                            // and filtering the response out ends the chain with nothing else
                            // shown.
                            if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                                mView.showCompleteView();
                                ToastUtils.showShort(resp.msg);
                                return false;
                            }
                            return true;
                        }).flatMap(resp -> {
                    // The settings are stored before the image download so that shows can use
                    // them. With no image id, the watermark is drawn at once with whatever bitmap
                    // is held, which is null on the first load, so the text still appears.
                    if(resp.data!=null){
                        idList = resp.data.getIdList();
                        oaWaterMark_img = resp.data.getImg();
                        oaWaterMark_text = resp.data.getText();
                        direction = resp.data.getDirection();
                        if (oaWaterMark_img == null) {
                            shows();
                        }
                    }
                    return RetrofitUtils.getRetrofit().create(FileService.class)
                            .download(oaWaterMark_img)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread());
                }).subscribe(data -> {
                            // The downloaded bytes are decoded into the bitmap field before shows
                            // runs, so the watermark is drawn with its image.
                            byte[] imgBytes = data.bytes();
                            bitmap = BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.length);
                            shows();
                            mView.showCompleteView();
                        }
                        , throwable -> {
                            // Errors from either request end up here; they hide the overlay and
                            // are logged, with a toast only in debug builds.
                            mView.showCompleteView();
                            LogUtils.e(throwable);
                            if (MyApplication.DEBUG) {
                                ToastUtils.showShort(throwable.toString());
                            }
                        });
        mCompositeDisposable.add(sub);
    }


    /**
     * Calls showWaterMark with isOpenWaterMark true once for each matching entry; with no list or
     * no match nothing is sent, and the watermark view is left as it was.
     */
    private void shows() {
        if (idList != null) {
            for (int i = 0; i < idList.size(); i++) {
                if (idList.get(i).equals("12")) {
                    mView.showWaterMark(bitmap, oaWaterMark_text, true, direction);
                }
            }
        }
    }


    @Override
    public void disposeItemClick(PersonalDetailViewModel model) {
        // Types follow getShowModels: 0 is a normal row and 3 is the avatar row, while spacer
        // types 1 and 2 do nothing.
        switch (model.getType()) {
            case 0:
                // Among normal rows only the QR row acts, matched by its localized title.
                if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.qr_name), model.getTitle())) {
                    Intent intent = new Intent(mView.getViewContext(), QrCodeActivity.class);
                    intent.putExtra("type", QrCodeContract.PERSONAL);
                    mView.openView(intent);
                }
                break;
            case 3:
                List<String> data = new ArrayList<>();
                data.add(StringUtils.getString(R.string.select_from_album));
                data.add(StringUtils.getString(R.string.take_a_photo));
                // The dialog is kept in a field so that onBottomItemSelect can dismiss it.
                bottomDialog = new BottomDialog();
                bottomDialog.setData(data);
                bottomDialog.setOnSelectListener(this);
                bottomDialog.setCancel(true);
                bottomDialog.show(mView.getFragmentManager(), "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBottomItemSelect(String item) {
        bottomDialog.dismiss();
        // Both choices open the same picker with circle set and share the request code
        // SELECT_IMAGE, differing only in select_type; an item that matches neither just closes
        // the dialog.
        if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.select_from_album), item)) {
            Intent mIntent = new Intent(mView.getViewContext(), SelectFileTempActivity.class);
            mIntent.putExtra("select_type", SelectFileTempContract.SELECT_IMAGE);
            mIntent.putExtra("circle", true);
            mView.openViewForResult(mIntent, PersonalDetailContract.SELECT_IMAGE);
        } else if (StringUtils.equalsIgnoreCase(StringUtils.getString(R.string.take_a_photo), item)) {
            Intent mIntent = new Intent(mView.getViewContext(), SelectFileTempActivity.class);
            mIntent.putExtra("select_type", SelectFileTempContract.TAKE_PHOTO);
            mIntent.putExtra("circle", true);
            mView.openViewForResult(mIntent, PersonalDetailContract.SELECT_IMAGE);
        }
    }

    private void initData() {
        // Without a USER extra the method returns and the list is never set.
        user = (User) mView.getViewIntent().getParcelableExtra(PersonalDetailContract.USER);
        if (user == null) {
            return;
        }
        mView.setDatas(getShowModels(user));
    }

    @NonNull
    private PersonalDetailViewModel getSimpleModel(final int space) {
        PersonalDetailViewModel model = new PersonalDetailViewModel();
        model.setType(space);
        return model;
    }

    @NonNull
    private PersonalDetailViewModel getNormalModel(final String title, final String content) {
        PersonalDetailViewModel model = new PersonalDetailViewModel();
        model.setType(0);
        model.setTitle(title);
        model.setContent(content);
        return model;
    }

    /**
     * Rows come in this order: avatar, spacer, name, spacer, QR code, type-1 spacer, company,
     * spacer, department and position, spacer, mobile, spacer, and then email only when it is not
     * blank. That gives 12 rows without an email and 13 with one.
     */
    private List<PersonalDetailViewModel> getShowModels(User user) {
        // item view types
        final int completely = 1;
        final int normal = 0;
        final int space = 2;
        final int image = 3;
        List<PersonalDetailViewModel> mModels = new ArrayList<>();

        PersonalDetailViewModel headModel = new PersonalDetailViewModel();
        headModel.setType(image);
        headModel.setUser(user);
        headModel.setTitle(StringUtils.getString(R.string.set_photo));

        mModels.add(headModel);
        mModels.add(getSimpleModel(space));
        // Name and mobile pass through StringPrivacyUtils before display, while company and email
        // are shown as given.
        mModels.add(getNormalModel(StringUtils.getString(R.string.name),
                StringPrivacyUtils.INSTANCE.disposePrivacyString(user.getName())));
        mModels.add(getSimpleModel(space));

        PersonalDetailViewModel qrModel = new PersonalDetailViewModel();
        qrModel.setType(normal);
        qrModel.setTitle(StringUtils.getString(R.string.qr_name));
        qrModel.setIcon(R.drawable.img_group_qrcode);
        mModels.add(qrModel);

        mModels.add(getSimpleModel(completely));
        mModels.add(getNormalModel(StringUtils.getString(R.string.company),
                MyApplication.mEntName));

        mModels.add(getSimpleModel(space));
        mModels.add(getNormalModel(StringUtils.getString(R.string.detail_dept_and_position),
                UserInfoUtils.getDepartmentPosition(user.getDeptUserList())));

        mModels.add(getSimpleModel(space));
        mModels.add(getNormalModel(StringUtils.getString(R.string.mobile_phone),
                StringPrivacyUtils.INSTANCE.disposePrivacyString(user.getMobile())));

        mModels.add(getSimpleModel(space));
        if (!StringUtils.isTrimEmpty(user.getEmail())) {
            mModels.add(getNormalModel(StringUtils.getString(R.string.email),
                    user.getEmail()));
        }

        return mModels;
    }


    private void uploadUserImage() {
        // The chain runs upload, check, set head image, check, local save, refresh. Each failed
        // check hides the overlay, shows the server message and ends the chain without a refresh.
        mView.showLoadingView();
        Disposable sub = NetFileUtils.uploadFile(new File(FileConstants.IMAGE_TEMP))
                .observeOn(AndroidSchedulers.mainThread())
                .filter(resp -> {
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                        mView.showCompleteView();
                        ToastUtils.showShort(resp.msg);
                        return false;
                    }
                    return true;
                })
                .flatMap(resp -> {
                    // The id is stored in a field because the later doOnNext needs it after the
                    // response has been replaced by the head-image response.
                    tempHeadImageId = resp.data.getId();
                    return RetrofitUtils.getRetrofit().create(UserService.class)
                            .setUserHeadImage(new SetHeadImageReq(tempHeadImageId))
                            .subscribeOn(Schedulers.io());
                })
                .filter(resp -> {
                    if (!StringUtils.equalsIgnoreCase(StatusCodeEnum.SUCCESS.getStatus(), resp.code)) {
                        mView.showCompleteView();
                        ToastUtils.showShort(resp.msg);
                        return false;
                    }
                    return true;
                })
                .doOnNext(resp -> {
                    // This runs on the io thread that setUserHeadImage emits on, so the database
                    // write stays off the main thread. Both the local row and the in-memory user
                    // get the new id before the view refreshes.
                    new UserDao().updateUserHeadImageId(user.getId(), tempHeadImageId);
                    user.setHeadImageId(tempHeadImageId);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    mView.showCompleteView();
                    ToastUtils.showShort(resp.msg);
                    mView.refreshDatas();
                }, throwable -> {
                    mView.showCompleteView();
                    // Any thrown error, from the upload or from the update, shows a generic
                    // upload-failed toast instead of the server message.
                    ToastUtils.showShort(R.string.upload_failed_hint);
                    LogUtils.d(throwable);
                });
        mCompositeDisposable.add(sub);
    }

}
