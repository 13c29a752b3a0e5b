/*
 * Encrypts POST request bodies and decrypts their responses as an OkHttp interceptor. For a POST
 * whose URL passes needDispose, encryptRequestBody replaces the body with the Base64 text of its
 * AES-encrypted bytes. After the call, decryptResponseBody Base64-decodes and AES-decrypts the
 * reply, then rebuilds the response around the plaintext. Other requests go through unchanged, and
 * so does every request in debug builds whose URL lacks the host string checked in intercept.
 */
package com.melbevex.cloudoa.data.remote.manage;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melbevex.cloudoa.base.MyApplication;
import com.melbevex.cloudoa.utils.AESUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * @Name: EncryptInterceptor
 * @Description: 加密拦截器
 */

public class EncryptInterceptor implements Interceptor {

    private static final String REQUEST_METHOD_POST = "POST";

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        String url = request.url().toString();
        // In debug builds a URL without this host string skips both encryption and decryption, so
        // its body is sent and returned as-is.
        if(MyApplication.DEBUG && !url.contains("www.oa-server.example")) {
            return chain.proceed(request);
        }
        // Both tests must pass: GET requests and URLs that needDispose rejects are forwarded
        // untouched.
        if (REQUEST_METHOD_POST.equals(request.method()) && needDispose(url)) {
            //处理POST请求加密解密
            return decryptResponseBody(chain.proceed(encryptRequestBody(request)), url);
        } else {
            //处理非POST请求
            return chain.proceed(request);
        }
    }

    private Request encryptRequestBody(Request request) throws IOException {
        // The original content type is kept, so the server sees the same Content-Type even though
        // the payload is now Base64 text.
        MediaType oldMediaType = request.body().contentType();

        Buffer buffer = new Buffer();
        request.body().writeTo(buffer);

        RequestBody body = RequestBody.create(oldMediaType, EncodeUtils.base64Encode2String(
                AESUtil.encrypt(buffer.readUtf8().getBytes(), "AES_KEY_16_BYTES".getBytes())));
        // Headers are copied and post(body) swaps in the encrypted body, whose length differs from
        // the original.
        return request.newBuilder()
                .headers(request.headers())
                .post(body)
                .build();
    }

    private Response decryptResponseBody(Response response, String url) throws IOException {
        // string() consumes the body stream, so every return path below builds a new ResponseBody
        // rather than reusing the original.
        String result = response.body().string();
        // A blank or whitespace-only reply is returned as an empty body with the same content
        // type, and decryption is skipped.
        if (StringUtils.isTrimEmpty(result)){
            return response.newBuilder().body(ResponseBody.create(response
                    .body().contentType(), "")).build();
        }
        // This is the inverse of encryptRequestBody: Base64-decode first, then AES-decrypt with
        // the same key bytes.
        byte[] deresult = AESUtil.decrypt(EncodeUtils.base64Decode(result), "AES_KEY_16_BYTES".getBytes());
        String resultString = new String(deresult);
        if(MyApplication.DEBUG) {
            System.out.println("地址:" + url + ";返回参数：" + resultString);
        }
        return response.newBuilder().body(ResponseBody.create(response
                .body().contentType(), resultString)).build();
    }

    /**
     * The modifyName endpoint is tested first so the /filestorage/ exclusion below cannot catch
     * it. For example, ".../filestorage/upload.action" returns false, ".../a.zip" returns false
     * and ".../list.action" returns true.
     */
    private boolean needDispose(String url) {
        if(url.endsWith("filestorage/file/mobile/modifyName.action")) {
            return true;
        }
        if(url.contains("/filestorage/")) {
            return false;
        }
        return url.endsWith(".zip") ? false:true;
    }
}
