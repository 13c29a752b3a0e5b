/*
 * Posts an image for OCR form resolution, lists past OCR results page by page, and deletes one.
 */
package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.PageReq;
import com.melbevex.cloudoa.dto.PageResult;
import com.melbevex.cloudoa.dto.file.FileStorage;
import com.melbevex.cloudoa.dto.ocr.DeleteOcrReq;
import com.melbevex.cloudoa.dto.ocr.OcrListResp;
import com.melbevex.cloudoa.dto.ocr.UploadOcrImage;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OcrService {

    /**
     * The result is typed as FileStorage, the same record that FileService's upload returns.
     */
    @POST("/externalapplication/ocr/mobile/resolverForm.action")
    Observable<BaseResp<FileStorage>> resolverForm(@Body UploadOcrImage req);

    /**
     * Unlike the meeting list, this listing returns a PageResult, so paging data comes back with
     * the items.
     */
    @POST("/externalapplication/ocr/mobile/ocrList.action")
    Observable<BaseResp<PageResult<OcrListResp>>> ocrList(@Body PageReq req);

    @POST("/externalapplication/ocr/mobile/deleteOcr.action")
    Observable<BaseResp> deleteOcr(@Body DeleteOcrReq req);
}
