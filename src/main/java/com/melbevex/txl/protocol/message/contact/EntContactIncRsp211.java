/*
 * Decodes and encodes an incremental enterprise-contact response body: an 8-byte data version, a
 * 2-byte deleted count and a 2-byte updated count, then the deleted entries, then the updated
 * entries. readBody fills both lists from one shared OffSet, so each entry's readBody must advance
 * it by exactly its own size. writeBody sizes its buffer with getBody_Length and appends each
 * entry's bytes in the same order. clientType must be set before readBody, writeBody or
 * getBody_Length, because every EntContactBaseInc211 entry reads, writes and measures itself by
 * it.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

public class EntContactIncRsp211 extends MessageBody {
	private long dataVersion; // 数据版本号
	private short deletedCount; // 删除的列表个数
	private List<DeletedEntContact> deletedContactList; // 删除的企业人员
	private short updatedcount = 0; // 更新或增加的列表个数
	private List<EntContactBaseInc211> entContactBaseIncList; // 企业人员增量信息

	/**
	 * Not part of the body; it is passed to every updated entry, so both ends of a transfer need
	 * the same value.
	 */
	private byte clientType;

	public EntContactIncRsp211() {

	}

	@Override
	protected void readBody(byte[] body) {
		int i;
		OffSet offSet = new OffSet(0);
		dataVersion = NetBits.getLong(body, offSet);
		deletedCount = NetBits.getShort(body, offSet);
		updatedcount = NetBits.getShort(body, offSet);

		deletedContactList = new ArrayList<DeletedEntContact>();
		// Deleted entries come first, then updated ones; swapping the loops would misread every
		// byte after the 12-byte header.
		for (i = 0; i < deletedCount; i++) {
			DeletedEntContact item = new DeletedEntContact();
			item.readBody(body, offSet);
			deletedContactList.add(item);
		}

		entContactBaseIncList = new ArrayList<EntContactBaseInc211>();
		for (i = 0; i < updatedcount; i++) {
			EntContactBaseInc211 item = new EntContactBaseInc211();
			// A clientType that differs from the writer's makes this entry consume the wrong
			// number of bytes, which shifts every later entry.
			item.readBody(body, offSet, getClientType());
			entContactBaseIncList.add(item);
		}
	}

	@Override
	protected byte[] writeBody() {
		// Both counts are refreshed from the list sizes so the header matches what follows. Both
		// lists must be non-null here, and each count holds the size only up to 32767.
		deletedCount = (short) deletedContactList.size();
		updatedcount = (short) entContactBaseIncList.size();

		// Each entry's writeBody must return exactly its getData_Length bytes, or the header and
		// the body no longer line up.
		byte[] bufferBody = new byte[getBody_Length()];
		OffSet offSet = new OffSet(0);

		NetBits.putLong(bufferBody, offSet, dataVersion);
		NetBits.putShort(bufferBody, offSet, deletedCount);
		NetBits.putShort(bufferBody, offSet, updatedcount);

		for (int i = 0; i < deletedCount; i++) {
			byte[] buffer = deletedContactList.get(i).writeBody();
			NetBits.putBytes(bufferBody, offSet, buffer);
		}

		for (int i = 0; i < updatedcount; i++) {
			byte[] buffer = entContactBaseIncList.get(i).writeBody(getClientType());
			NetBits.putBytes(bufferBody, offSet, buffer);
		}

		return bufferBody;
	}

	@Override
	public String toString() {
		// toString also overwrites both count fields, so it throws if either list is still null.
		deletedCount = (short) deletedContactList.size();
		updatedcount = (short) entContactBaseIncList.size();

		StringBuffer ret = new StringBuffer();
		ret.append(getClass().getSimpleName() + "[");
		ret.append("dataVersion=");
		ret.append(dataVersion);
		ret.append(";");
		ret.append("deletedCount=");
		ret.append(deletedCount);
		ret.append(";");
		ret.append("updatedcount=");
		ret.append(updatedcount);
		ret.append(";");
		ret.append("deletedContactList=");
		for (int i = 0; i < deletedCount; i++) {
			ret.append(deletedContactList.get(i).toString());
		}
		ret.append(";deptIncList=");
		for (int i = 0; i < updatedcount; i++) {
			ret.append(entContactBaseIncList.get(i).toString());
		}
		ret.append("]");
		return ret.toString();
	}

	@Override
	protected int getBody_Length() {
		int num = 0;
		for (int i = 0; i < deletedContactList.size(); i++) {
			num += deletedContactList.get(i).getData_Length();
		}

		int num2 = 0;
		for (int i = 0; i < entContactBaseIncList.size(); i++) {
			num2 += entContactBaseIncList.get(i).getData_Length(getClientType());
		}

		// The 12 is 8 for dataVersion plus 2 for each count; with both lists empty, the body is 12
		// bytes.
		return 8 + 2 + 2 + num + num2;
	}

	public long getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(long dataVersion) {
		this.dataVersion = dataVersion;
	}

	public List<DeletedEntContact> getDeletedContactList() {
		return deletedContactList;
	}

	public void setDeletedContactList(List<DeletedEntContact> deletedContactList) {
		this.deletedContactList = deletedContactList;
		// Storing the count here keeps getDeletedCount correct before any readBody or writeBody.
		deletedCount = (short) deletedContactList.size();
	}

	public List<EntContactBaseInc211> getEntContactBaseIncList() {
		return entContactBaseIncList;
	}

	public void setEntContactBaseIncList(List<EntContactBaseInc211> entContactBaseIncList) {
		this.entContactBaseIncList = entContactBaseIncList;
		updatedcount = (short) entContactBaseIncList.size();
	}

	public short getDeletedCount() {
		return deletedCount;
	}

	public short getUpdatedcount() {
		return updatedcount;
	}

	public byte getClientType() {
		return clientType;
	}

	public void setClientType(byte clientType) {
		this.clientType = clientType;
	}
}
