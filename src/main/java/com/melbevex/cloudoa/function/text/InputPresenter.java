/*
 * Reads title, initial text and length limit from the hosting activity's intent, and pushes them
 * into the view when subscribed.
 */
package com.melbevex.cloudoa.function.text;

import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 输入界面Presenter<br/>
 */
public class InputPresenter implements InputContract.Presenter {

    private InputContract.View mView;
    private CompositeDisposable mCompositeDisposable;

    InputPresenter(InputContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();

        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
        initData();
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }

    private void initData() {
        Intent intent = mView.getViewIntent();
        String title = intent.getStringExtra(InputContract.TITLE);
        String data = intent.getStringExtra(InputContract.DATA);
        // The limit falls back to 10 when the caller passes no MAX_LENGTH.
        int maxLength = intent.getIntExtra(InputContract.MAX_LENGTH, 10);

        mView.setTitle(title);
        // The limit is applied before the text is set, so overlong initial data is cut by the
        // length filter.
        mView.setMaxLength(maxLength);
        // Blank or missing data is skipped, so the field starts empty.
        if (!StringUtils.isTrimEmpty(data)) {
            mView.setData(data);
        }
    }
}
