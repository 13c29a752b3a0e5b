/*
 * Lists workflow document instances page by page; the paging request travels in the body, while a
 * status filter goes in the URL.
 */
package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.PageReq;
import com.melbevex.cloudoa.dto.PageResult;
import com.melbevex.cloudoa.workflow.document.list.DocumentListResp;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface OfficeDocumentService {

    /**
     * Retrofit leaves out the status query parameter when the value passed is null.
     */
    @POST("/workflow/document/ins/list.action")
    Observable<BaseResp<PageResult<DocumentListResp>>> getInstanceList(@Body PageReq req,
                                                                       @Query("status") String status);
}
