package com.melbevex.txl.protocol.message.im;

/**
 * 消息已读回执项。
 */
public class MsgReadedReq {
}
