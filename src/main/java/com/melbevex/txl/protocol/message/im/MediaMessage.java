/*
 * Contract for types that decode and encode their own raw byte bodies.
 */
package com.melbevex.txl.protocol.message.im;

/**
 * 自带命令字与序号的媒体/群消息包体。
 */
public interface MediaMessage {

	void readBody(byte[] body);

	byte[] writeBody();
}
