/*
 * Registration calls: requesting an SMS code, listing enterprises and creating one. The first two
 * share SmsCodeReq, and creation posts a CompanyResp as its body, the same type the list returns.
 */
package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.CompanyResp;
import com.melbevex.cloudoa.dto.sms.SmsCodeReq;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface RegisterService {

    @POST("/smserver/sm/valid/sendSmCode.action")
    Observable<BaseResp> getSmsCode(@Body SmsCodeReq req);

    @POST("/organization/ent/list.action")
    Observable<BaseResp<List<CompanyResp>>> getOperationData(@Body SmsCodeReq req);

    @POST("/organization/ent/create.action")
    Observable<BaseResp> getCreateOperationData(@Body CompanyResp req);
}
