/*
 * Home carousel image: a url plus an int sort key that sets its natural order.
 */
package com.melbevex.cloudoa.dto.home;

/**
 * 首页轮播图<br/>
 */
public class ImageResp implements Comparable<ImageResp> {

    private String url;
    private int sort;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * 按sort从小到大
     */
    @Override
    public int compareTo(ImageResp o) {
        // For sort 2 against sort 5 this returns -3, so the image with sort 2 comes first.
        return sort - o.sort;
    }
}
