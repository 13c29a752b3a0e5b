/*
 * Groups username, password, login type and device id for one login request.
 */
package com.melbevex.cloudoa.dto.token;

/**
 * 账号登录<br/>
 */
public class TokenLogin {

    private String username;
    private String password;
    /**
     * loginType is free text, and this class defines no set of allowed values.
     */
    private String loginType;
    /**
     * Stored as given, and nothing here checks that it is non-null.
     */
    private String deviceId;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
