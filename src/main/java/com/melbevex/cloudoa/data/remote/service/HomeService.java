/*
 * Loads home-screen content: notices, news and rotation images. All three take a raw PageReq and
 * return a PageResult, and notices and news share the NewsResp item type, so one list model can
 * show either.
 */
package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.PageReq;
import com.melbevex.cloudoa.dto.PageResult;
import com.melbevex.cloudoa.dto.home.ImageResp;
import com.melbevex.cloudoa.dto.home.NewsResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface HomeService {

    @POST("/cms/notice/mobile/list.action")
    Observable<BaseResp<PageResult<NewsResp>>> getMobileNotice(@Body PageReq req);

    @POST("/cms/newses/mobile/list.action")
    Observable<BaseResp<PageResult<NewsResp>>> getMobileNews(@Body PageReq req);

    @POST("/cms/home/rotation/chart/list.action")
    Observable<BaseResp<PageResult<ImageResp>>> getImageList(@Body PageReq req);
}
