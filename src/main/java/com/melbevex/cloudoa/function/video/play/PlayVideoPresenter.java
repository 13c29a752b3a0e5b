/*
 * Presenter for video playback: it registers itself with its view on construction, subscribe does
 * nothing, and unsubscribe clears the composite disposable, which disposes anything it holds.
 */
package com.melbevex.cloudoa.function.video.play;

import io.reactivex.disposables.CompositeDisposable;

/**
 * 播放视频Presenter<br/>
 */
public class PlayVideoPresenter implements PlayVideoContract.Presenter {

    private PlayVideoContract.View mView;
    private CompositeDisposable mCompositeDisposable;

    PlayVideoPresenter(PlayVideoContract.View view) {
        mView = view;
        mCompositeDisposable = new CompositeDisposable();

        mView.setPresenter(this);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unsubscribe() {
        mCompositeDisposable.clear();
    }
}
