/*
 * Encodes one group-member row, made of a group ID, a contact ID, a position and a sort weight, as
 * part of a larger message body. It reads from an OffSet shared with the caller and writes into a
 * buffer of its own, sized exactly by getData_Length.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

/**
 * 企业群组人员中间表
 * 
 */
public class GroupContactRelation implements MessageConstant,Serializable {

	private static final long serialVersionUID = 1L;
	private long deptId; // 群组ID
	private long contactId; // 联系人ID
	private String position; // 职务
	private long sort; // 排序权重

	public GroupContactRelation() {

	}

	public int getData_Length() {
		// Three 8-byte longs plus the position field, sized by getUnfixedStringLen with the same
		// 40 cap used in readBody and writeBody; changing the cap in one place only would make the
		// length and the content disagree.
		return 8 + 8 + NetBits.getUnfixedStringLen(position, 40) + 8;
	}

	/**
	 * Fields are read in wire order, and offSet is left just past sort so the caller can read the
	 * next row.
	 */
	public void readBody(byte[] body, OffSet offSet) {
		deptId = NetBits.getLong(body, offSet);
		contactId = NetBits.getLong(body, offSet);
		position = NetBits.getString_MaxLen(body, offSet, 40, (byte) 0);
		sort = NetBits.getLong(body, offSet);
	}

	public byte[] writeBody() {
		OffSet offSet = new OffSet(0);
		byte[] bufferBody = new byte[getData_Length()];

		NetBits.putLong(bufferBody, offSet, deptId);
		NetBits.putLong(bufferBody, offSet, contactId);
		// position is written between contactId and sort, matching readBody's order; moving it
		// would misplace sort on the receiving side.
		NetBits.putString_MaxLen(bufferBody, offSet, position, 40, (byte) 0);
		NetBits.putLong(bufferBody, offSet, sort);

		return bufferBody;
	}

	public long getDeptId() {
		return deptId;
	}

	public void setDeptId(long deptId) {
		this.deptId = deptId;
	}

	public long getContactId() {
		return contactId;
	}

	public void setContactId(long contactId) {
		this.contactId = contactId;
	}

	public long getSort() {
		return sort;
	}

	public void setSort(long sort) {
		this.sort = sort;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}
}
