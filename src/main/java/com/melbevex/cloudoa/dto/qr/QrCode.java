/*
 * Holds the type and code strings of a scanned code. PC_LOGIN is the one type value this class
 * names.
 */
package com.melbevex.cloudoa.dto.qr;

/**
 * 二维码<br/>
 * 电脑端登录页展示的二维码内容（JSON），扫码确认后原样提交给 qr-code/dispose.action
 */
public class QrCode {

    /** 电脑端扫码登录 */
    public static final String PC_LOGIN = "pc_login";

    /**
     * Compare with PC_LOGIN.equals(type) rather than type.equals(...), because type may be null.
     */
    private String type;
    private String code;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
