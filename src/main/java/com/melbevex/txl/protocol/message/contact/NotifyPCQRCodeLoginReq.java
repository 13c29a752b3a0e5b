/*
 * Message body with no binary payload: length is 0, reading ignores the bytes, and writing returns
 * null rather than an empty array.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;

/**
 * 通知二维码服务器登陆状态（JSON 消息体，二进制包体为空）
 */
public class NotifyPCQRCodeLoginReq extends MessageBody {

	@Override
	protected int getBody_Length() {
		return 0;
	}

	@Override
	protected void readBody(byte[] bodyBuf) {
	}

	@Override
	protected byte[] writeBody() {
		return null;
	}
}
