/*
 * Builds and parses the re-login request body: the base login fields handled by LoginReqBase, then
 * an 8-byte token, a 4-byte enterprise id and an 8-byte user id. The enterprise id is held as a
 * long for callers and converted to or from a 4-byte int only when the bytes are read or written.
 */
package com.melbevex.txl.protocol.message.login;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 请求重新登录
 */
public class ReLoginReq extends LoginReqBase {

	private long token;
	private int entId_i;
	private long entId;
	private long userId;

	@Override
	protected void readBody(byte[] body_bytes) {
		// 读取登录的基本参数
		super.readBaseBody(body_bytes);
		// The subclass fields start right after the base block, so the OffSet begins at
		// getBase_Length.
		OffSet offset = new OffSet(super.getBase_Length());
		token = NetBits.getLong(body_bytes, offset);
		entId_i = NetBits.getInt(body_bytes, offset);
		this.userId = NetBits.getLong(body_bytes, offset);

		// unsigned int 转成 long
		entId = NetBits.toUnsignedLong(entId_i);
	}

	@Override
	protected byte[] writeBody() {
		// long 转成 unsigned int
		entId_i = NetBits.toSignedInt(entId);

		// entId_i was just refreshed from entId, so the value last given to setEntId is what gets
		// written.
		byte[] body_bytes = new byte[getBody_Length()];

		// 写入登录的基本参数
		super.writeBaseBody(body_bytes);
		OffSet offset = new OffSet(super.getBase_Length());
		NetBits.putLong(body_bytes, offset, token);
		NetBits.putInt(body_bytes, offset, entId_i);
		NetBits.putLong(body_bytes, offset, this.userId);
		return body_bytes;
	}

	@Override
	public String toString() {
		StringBuffer sf = new StringBuffer();
		sf.append(getClass().getSimpleName() + "[")//
				.append(super.toBaseString()).append("token=").append(token)
				.append(";").append("entId=").append(entId).append(";").append(
						"userId=").append(this.userId).append(";").append("]");
		return sf.toString();
	}

	@Override
	protected int getBody_Length() {
		// Base length plus 8 (token) + 4 (entId) + 8 (userId), which is the base length + 20
		// bytes.
		return super.getBase_Length() + 8 + 4 + 8;
	}

	public long getToken() {
		return token;
	}

	public void setToken(long token) {
		this.token = token;
	}

	public long getEntId() {
		return entId;
	}

	public void setEntId(long entId) {
		this.entId = entId;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}
}
