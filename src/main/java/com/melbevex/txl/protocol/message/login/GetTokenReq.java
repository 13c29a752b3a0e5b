/*
 * Encodes a token request as a single 16-byte mobile number string. entId lives only on the
 * object, because getBody_Length, readBody and writeBody cover just the mobile field.
 */
package com.melbevex.txl.protocol.message.login;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 
 * 获取令牌请求
 */
public class GetTokenReq extends MessageBody{
	private String mobile;//手机号码
	/**
	 * This field is not in the encoded body, so after readBody on a new object it stays 0.
	 */
	private long entId;//企业ID
	
	@Override
	protected int getBody_Length() {
		return 16;
	}

	@Override
	protected void readBody(byte[] bodyBuf) {
		OffSet offSet = new OffSet(0);
		this.mobile = NetBits.getString(bodyBuf, offSet,16);
	}

	@Override
	protected byte[] writeBody() {
		byte[] bodyBuf = new byte[getBody_Length()];
		OffSet offSet = new OffSet(0);
		NetBits.putString(bodyBuf, offSet, this.mobile,16);

		return bodyBuf;
	}
	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public long getEntId() {
		return entId;
	}

	public void setEntId(long entId) {
		this.entId = entId;
	}

}
