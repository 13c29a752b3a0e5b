/*
 * Sends and verifies SMS codes, both with SmsCodeReq; the send path differs from
 * RegisterService's, which adds a valid segment.
 */
package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.sms.SmsCodeReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SmsService {

    @POST("/smserver/sm/sendSmCode.action")
    Observable<BaseResp> getSmsCode(@Body SmsCodeReq req);

    @POST("/smserver/sm/verifySmCode.action")
    Observable<BaseResp> verifySmCode(@Body SmsCodeReq req);
}
