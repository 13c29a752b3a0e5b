/*
 * Message body with no content: it writes a zero-length array, reports length 0 and ignores any
 * input, and Message.writeObject(int) sends a header-only frame for it.
 */
package com.melbevex.txl.protocol.message;

/**
 * 空消息体，用于没有消息体的定制消息使用。
 */
public class EmptyMessageBody extends MessageBody {
	protected byte[] writeBody() {
		return new byte[0];
	}

	protected int getBody_Length() {
		return 0;
	}

	protected void readBody(byte[] buffer) {
	}

	public String toString() {
		return "(空)";
	}
}
