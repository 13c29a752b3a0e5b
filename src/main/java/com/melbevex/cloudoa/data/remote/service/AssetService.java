/*
 * Declares Retrofit endpoints for asset categories and paged asset lists; each call returns a cold
 * RxJava Observable, so the POST is sent only when something subscribes.
 */
package com.melbevex.cloudoa.data.remote.service;

import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.dto.PageReq;
import com.melbevex.cloudoa.dto.PageResult;
import com.melbevex.cloudoa.dto.asset.Asset;
import com.melbevex.cloudoa.dto.asset.AssetListReq;
import com.melbevex.cloudoa.dto.asset.AssetType;
import com.melbevex.cloudoa.dto.asset.AssetTypeReq;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface AssetService {

    @POST("/workflow/asset/category/list.action")
    Observable<BaseResp<List<AssetType>>> getAssetTypeList(@Body AssetTypeReq req);

    /**
     * Same request and reply types as getAssetTypeList; only the path differs, adding an owner
     * segment.
     */
    @POST("/workflow/asset/category/owner/list.action")
    Observable<BaseResp<List<AssetType>>> getMyAssetTypeList(@Body AssetTypeReq req);

    /**
     * The filter travels inside a PageReq wrapper, and the assets come back in a PageResult with
     * its paging data.
     */
    @POST("/workflow/asset/list.action")
    Observable<BaseResp<PageResult<Asset>>> getAssetList(@Body PageReq<AssetListReq> req);

    @POST("/workflow/asset/owner/list.action")
    Observable<BaseResp<PageResult<Asset>>> getMyAssetList(@Body PageReq<AssetListReq> req);
}
