/*
 * Incremental request body made of one 8-byte data version, written into and read from a fixed
 * 8-byte array starting at offset 0.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 企业通讯录增量数据请求
 */
public class EntContactIncReq extends MessageBody {
	
	private long dataVersion;
	
	@Override
	protected  void readBody(byte[] data) {
		OffSet offSet = new OffSet(0);

		// Only the first 8 bytes are read; anything after them is ignored.
		dataVersion = NetBits.getLong(data, offSet);
	}

	@Override
	protected byte[] writeBody() {
		byte[] data = new byte[this.getBody_Length()];
		
		OffSet offSet = new OffSet(0);

		NetBits.putLong(data, offSet, dataVersion);
		
		return data;
	}
	
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(this.getClass().getSimpleName() + "[");
		sb.append("dataVersion=").append(dataVersion).append(";");
		sb.append("]");
		return sb.toString();
	}
	
	public long getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(long dataVersion) {
		this.dataVersion = dataVersion;
	}

	@Override
	protected int getBody_Length() {
		// Must stay equal to the size of the single long field so writeBody fills its buffer
		// exactly.
		return 8;
	}

}
