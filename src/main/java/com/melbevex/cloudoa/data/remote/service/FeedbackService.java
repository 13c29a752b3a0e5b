/*
 * Sends one FeedbackReq as the POST body; the reply is a raw BaseResp with no typed payload.
 */
package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.feedback.FeedbackReq;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface FeedbackService {

    @POST("/externalapplication/feedBack/add.action")
    Observable<BaseResp> addFeedback(@Body FeedbackReq req);
}
