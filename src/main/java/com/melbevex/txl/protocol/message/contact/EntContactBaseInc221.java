/*
 * Holds one contact entry in the same byte layout as EntContactBaseInc211, with a four-byte sort
 * value appended as the last field. getData_Length, readBody and writeBody each treat sort last.
 * writeBody allocates its array from getData_Length, so the id width chosen by osType (eight bytes
 * for 0, four otherwise) must agree in all three. The view and open levels, status and the cloud
 * video account fields are not part of that layout: they are set and read only through their
 * accessors and shown by toString.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

/**
 * 人员信息（带排序）
 */
public class EntContactBaseInc221 implements MessageConstant, Serializable
{
	
	private static final long serialVersionUID = 1L;

	/** 所在部门ID：4 */
	private int deptId;
	/** contactId_i：contactId有符号 */
	private int contactId_i;
	/** 照片的更新标志：1 */
	private byte photoUpdate;
	/** 扩展字段的更新标志：1 */
	private byte extUpdate;
	/** 名称：不固定长度 */
	private String name;
	/** 手机号码：不固定长度 */
	private String phone;
	/** 邮箱：不固定长度 */
	private String email;
	/** 职位：不固定长度 */
	private String position;
	/** 名称的第一个字符拼音：不固定长度 */
	private String firstNamePy;
	/** 名称的第一个字符数字：不固定长度 */
	private String firstNameNum;
	/** 名称的全拼音：不固定长度 */
	private String fullNamePy;
	/** 名称的全数字：不固定长度 */
	private String fullNameNum;
	/** 排序 */
	private int sort;
	
	/** 查看级别 */
	private int viewLev;
	/** 开放级别 */
	private int openLev;
	
	/**
	 * Not read or written by readBody or writeBody; it appears only in toString and its accessors.
	 */
	private int status;
	
	/**
	 * 云视频账号登录名
	 */
	private String cloudVideoLoginName;
	
	/**
	 * 云视频账号登录密码
	 */
	private String cloudVideoPassword;
	
	/**
	 * 云视频账号用户ID
	 */
	private String cloudVideoUserId;
	
	/** 人员ID（无符号） */
	private long contactId;
	
	/**
	 * Written and read as the final four bytes of the body.
	 */
	public int getSort() {
		return sort;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public String toString()
	{
		
		// The password is printed as ****** when present and as null when absent, so its value
		// never reaches this string; the other cloud video fields print as they are. Both
		// contactId_i and contactId are shown, and contactId_i keeps its old value after an
		// eight-byte read or write.
		return "EntContactBaseInc221 [deptId=" + deptId + ", contactId_i=" + contactId_i + ", photoUpdate=" + photoUpdate + ", extUpdate="
				+ extUpdate + ", name=" + name + ", phone=" + phone + ", email=" + email + ", position=" + position + ", firstNamePy="
				+ firstNamePy + ", firstNameNum=" + firstNameNum + ", fullNamePy=" + fullNamePy + ", fullNameNum=" + fullNameNum + ", sort=" + sort
				+ ", viewLev=" + viewLev + ", openLev=" + openLev+", status=" + status+
				", cloudVideoLoginName=" + this.cloudVideoLoginName + ", cloudVideoPassword=" + (this.cloudVideoPassword == null ? null : "******") + ", cloudVideoUserId="
				+ this.cloudVideoUserId +
				", contactId="+contactId+"]";
	}

	/**
	 * 计算并得到消息体数据长度
	 * 
	 * @param osType
	 *            终端类型，0时contactId占8字节，否则占4字节
	 * @return 消息体数据长度
	 */
	public int getData_Length(byte osType)
	{
		// The fixed part is 6 bytes for the department id and the two flags, 8 or 4 for the id,
		// and 4 for sort at the end. Example: osType 0 gives 6 + 8 + 4 = 18 fixed bytes and any
		// other osType gives 14, before the eight string sizes.
		int result = 4 + 1 + 1;
		
		if(osType == 0)
		{
			// contactId：8
			result += 8;
		}
		else
		{
			// contactId：4
			result += 4;
		}

		// 名字 
		result += NetBits.getUnfixedStringLen(this.name, 10);
		// 手机号
		result += NetBits.getUnfixedStringLen(this.phone, 16);
		// 邮箱 
		result += NetBits.getUnfixedStringLen(this.email, 40);
		// 职位 
		result += NetBits.getUnfixedStringLen(this.position, 40);
		// 名字的全拼音：最长200
		result += NetBits.getUnfixedStringLen(this.fullNamePy, 200);
		// 名字的全数字：最长200
		result += NetBits.getUnfixedStringLen(this.fullNameNum, 200);
		// 名字的第一个字符拼音：最长200
		result += NetBits.getUnfixedStringLen(this.firstNamePy, 200);
		// 名字的第一个字符数字：最长200
		result += NetBits.getUnfixedStringLen(this.firstNameNum, 200);
		//排序
		result += 4;
		// Must stay equal to what writeBody puts, since that array is allocated from this value.
		return result;
	}

	/**
	 * 读取消息体数据
	 * 
	 * @param message
	 *            消息体数据
	 * @param bos
	 *            游标
	 * @param osType
	 *            终端类型，0时contactId占8字节，否则占4字节
	 */
	public void readBody(byte[] message, OffSet bos, byte osType)
	{
		// The department id comes first, then the contact id in the width osType selects.
		this.deptId = NetBits.getInt(message, bos);
		
		if(osType == 0)
		{
			// The eight-byte id is stored straight into contactId; contactId_i is untouched on
			// this path.
			this.contactId = NetBits.getLong(message, bos);
		}
		else
		{
			// A signed four-byte id, widened through NetBits into the unsigned long that
			// getContactId returns.
			this.contactId_i = NetBits.getInt(message, bos);
			this.contactId = NetBits.toUnsignedLong(this.contactId_i);
		}
		
		// The flag bytes are kept raw. After the eight strings, sort is read last, so the cursor
		// ends four bytes past the final string.
		this.photoUpdate = NetBits.getByte(message, bos);
		this.extUpdate = NetBits.getByte(message, bos);
		
		// 名字 
		this.name = NetBits.getString_MaxLen(message, bos, 10, (byte) 0);
		// 手机号
		this.phone = NetBits.getString_MaxLen(message, bos, 16, (byte) 0);
		// 邮箱 
		this.email = NetBits.getString_MaxLen(message, bos, 40, (byte) 0);
		// 职位 
		this.position = NetBits.getString_MaxLen(message, bos, 40, (byte) 0);
		// 名字的第一个字符拼音
		this.firstNamePy = NetBits.getString_MaxLen(message, bos, 200, (byte) 0);
		// 名字的第一个字符数字
		this.firstNameNum = NetBits.getString_MaxLen(message, bos, 200, (byte) 0);
		// 名字的全拼音
		this.fullNamePy = NetBits.getString_MaxLen(message, bos, 200, (byte) 0);
		// 名字的全数字
		this.fullNameNum = NetBits.getString_MaxLen(message, bos, 200, (byte) 0);
		//排序
		this.sort = NetBits.getInt(message, bos);
	}

	/**
	 * 构建消息体数据
	 * 
	 * @param osType
	 *            终端类型，0时contactId占8字节，否则占4字节
	 * @return 消息体数据
	 */
	public byte[] writeBody(byte osType)
	{
		// The four-byte form is refreshed only when it will be sent.
		if(osType != 0)
		{
			this.contactId_i = NetBits.toSignedInt(this.contactId);
		}
		
		OffSet bos = new OffSet(0);
		// Allocated from getData_Length with the same osType, which already counts the trailing
		// sort bytes.
		byte[] message = new byte[getData_Length(osType)];
		NetBits.putInt(message, bos, this.deptId);
		
		// The width choice must match readBody and getData_Length, or every later field shifts.
		if(osType != 0)
		{
			NetBits.putInt(message, bos, this.contactId_i);
		}
		else
		{
			NetBits.putLong(message, bos, this.contactId);
		}
		
		NetBits.putByte(message, bos, this.photoUpdate);
		NetBits.putByte(message, bos, this.extUpdate);
		NetBits.putString_MaxLen(message, bos, this.name, 10, (byte) 0);
		NetBits.putString_MaxLen(message, bos, this.phone, 16, (byte) 0);
		NetBits.putString_MaxLen(message, bos, this.email, 40, (byte) 0);
		NetBits.putString_MaxLen(message, bos, this.position, 40, (byte) 0);
		NetBits.putString_MaxLen(message, bos, this.firstNamePy, 200, (byte) 0);
		NetBits.putString_MaxLen(message, bos, this.firstNameNum, 200, (byte) 0);
		NetBits.putString_MaxLen(message, bos, this.fullNamePy, 200, (byte) 0);
		NetBits.putString_MaxLen(message, bos, this.fullNameNum, 200, (byte) 0);
		// Sort goes last, after the four 200-capped strings, matching readBody and the final 4 in
		// getData_Length.
		NetBits.putInt(message, bos, this.sort);
		return message;
	}

	/* Getter/Setter */

	/**
	 * 得到所在部门ID：4
	 *
	 * @return 所在部门ID：4
	 */
	public int getDeptId()
	{
		return deptId;
	}

	/**
	 * 设置所在部门ID：4
	 *
	 * @param deptId 所在部门ID：4
	 */
	public void setDeptId(int deptId)
	{
		this.deptId = deptId;
	}

	/**
	 * 得到人员ID
	 *
	 * @return 人员ID
	 */
	public long getContactId()
	{
		return contactId;
	}

	/**
	 * 设置人员ID
	 *
	 * @param contactId 人员ID
	 */
	public void setContactId(long contactId)
	{
		// Sent directly for osType 0 and through contactId_i otherwise.
		this.contactId = contactId;
	}

	/**
	 * 得到照片的更新标志：1
	 *
	 * @return 照片的更新标志：1
	 */
	public byte getPhotoUpdate()
	{
		return photoUpdate;
	}

	/**
	 * 设置照片的更新标志：1
	 *
	 * @param photoUpdate 照片的更新标志：1
	 */
	public void setPhotoUpdate(byte photoUpdate)
	{
		// Written unchanged; this class gives the byte's bits no meaning.
		this.photoUpdate = photoUpdate;
	}

	/**
	 * 得到扩展字段的更新标志：1
	 *
	 * @return 扩展字段的更新标志：1
	 */
	public byte getExtUpdate()
	{
		return extUpdate;
	}

	/**
	 * 设置扩展字段的更新标志：1
	 *
	 * @param extUpdate 扩展字段的更新标志：1
	 */
	public void setExtUpdate(byte extUpdate)
	{
		this.extUpdate = extUpdate;
	}

	/**
	 * 得到名称：不固定长度
	 *
	 * @return 名称：不固定长度
	 */
	public String getName()
	{
		return name;
	}

	/**
	 * 设置名称：不固定长度
	 *
	 * @param name 名称：不固定长度
	 */
	public void setName(String name)
	{
		this.name = name;
	}

	/**
	 * 得到手机号码：不固定长度
	 *
	 * @return 手机号码：不固定长度
	 */
	public String getPhone()
	{
		return phone;
	}

	/**
	 * 设置手机号码：不固定长度
	 *
	 * @param phone 手机号码：不固定长度
	 */
	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	/**
	 * 得到邮箱：不固定长度
	 *
	 * @return 邮箱：不固定长度
	 */
	public String getEmail()
	{
		return email;
	}

	/**
	 * 设置邮箱：不固定长度
	 *
	 * @param email 邮箱：不固定长度
	 */
	public void setEmail(String email)
	{
		this.email = email;
	}

	/**
	 * 得到职位：不固定长度
	 *
	 * @return 职位：不固定长度
	 */
	public String getPosition()
	{
		return position;
	}

	/**
	 * 设置职位：不固定长度
	 *
	 * @param position 职位：不固定长度
	 */
	public void setPosition(String position)
	{
		this.position = position;
	}

	/**
	 * 得到名称的第一个字符拼音：不固定长度
	 *
	 * @return 名称的第一个字符拼音：不固定长度
	 */
	public String getFirstNamePy()
	{
		return firstNamePy;
	}

	/**
	 * 设置名称的第一个字符拼音：不固定长度
	 *
	 * @param firstNamePy 名称的第一个字符拼音：不固定长度
	 */
	public void setFirstNamePy(String firstNamePy)
	{
		this.firstNamePy = firstNamePy;
	}

	/**
	 * 得到名称的第一个字符数字：不固定长度
	 *
	 * @return 名称的第一个字符数字：不固定长度
	 */
	public String getFirstNameNum()
	{
		return firstNameNum;
	}

	/**
	 * 设置名称的第一个字符数字：不固定长度
	 *
	 * @param firstNameNum 名称的第一个字符数字：不固定长度
	 */
	public void setFirstNameNum(String firstNameNum)
	{
		this.firstNameNum = firstNameNum;
	}

	/**
	 * 得到名称的全拼音：不固定长度
	 *
	 * @return 名称的全拼音：不固定长度
	 */
	public String getFullNamePy()
	{
		return fullNamePy;
	}

	/**
	 * 设置名称的全拼音：不固定长度
	 *
	 * @param fullNamePy 名称的全拼音：不固定长度
	 */
	public void setFullNamePy(String fullNamePy)
	{
		this.fullNamePy = fullNamePy;
	}

	/**
	 * 得到名称的全数字：不固定长度
	 *
	 * @return 名称的全数字：不固定长度
	 */
	public String getFullNameNum()
	{
		return fullNameNum;
	}

	/**
	 * 设置名称的全数字：不固定长度
	 *
	 * @param fullNameNum 名称的全数字：不固定长度
	 */
	public void setFullNameNum(String fullNameNum)
	{
		this.fullNameNum = fullNameNum;
	}

	public int getViewLev() {
		return viewLev;
	}

	/**
	 * The level setters only store the value; readBody and writeBody never touch viewLev or
	 * openLev.
	 */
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

	public String getCloudVideoLoginName() {
		return cloudVideoLoginName;
	}

	public void setCloudVideoLoginName(String cloudVideoLoginName) {
		this.cloudVideoLoginName = cloudVideoLoginName;
	}

	public String getCloudVideoPassword() {
		return cloudVideoPassword;
	}

	/**
	 * Holds the password as given; toString masks it, and neither readBody nor writeBody carries
	 * it.
	 */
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
