/*
 * Full-list reply body: an 8-byte data version, a 2-byte count, then the EntContactBase records.
 * readBody decodes the records without extra context. Encoding and sizing pass each record the
 * clientType and version held here, so both must be set before getBody_Length or writeBody runs.
 * Both methods must see the same pair, or the buffer size will not match the bytes written. On
 * write and print the list size replaces the stored count.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业通讯录全量数据应答
 */
public class EntContactFullRsp extends MessageBody {
	private long dataVersion;
	private short count;
	private List<EntContactBase> entContactBaseList;

	/**
	 * Neither this nor clientType is part of the body; both are only passed to each record to
	 * choose its encoded form and length.
	 */
	private short version;
	private byte clientType;
	
	@Override
	protected void readBody(byte[] data) {
		OffSet offSet = new OffSet(0);
		
		dataVersion = NetBits.getLong(data, offSet);
		// Read right after the data version, matching the write order; the records follow
		// immediately.
		count = NetBits.getShort(data, offSet);
		entContactBaseList = new ArrayList<EntContactBase>();
		for (int i = 0; i < count; i++) {
			EntContactBase entContactBase = new EntContactBase();
			entContactBase.readBody(data, offSet);
			entContactBaseList.add(entContactBase);
		}
	}

	@Override
	protected byte[] writeBody() {
		count = (short) entContactBaseList.size();
		// getBody_Length is evaluated with the same clientType and version as the writes below, so
		// the array ends up exactly full.
		byte[] data = new byte[this.getBody_Length()];
		
		OffSet offSet = new OffSet(0);
		
		NetBits.putLong(data, offSet, dataVersion);
		NetBits.putShort(data, offSet, count);
		for (int i = 0; i < count; i++) {
			NetBits.putBytes(data, offSet, entContactBaseList.get(i).writeBody(this.getClientType(), this.getVersion()));
		}
		
		return data;
	}
	
	@Override
	public String toString() {
		count = (short) entContactBaseList.size();
		StringBuffer sb = new StringBuffer();
		sb.append(this.getClass().getSimpleName() + "[");
		sb.append("dataVersion=").append(dataVersion).append(";");
		sb.append("count=").append(count).append(";");
		sb.append("entContactBaseList=");
		for (int i = 0; i < count; i++) {
			sb.append(entContactBaseList.get(i).toString());
		}
		sb.append("]");
		return sb.toString();
	}
	
	@Override
	protected int getBody_Length() {
		int bodyLength = 0;
		int index = 0;
		
		int personElementLength = 0;
		for (index = 0; index < entContactBaseList.size(); index++) {
			personElementLength += entContactBaseList.get(index).getData_Length(this.getClientType(), this.getVersion());
		}

		// The 10 is 8 bytes of data version plus 2 of count, so two records reporting 40 and 25
		// bytes give 75 in total.
		bodyLength = personElementLength + 10;
		return bodyLength;
	}

	public long getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(long dataVersion) {
		this.dataVersion = dataVersion;
	}

	public short getCount() {
		return (short) entContactBaseList.size();
	}

	/**
	 * Only stores the field: writeBody and toString overwrite it from the list size, and getCount
	 * reads the list instead.
	 */
	public void setCount(short count) {
		this.count = count;
	}

	public List<EntContactBase> getEntContactBaseList() {
		return entContactBaseList;
	}

	public void setEntContactBaseList(List<EntContactBase> entContactBaseList) {
		this.entContactBaseList = entContactBaseList;
		this.count = (short) entContactBaseList.size();
	}

	public short getVersion() {
		return version;
	}

	public void setVersion(short version) {
		this.version = version;
	}

	public byte getClientType() {
		return clientType;
	}

	public void setClientType(byte clientType) {
		this.clientType = clientType;
	}
	
}
