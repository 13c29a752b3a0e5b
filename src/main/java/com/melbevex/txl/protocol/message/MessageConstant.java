package com.melbevex.txl.protocol.message;

/**
 * 协议消息类的标记接口。
 */
public interface MessageConstant {
}
