package com.melbevex.txl.protocol.message.group;

/**
 * 离线消息撤回项。
 */
public class MsgBackOffline {
}
