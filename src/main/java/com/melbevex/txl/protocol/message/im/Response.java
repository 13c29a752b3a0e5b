package com.melbevex.txl.protocol.message.im;

/**
 * IM 响应消息的父类。
 */
public class Response {
}
