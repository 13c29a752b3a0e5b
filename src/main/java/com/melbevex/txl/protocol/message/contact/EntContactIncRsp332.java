/*
 * Holds an incremental enterprise-contact response: a data version, a list of deleted entries and
 * a list of EntContactBaseInc332 entries. Only getBody_Length and the accessors act on these
 * fields.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;

import java.util.ArrayList;
import java.util.List;

public class EntContactIncRsp332 extends MessageBody {
	private long dataVersion; // 数据版本号
	/**
	 * Both lists start empty rather than null, so getBody_Length works on a new instance.
	 */
	private List<DeletedEntContact> deletedContactList = new ArrayList<DeletedEntContact>(); // 删除的企业人员
	private List<EntContactBaseInc332> entContactBaseIncList = new ArrayList<EntContactBaseInc332>(); // 企业人员增量信息

	/**
	 * Used only to measure the updated entries, so set it before calling getBody_Length.
	 */
	private byte clientType;

	public EntContactIncRsp332() {

	}

	@Override
	protected void readBody(byte[] body) {

	}

	@Override
	protected byte[] writeBody() {
		return null;
	}

	@Override
	public String toString() {
		return "";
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

		// With both lists empty this gives 12: 8 for the version and 2 for each of two counts,
		// though this class stores no count field.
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
		// Only the list is replaced; a null list makes getBody_Length throw.
		this.deletedContactList = deletedContactList;
	}

	public List<EntContactBaseInc332> getEntContactBaseIncList() {
		return entContactBaseIncList;
	}

	public void setEntContactBaseIncList(List<EntContactBaseInc332> entContactBaseIncList) {
		this.entContactBaseIncList = entContactBaseIncList;
	}

	public byte getClientType() {
		return clientType;
	}

	public void setClientType(byte clientType) {
		this.clientType = clientType;
	}
}
