/*
 * Sets the user's head image with one POST carrying SetHeadImageReq, and the reply holds no typed
 * payload.
 */
package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.user.SetHeadImageReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserService {

    @POST("/organization/user/headImage/set.action")
    Observable<BaseResp> setUserHeadImage(@Body SetHeadImageReq req);
}
