/*
 * Empty binary body: reports length 0, ignores any bytes it is given to read, and writes null.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;

/**
 * 下载联系人头像响应（JSON 消息体，二进制包体为空）
 */
public class DownContactPhotoRsp extends MessageBody {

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
