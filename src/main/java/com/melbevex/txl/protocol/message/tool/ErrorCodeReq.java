/*
 * Request body carrying a single short error code as a two-byte field. readBody and writeBody both
 * start at offset zero of the body buffer.
 */
package com.melbevex.txl.protocol.message.tool;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

//体定义，请求
public class ErrorCodeReq extends MessageBody {
	private short  code;			//错误代码
	
	@Override
	protected void readBody(byte[] buf) {
		OffSet offset = new OffSet(0);
		code = NetBits.getShort(buf, offset);
	}
	
	@Override
	protected byte[] writeBody() {
		OffSet offset = new OffSet(0);
		byte[] buf = new byte[getBody_Length()];
		NetBits.putShort(buf, offset, code );
		return buf;
	}
	
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(getClass().getSimpleName()+"[");
		buf.append("code=").append(code).append(";");
		buf.append("]");
		return buf.toString();
	}

	public short getCode() {
		return code;
	}

	public void setCode(short code) {
		this.code = code;
	}

	@Override
	protected int getBody_Length() {
		// The length is fixed because only the two-byte code goes on the wire, so writeBody
		// allocates exactly this.
		return 2;
	}
}
