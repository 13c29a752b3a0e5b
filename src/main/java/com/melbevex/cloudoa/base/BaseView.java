package com.melbevex.cloudoa.base;

/**
 * View基类<br/>
 * The presenter's constructor hands itself to its view through setPresenter.
 */
public interface BaseView<P> {

    void setPresenter(P presenter);
}
