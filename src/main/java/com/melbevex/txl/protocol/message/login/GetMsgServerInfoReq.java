/*
 * Encodes a request carrying one mobile number as a fixed 16-byte string. readBody and writeBody
 * both start at offset 0 and use a width of 16, which matches getBody_Length.
 */
package com.melbevex.txl.protocol.message.login;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class GetMsgServerInfoReq extends MessageBody {
	private String mobile;

	@Override
	protected int getBody_Length() {
		return 16;
	}
	
	@Override
	protected void readBody(byte[] bodyBuf) {
		OffSet offSet = new OffSet(0);
		mobile = NetBits.getString(bodyBuf, offSet, 16);
	}

	@Override
	protected byte[] writeBody() {
		byte[] bodyBuf = new byte[getBody_Length()];
		OffSet offSet = new OffSet(0);
		// The width of 16 must equal getBody_Length so that the field fills the whole buffer.
		NetBits.putString(bodyBuf, offSet, this.mobile, 16);
		return bodyBuf;
	}

	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
