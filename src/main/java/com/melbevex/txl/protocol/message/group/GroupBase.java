/*
 * Base that holds a command value passed in by subclasses at construction.
 */
package com.melbevex.txl.protocol.message.group;

/**
 * 群组消息的父类，带命令字。
 */
public class GroupBase {
	protected int cmd;

	public GroupBase(int cmd) {
		this.cmd = cmd;
	}
}
