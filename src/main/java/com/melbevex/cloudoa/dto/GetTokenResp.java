/*
 * Adds a token and a refresh token to BaseResp's standard response fields.
 */
package com.melbevex.cloudoa.dto;

public class GetTokenResp extends BaseResp {
    public String refreshToken;
    public String token;
}
