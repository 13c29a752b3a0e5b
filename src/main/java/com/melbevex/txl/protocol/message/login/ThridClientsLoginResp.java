/*
 * Extends the login response body with two zero-padded strings appended after the LoginRsp bytes:
 * a mobile number in a 16-byte field and a password hash in a field of up to 32 bytes. Reading and
 * writing both start these fields at the parent's body length. The total length therefore depends
 * on how long the password hash encodes.
 */
package com.melbevex.txl.protocol.message.login;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 第三方客户端登录响应
 * 
 */
public class ThridClientsLoginResp extends LoginRsp {

	private String mobile;
	private String passwordMd5;

	@Override
	protected void readBody(byte[] body_bytes) {
		super.readBody(body_bytes);
		// The parent reads its part first; the account fields begin where its body length ends.
		OffSet offSet = new OffSet(super.getBody_Length());

		// 读取账号
		mobile = NetBits.getString_MaxLen(body_bytes, offSet, 16,
				(byte) 0);
		passwordMd5 = NetBits.getString_MaxLen(body_bytes, offSet,
				32, (byte) 0);
	}

	@Override
	protected byte[] writeBody() {
		byte[] body_bytes = new byte[getBody_Length()];
		// The parent body is built separately and copied to the front of the larger buffer, so the
		// account fields can then be written after it.
		byte[] base_body_bytes = super.writeBody();
		OffSet offSet = new OffSet(super.getBody_Length());
		System.arraycopy(base_body_bytes, 0, body_bytes, 0,
				base_body_bytes.length);
		// 写入账号
		NetBits.putString_MaxLen(body_bytes, offSet, mobile, 16,
				(byte) 0);
		NetBits.putString_MaxLen(body_bytes, offSet, passwordMd5,
				32, (byte) 0);

		return body_bytes;
	}

	@Override
	public String toString() {
		StringBuffer sf = new StringBuffer();
		sf.append(getClass().getSimpleName() + "[")//
				.append("mobile=").append(mobile).append(";")//
				.append("passwordMd5=").append(passwordMd5).append(";")//
				.append("]")//
				.append(super.toString());
		return sf.toString();
	}

	@Override
	protected int getBody_Length() {
		int passwordMd5_Length = NetBits.getUnfixedStringLen(passwordMd5,
				32);// 可变的长度
		// Mobile always takes its full 16 bytes, while the password field takes the length
		// getUnfixedStringLen reports, with 32 passed as its maximum.
		return super.getBody_Length() + 16 + passwordMd5_Length;
	}

	@Override
	public String getMobile() {
		return mobile;
	}

	@Override
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPasswordMd5() {
		return passwordMd5;
	}

	public void setPasswordMd5(String passwordMd5) {
		this.passwordMd5 = passwordMd5;
	}

	

}
