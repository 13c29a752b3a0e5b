/*
 * Home data response that holds only a nested marquee item with a url getter.
 */
package com.melbevex.cloudoa.dto.main;

/**
 * 首页数据<br/>
 */
public class GetHomeDataResp {

    /**
     * 滚动公告
     */
    public static class MarqueeData {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
