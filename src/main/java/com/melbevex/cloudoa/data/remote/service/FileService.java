/*
 * Wraps file storage calls: multipart upload, registering uploaded files, renaming, and two kinds
 * of download that both return the raw ResponseBody stream.
 */
package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.GetTokenResp;
import com.melbevex.cloudoa.dto.file.FileStorage;
import com.melbevex.cloudoa.dto.file.UploadFileReq;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface FileService {

    @Multipart
    @POST("/filestorage/file/upload.action")
    Observable<BaseResp<FileStorage>> uploadFile(@Part List<MultipartBody.Part> files);

    @POST("/externalapplication/cloudDisk/file/add.action")
    Observable<BaseResp<GetTokenResp>> addFiles(@Body
                                                        List<UploadFileReq> files);

    @POST("/filestorage/file/mobile/modifyName.action")
    Observable<BaseResp> modifyName(@Body FileStorage fileStorage);

    @GET
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * The id is sent as the "id" query parameter, and Retrofit omits it when the value passed is
     * null.
     */
    @GET("/filestorage/file/download.action")
    Observable<ResponseBody> download(@Query("id") String id);
}
