/*
 * Holds one selectable status as a one-byte value, a name and a description. It is encoded as the
 * byte, then statusName in a fixed width of 8, then desc with a limit of 50. readBody consumes the
 * same layout from a shared offset, so UserStatusRsp can read several entries in a row.
 */
package com.melbevex.txl.protocol.message.tool;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

public class UserStatus implements MessageConstant,Serializable{
	private static final long serialVersionUID = -393657443665021109L;
	private byte  status;			//取值
	private String  statusName;		//取值描述
	private String  desc;		//描述
	
	public UserStatus() {
	}
	public UserStatus(byte status,String statusName,String desc) {
		this.status = status;
		this.statusName = statusName;
		this.desc = desc;
	}
	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append("(");
		buf.append("status=").append(status).append(";");
		buf.append("statusName=").append(statusName).append(";");
		buf.append("desc=").append(desc).append(";");
		buf.append(")");
		return buf.toString();
	}
	//数据长度
	public int getData_Length() {
		// One byte for status, plus eight bytes for statusName, plus the size NetBits reports for
		// desc capped at 50. This matches the three writes in writeBody.
		return NetBits.getUnfixedStringLen(desc,50)+8+1;
	}
	//读数据
	public void readBody(byte[] buf, OffSet offset) {
		status = NetBits.getByte(buf, offset);
		// statusName is read with a fixed width of 8, the same width getData_Length counts for it
		// whatever the text is.
		statusName = NetBits.getString(buf, offset,8);
		desc = NetBits.getString_MaxLen(buf, offset,50,(byte)0);
	}
	//打包数据
	public byte[] writeBody() {
		OffSet offset = new OffSet(0);
		byte[] buf = new byte[getData_Length()];
		NetBits.putByte(buf, offset, status );
		NetBits.putString(buf, offset, statusName,8);
		NetBits.putString_MaxLen(buf, offset, desc,50,(byte)0);
		return buf;
	}
	public byte getStatus() {
		return status;
	}
	public void setStatus(byte status) {
		this.status = status;
	}
	public String getStatusName() {
		return statusName;
	}
	public void setStatusName(String statusName) {
		this.statusName = statusName;
	}
	public String getDesc() {
		return desc;
	}
	public void setDesc(String desc) {
		this.desc = desc;
	}
	
	
}
