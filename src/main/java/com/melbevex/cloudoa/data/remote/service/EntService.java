/*
 * Fetches the enterprise's info with a bodiless POST, and the reply is unwrapped into an Ent
 * inside BaseResp.
 */
package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.ent.Ent;

import io.reactivex.Observable;

import retrofit2.http.POST;

public interface EntService {

    @POST("/organization/ent/getEntInfo.action")
    Observable<BaseResp<Ent>> getEntInfo();
}
