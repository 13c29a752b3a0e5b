/*
 * Lazily builds and caches three OkHttpClient singletons that differ only in their interceptors:
 * token plus encryption, encryption only, or none. All three share one persistent cookie jar and
 * one disk cache, so cookies set through one client are sent by the others. Debug builds add a
 * body-level network logger that writes to Log.d. clearCookie reads the full client directly, so
 * getOkHttpClient must have been called before it.
 */
package com.melbevex.cloudoa.data.remote.manage;

import android.util.Log;

import com.franmontiel.persistentcookiejar.ClearableCookieJar;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.melbevex.cloudoa.base.MyApplication;

import java.io.File;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.ConnectionSpec;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * @Description: OkHttp3的封装
 */

public class OkHttp3Utils {

    /**
     * The client with TokenInterceptor and EncryptInterceptor, used by RetrofitUtils.getRetrofit.
     */
    private static OkHttpClient mOkHttpClient;

    /**
     * The client with only EncryptInterceptor, so no token header is added and no token-failure
     * broadcast is sent.
     */
    private static OkHttpClient mEncryptOkHttpClient;

    /**
     * The client with no application interceptors, so bodies are sent in plaintext and carry no
     * token header.
     */
    private static OkHttpClient mOkHttpClientWithoutInterceptor;

    /**
     * One jar is shared by all clients, so a session established through any client is visible to
     * the rest.
     */
    private static CookieJar mCookieJar;

    private static Cache mCache;

    public static OkHttpClient getOkHttpClient() {
        if (mOkHttpClient != null) {
            return mOkHttpClient;
        }

        CookieJar cookieJar = getCookieJar();

        // TokenInterceptor is added before EncryptInterceptor, so the token header is set on the
        // plaintext request before its body is encrypted. On the way back EncryptInterceptor
        // decrypts first, so TokenInterceptor parses plain JSON. The connection specs allow modern
        // TLS, compatible TLS and cleartext HTTP.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS) //设置连接超时时间
                .writeTimeout(300, TimeUnit.SECONDS)//设置写的超时时间
                .readTimeout(300, TimeUnit.SECONDS)//设置读取超时时间
                .cache(getCache())
                .cookieJar(cookieJar)
                .addInterceptor(new TokenInterceptor())
                .addInterceptor(new EncryptInterceptor())
                .connectionSpecs(Arrays.asList(ConnectionSpec.MODERN_TLS, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));

        if(MyApplication.DEBUG) {
            //显示网络请求日志
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            // As a network interceptor the logger runs after the application interceptors, so the
            // bodies it logs are in their encrypted, on-the-wire form.
            builder.addNetworkInterceptor(logging);
        }

        mOkHttpClient = builder.build();

        return mOkHttpClient;
    }

    public static void clearCookie(){
        // This throws if getOkHttpClient has not built the client yet. Because the jar is shared,
        // clearing it affects all three clients.
        CookieJar cookie = mOkHttpClient.cookieJar();
        if (cookie == null) {
            return;
        }
        // clearSession drops session cookies but keeps persisted ones. The jar from getCookieJar
        // is a PersistentCookieJar, which supports this.
        if (cookie instanceof  ClearableCookieJar) {
            ((ClearableCookieJar)cookie).clearSession();
        }
    }

    /**
     * 只带加密拦截器的client
     *
     * @return
     */
    public static OkHttpClient getEncryptOkHttpClient() {
        if (mEncryptOkHttpClient != null) {
            return mEncryptOkHttpClient;
        }

        CookieJar cookieJar = getCookieJar();

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS) //设置连接超时时间
                .writeTimeout(300, TimeUnit.SECONDS)//设置写的超时时间
                .readTimeout(300, TimeUnit.SECONDS)//设置读取超时时间
                .cache(getCache())
                .cookieJar(cookieJar)
                .addInterceptor(new EncryptInterceptor());

        if (MyApplication.DEBUG) {
            //显示网络请求日志
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addNetworkInterceptor(logging);
        }

        mEncryptOkHttpClient = builder.build();

        return mEncryptOkHttpClient;
    }

    public static OkHttpClient getOkHttpClientWithoutInterceptor() {
        if (mOkHttpClientWithoutInterceptor != null) {
            return mOkHttpClientWithoutInterceptor;
        }
        CookieJar cookieJar = getCookieJar();

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS) //设置连接超时时间
                .writeTimeout(300, TimeUnit.SECONDS)//设置写的超时时间
                .readTimeout(300, TimeUnit.SECONDS)//设置读取超时时间
                .cache(getCache())
                .cookieJar(cookieJar);

        if(MyApplication.DEBUG){
            //显示网络请求日志
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addNetworkInterceptor(logging);
        }
        mOkHttpClientWithoutInterceptor = builder.build();
        return mOkHttpClientWithoutInterceptor;
    }

    private static CookieJar getCookieJar() {
        if (mCookieJar == null) {
            // Cookies are persisted in SharedPreferences through the application instance and
            // loaded once per process.
            mCookieJar = new PersistentCookieJar(new SetCookieCache(),
                    new SharedPrefsCookiePersistor(MyApplication.getInstance()));
        }
        return mCookieJar;
    }

    private static Cache getCache() {
        if (mCache == null) {
            // The cache directory is "MyCache" under the app cache dir, with a limit of
            // 10*1024*1024 = 10,485,760 bytes.
            File targetFile = new File(MyApplication.getInstance().getApplicationContext().getCacheDir().getAbsolutePath(), "MyCache");
            mCache = new Cache(targetFile, 10*1024*1024);
        }
        return mCache;
    }

    public static class HttpLogger implements HttpLoggingInterceptor.Logger {

        @Override
        public void log(String message) {
            Log.d("HttpLogInfo", message);
        }

    }



}
