/*
 * Response type carrying a single private createTime string and no other fields.
 */
package com.melbevex.cloudoa.dto.attendance;

public class CheckInResp {
    private String createTime;
}
