/*
 * Encodes and decodes the contact-update notice body: an 8-byte data version followed by a 1-byte
 * update type. Both directions use the same field order from offset 0, so the type sits at byte 8.
 */
package com.melbevex.txl.protocol.message.notice;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 联系人更新请求
 */
public class ContactUpdateNoticeReq extends MessageBody
{

	private long dataVersion; // 数据版本号
	private byte uType; // 更新类型

	@Override
	protected void readBody(byte[] body)
	{
		OffSet offSet = new OffSet(0);
		dataVersion = NetBits.getLong(body, offSet);
		// Read after the version because the OffSet has already moved past its 8 bytes.
		uType = NetBits.getByte(body, offSet);
	}

	@Override
	protected byte[] writeBody()
	{
		byte[] body = new byte[getBody_Length()];
		OffSet offSet = new OffSet(0);
		NetBits.putLong(body, offSet, dataVersion);
		NetBits.putByte(body, offSet, uType);
		return body;
	}

	public String toString()
	{
		StringBuffer b = new StringBuffer();
		b.append(this.getClass().getSimpleName() + "[");
		b.append("dataVersion=");
		b.append(dataVersion);
		b.append(";");
		b.append("uType=");
		b.append(uType);
		b.append(";");
		b.append("]");
		return b.toString();
	}

	protected int getBody_Length()
	{
		// 8 for the long version plus 1 for the type byte; this must match the two puts in
		// writeBody.
		return 9;
	}

	/*---------------------------------------getter|setter---------------------------------------*/
	public long getDataVersion()
	{
		return dataVersion;
	}

	public void setDataVersion(long dataVersion)
	{
		this.dataVersion = dataVersion;
	}

	public byte getUType()
	{
		return uType;
	}

	public void setUType(byte uType)
	{
		this.uType = uType;
	}
}
