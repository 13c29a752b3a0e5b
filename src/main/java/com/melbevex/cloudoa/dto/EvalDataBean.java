/*
 * Wraps a single data string fixed in the constructor; no getter or setter exposes it here.
 */
package com.melbevex.cloudoa.dto;

/**
 * 传给eval.html的页面数据<br/>
 */
public class EvalDataBean {

    private String data;

    public EvalDataBean(String data) {
        this.data = data;
    }
}
