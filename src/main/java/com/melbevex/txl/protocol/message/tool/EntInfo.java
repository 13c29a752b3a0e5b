package com.melbevex.txl.protocol.message.tool;

/**
 * 企业信息。
 */
public class EntInfo {
}
