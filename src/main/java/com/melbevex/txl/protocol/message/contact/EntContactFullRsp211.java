/*
 * Full-list reply body of an 8-byte data version, a 2-byte count and packed EntContactBase211
 * records whose layout depends on clientType. clientType is not in the body, so the caller must
 * set it before readBody as well as before writeBody or getBody_Length. Decoding with a different
 * value than was used to encode would misalign every record after the first. One OffSet cursor
 * carries the position from record to record.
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
public class EntContactFullRsp211 extends MessageBody {
	private long dataVersion;
	private short count;
	private List<EntContactBase211> entContactBaseList;

	/**
	 * Context supplied by the caller; readBody, writeBody and getBody_Length each hand it to every
	 * record.
	 */
	private byte clientType;
	
	@Override
	protected void readBody(byte[] data) {
		OffSet offSet = new OffSet(0);
		
		dataVersion = NetBits.getLong(data, offSet);
		count = NetBits.getShort(data, offSet);
		entContactBaseList = new ArrayList<EntContactBase211>();
		for (int i = 0; i < count; i++) {
			EntContactBase211 entContactBase = new EntContactBase211();
			// Each record reads with the current clientType and advances offSet past however many
			// bytes that layout takes.
			entContactBase.readBody(data, offSet, getClientType());
			entContactBaseList.add(entContactBase);
		}
	}

	@Override
	protected byte[] writeBody() {
		count = (short) entContactBaseList.size();
		byte[] data = new byte[this.getBody_Length()];
		
		OffSet offSet = new OffSet(0);
		
		NetBits.putLong(data, offSet, dataVersion);
		NetBits.putShort(data, offSet, count);
		for (int i = 0; i < count; i++) {
			// Each record encodes with clientType, the same value getBody_Length used to size the
			// array.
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

		// 8 for the data version plus 2 for the count, so with no records the body is exactly 10
		// bytes.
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
	 * Needs the list to exist, set either by readBody or by setEntContactBaseList.
	 */
	public short getCount() {
		return (short) entContactBaseList.size();
	}

	public List<EntContactBase211> getEntContactBaseList() {
		return entContactBaseList;
	}

	public void setEntContactBaseList(List<EntContactBase211> entContactBaseList) {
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
