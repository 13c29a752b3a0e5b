/*
 * Pairs a contact id with a status byte and converts them to and from a 5-byte record: a 4-byte
 * int id, then one status byte. Java has no unsigned int, so the id lives in a long, and
 * contactId_i is the signed 32-bit working copy used while reading and writing.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

public class ContactStatus implements MessageConstant, Serializable{
	private static final long serialVersionUID = 6729896011134005828L;
	private long contactId;
	/**
	 * 当传入是负数时转成无符整型，当传入是正数时直接赋给long型。
	 * DO NOT TRANSFER PUBLIC
	 */
	private int contactId_i;
	private byte contactStatus;
	public ContactStatus()
	{
		
	}
	
	
	/**
	 * java不支持无符整型，传入参数需要用long来处理
	 * @param contactId
	 * @param contactStatus
	 */
	public ContactStatus(long contactId ,byte contactStatus)
	{
		this.contactId = contactId;
		this.contactStatus = contactStatus;
	}
	public String toString() {

		return new StringBuffer()
				.append("(")
				.append("contactId="
						+ contactId + ";")
				.append("contactStatus="
						+ contactStatus + ";")
				.append(")")
				.toString();
	}
	

	public void readBody(byte[] msgBodyBuf, OffSet offSet) {
		// The wire order is id then status. The shared offset advances by 4 and then 1, which
		// leaves it at the next record when a caller reads several records from one buffer.
		this.contactId_i = NetBits.getInt(msgBodyBuf, offSet);
		this.contactStatus = NetBits.getByte(msgBodyBuf, offSet);
		this.contactId = NetBits.toUnsignedLong(contactId_i);
	}

	public byte[] writeBody() {
		// The narrowing is done first so the int written below reflects the current contactId, not
		// whatever value the last read left behind.
		this.contactId_i = NetBits.toSignedInt(contactId);
		
		OffSet offSet=new OffSet(0);
		byte[] msgBodyBuf=new byte[getData_Length()];

		NetBits.putInt(msgBodyBuf, offSet, this.contactId_i);
		NetBits.putByte(msgBodyBuf, offSet, this.contactStatus);
		return msgBodyBuf;
	}
	public long getContactId() {
		return contactId;
	}

	public void setContactId(long contactId) {
		this.contactId = contactId;
	}

	public byte getContactStatus() {
		return contactStatus;
	}

	public void setContactStatus(byte contactStatus) {
		this.contactStatus = contactStatus;
	}

	public int getData_Length() {
		return 5;
	}
}
