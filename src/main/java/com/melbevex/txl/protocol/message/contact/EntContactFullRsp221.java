/*
 * Full-list reply body laid out as an 8-byte data version, a 2-byte count and EntContactBase221
 * records packed one after another. Each record's layout depends on clientType, which is held here
 * rather than read from the wire. It must therefore be set before decoding, and to the same value
 * used for encoding. Sizing and writing share that value so the allocated buffer matches the bytes
 * produced.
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
public class EntContactFullRsp221 extends MessageBody {
	private long dataVersion;
	private short count;
	private List<EntContactBase221> entContactBaseList;

	/**
	 * Not transmitted; passed to each record in readBody, writeBody and getBody_Length.
	 */
	private byte clientType;
	
	@Override
	protected void readBody(byte[] data) {
		OffSet offSet = new OffSet(0);
		
		dataVersion = NetBits.getLong(data, offSet);
		count = NetBits.getShort(data, offSet);
		entContactBaseList = new ArrayList<EntContactBase221>();
		for (int i = 0; i < count; i++) {
			EntContactBase221 entContactBase = new EntContactBase221();
			// The shared offSet moves past each record, so records must be read in the order they
			// were written.
			entContactBase.readBody(data, offSet, getClientType());
			entContactBaseList.add(entContactBase);
		}
	}

	@Override
	protected byte[] writeBody() {
		count = (short) entContactBaseList.size();
		// The count is taken from the list first, and the buffer size uses the same list and
		// clientType as the loop below.
		byte[] data = new byte[this.getBody_Length()];
		
		OffSet offSet = new OffSet(0);
		
		NetBits.putLong(data, offSet, dataVersion);
		NetBits.putShort(data, offSet, count);
		for (int i = 0; i < count; i++) {
			NetBits.putBytes(data, offSet, entContactBaseList.get(i).writeBody(getClientType()));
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
			personElementLength += entContactBaseList.get(index).getData_Length(getClientType());
		}

		// Header of 8 + 2 bytes; three records of 20 bytes each give 60 + 10 = 70.
		bodyLength = personElementLength + 10;
		return bodyLength;
	}

	public long getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(long dataVersion) {
		this.dataVersion = dataVersion;
	}

	/**
	 * Reads the list size rather than the count field, so it requires the list to be set.
	 */
	public short getCount() {
		return (short) entContactBaseList.size();
	}

	public List<EntContactBase221> getEntContactBaseList() {
		return entContactBaseList;
	}

	public void setEntContactBaseList(List<EntContactBase221> entContactBaseList) {
		this.entContactBaseList = entContactBaseList;
		this.count = (short) entContactBaseList.size();
	}

	public byte getClientType() {
		return clientType;
	}

	public void setClientType(byte clientType) {
		this.clientType = clientType;
	}
	
}
