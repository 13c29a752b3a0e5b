/*
 * Holds one enterprise contact with name-derived strings, a sort number, permission levels, cloud
 * video account strings, a status and a data version, and converts part of it to and from a binary
 * body through NetBits and a shared OffSet cursor. The body layout is that of EntContactBase211
 * with a 4-byte sort appended; viewLev, openLev, status, contactDataVer and the three cloud video
 * strings are never read or written there and move only through accessors, toString and Java
 * serialization. compatible620 must be the same for getData_Length, readBody and writeBody: at 0
 * the contact id takes 8 bytes as a long, otherwise 4 bytes as an int.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

public class EntContactBase221 implements MessageConstant, Serializable {

	private static final long serialVersionUID = 1L;
	private int deptId; // 部门id
	private long contactId; // 联系人ID
	/**
	 * Filled only in the 4-byte mode; in the 8-byte mode it keeps whatever value it had.
	 */
	private int contactId_i; // 联系人int型id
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
	 * The one field beyond EntContactBase211's layout that goes on the wire, as the last 4 bytes
	 * of the body.
	 */
	private int sort;// 排序编号
	
	private int viewLev;//查看权限等级
	private int openLev;//开门权限等级
	
	private String cloudVideoLoginName;//云视频用户名
	private String cloudVideoPassword;//云视频密码
	private String cloudVideoUserId;//云视频用户id

	private int status;//状态
	
	private long contactDataVer;// 更新版本号
	
	public long getContactDataVer() {
		return contactDataVer;
	}

	public void setContactDataVer(long contactDataVer) {
		this.contactDataVer = contactDataVer;
	}

	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * Worked example: with compatible620 0 the fixed part is 8 + 4 + 1 + 4 = 17 bytes, with any
	 * other value 4 + 4 + 1 + 4 = 13, each added to the capped sizes of the eight strings.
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
			len += 8;
		} else {
			len += 4;
		}

		len += 4 + 1;
		
		// Trailing 4 bytes for sort, matching the last putInt in writeBody and the last getInt in
		// readBody.
		len+=4;
		
		return len;
	}

	@Override
	public String toString() {
		// Prints contactId_i as last set, which in the 8-byte mode is not derived from contactId.
		return "EntContactBase221 [deptId=" + deptId + ", contactId_i="
				+ contactId_i + ", photo=" + photo + ", name=" + name
				+ ", phone=" + phone + ", email=" + email + ", position="
				+ position + ", firstNamePy=" + firstNamePy
				+ ", firstNameNum=" + firstNameNum + ", fullNamePy="
				+ fullNamePy + ", fullNameNum=" + fullNameNum + ", sort="
				+ sort + ", contactId=" + contactId + ", viewLev=" + viewLev
				+ ", openLev=" + openLev + ", status=" + status
				+ ", cloudVideoLoginName=" + cloudVideoLoginName
				+ ", cloudVideoPassword=" + cloudVideoPassword
				+ ", cloudVideoUserId=" + cloudVideoUserId
				+ ", contactDataVer=" + contactDataVer + "]";
	}

	/**
	 * Reads deptId, the id, photo, the eight capped strings and sort in that order, leaving offset
	 * just past sort for whatever the caller reads next.
	 */
	public void readBody(byte[] data, OffSet offset, byte compatible620) {
		this.deptId = NetBits.getInt(data, offset);
		if (compatible620 == 0) {
			this.contactId = NetBits.getLong(data, offset);
		} else {
			this.contactId_i = NetBits.getInt(data, offset);
			// Converts the 4-byte id into the long that getContactId returns.
			this.contactId = NetBits.toUnsignedLong(this.contactId_i);
		}

		this.photo = NetBits.getByte(data, offset);
		this.name = NetBits.getString_MaxLen(data, offset, 10, (byte) 0);
		this.phone = NetBits.getString_MaxLen(data, offset, 16, (byte) 0);
		this.email = NetBits.getString_MaxLen(data, offset, 40, (byte) 0);
		this.position = NetBits.getString_MaxLen(data, offset, 40, (byte) 0);

		this.firstNamePy = NetBits.getString_MaxLen(data, offset, 200, (byte) 0);
		this.firstNameNum = NetBits
				.getString_MaxLen(data, offset, 200, (byte) 0);
		this.fullNamePy = NetBits.getString_MaxLen(data, offset, 200, (byte) 0);
		this.fullNameNum = NetBits
				.getString_MaxLen(data, offset, 200, (byte) 0);

		this.sort = NetBits.getInt(data, offset);
	}

	public byte[] writeBody(byte compatible620) {
		// Only the 4-byte branch below writes contactId_i, so it is derived only in that mode.
		if (compatible620 != 0) {
			this.contactId_i = NetBits.toSignedInt(this.contactId);
		}

		OffSet ofs = new OffSet(0);

		// Array length comes from getData_Length with the same flag, so the writes below must add
		// up to exactly that sum.
		byte[] data = new byte[this.getData_Length(compatible620)];

		NetBits.putInt(data, ofs, deptId);
		if (compatible620 != 0) {
			NetBits.putInt(data, ofs, contactId_i);
		} else {
			NetBits.putLong(data, ofs, contactId);
		}

		NetBits.putByte(data, ofs, photo);
		NetBits.putString_MaxLen(data, ofs, name, 10, (byte) 0);
		NetBits.putString_MaxLen(data, ofs, phone, 16, (byte) 0);
		NetBits.putString_MaxLen(data, ofs, email, 40, (byte) 0);
		NetBits.putString_MaxLen(data, ofs, position, 40, (byte) 0);

		NetBits.putString_MaxLen(data, ofs, firstNamePy, 200, (byte) 0);
		NetBits.putString_MaxLen(data, ofs, firstNameNum, 200, (byte) 0);
		NetBits.putString_MaxLen(data, ofs, fullNamePy, 200, (byte) 0);
		NetBits.putString_MaxLen(data, ofs, fullNameNum, 200, (byte) 0);

		NetBits.putInt(data, ofs, sort);//排序编号
		return data;
	}

	public int getDeptId() {
		return deptId;
	}

	public void setDeptId(int deptId) {
		this.deptId = deptId;
	}

	public long getContactId() {
		return contactId;
	}

	public void setContactId(long contactId) {
		this.contactId = contactId;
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
