/*
 * Encodes a token response whose whole 40-byte body is one fixed-width token string.
 */
package com.melbevex.txl.protocol.message.login;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 
 * 获取令牌回应
 */
public class GetTokenRsp extends MessageBody{
	private String token;//tonkenID
	@Override
	protected int getBody_Length() {
		return 40;
	}
	@Override
	protected void readBody(byte[] bodyBuf) {
		OffSet offSet = new OffSet(0);
		this.token = NetBits.getString(bodyBuf, offSet,40);
	}

	@Override
	protected byte[] writeBody() {
		byte[] bodyBuf = new byte[getBody_Length()];
		OffSet offSet = new OffSet(0);
		// Passing getBody_Length() as the width ties the field to the 40 bytes that readBody
		// expects, so changing one without the other would misalign them.
		NetBits.putString(bodyBuf, offSet, this.token, getBody_Length());
		return bodyBuf;
	}
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
}
