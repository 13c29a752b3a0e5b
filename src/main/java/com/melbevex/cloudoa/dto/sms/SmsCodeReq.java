/*
 * Gathers four strings for one request: mobile, terminal, code and validImage. The accessors only
 * store and return them, so any required-field or format rule is enforced outside this class.
 */
package com.melbevex.cloudoa.dto.sms;

/**
 * 短信验证码请求<br/>
 */
public class SmsCodeReq {

    private String mobile;
    private String terminal;
    private String code;
    /**
     * Kept as a String like the other fields, and nothing here checks its content.
     */
    private String validImage;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTerminal() {
        return terminal;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValidImage() {
        return validImage;
    }

    public void setValidImage(String validImage) {
        this.validImage = validImage;
    }
}
