/*
 * Encodes and decodes the access-change notice body, which holds only the data version as one
 * long. readBody and writeBody both start at offset 0, and the 8-byte size from getBody_Length
 * sizes the buffer that writeBody fills.
 */
package com.melbevex.txl.protocol.message.notice;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 接入管理通知
 */
public class AccessChangeNoticeReq extends MessageBody
{

	/** 数据版本号 */
	private long dataVersion;

	@Override
	protected void readBody(byte[] body)
	{
		OffSet offSet = new OffSet(0);
		dataVersion = NetBits.getLong(body, offSet);
	}

	@Override
	protected byte[] writeBody()
	{
		byte[] body = new byte[getBody_Length()];
		OffSet offSet = new OffSet(0);
		NetBits.putLong(body, offSet, dataVersion);
		return body;
	}

	public String toString()
	{
		StringBuffer b = new StringBuffer();
		b.append(this.getClass().getSimpleName() + "[");
		b.append("dataVersion=");
		b.append(dataVersion);
		b.append(";");
		b.append("]");
		return b.toString();
	}

	/**
	 * Fixed at 8 because the body is a single long, and it must grow if writeBody ever puts out
	 * another field.
	 */
	protected int getBody_Length()
	{
		return 8;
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
}
