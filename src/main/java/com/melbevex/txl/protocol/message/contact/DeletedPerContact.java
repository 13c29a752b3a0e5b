/*
 * Represents a deleted personal contact as a record of an int id, then a name limited to 20, then
 * a phone limited to 16, written and read in that order. writeBody sizes its buffer with
 * getData_Length and fills it from offset zero. readBody consumes bytes from the caller's OffSet,
 * so several records can be read one after another from one buffer.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

public class DeletedPerContact implements MessageConstant, Serializable{
	private static final long serialVersionUID = -4599974280647670849L;
	/**
	 * 联系人ID  U32 4个字节
	 */
	private int contactId;
	/**
	 * 删除的名    	string20 	2+20个字节
	 */
	private String deletedName;
	/**
	 * 删除的手机号 string16  2+16个字节
	 */
	private String deletedPhone;
	
	/**
	 * 获取对象长度
	 */
	public int getData_Length() {
		// The leading 0 adds nothing, and the 4 is the int id. Each string size comes from NetBits
		// under the same limits writeBody uses, so a limit changed in one place must be changed in
		// the other, or the buffer will not fit.
		return 0+NetBits.getUnfixedStringLen(deletedName,20)+NetBits.getUnfixedStringLen(deletedPhone,16)+4;
	}
	/**
	 * 获取对象所对应的字节流
	 */
	public byte[] writeBody() {
		OffSet offSet=new OffSet(0);
		byte[] msgBodyBuf=new byte[getData_Length()];
		NetBits.putInt(msgBodyBuf, offSet, this.contactId);
		NetBits.putString_MaxLen(msgBodyBuf, offSet, this.deletedName,20, (byte)0);
		NetBits.putString_MaxLen(msgBodyBuf, offSet, this.deletedPhone,16, (byte)0);
		return msgBodyBuf;
	}
	public DeletedPerContact(){
		
	}
	/**
	 * This constructor is package-private, so only classes in this package can build a filled
	 * record in one call.
	 */
	DeletedPerContact(int contactId,String deletedName,String deletedPhone){
		this.contactId = contactId;
		this.deletedName = deletedName;
		this.deletedPhone = deletedPhone;
	}
	
	public String toString() {

		return new StringBuffer()
				.append("(")
				.append("contactId=" 	+ contactId 		+ ";")
				.append("deletedName=" 		+ deletedName 			+ ";")
				.append("deletedPhone=" 		+ deletedPhone 			+ ";")
				.append(")")
				.toString();
	}
	/**
	 * 从字节流中解析出对象
	 * @param msgBodyBuf 字节流
	 * @param offSet 字节流解析偏移量
	 */
	public void readBody(byte[] msgBodyBuf, OffSet offSet) {
		// The id stays a signed int here, with no unsigned conversion as ContactStatus does.
		this.contactId = NetBits.getInt(msgBodyBuf, offSet);
		this.deletedName = NetBits.getString_MaxLen(msgBodyBuf, offSet, 20, (byte)0);
		this.deletedPhone = NetBits.getString_MaxLen(msgBodyBuf, offSet, 16, (byte)0);
	}
	/**
	 * @return the contactId
	 */
	public int getContactId() {
		return contactId;
	}
	/**
	 * @param contactId the contactId to set
	 */
	public void setContactId(int contactId) {
		this.contactId = contactId;
	}
	/**
	 * @return the deletedName
	 */
	public String getDeletedName() {
		return deletedName;
	}
	/**
	 * @param deletedName the deletedName to set
	 */
	public void setDeletedName(String deletedName) {
		this.deletedName = deletedName;
	}
	/**
	 * @return the deletedPhone
	 */
	public String getDeletedPhone() {
		return deletedPhone;
	}
	/**
	 * @param deletedPhone the deletedPhone to set
	 */
	public void setDeletedPhone(String deletedPhone) {
		this.deletedPhone = deletedPhone;
	}
	
	

}
