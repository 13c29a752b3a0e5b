package com.melbevex.txl.protocol.message.im;

/**
 * 批量下发的单条消息。
 */
public class ServerBatchIm {
}
