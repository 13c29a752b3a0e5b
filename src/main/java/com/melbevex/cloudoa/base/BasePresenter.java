package com.melbevex.cloudoa.base;

/**
 * Presenter基类<br/>
 * subscribe() starts the presenter's work when its view is ready, unsubscribe() stops it.
 */
public interface BasePresenter {

    void subscribe();

    void unsubscribe();
}
