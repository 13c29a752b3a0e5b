/*
 * Carries the re-login response, whose body is only an 8-byte token, read from and written at
 * offset 0.
 */
package com.melbevex.txl.protocol.message.login;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 请求重新登录响应
 */
public class ReLoginRsp extends MessageBody {

	private long token;

	@Override
	protected int getBody_Length() {
		// Fixed size matching the single long token; writeBody allocates exactly this many bytes,
		// and readBody reads only the first 8.
		return 8;
	}

	@Override
	protected void readBody(byte[] body_bytes) {
		OffSet offset = new OffSet(0);
		token = NetBits.getLong(body_bytes, offset);
	}

	@Override
	protected byte[] writeBody() {
		byte[] body_bytes = new byte[getBody_Length()];
		OffSet offset = new OffSet(0);
		NetBits.putLong(body_bytes, offset, token);
		return body_bytes;
	}

	@Override
	public String toString() {
		StringBuffer sf = new StringBuffer();
		sf.append(getClass().getSimpleName() + "[")//
				.append("token=").append(token).append(";")//
				.append("]");
		return sf.toString();
	}

	public long getToken() {
		return token;
	}

	public void setToken(long token) {
		this.token = token;
	}

	
}
