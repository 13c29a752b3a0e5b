/*
 * Holds two lazily created Retrofit singletons that share the base URL, a Gson converter and an
 * RxJava2 call adapter. getRetrofit uses the client with token and encryption interceptors.
 * getMapRetrofit uses the interceptor-free client, so its calls carry plaintext bodies and no
 * token header. Both getters are synchronized on the class, so each field is built once.
 */
package com.melbevex.cloudoa.data.remote.manage;

import com.melbevex.cloudoa.config.IpConstants;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @Description: Retrofit的封装
 */

public class RetrofitUtils {

    private static Retrofit mRetrofit;

    private static Retrofit mMapRetrofit;

    public synchronized static Retrofit getRetrofit() {

        if (mRetrofit != null) {
            return mRetrofit;
        }

        // Building the Retrofit instance also builds and caches OkHttp3Utils's full client on
        // first use.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(IpConstants.IP_SERVER)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkHttp3Utils.getOkHttpClient())
                .build();

        return mRetrofit;
    }


    public synchronized static Retrofit getMapRetrofit() {
        if (mMapRetrofit != null) {
            return mMapRetrofit;
        }

        mMapRetrofit = new Retrofit.Builder()
                .baseUrl(IpConstants.IP_SERVER)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(OkHttp3Utils.getOkHttpClientWithoutInterceptor())
                .build();

        return mMapRetrofit;
    }

}
