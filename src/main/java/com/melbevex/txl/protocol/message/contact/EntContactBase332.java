/*
 * Holds one enterprise contact with name-derived strings, permission levels, status, a data
 * version and cloud video account strings, using long for deptId, sort and contactId.
 * getData_Length computes a body size through NetBits from the eight capped strings, a contact id
 * whose width depends on compatible620, and a block of fixed-width bytes. The remaining fields are
 * carried by accessors and toString.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

public class EntContactBase332 implements MessageConstant, Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Declared long, wider than the int deptId of EntContactBase221.
	 */
	private long deptId; // 部门id
	private byte photo; // 头像
	private String name; // 姓名
	private String phone; // 电话
	private String email; // 电子邮件
	private String position;// 职位

	private String firstNamePy;// 姓名首字母拼音
	private String firstNameNum;// 姓名首字母数字
	private String fullNamePy;// 姓名全拼音
	private String fullNameNum;// 姓名全拼音数字

	/**
	 * Also long here, where EntContactBase221 uses int.
	 */
	private long sort;

	private long contactId; // 联系人ID
	/**
	 * viewLev, openLev, status and contactDataVer have no part in getData_Length; they move only
	 * through accessors, toString and Java serialization.
	 */
	private int viewLev;//查看权限等级
	private int openLev;//开门权限等级
	
	private int status;//状态
	private long contactDataVer;// 更新版本号
	
	private String cloudVideoLoginName;//云视频用户名
	private String cloudVideoPassword;//云视频密码
	private String cloudVideoUserId;//云视频用户id



	/**
	 * Worked example: compatible620 0 gives 8 + 4 + 1 + 16 = 29 fixed bytes, any other value 4 + 4
	 * + 1 + 16 = 25, each added to what NetBits counts for the eight capped strings.
	 */
	public int getData_Length(byte compatible620) {
		int len = NetBits.getUnfixedStringLen(name, 10)
				+ NetBits.getUnfixedStringLen(phone, 16)
				+ NetBits.getUnfixedStringLen(email, 40)
				+ NetBits.getUnfixedStringLen(position, 40)
				+ NetBits.getUnfixedStringLen(firstNamePy, 200)
				+ NetBits.getUnfixedStringLen(firstNameNum, 200)
				+ NetBits.getUnfixedStringLen(fullNamePy, 200)
				+ NetBits.getUnfixedStringLen(fullNameNum, 200);

		// 兼容模式0下联系人ID为8字节，否则4字节
		if (compatible620 == 0) {
			// 8 bytes holds the full long id; the other branch counts an int-sized id.
			len += 8;
		} else {
			len += 4;
		}
		// Same 4 + 1 fixed bytes as EntContactBase221's sum before its sort slot.
		len += 4 + 1;
		// Adds 16 fixed bytes where EntContactBase221 adds 4, so the same strings and flag give a
		// size 12 bytes larger.
		len+=4+4+4+4;
		
		return len;
	}

	@Override
	public String toString() {
		// Prints each field by value; unlike EntContactBase221 there is no separate int id field
		// to show.
		return "EntContactBase332 [deptId=" + deptId + ", photo=" + photo
				+ ", name=" + name + ", phone=" + phone + ", email=" + email
				+ ", position=" + position + ", firstNamePy=" + firstNamePy
				+ ", firstNameNum=" + firstNameNum + ", fullNamePy="
				+ fullNamePy + ", fullNameNum=" + fullNameNum + ", sort="
				+ sort + ", contactId=" + contactId + ", viewLev=" + viewLev
				+ ", openLev=" + openLev + ", status=" + status
				+ ", cloudVideoLoginName=" + cloudVideoLoginName
				+ ", cloudVideoPassword=" + cloudVideoPassword
				+ ", cloudVideoUserId=" + cloudVideoUserId
				+ ", contactDataVer=" + contactDataVer + "]";
	}

	public void readBody(byte[] data, OffSet offset, byte compatible620) {


	}

	public byte[] writeBody(byte compatible620) {


		return null;
	}

	public long getDeptId() {
		return deptId;
	}

	public void setDeptId(long deptId) {
		this.deptId = deptId;
	}

	public byte getPhoto() {
		return photo;
	}

	public void setPhoto(byte photo) {
		this.photo = photo;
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

	public long getSort() {
		return sort;
	}

	public void setSort(long sort) {
		this.sort = sort;
	}

	public long getContactId() {
		return contactId;
	}

	public void setContactId(long contactId) {
		this.contactId = contactId;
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

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public long getContactDataVer() {
		return contactDataVer;
	}

	public void setContactDataVer(long contactDataVer) {
		this.contactDataVer = contactDataVer;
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
