/*
 * Reads the image list passed to the host activity and hands it to the view in one step when
 * subscribed.
 */
package com.melbevex.cloudoa.function.image;

import com.melbevex.cloudoa.model.image.ShowImageModel;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class ShowImagePresenter implements ShowImageContract.Presenter {

    private ShowImageContract.View mView;
    private CompositeDisposable mCompositeDisposable;

    ShowImagePresenter(ShowImageContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        // The list is null when the DATA extra is absent, and it is passed on unchanged.
        ArrayList<ShowImageModel> datas = mView.getViewIntent().getParcelableArrayListExtra(ShowImageContract.DATA);
        mView.setDatas(datas);
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
}
