/*
 * Abstract holder for the length, command and sequence values that subclasses share; the
 * constructor stores them unchanged.
 */
package com.melbevex.txl.protocol.message.filetransmission;

/**
 * 文件传输消息的公共部分：长度、命令字、序号。
 */
public abstract class FileTransmissionBase {
	protected int len;
	protected int command;
	protected int sequence;

	public FileTransmissionBase(int len, int command, int sequence) {
		this.len = len;
		this.command = command;
		this.sequence = sequence;
	}
}
