package com.melbevex.txl.protocol.message.group;

/**
 * 群组成员变化项。
 */
public class TempGroupChange {
}
