/*
 * Picks the title, hint, icon and encoded address from the intent's type extra, then builds the QR
 * bitmap off the main thread and hands it to the view. subscribe does all the work: it sets text
 * and icon at once, shows the loading state, generates the bitmap on the computation scheduler,
 * and returns to the main thread to show either the image or the empty state. The pending
 * generation is kept in a CompositeDisposable, and unsubscribe clears it so that no result reaches
 * the view afterwards.
 */
package com.melbevex.cloudoa.qr.code;

import android.graphics.drawable.BitmapDrawable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.R;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.UrlConstants;
import com.melbevex.cloudoa.dto.user.User;
import com.melbevex.cloudoa.utils.ProfilePhotoUtils;
import com.melbevex.cloudoa.utils.QrCodeUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 生成并展示二维码：应用下载页、微信公众号页或个人名片页的地址
 */
public class QrCodePresenter implements QrCodeContract.Presenter {

    /** 二维码边长（像素） */
    private static final int SIZE = 600;

    private QrCodeContract.View mView;
    private CompositeDisposable mCompositeDisposable;

    /**
     * The view receives this presenter during construction, before subscribe can be called.
     */
    QrCodePresenter(QrCodeContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        String content;
        // Any unknown type value falls through to default, the same as a missing extra, and
        // encodes the download page.
        switch (mView.getViewIntent().getIntExtra(QrCodeContract.TYPE, QrCodeContract.APP)) {
            case QrCodeContract.WECHAT:
                mView.setTitle(StringUtils.getString(R.string.qr_wechat_title));
                mView.setHintContent(StringUtils.getString(R.string.qr_wechat_hint));
                mView.getIconImageView().setImageResource(R.drawable.logo);
                content = UrlConstants.IPI_URL + "wechat.html";
                break;
            case QrCodeContract.PERSONAL:
                User user = MyApplication.getInstance().getCurrentUser();
                mView.setTitle(StringUtils.getString(R.string.qr_name));
                mView.setHintContent(StringUtils.getString(R.string.qr_user_hint));
                ProfilePhotoUtils.setEntContactProfilePhoto(user, mView.getIconImageView());
                // The card address carries the current user's id; for example, id 42 encodes
                // IPI_URL + "card.html?id=42".
                content = UrlConstants.IPI_URL + "card.html?id=" + user.getId();
                break;
            default:
                mView.setTitle(StringUtils.getString(R.string.qr_app_title));
                mView.setHintContent(StringUtils.getString(R.string.qr_app_hint));
                mView.getIconImageView().setImageResource(R.drawable.logo);
                content = UrlConstants.IPI_URL + "download.html";
                break;
        }
        // The loading state is shown first; after that, exactly one of the complete or empty
        // callbacks follows.
        mView.showLoadingView();
        // content is assigned on every branch, so the lambda can capture it; encoding a 600 by 600
        // code is CPU work, so it runs on the computation scheduler.
        mCompositeDisposable.add(Observable.fromCallable(() -> QrCodeUtils.createQrCodeBitmap(content, SIZE, SIZE))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmap -> {
                    mView.setQrCodeRes(new BitmapDrawable(MyApplication.getInstance().getResources(), bitmap));
                    mView.showCompleteView();
                }, throwable -> {
                    // Any encoding failure is logged, and the view shows the empty state in place
                    // of an image.
                    LogUtils.e(throwable);
                    mView.showEmptyView();
                }));
    }

    @Override
    public void unsubscribe() {
        // clear disposes the pending generation but leaves the container usable, so subscribe can
        // run again later.
        mCompositeDisposable.clear();
    }
}
