/*
 * Adds token, entUrl, pwdMd5, key and entVersion strings to BaseResp's standard fields.
 */
package com.melbevex.cloudoa.dto;

public class LoginResp extends BaseResp {
    public String token;
    public String entUrl;
    public String pwdMd5;
    public String key;
    public String entVersion;
}
