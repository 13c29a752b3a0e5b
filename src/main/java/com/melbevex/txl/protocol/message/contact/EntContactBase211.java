/*
 * Holds one enterprise contact plus four name-derived strings and converts it to and from a binary
 * body through NetBits and a shared OffSet cursor. The compatible620 flag sets the contact id
 * width: 8 bytes as a long when it is 0, otherwise 4 bytes as an int converted with toUnsignedLong
 * and toSignedInt. getData_Length, readBody and writeBody need the same flag value for one body,
 * because the flag changes both the size and the field layout.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

/**
 * 企业联系人基础信息
 */
public class EntContactBase211  implements MessageConstant, Serializable
{

	
	private static final long serialVersionUID = -124886052651629070L;
	private int deptId; // 部门id
	private long contactId; // 联系人ID
	/**
	 * Used only in the 4-byte mode; when compatible620 is 0 neither readBody nor writeBody touches
	 * it.
	 */
	private int contactId_i; // 联系人int型id
	private byte photo; // 头像
	private String name; // 姓名
	private String phone; // 电话
	private String email; // 电子邮件
	private String position;// 职位
	
	private String firstNamePy;//姓名首字母拼音
	private String firstNameNum;//姓名首字母数字
	private String fullNamePy;//姓名全拼音
	private String fullNameNum;//姓名全拼音数字

	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		sb.append("(");
		sb.append("deptId=").append(deptId).append(";");
		sb.append("contactId=").append(contactId).append(";"); // 联系人ID
		sb.append("photo=").append(photo).append(";");
		sb.append("name=").append(name).append(";");
		sb.append("phone=").append(phone).append(";");
		sb.append("email=").append(email).append(";");
		sb.append("position=").append(position).append(";");
		sb.append("firstNamePy=").append(firstNamePy).append(";"); 
		sb.append("firstNameNum=").append(firstNameNum).append(";"); 
		sb.append("fullNamePy=").append(fullNamePy).append(";"); 
		sb.append("fullNameNum=").append(fullNameNum).append(";"); 
		sb.append(")");

		return sb.toString();
	}

	/**
	 * Sums the capped string sizes, then the fixed fields; for example compatible620 0 gives 8 + 4
	 * + 1 = 13 fixed bytes, any other value 4 + 4 + 1 = 9.
	 */
	public int getData_Length(byte compatible620) {
		int len = NetBits.getUnfixedStringLen(name,10)+
			NetBits.getUnfixedStringLen(phone,16)+
			NetBits.getUnfixedStringLen(email,40)+
			NetBits.getUnfixedStringLen(position,40)+
			NetBits.getUnfixedStringLen(firstNamePy,200)+
			NetBits.getUnfixedStringLen(firstNameNum,200)+
			NetBits.getUnfixedStringLen(fullNamePy,200)+
			NetBits.getUnfixedStringLen(fullNameNum,200);
		
		// 兼容模式0下联系人ID为8字节，否则4字节
		if (compatible620 == 0) {
			len += 8;
		} else{
			len += 4;
		}
		
		// 4 bytes for deptId and 1 for photo; the id width was added above.
		len += 4+1;
		return len;
	}

	/**
	 * Reads in the same order writeBody writes, advancing offset in place; position is read with
	 * cap 40 and has no version branch, unlike EntContactBase.
	 */
	public void readBody(byte[] data, OffSet offset, byte compatible620)
	{
		this.deptId = NetBits.getInt(data, offset);
		if (compatible620 == 0) {
			// The 8-byte mode stores the long directly, so contactId_i keeps its previous value.
			this.contactId = NetBits.getLong(data, offset);
		} else{
			this.contactId_i = NetBits.getInt(data, offset);
			this.contactId = NetBits.toUnsignedLong(this.contactId_i);
		}
		
			
		this.photo = NetBits.getByte(data, offset);
		this.name = NetBits.getString_MaxLen(data, offset, 10, (byte) 0);
		this.phone = NetBits.getString_MaxLen(data, offset, 16, (byte) 0);
		this.email = NetBits.getString_MaxLen(data, offset, 40, (byte) 0);
		this.position = NetBits.getString_MaxLen(data, offset, 40, (byte) 0);
		
		this.firstNamePy = NetBits.getString_MaxLen(data, offset, 200, (byte) 0);
		this.firstNameNum = NetBits.getString_MaxLen(data, offset, 200, (byte) 0);
		this.fullNamePy = NetBits.getString_MaxLen(data, offset, 200, (byte) 0);
		this.fullNameNum = NetBits.getString_MaxLen(data, offset, 200, (byte) 0);
	}

	public byte[] writeBody(byte compatible620)
	{
		// Only the 4-byte branch below writes contactId_i, so it is recomputed only there.
		if (compatible620 != 0) {
			this.contactId_i = NetBits.toSignedInt(this.contactId);
		}
		
		OffSet ofs = new OffSet(0);

		// Sized with the same flag so the 8- or 4-byte id branch below matches the counted length.
		byte[] data = new byte[this.getData_Length(compatible620)];

		NetBits.putInt(data, ofs, deptId);
		if (compatible620 != 0) {
			NetBits.putInt(data, ofs, contactId_i);
		} else{
			NetBits.putLong(data, ofs, contactId);
		}
		
		NetBits.putByte(data, ofs, photo);
		NetBits.putString_MaxLen(data, ofs, name, 10, (byte) 0);
		NetBits.putString_MaxLen(data, ofs, phone, 16, (byte) 0);
		NetBits.putString_MaxLen(data, ofs, email, 40, (byte) 0);
		NetBits.putString_MaxLen(data, ofs, position, 40, (byte) 0);

		// These four 200-capped strings come last, matching the tail of the sum in getData_Length.
		NetBits.putString_MaxLen(data, ofs, firstNamePy, 200, (byte) 0);
		NetBits.putString_MaxLen(data, ofs, firstNameNum, 200, (byte) 0);
		NetBits.putString_MaxLen(data, ofs, fullNamePy, 200, (byte) 0);
		NetBits.putString_MaxLen(data, ofs, fullNameNum, 200, (byte) 0);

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

	public String getFirstNamePy()
	{
		return firstNamePy;
	}

	public void setFirstNamePy(String firstNamePy)
	{
		this.firstNamePy = firstNamePy;
	}

	public String getFirstNameNum()
	{
		return firstNameNum;
	}

	public void setFirstNameNum(String firstNameNum)
	{
		this.firstNameNum = firstNameNum;
	}

	public String getFullNamePy()
	{
		return fullNamePy;
	}

	public void setFullNamePy(String fullNamePy)
	{
		this.fullNamePy = fullNamePy;
	}

	public String getFullNameNum()
	{
		return fullNameNum;
	}

	public void setFullNameNum(String fullNameNum)
	{
		this.fullNameNum = fullNameNum;
	}
}
