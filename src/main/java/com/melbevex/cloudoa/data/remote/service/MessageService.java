/*
 * Registers or removes this device for push delivery and fetches offline messages.
 */
package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.message.GetOfflineMessageReq;
import com.melbevex.cloudoa.dto.message.SetPushDevicesReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageService {

    @POST("/message/user/push/device/add.action")
    Observable<BaseResp> setPushDevice(@Body SetPushDevicesReq req);

    /**
     * Unlike the add call, removal sends no body, and it returns a String payload.
     */
    @POST("/message/user/push/device/delete.action")
    Observable<BaseResp<String>> deletePushDevice();

    /**
     * Offline messages come back as a single String rather than a typed list.
     */
    @POST("/message/inter/offline/get.action")
    Observable<BaseResp<String>> getOfflineMessage(@Body GetOfflineMessageReq req);
}
