/*
 * Holds one contact entry in a layout where every text field is always present and the contact id
 * width depends on the terminal type. readBody and writeBody walk the same order: department id,
 * contact id (eight bytes when osType is 0, otherwise four), two flag bytes, name, phone, email
 * and position, then four name-index strings capped at 200. writeBody allocates its array from
 * getData_Length, so all three must pick the id width the same way. The two flag bytes are kept
 * and sent as raw values, with no bit decoding.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

/**
 * 人员信息
 */
public class EntContactBaseInc211 implements MessageConstant, Serializable
{
	
	private static final long serialVersionUID = 7528530335899418696L;

	/** 所在部门ID：4 */
	private int deptId;
	/** 人员ID（无符号） */
	private long contactId;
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
	
	public String toString()
	{
		// Prints contactId, not the four-byte contactId_i, and the flag bytes as signed decimals.
		StringBuffer result = new StringBuffer();
	    result.append("(");
	    result.append("deptId="); result.append(this.deptId); result.append(";");
	    result.append("contactId="); result.append(this.contactId); result.append(";");
	    result.append("photoUpdate="); result.append(this.photoUpdate); result.append(";");
	    result.append("extUpdate="); result.append(this.extUpdate); result.append(";");
	    result.append("name="); result.append(this.name); result.append(";");
	    result.append("phone="); result.append(this.phone); result.append(";");
	    result.append("email="); result.append(this.email); result.append(";");
	    result.append("position="); result.append(this.position); result.append(";");
	    result.append("firstNamePy="); result.append(this.firstNamePy); result.append(";");
	    result.append("firstNameNum="); result.append(this.firstNameNum); result.append(";");
	    result.append("fullNamePy="); result.append(this.fullNamePy); result.append(";");
	    result.append("fullNameNum="); result.append(this.fullNameNum); result.append(";");
	    result.append(")");
		return result.toString();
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
		// The six fixed bytes are department id 4, photoUpdate 1 and extUpdate 1. The id then adds
		// 8 for osType 0 or 4 otherwise, giving 14 or 10 bytes before any string.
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

		// The four 200-capped strings are summed in a different order than they are written; only
		// the total counts here.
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
		// The department id leads this layout, unlike EntContactBaseInc, where the contact id
		// comes first.
		this.deptId = NetBits.getInt(message, bos);
		
		if(osType == 0)
		{
			// The eight-byte id goes straight into contactId, and contactId_i is left as it was.
			this.contactId = NetBits.getLong(message, bos);
		}
		else
		{
			// Any other osType carries a signed four-byte id, widened through NetBits into the
			// unsigned long that callers see.
			this.contactId_i = NetBits.getInt(message, bos);
			this.contactId = NetBits.toUnsignedLong(this.contactId_i);
		}
		
		// Both flag bytes are stored as read. The strings after them follow writeBody's order,
		// with first-name pinyin and digits before full-name pinyin and digits.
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
		// contactId_i is refreshed only when the four-byte form is sent; for osType 0 it keeps any
		// older value and is not used.
		if(osType != 0)
		{
			this.contactId_i = NetBits.toSignedInt(this.contactId);
		}
		
		OffSet bos = new OffSet(0);
		// Sized by getData_Length with the same osType, so the puts below fill it exactly.
		byte[] message = new byte[getData_Length(osType)];
		NetBits.putInt(message, bos, this.deptId);
		
		// This width choice must match readBody and getData_Length, or readBody takes every later
		// field from the wrong offset.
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
		// The name-index strings go out as the first-name pair, then the full-name pair, the order
		// readBody reads them in.
		NetBits.putString_MaxLen(message, bos, this.firstNamePy, 200, (byte) 0);
		NetBits.putString_MaxLen(message, bos, this.firstNameNum, 200, (byte) 0);
		NetBits.putString_MaxLen(message, bos, this.fullNamePy, 200, (byte) 0);
		NetBits.putString_MaxLen(message, bos, this.fullNameNum, 200, (byte) 0);

		// A new array on each call, holding exactly getData_Length bytes.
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
		// writeBody sends this value directly for osType 0 and through its four-byte form
		// otherwise.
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
		// The byte is written unchanged by writeBody; this class gives its bits no meaning.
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
}
