/*
 * Message body with no binary payload: length is 0, reading ignores the bytes, and writing returns
 * null rather than an empty array.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;

/**
 * 集团联系人部门增量同步2.0.5版本响应（JSON 消息体，二进制包体为空）
 */
public class DeptIncRsp205 extends MessageBody {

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
