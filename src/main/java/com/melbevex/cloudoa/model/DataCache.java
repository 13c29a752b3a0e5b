/*
 * A key and data pair held as two strings with no validation; either may be null until set.
 */
package com.melbevex.cloudoa.model;

/**
 * 数据缓存<br/>
 */
public class DataCache {

    private String key;
    private String data;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
