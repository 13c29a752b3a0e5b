/*
 * Request to sync the login of an enterprise, carrying a token, the enterprise id and the client's
 * enterprise version string.
 */
package com.melbevex.cloudoa.dto.login;

/**
 * 同步登录企业<br/>
 */
public class LoginEntReq {

    private String token;
    private String entId;
    private String clientEntVersion;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public String getClientEntVersion() {
        return clientEntVersion;
    }

    public void setClientEntVersion(String clientEntVersion) {
        this.clientEntVersion = clientEntVersion;
    }
}
