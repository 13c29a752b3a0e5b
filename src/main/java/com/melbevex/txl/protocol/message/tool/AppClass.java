package com.melbevex.txl.protocol.message.tool;

/**
 * 应用分类。
 */
public class AppClass {
}
