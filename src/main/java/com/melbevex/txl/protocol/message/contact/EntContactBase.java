/*
 * Holds one enterprise contact and converts it to and from a binary message body through NetBits,
 * with each read and write advancing a shared OffSet cursor in place. writeBody sizes its array
 * with getData_Length using the same two arguments, then writes fields in the order readBody reads
 * them, so both methods and the length sum must change together. The contact id is kept as a long
 * but travels as a 4-byte int, converted with toSignedInt on write and toUnsignedLong on read.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

/**
 * 企业联系人基础信息
 */
public class EntContactBase implements MessageConstant, Serializable
{

	private static final long serialVersionUID = -5016678176647268584L;
	
	private int deptId; // 部门id
	private long contactId; // 联系人ID
	/**
	 * Wire form of contactId; setContactId does not update it, so writeBody recomputes it before
	 * writing.
	 */
	private int contactId_i;//联系人id int型
	private byte photo; // 头像
	private String name; // 姓名
	private String phone; // 电话
	private String email; // 电子邮件
	private String position;// 职位

	public EntContactBase()
	{
	}

	EntContactBase(int deptId, long contactId, byte photo, String name, String phone, String email,
			String position)
	{
		super();
		this.deptId = deptId;
		this.contactId = contactId;
		this.photo = photo;
		this.name = name;
		this.phone = phone;
		this.email = email;
		this.position = position;
	}

	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("(");
		sb.append("deptId=").append(deptId).append(";");
		sb.append("contactId=").append(contactId).append(";");
		sb.append("photo=").append(photo).append(";");
		sb.append("name=").append(name).append(";");
		sb.append("phone=").append(phone).append(";");
		sb.append("email=").append(email).append(";");
		sb.append("position=").append(position).append(";");
		sb.append(")");

		return sb.toString();
	}

	/**
	 * Position cap example: compatible620 0 with diffVersion 4300 uses 20, with 4360 uses 40; any
	 * nonzero compatible620 uses 40 whatever the version.
	 */
	public int getData_Length(byte compatible620, short diffVersion) {
		int len = NetBits.getUnfixedStringLen(name,10)+NetBits.getUnfixedStringLen(phone,16)+NetBits.getUnfixedStringLen(email,40);

		// 兼容模式0下，差异版本低于4360时职位最长20
		if (compatible620 == 0) {
			if(diffVersion >= 4360)
				len += NetBits.getUnfixedStringLen(position,40);
			else
				len += NetBits.getUnfixedStringLen(position,20);
		} else
			len += NetBits.getUnfixedStringLen(position,40);
			
		// Fixed-width part: 4 bytes for deptId, 4 for the int contact id and 1 for photo, matching
		// the first three writes in writeBody.
		len += 4+4+1;
		return len;
	}

	/**
	 * Reads fields in wire order starting at offset and leaves offset past the last string, so a
	 * caller can read the next item from the same cursor.
	 */
	public void readBody(byte[] data, OffSet offset)
	{
		this.deptId = NetBits.getInt(data, offset);
		this.contactId_i = NetBits.getInt(data, offset);

		this.photo = NetBits.getByte(data, offset);
		this.name = NetBits.getString_MaxLen(data, offset, 10, (byte) 0);
		this.phone = NetBits.getString_MaxLen(data, offset, 16, (byte) 0);
		this.email = NetBits.getString_MaxLen(data, offset, 40, (byte) 0);
		
		this.position = NetBits.getString_MaxLen(data, offset, 40, (byte) 0);
		
		// The long id is derived last, from the int just read, so getContactId reflects the
		// received value.
		this.contactId = NetBits.toUnsignedLong(this.contactId_i);
	}

	public byte[] writeBody(byte compatible620, short diffVersion)
	{
		this.contactId_i = NetBits.toSignedInt(this.contactId);
		OffSet ofs = new OffSet(0);

		// The same compatible620 and diffVersion pick the same position cap here and at the
		// position write below, so the writes fill exactly this length.
		byte[] data = new byte[this.getData_Length(compatible620, diffVersion)];

		NetBits.putInt(data, ofs, deptId);
		NetBits.putInt(data, ofs, contactId_i);
		
		NetBits.putByte(data, ofs, photo);
		NetBits.putString_MaxLen(data, ofs, name, 10, (byte) 0);
		NetBits.putString_MaxLen(data, ofs, phone, 16, (byte) 0);
		NetBits.putString_MaxLen(data, ofs, email, 40, (byte) 0);
		
		if (compatible620 == 0) {
			if(diffVersion >= 4360)
				NetBits.putString_MaxLen(data, ofs, position, 40, (byte) 0);
			else
				NetBits.putString_MaxLen(data, ofs, position, 20, (byte) 0);
		} else
			NetBits.putString_MaxLen(data, ofs, position, 40, (byte) 0);

		return data;
	}

	public int getDeptId()
	{
		return deptId;
	}

	public void setDeptId(int deptId)
	{
		this.deptId = deptId;
	}

	public long getContactId()
	{
		return contactId;
	}

	public void setContactId(long contactId)
	{
		this.contactId = contactId;
	}

	public byte getPhoto()
	{
		return photo;
	}

	public void setPhoto(byte photo)
	{
		this.photo = photo;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getPhone()
	{
		return phone;
	}

	public void setPhone(String phone)
	{
		this.phone = phone;
	}

	public String getEmail()
	{
		return email;
	}

	public void setEmail(String email)
	{
		this.email = email;
	}

	public String getPosition()
	{
		return position;
	}

	public void setPosition(String position)
	{
		this.position = position;
	}

}
