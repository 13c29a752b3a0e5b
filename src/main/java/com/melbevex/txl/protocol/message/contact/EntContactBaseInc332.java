/*
 * Decodes one contact record from a byte buffer and reports how many bytes such a record takes,
 * with a layout that depends on a protocol version byte. readBody reads fields in a fixed order
 * through NetBits readers, moving a shared OffSet cursor forward. getData_Length adds up the same
 * fields, so a caller can size or skip a record. Both methods must get the same protocolVer,
 * because version 0 carries an 8-byte contact id and every other version a 4-byte one. The cloud
 * video fields are neither read nor counted; only their setters fill them.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

/**
 * Holds one contact's decoded fields. It is Serializable, and the serialVersionUID below fixes its
 * serialized form.
 */
public class EntContactBaseInc332 implements MessageConstant, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Held as a long, but readBody fills it from a 4-byte int read.
	 */
	private long deptId; // 所属组织Id

	/**
	 * Only readBody sets this, and only when protocolVer is not 0. For version 0 it keeps whatever
	 * it held before, which is 0 on a new instance.
	 */
	private int contactId_i; // 联系人Id，唯一标识
	
	/**
	 * Filled for every version: read directly as 8 bytes for version 0, otherwise derived from
	 * contactId_i.
	 */
	private long contactId; // 联系人Id，唯一标识

	private byte photoUpdate; // 头像标志

	private byte extUpdate; // 扩展字段更新标志

	private String name; // 姓名

	private String phone; // 电话

	private String email; // Email

	private String position; // 职位

	private String firstNamePy; // 第一个字母的拼音

	private String firstNameNum; // 第一个汉字的笔画数

	private String fullNamePy; // 名字的全拼音

	private String fullNameNum; // 名字的全笔画

	private int sort; // 排序号

	private int viewLev; // 查看密级

	private int openLev; // 开放密级[上级密级]

	private int status;
	
	/**
	 * These three fields take no part in readBody or getData_Length.
	 */
	private String cloudVideoLoginName; // 视频会议登录名
	
	private String cloudVideoPassword; // 视频会议登录密码
	
	private String cloudVideoUserId; // 视频会议USER ID



	@Override
	public String toString() {
		return "EntContactBaseInc332 [deptId=" + deptId + ", contactId_i=" + contactId_i + ", photoUpdate="
				+ photoUpdate + ", extUpdate=" + extUpdate + ", name=" + name + ", phone=" + phone + ", email=" + email
				+ ", position=" + position + ", firstNamePy=" + firstNamePy + ", firstNameNum=" + firstNameNum
				+ ", fullNamePy=" + fullNamePy + ", fullNameNum=" + fullNameNum + ", sort=" + sort + ", viewLev="
				+ viewLev + ", openLev=" + openLev + ", status=" + status + ", cloudVideoLoginName=" + cloudVideoLoginName
				+ ", cloudVideoPassword=" + cloudVideoPassword + ", cloudVideoUserId=" + cloudVideoUserId 
			    + ", contactId=" + contactId + "]";
	}

	/**
	 * The fixed parts are 4 (dept) + 8 or 4 (contact id) + 1 + 1 (flags) + 16 (four ints), which
	 * is 30 bytes for version 0 and 26 for other versions. Each string then adds whatever
	 * NetBits.getUnfixedStringLen reports, using the same maximum lengths (10, 16, 40, 40, 200)
	 * that readBody passes to getString_MaxLen. Changing a limit or adding a field means changing
	 * both methods together.
	 */
	public int getData_Length(byte protocolVer) {

		// 所属组织Id
		int count = 4;

		// Only the exact value 0 selects the long id. Any other byte, negative included, selects
		// the 4-byte form, matching the branch in readBody.
		if (protocolVer == 0) {
			// 联系人Id（long），唯一标识
			count += 8;
		} else {
			// 联系人Id（int），唯一标识
			count += 4;
		}

		// 头像标志
		count += 1;

		// 扩展字段更新标志
		count += 1;

		// 姓名
		count += NetBits.getUnfixedStringLen(name, 10);

		// 电话
		count += NetBits.getUnfixedStringLen(phone, 16);

		// Email
		count += NetBits.getUnfixedStringLen(email, 40);

		// 职位
		count += NetBits.getUnfixedStringLen(position, 40);

		// 第一个字母的拼音
		count += NetBits.getUnfixedStringLen(firstNamePy, 200);

		// 第一个汉字的笔画数
		count += NetBits.getUnfixedStringLen(firstNameNum, 200);

		// 名字的全拼音
		count += NetBits.getUnfixedStringLen(fullNamePy, 200);

		// 名字的全笔画
		count += NetBits.getUnfixedStringLen(fullNameNum, 200);

		// 排序号
		count += 4;

		// 查看密级
		count += 4;

		// 开放密级[上级密级]
		count += 4;

		// status
		count += 4;

		// The cloud video strings are not part of this total.
		return count;
	}

	/**
	 * Each NetBits call advances offset, so on return offset points just past this record and the
	 * next record can be read with the same cursor. The order of reads here defines the wire
	 * layout, and getData_Length must follow it step for step.
	 */
	public void readBody(byte[] data, OffSet offset, byte protocolVer) {

		// 所属组织Id
		this.deptId = NetBits.getInt(data, offset);

		if (protocolVer == 0) {
			// 联系人Id（long），唯一标识
			this.contactId = NetBits.getLong(data, offset);
		} else {
			// 联系人Id（int），唯一标识
			this.contactId_i = NetBits.getInt(data, offset);
			// Both forms are kept: contactId_i holds the raw int and contactId the long form, so
			// callers of getContactId see a value for every version.
			this.contactId = NetBits.toUnsignedLong(contactId_i);
		}

		// 头像标志
		this.photoUpdate = NetBits.getByte(data, offset);

		// 扩展字段更新标志
		this.extUpdate = NetBits.getByte(data, offset);

		// 姓名
		this.name = NetBits.getString_MaxLen(data, offset, 10, (byte) 0);

		// 电话
		this.phone = NetBits.getString_MaxLen(data, offset, 16, (byte) 0);

		// Email
		this.email = NetBits.getString_MaxLen(data, offset, 40, (byte) 0);

		// 职位
		this.position = NetBits.getString_MaxLen(data, offset, 40, (byte) 0);

		// 第一个字母的拼音
		this.firstNamePy = NetBits.getString_MaxLen(data, offset, 200, (byte) 0);

		// 第一个汉字的笔画数
		this.firstNameNum = NetBits.getString_MaxLen(data, offset, 200, (byte) 0);

		// 名字的全拼音
		this.fullNamePy = NetBits.getString_MaxLen(data, offset, 200, (byte) 0);

		// 名字的全笔画
		this.fullNameNum = NetBits.getString_MaxLen(data, offset, 200, (byte) 0);

		// 排序号
		this.sort = NetBits.getInt(data, offset);

		// 查看密级
		this.viewLev = NetBits.getInt(data, offset);

		// 开放密级[上级密级]
		this.openLev = NetBits.getInt(data, offset);

		// Last field of the record; nothing after this is consumed from data.
		this.status = NetBits.getInt(data, offset);

	}

	public byte[] writeBody(byte protocolVer) {
		return null;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public long getDeptId() {
		return deptId;
	}

	public void setDeptId(long deptId) {
		this.deptId = deptId;
	}

	/**
	 * Reflects the wire value only after readBody ran with a non-zero version.
	 */
	public int getContactId_i() {
		return contactId_i;
	}

	public void setContactId_i(int contactId_i) {
		this.contactId_i = contactId_i;
	}

	public byte getPhotoUpdate() {
		return photoUpdate;
	}

	public void setPhotoUpdate(byte photoUpdate) {
		this.photoUpdate = photoUpdate;
	}

	public byte getExtUpdate() {
		return extUpdate;
	}

	public void setExtUpdate(byte extUpdate) {
		this.extUpdate = extUpdate;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public String getFirstNamePy() {
		return firstNamePy;
	}

	public void setFirstNamePy(String firstNamePy) {
		this.firstNamePy = firstNamePy;
	}

	public String getFirstNameNum() {
		return firstNameNum;
	}

	public void setFirstNameNum(String firstNameNum) {
		this.firstNameNum = firstNameNum;
	}

	public String getFullNamePy() {
		return fullNamePy;
	}

	public void setFullNamePy(String fullNamePy) {
		this.fullNamePy = fullNamePy;
	}

	public String getFullNameNum() {
		return fullNameNum;
	}

	public void setFullNameNum(String fullNameNum) {
		this.fullNameNum = fullNameNum;
	}

	public int getViewLev() {
		return viewLev;
	}

	public void setViewLev(int viewLev) {
		this.viewLev = viewLev;
	}

	public int getOpenLev() {
		return openLev;
	}

	public void setOpenLev(int openLev) {
		this.openLev = openLev;
	}

	public long getContactId() {
		return contactId;
	}

	public void setContactId(long contactId) {
		this.contactId = contactId;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getCloudVideoLoginName() {
		return cloudVideoLoginName;
	}

	public void setCloudVideoLoginName(String cloudVideoLoginName) {
		this.cloudVideoLoginName = cloudVideoLoginName;
	}

	public String getCloudVideoPassword() {
		return cloudVideoPassword;
	}

	public void setCloudVideoPassword(String cloudVideoPassword) {
		this.cloudVideoPassword = cloudVideoPassword;
	}

	public String getCloudVideoUserId() {
		return cloudVideoUserId;
	}

	public void setCloudVideoUserId(String cloudVideoUserId) {
		this.cloudVideoUserId = cloudVideoUserId;
	}

}
