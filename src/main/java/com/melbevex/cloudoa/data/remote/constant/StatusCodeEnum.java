/*
 * Maps the string status codes returned by the remote interface to enum constants; getState does
 * the reverse lookup by scanning values() in declaration order and returns the first match.
 */
package com.melbevex.cloudoa.data.remote.constant;

import com.blankj.utilcode.util.StringUtils;

/**
 * 接口返回状态码<br/>
 */
public enum StatusCodeEnum {
    SUCCESS("200"), UNAUTHORIZED("401"), SESSION_TIMEOUT("408");

    /**
     * Held as text such as "401", so lookups compare strings, not integers.
     */
    private String status;

    StatusCodeEnum(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Matches ignoring case; an unknown code gives null.
     */
    public static StatusCodeEnum getState(String status) {
        for (StatusCodeEnum sce : values()) {
            if (StringUtils.equalsIgnoreCase(sce.status, status)) {
                return sce;
            }
        }
        return null;
    }
}
