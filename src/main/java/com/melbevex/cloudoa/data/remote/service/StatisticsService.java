/*
 * Reports terminal information to the operator platform in one POST; the reply is a raw BaseResp
 * with no typed payload.
 */
package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.statistics.TerminalInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface StatisticsService {

    @POST("/operatorplatform/terminal/info/add.action")
    Observable<BaseResp> addTerminalInfo(@Body TerminalInfo req);
}
