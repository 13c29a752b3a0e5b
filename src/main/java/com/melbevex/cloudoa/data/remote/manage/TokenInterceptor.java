/*
 * Attaches a "token" header as an OkHttp interceptor to every request whose URL does not end in a
 * noTokenUrls entry. The token comes from TokenUtils and is set on GET and POST requests. After
 * the call, decryptResponseBody reads the whole reply and checks its JSON code. If the code means
 * unauthorized or session timeout, it broadcasts "refresh_token_failed". The response body is
 * returned in either case.
 */
package com.melbevex.cloudoa.data.remote.manage;

import android.content.Intent;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.huawei.hms.framework.common.Logger;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.config.IpConstants;
import com.melbevex.cloudoa.data.remote.constant.StatusCodeEnum;
import com.melbevex.cloudoa.dto.BaseResp;
import com.melbevex.cloudoa.utils.SPUtil;
import com.melbevex.cloudoa.utils.TimeUtils;
import com.melbevex.cloudoa.utils.TokenUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * @Name: TokenInterceptor
 * @Description: Token拦截器, 对需要登录token的接口，在header中都加上token
 */

public class TokenInterceptor implements Interceptor {

    private static final String REQUEST_METHOD_POST = "POST";
    private static final String REQUEST_METHOD_GET = "GET";

    /**
     * These are matched by suffix against the full URL string, so the same path with a query
     * string appended is not exempt.
     */
    private String[] noTokenUrls = {
            "/organization/token/refresh.action",
            "/organization/token/get.action",
            "/organization/sync/ent/list/get.action",
            "/smserver/sm/sendSmCode.action",
            "/organization/sync/token/login.action"
    };

    String token;

    //拦截需要验证的接口
    @Override
    public Response intercept(Chain chain) throws IOException {

        String url = chain.request().url().toString();

        if (!needCheck(url)) {
            //不需要处理,直接返回
            return chain.proceed(chain.request());
        }
        //需要进行处理的url
        return responseRequest(chain, url);
    }

    private Response responseRequest(Chain chain, String url) throws IOException {


        // A token is fetched on every checked request before any header is built.
        token = TokenUtils.getTokenAndSave();

        Request requestType = getRequestType(chain, token, url);
        return decryptResponseBody(chain, requestType);
    }

    private Request getRequestType(Chain chain,  String token, String url) {
        Request request = chain.request();
        request.headers().size();
        // Methods other than GET and POST are forwarded without a token header.
        if (REQUEST_METHOD_GET.equals(request.method())) {
            request = addGetBaseParams(request, token);
        } else if (REQUEST_METHOD_POST.equals(request.method())) {
            request = addPostBaseParams(request, token);
        }
        return request;
    }

    //GET请求在header中加上token
    private Request addGetBaseParams(Request request, String token) {
        long timeTemp = System.currentTimeMillis();
        String timeStamp = String.valueOf(timeTemp);
        String useToken = "";
        if(MyApplication.getInstance().getCurrentUser() != null) {
            useToken = MyApplication.getInstance().getCurrentUser().getId();
        }
        String md5Str = useToken+ timeStamp + token;
        String sign = EncryptUtils.encryptMD5ToString(md5Str);
        HttpUrl url = request.url().newBuilder()
                .build();
        // header() replaces any existing "token" header instead of adding a second one.
        return request.newBuilder().url(url).header("token", token).build();
    }

    //POST请求在header中加上token，取不到网络时间时同样加上token
    private Request addPostBaseParams(Request request, String token) {

        String useToken = "";
        if(MyApplication.getInstance().getCurrentUser() != null) {
            useToken = MyApplication.getInstance().getCurrentUser().getId();
        }
        URLConnection uc = null;
        try {
            // This opens a connection to the base server URL and reads its Date header as server
            // time, which is logged beside local time. Each checked POST therefore makes an extra
            // connection before the real call.
            URL url = new URL(IpConstants.IP_SERVER);
            uc = url.openConnection();
            uc.connect();
            long ld = uc.getDate();
            String timeStamp = String.valueOf(ld);
            Logger.i("CrashHandler", "ld---->>>>"+ TimeUtils.millis2String(ld)
                    +"---->>>>"+TimeUtils.millis2String(System.currentTimeMillis()));
            String md5Str = useToken+ timeStamp + token;
            String sign = EncryptUtils.encryptMD5ToString(md5Str);
            return request.newBuilder().post(request.body()).header("token", token).build();
        }
        catch (Exception e){
            e.printStackTrace();
            return request.newBuilder().header("token", token).build();
        }
        finally {
            // This runs on both the success and failure paths and closes only HTTP connections.
            if (uc instanceof HttpURLConnection) {
                ((HttpURLConnection) uc).disconnect();
            }
        }
    }

    //不需要验证token的接口，直接放过
    private boolean needCheck(String url) {
        for (String urlStr : noTokenUrls) {
            if (url.endsWith(urlStr)) {
                return false;
            }
        }
        return true;
    }

    private Response decryptResponseBody(Chain chain, Request request) throws IOException {
        Response response = chain.proceed(request);
        // bytes() consumes the body, so both returns rebuild it from the same bytes and content
        // type.
        byte[] result = response.body().bytes();
        String retuurl = response.request().url().toString();
        if (responseState(response, result)) {
            return response.newBuilder().body(ResponseBody.create(response.body().contentType(), result)).build();
        }
        String requesType = SPUtil.get(MyApplication.getInstance().getBaseContext(),"reques_type","").toString();
        // Listeners get the intent with extra bId=1. The caller still receives the original error
        // body unchanged.
        Intent intent = new Intent("refresh_token_failed");
        intent.putExtra("bId", 1);
        MyApplication.getInstance().sendBroadcast(intent);
        LogUtils.e("退出登录地址："+retuurl);
        return response.newBuilder().body(ResponseBody.create(response.body().contentType(), result)).build();
    }

    private boolean responseState(Response response,byte[] result){
        // Replies from the push-device delete endpoint always count as fine, so an auth error
        // there never triggers the broadcast.
        if(response.request().url().toString().contains("/message/user/push/device/delete")){
            return true;
        }
        try {
            // A reply that is not JSON, or that Gson parses to null, returns true. For example, a
            // code that StatusCodeEnum maps to SESSION_TIMEOUT returns false, and
            // decryptResponseBody then broadcasts.
            BaseResp resp = new Gson().fromJson(new String(result), BaseResp.class);
            if (resp != null) {
                StatusCodeEnum state = StatusCodeEnum.getState(resp.code);
                return !(StatusCodeEnum.UNAUTHORIZED == state || StatusCodeEnum.SESSION_TIMEOUT == state);
            }
        } catch (Exception e) {
        }
        return true;
    }
}
