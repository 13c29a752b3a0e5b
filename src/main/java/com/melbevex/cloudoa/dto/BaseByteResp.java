/*
 * Holds a raw OkHttp ResponseBody, without BaseResp's code, message or data fields.
 */
package com.melbevex.cloudoa.dto;

import okhttp3.ResponseBody;

public class BaseByteResp {
    public ResponseBody body;
}
