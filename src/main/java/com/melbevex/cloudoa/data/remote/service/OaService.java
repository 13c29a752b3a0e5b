/*
 * Reads the user's workflow categories and the enterprise watermark settings using bodiless POSTs.
 */
package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.oa.OaCategoryResp;
import com.melbevex.cloudoa.dto.oa.OaWaterMarkResp;
import com.melbevex.cloudoa.dto.oa.OaWaterMarkWapResp;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface OaService {

    @POST("/workflow/entryRole/list/user.action")
    Observable<BaseResp<OaCategoryResp>> getCategoryList();

    @POST("/externalapplication/watermark/ent/use.action")
    Observable<BaseResp<OaWaterMarkResp>> getWaterMarkList();

    /**
     * This path lacks a leading "/", so Retrofit resolves it against the base URL's path instead
     * of its host root, unlike the other two.
     */
    @POST("externalapplication/watermark/wap/path/relation/get.action")
    Observable<BaseResp<OaWaterMarkWapResp>> getWaterMarkWap();
}
