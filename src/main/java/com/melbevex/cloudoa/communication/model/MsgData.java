package com.melbevex.cloudoa.communication.model;

/**
 * 通讯消息<br/>
 * What travels over the IM channel and in the offline list: the MsgTypeEnum type, the message's
 * fingerprint, the server's transfer time (the offline cursor), the payload, the send time
 * (yyyy-MM-dd HH:mm:ss) and the receive status (1 = already read).
 */
public class MsgData<T> {

    public String type;

    public String fingerPrint;

    public Long transferTimeStamp;

    public T data;

    public String sendTime;

    public Integer receiveStatus;
}
