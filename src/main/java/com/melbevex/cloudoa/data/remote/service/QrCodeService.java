/*
 * Posts a QrCode to the dispose endpoint and gets back a GetTokenResp, the same token type that
 * LoginService returns.
 */
package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.GetTokenResp;
import com.melbevex.cloudoa.dto.qr.QrCode;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface QrCodeService {

    @POST("/organization/sync/qr-code/dispose.action")
    Observable<BaseResp<GetTokenResp>> disposeQrCode(@Body QrCode req);
}
