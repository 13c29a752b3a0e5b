/*
 * Wraps a single token string for a request, with no checks.
 */
package com.melbevex.cloudoa.dto.token;

/**
 * 企业列表请求<br/>
 */
public class GetEntByTokenReq {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
