/*
 * Declares one bodiless POST that fetches the business push list; with no @Body, Retrofit sends an
 * empty request body.
 */
package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.business.BusinessPush;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.POST;

public interface BusinessService {

    @POST("/operatorplatform/op/open/push/list.action")
    Observable<BaseResp<List<BusinessPush>>> getBusinessPush();
}
