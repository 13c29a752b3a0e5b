package com.melbevex.txl.protocol.message.im;

/**
 * IM 请求消息的父类。
 */
public class BaseMessage {
}
