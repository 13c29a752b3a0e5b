/*
 * Posts a GetVersionReq to the mobile version endpoint and gets back a GetVersionResp inside
 * BaseResp.
 */
package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.version.GetVersionReq;
import com.melbevex.cloudoa.dto.version.GetVersionResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface VersionService {

    @POST("/organization/version/mobile/get.action")
    Observable<BaseResp<GetVersionResp>> getVersion(@Body GetVersionReq req);
}
