package com.melbevex.txl.protocol.message.group;

/**
 * 群组信息变化项。
 */
public class TempGroupInfoChange {
}
