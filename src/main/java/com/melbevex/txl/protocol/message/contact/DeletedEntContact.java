package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

public class DeletedEntContact implements MessageConstant, Serializable{

	private static final long serialVersionUID = -3355815209564640394L;
	/**
	 * 联系人ID  U32 4个字节
	 */
	private long contactId;
	/**
	 * 为下面get/set contactId的中间变量
	 */
	private int contactId_i;
	/**
	 * 联系人部门ID  U32 4个字节
	 */
	private long deptId;
	/**
	 * 企业通讯录数据版本号  U64  8个字节
	 */
	private long contactDataVer;

	/**
	 * 获取对象长度
	 */
	public int getData_Length() {
		// 4 bytes for contactId and 4 for deptId; contactDataVer is not among the bytes read here
		// and is set only through its setter.
		return 4 + 4;
	}
	/**
	 * 获取对象所对应的字节流
	 */
	public byte[] writeBody() {
		return null;
	}
	public DeletedEntContact(){

	}
	/**
	 * Package-private; the int is sign-extended into the long deptId, so a negative int stays
	 * negative.
	 */
	DeletedEntContact(long contactId,int deptIdUInt){
		this.contactId = contactId;
		this.deptId = deptIdUInt;
	}

	public String toString() {

		return new StringBuffer()
				.append("(")
				.append("contactId=" 	+ contactId 		+ ";")
				.append("deptId=" 		+ deptId 			+ ";")
				.append(")")
				.toString();
	}
	/**
	 * 从字节流中解析出对象
	 * @param msgBodyBuf 字节流
	 * @param offSet 字节流解析偏移量
	 */
	public void readBody(byte[] msgBodyBuf, OffSet offSet) {
		this.contactId_i = NetBits.getInt(msgBodyBuf, offSet);
		// deptId takes the int sign-extended, unlike contactId below, so a raw value with the top
		// bit set becomes a negative deptId.
		this.deptId = NetBits.getInt(msgBodyBuf, offSet);
		// Must follow the first getInt, which fills contactId_i.
		this.contactId = NetBits.toUnsignedLong(contactId_i);
	}
	/**
	 * @return the deptId
	 */
	public long getDeptId() {
		return deptId;
	}
	/**
	 * @param deptId the deptId to set
	 */
	public void setDeptId(long deptId) {
		this.deptId = deptId;
	}
	/**
	 * @return the contactId
	 */
	public long getContactId() {
		return contactId;
	}
	/**
	 * @param contactId the contactId to set
	 */
	public void setContactId(long contactId) {
		this.contactId = contactId;
	}
	/**
	 * @return the contactDataVer
	 */
	public long getContactDataVer() {
		return contactDataVer;
	}
	/**
	 * @param contactDataVer the contactDataVer to set
	 */
	public void setContactDataVer(long contactDataVer) {
		this.contactDataVer = contactDataVer;
	}



}
