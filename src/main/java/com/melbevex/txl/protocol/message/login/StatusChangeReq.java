/*
 * Carries a user status change request whose body is a single status byte at offset 0, read and
 * written through NetBits.
 */
package com.melbevex.txl.protocol.message.login;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 用户状态设置
 */
public class StatusChangeReq extends MessageBody {

	private byte userStatus;

	@Override
	protected int getBody_Length() {
		// One byte for userStatus; the byte is passed through unchanged, so any value from -128 to
		// 127 survives a write followed by a read.
		return 1;
	}

	@Override
	protected void readBody(byte[] body_bytes) {
		OffSet offSet = new OffSet(0);
		userStatus = NetBits.getByte(body_bytes, offSet);
	}

	@Override
	protected byte[] writeBody() {
		byte[] body_bytes = new byte[getBody_Length()];
		OffSet offSet = new OffSet(0);
		NetBits.putByte(body_bytes, offSet, userStatus);
		return body_bytes;
	}

	@Override
	public String toString() {
		StringBuffer sf = new StringBuffer();
		sf.append(getClass().getSimpleName() + "[")//
				.append("userStatus=").append(userStatus).append(";")//
				.append("]");
		return sf.toString();
	}

	public byte getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(byte userStatus) {
		this.userStatus = userStatus;
	}

	

}
