/*
 * Retrofit GET endpoints that turn a coordinate into an address and search for places. Each
 * returns an RxJava Observable of the parsed response.
 */
package com.melbevex.cloudoa.data.remote.service.external

import com.melbevex.cloudoa.dto.map.MapLocationResp
import com.melbevex.cloudoa.dto.map.MapSearchResp
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Both calls carry key and sig query parameters. The absolute paths resolve against the base URL's
 * host. The HTTP request only runs once the Observable is subscribed.
 */
interface MapService {

    /**
     * 坐标转地址
     */
    @GET("/ws/geocoder/v1")
    fun getLocation(@Query("get_poi")get_poi:Int, @Query("key")key:String,
                    @Query("location")location:String, @Query("poi_options")options:String,
                    @Query("sig")sig:String): Observable<MapLocationResp>

    /**
     * 地点检索
     */
    @GET("/ws/place/v1/search")
    fun search(@Query("boundary")boundary:String, @Query("key")key:String,
               @Query("keyword")keyword:String,@Query("orderby")orderby:String,
               @Query("page_index")page_index:Int,@Query("page_size")page_size:Int,
               @Query("sig")sig:String): Observable<MapSearchResp>
}
