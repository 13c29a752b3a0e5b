/*
 * Incremental reply body: an 8-byte data version, a 2-byte deleted count and a 2-byte changed
 * count, then all DeletedEntContact records followed by all EntContactBaseInc records. Both counts
 * come before either list, so readBody takes both headers first and then reads the lists in the
 * same order writeBody emits them. Changed records are decoded without context but sized and
 * encoded with this object's clientType and version, which must be set before getBody_Length or
 * writeBody. On write and print, both list sizes overwrite the stored counts.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

public class EntContactIncRsp extends MessageBody {
	private long dataVersion;
	private short count;
	/**
	 * Unlike getCount, getDeletedCount returns this field. The field tracks the list only after
	 * readBody, writeBody, toString or setDeletedContactList has run.
	 */
	private short deletedCount;
	private List<DeletedEntContact> deletedContactList;
	private List<EntContactBaseInc> entContactBaseIncList;
	private short version;
	private byte clientType;
	
	@Override
	protected void readBody(byte[] data) {
		OffSet offSet = new OffSet(0);
		
		dataVersion = NetBits.getLong(data, offSet);
		// The deleted count comes before the changed count on the wire, matching writeBody.
		deletedCount = NetBits.getShort(data, offSet);
		count = NetBits.getShort(data, offSet);
		deletedContactList = new ArrayList<DeletedEntContact>();
		for (int i = 0; i < deletedCount; i++) {
			DeletedEntContact deletedContact = new DeletedEntContact();
			deletedContact.readBody(data, offSet);
			deletedContactList.add(deletedContact);
		}
		
		// Changed records start right after the last deleted record, because offSet has already
		// advanced past all of them.
		entContactBaseIncList = new ArrayList<EntContactBaseInc>();
		for (int i = 0; i < count; i++) {
			EntContactBaseInc entContactBase = new EntContactBaseInc();
			entContactBase.readBody(data, offSet);
			entContactBaseIncList.add(entContactBase);
		}
	}

	@Override
	protected byte[] writeBody() {
		deletedCount = (short) deletedContactList.size();
		count = (short) entContactBaseIncList.size();
		// Both counts are set from the list sizes first, and getBody_Length sums the same lists,
		// so header, buffer and written records agree. Both lists must be non-null.
		byte[] data = new byte[this.getBody_Length()];
		
		OffSet offSet = new OffSet(0);
		
		NetBits.putLong(data, offSet, dataVersion);
		NetBits.putShort(data, offSet, deletedCount);
		NetBits.putShort(data, offSet, count);
		for (int i = 0; i < deletedCount; i++) {
			NetBits.putBytes(data, offSet, deletedContactList.get(i).writeBody());
		}
		// Uses the same clientType and version as getBody_Length, so each record writes the length
		// it reported.
		for (int i = 0; i < count; i++) {
			NetBits.putBytes(data, offSet, entContactBaseIncList.get(i).writeBody(this.getClientType(), this.getVersion()));
		}
		
		return data;
	}
	
	@Override
	public String toString() {
		deletedCount = (short) deletedContactList.size();
		count = (short) entContactBaseIncList.size();
		StringBuffer sb = new StringBuffer();
		sb.append(this.getClass().getSimpleName() + "[");
		sb.append("dataVersion=").append(dataVersion).append(";");
		sb.append("deletedCount=").append(deletedCount).append(";");
		sb.append("count=").append(count).append(";");
		sb.append("deletedContactList=");
		for (int i = 0; i < deletedCount; i++) {
			sb.append(deletedContactList.get(i).toString());
		}
		// Entries within each list are appended with no separator between them.
		sb.append(";deptIncList=");
		for (int i = 0; i < count; i++) {
			sb.append(entContactBaseIncList.get(i).toString());
		}
		sb.append("]");
		return sb.toString();
	}
	
	@Override
	protected int getBody_Length() {
		int bodyLength = 0;
		
		int deletedLength = 0;
		for (int i = 0; i < deletedContactList.size(); i++) {
			deletedLength += deletedContactList.get(i).getData_Length();
		}
		
		int deptIncLength = 0;
		for (int i = 0; i < entContactBaseIncList.size(); i++) {
			deptIncLength += entContactBaseIncList.get(i).getData_Length(this.getClientType(), this.getVersion());
		}
		
		// 12 is 8 for the version plus 2 for each count. Two deleted records of 4 bytes and one
		// change of 30 bytes give 8 + 30 + 12 = 50.
		bodyLength = deletedLength + deptIncLength + 12;
		return bodyLength;
	}

	public short getCount() {
		return (short) entContactBaseIncList.size();
	}

	public void setCount(short count) {
		this.count = count;
	}

	public List<EntContactBaseInc> getEntContactBaseIncList() {
		return entContactBaseIncList;
	}

	public void setEntContactBaseIncList(List<EntContactBaseInc> entContactBaseIncList) {
		this.entContactBaseIncList = entContactBaseIncList;
		this.count = (short) entContactBaseIncList.size();
	}

	public long getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(long dataVersion) {
		this.dataVersion = dataVersion;
	}

	public short getDeletedCount() {
		return deletedCount;
	}

	public void setDeletedCount(short deletedCount) {
		this.deletedCount = deletedCount;
	}

	public List<DeletedEntContact> getDeletedContactList() {
		return deletedContactList;
	}

	public void setDeletedContactList(List<DeletedEntContact> deletedContactList) {
		this.deletedContactList = deletedContactList;
		this.deletedCount = (short) deletedContactList.size();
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
