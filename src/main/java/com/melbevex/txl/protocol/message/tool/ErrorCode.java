/*
 * Holds one error entry, a short code plus a text description, and converts it to and from bytes.
 * getData_Length sizes the buffer that writeBody fills. readBody reads the same layout from a
 * caller's OffSet, so several entries can be read back to back from one buffer.
 */
package com.melbevex.txl.protocol.message.tool;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

//数据定义
public class ErrorCode implements MessageConstant,Serializable{
	private static final long serialVersionUID = 3506207938573363776L;
	private short  code;			//错误代码
	private String  desc;		//错误描述
	
	public ErrorCode() {
	}
	public ErrorCode(short code,String desc) {
		this.code = code;
		this.desc = desc;
	}
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("(");
		buf.append("code=").append(code).append(";");
		buf.append("desc=").append(desc).append(";");
		buf.append(")");
		return buf.toString();
	}
	//数据长度
	public int getData_Length() {
		// Two bytes for the short code, plus the size NetBits reports for desc with a limit of 50.
		// This must match what writeBody's two puts consume, or the buffer will not fit.
		return NetBits.getUnfixedStringLen(desc,50)+2;
	}
	//读数据
	public void readBody(byte[] buf, OffSet offset) {
		// The order must match writeBody: code first, then desc. The offset is advanced in place,
		// so the caller continues right after this entry.
		code = NetBits.getShort(buf, offset);
		desc = NetBits.getString_MaxLen(buf, offset,50,(byte)0);
	}
	//打包数据
	public byte[] writeBody() {
		OffSet offset = new OffSet(0);
		byte[] buf = new byte[getData_Length()];
		NetBits.putShort(buf, offset, code );
		NetBits.putString_MaxLen(buf, offset, desc,50,(byte)0);
		return buf;
	}
	public short getCode() {
		return code;
	}
	public void setCode(short code) {
		this.code = code;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	
}
