/*
 * Deletes the temporary image file each time the fragment's view is created and clears held
 * subscriptions when the view is destroyed. The constructor hands itself to the view through
 * setPresenter.
 */
package com.melbevex.cloudoa.attendance.field;

import com.blankj.utilcode.util.FileUtils;
import com.melbevex.cloudoa.config.FileConstants;

import io.reactivex.disposables.CompositeDisposable;

public class FieldPresenter implements FieldContract.Presenter {

    private CompositeDisposable mCompositeDisposable;

    private FieldContract.View mView;

    FieldPresenter(final FieldContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();
        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        FileUtils.delete(FileConstants.IMAGE_TEMP);
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
}
