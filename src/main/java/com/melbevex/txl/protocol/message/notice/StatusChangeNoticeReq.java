/*
 * Encodes and decodes a status-change notice of 5 bytes: a contact ID sent as a 4-byte int, then a
 * 1-byte status. The ID is kept twice, as the long exposed through the getters and as the int used
 * on the wire, and NetBits converts between them on each read and write.
 */
package com.melbevex.txl.protocol.message.notice;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 状态变化通知
 */
public class StatusChangeNoticeReq extends MessageBody
{

	private long contactId; // 变化的联系人ID
	private int contactId_i; // 变化的联系人ID，传输用的有符号int形式
	private byte status; // 状态

	@Override
	protected void readBody(byte[] body)
	{
		OffSet offSet = new OffSet(0);
		contactId_i = NetBits.getInt(body, offSet);
		status = NetBits.getByte(body, offSet);

		// Converted after the read so getContactId returns the long form, while contactId_i keeps
		// the raw wire value.
		contactId = NetBits.toUnsignedLong(contactId_i);
	}

	@Override
	protected byte[] writeBody()
	{

		// Refreshed from contactId on every write, so callers only need setContactId; the int
		// field has no setter.
		contactId_i = NetBits.toSignedInt(contactId);

		byte[] body = new byte[getBody_Length()];
		OffSet offSet = new OffSet(0);
		NetBits.putInt(body, offSet, contactId_i);
		NetBits.putByte(body, offSet, status);
		return body;
	}

	public String toString()
	{
		StringBuffer b = new StringBuffer();
		b.append(this.getClass().getSimpleName() + "[");
		b.append("contactId=");
		b.append(contactId);
		b.append(";");
		b.append("status=");
		b.append(status);
		b.append(";");
		b.append("]");
		return b.toString();
	}

	protected int getBody_Length()
	{
		return 5;
	}

	/*---------------------------------------getter|setter---------------------------------------*/
	public long getContactId()
	{
		return contactId;
	}

	public void setContactId(long contactId)
	{
		this.contactId = contactId;
	}

	public byte getStatus()
	{
		return status;
	}

	public void setStatus(byte status)
	{
		this.status = status;
	}

}
