/*
 * Request body for getting a verification code sent to a mobile number. Only mobile goes on the
 * wire, as a fixed-width field of 16. entId and type are held through accessors and left out of
 * both the bytes and toString.
 */
package com.melbevex.txl.protocol.message.tool;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

//体定义，请求
public class VcodeGetReq extends MessageBody {
	private String  mobile;		//手机号码
	private long entId; //企业id
	private int type;

	@Override
	protected void readBody(byte[] buf) {
		OffSet offset = new OffSet(0);
		mobile = NetBits.getString(buf, offset,16);
	}
	
	@Override
	protected byte[] writeBody() {
		OffSet offset = new OffSet(0);
		byte[] buf = new byte[getBody_Length()];
		NetBits.putString(buf, offset, mobile, 16);
		return buf;
	}
	
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(getClass().getSimpleName()+"[");
		buf.append("mobile=").append(mobile).append(";");
		buf.append("]");
		return buf.toString();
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

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	@Override
	protected int getBody_Length() {
		// This equals the width of the mobile field, the only field written, so writeBody fills
		// its buffer exactly.
		return 16;
	}
}
