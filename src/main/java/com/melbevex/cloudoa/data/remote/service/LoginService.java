/*
 * Token-based sign-in endpoints: turning a token into a login, refreshing or fetching tokens,
 * listing enterprises for a token, and the entkyc check.
 */
package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.EntInfos;
import com.melbevex.cloudoa.dto.GetTokenResp;
import com.melbevex.cloudoa.dto.LoginResp;
import com.melbevex.cloudoa.dto.login.LoginEntReq;
import com.melbevex.cloudoa.dto.token.GetEntByTokenReq;
import com.melbevex.cloudoa.dto.token.TokenLogin;
import com.melbevex.cloudoa.dto.user.EntKyc;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginService {

    @POST("/organization/sync/token/login.action")
    Observable<BaseResp<LoginResp>> loginWithToken(@Body LoginEntReq req);

    /**
     * Refresh sends a GetTokenResp as its body, the same type it returns, so a token reply can be
     * posted straight back.
     */
    @POST("/organization/token/refresh.action")
    Observable<BaseResp<GetTokenResp>> getRefToken(@Body GetTokenResp getTokenResp);

    @POST("/organization/token/get.action")
    Observable<BaseResp<GetTokenResp>> tokenGet(@Body TokenLogin token);

    /**
     * The reply is declared as an ArrayList of the nested EntInfos.EntInfo type, not as a List.
     */
    @POST("/organization/sync/ent/list/get.action")
    Observable<BaseResp<ArrayList<EntInfos.EntInfo>>> getEntByToken(@Body GetEntByTokenReq getEntByTokenReq);

    /**
     * The entkyc check replies with a raw BaseResp, so no payload type is bound.
     */
    @POST("/operatorplatform/entkyc/kyced.action")
    Observable<BaseResp> getAuthInfo(@Body EntKyc entKyc);
}
