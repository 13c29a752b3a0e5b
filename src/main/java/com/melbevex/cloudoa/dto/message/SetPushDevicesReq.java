package com.melbevex.cloudoa.dto.message;

/**
 * 推送设备<br/>
 */
public class SetPushDevicesReq {

}
