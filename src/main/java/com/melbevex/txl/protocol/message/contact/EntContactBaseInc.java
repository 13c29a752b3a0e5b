/*
 * Holds one incremental contact entry (department id, contact id, a one-byte update flag and four
 * text fields) and converts it to and from bytes through NetBits. The flag byte and seven booleans
 * mirror each other: analyzeUpdateFlag spreads the byte into the booleans on construction and on
 * read, and buildUpdateFlag packs the booleans back into the byte before each write. readBody and
 * writeBody share one order: contact id, department id, flag, then the four strings, which are
 * present only when the delete bit is clear. writeBody allocates its array from getData_Length, so
 * the two must branch the same way on osType, version and deleteValid.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

public class EntContactBaseInc implements MessageConstant, Serializable
{
	
	/**
	 * Fixed stream id for Java serialization; changing it stops earlier serialized instances from
	 * deserializing.
	 */
	private static final long serialVersionUID = -4349905874590354154L;

	/** 所在部门ID：4 */
	private int deptId;
	/** 人员ID（无符号） */
	private long contactId;
	/** contactId_i：contactId有符号 */
	private int contactId_i;
	/** 更新标志：1 */
	private byte updateFlag;
	/** updateFlag分解 begin */
	// 名称
	private boolean nameValid = false;
	// 手机号码
	private boolean phoneValid = false;
	// 邮箱
	private boolean emailValid = false;
	// 职位
	private boolean positionValid = false;
	// 是否为基础数据还是扩展数据
	private boolean extUpdate = false;
	// 照片
	private boolean photoValid = false;
	// 是否是需要删除的人员
	private boolean deleteValid = false;
	// 名称：不固定长度
	private String name;
	// 手机号码：不固定长度
	private String phone;
	// 邮箱：不固定长度
	private String email;
	// 职位：不固定长度
	private String position;

	public EntContactBaseInc()
	{
		// All booleans start false and the strings null; a filled object comes from setters or
		// readBody.
		super();
	}

	public EntContactBaseInc(int deptId, long contactId, byte updateFlag, String name, String phone, String email, String position)
	{
		super();
		this.deptId = deptId;
		this.contactId = contactId;
		this.updateFlag = updateFlag;
		this.name = name;
		this.phone = phone;
		this.email = email;
		this.position = position;
		// Decodes the flag byte at once so the boolean getters agree with it; writeBody later
		// rebuilds the byte from these booleans, so changing them through setters changes what is
		// sent.
		this.analyzeUpdateFlag();
	}

	public String toString()
	{
		// The flag is shown as bits followed by its signed decimal value. For a deleted entry the
		// strings and per-field flags are left out, as they are on the wire.
		StringBuffer result = new StringBuffer();
	    result.append("(");
	    result.append("contactId="); result.append(this.contactId); result.append(";");
	    result.append("deptId="); result.append(this.deptId); result.append(";");
	    result.append("updateFlag="); result.append(NetBits.byteToBinaryString(this.updateFlag) + "(" + this.updateFlag + ")"); result.append(";");
	    
	    if(!deleteValid)
		{
	    	result.append("name="); result.append(this.name); result.append(";");
	    	result.append("phone="); result.append(this.phone); result.append(";");
	    	result.append("email="); result.append(this.email); result.append(";");
	    	result.append("position="); result.append(this.position); result.append(";");
	    	
	    	// 为true表示需要更新
	    	result.append("||");
	    	result.append("nameValid="); result.append(this.nameValid); result.append(";");
	    	result.append("phoneValid="); result.append(this.phoneValid); result.append(";");
	    	result.append("emailValid="); result.append(this.emailValid); result.append(";");
	    	result.append("positionValid="); result.append(this.positionValid); result.append(";");
	    	result.append("extUpdate="); result.append(this.extUpdate); result.append(";");
	    	result.append("photoValid="); result.append(this.photoValid); result.append(";");
	    }
	    
	    result.append("deleteValid="); result.append(this.deleteValid); result.append(";");

	    result.append(")");
		return result.toString();
	}

	/**
	 * 计算并得到消息体数据长度
	 * 
	 * @param osType
	 *            终端类型
	 * @param version
	 *            版本号
	 * @return 消息体数据长度
	 */
	public int getData_Length(byte osType, short version)
	{
		// The size is nine fixed bytes plus, unless deleteValid is set, the NetBits size of each
		// string under its cap: name 10, phone 16, email 40, position 20 or 40. It must match
		// writeBody byte for byte, since writeBody allocates exactly this many; a deleted entry
		// sizes to 4 + 4 + 1 = 9.
		int result = 0;
		
		if(!deleteValid)
		{
			// 名字 
			result += NetBits.getUnfixedStringLen(this.name, 10);
			// 手机号
			result += NetBits.getUnfixedStringLen(this.phone, 16);
			// 邮箱 
			result += NetBits.getUnfixedStringLen(this.email, 40);
			
			// 职位 
			if(osType == 0)
			{
				// Position gets the 20 cap only for osType 0 with version below 4360: osType 0
				// with version 4359 gives 20, osType 0 with version 4360 gives 40, and any other
				// osType gives 40.
				if(version >= 4360)
				{
					result += NetBits.getUnfixedStringLen(this.position, 40);
				}
				else
				{
					result += NetBits.getUnfixedStringLen(this.position, 20);
				}
			}
			else
			{
				result += NetBits.getUnfixedStringLen(this.position, 40);
			}
		}

		// deptId：4
		result += 4;
		// contactId：4
		result += 4;
		// updateFlag：1
		result += 1;

		return result;
	}

	/**
	 * 读取消息体数据
	 * 
	 * @param message
	 *            消息体数据
	 * @param bos
	 *            游标
	 */
	public void readBody(byte[] message, OffSet bos)
	{
		// The contact id comes first, before the department id, as a signed four-byte int; the
		// unsigned long form is derived at the end.
		this.contactId_i = NetBits.getInt(message, bos);

		this.deptId = NetBits.getInt(message, bos);
		this.updateFlag = NetBits.getByte(message, bos);
		// Must run after the flag byte is read and before the strings, because deleteValid decides
		// whether any string follows. It only switches booleans on, so a flag already true on this
		// object stays true whatever the new byte holds.
		this.analyzeUpdateFlag();

		// Reads use the caps 10, 16, 40 and 40; readBody takes no osType or version, so position
		// is always read with the 40 cap.
		if(!deleteValid)
		{
			// 名字 
			this.name = NetBits.getString_MaxLen(message, bos, 10, (byte) 0);
			// 手机号
			this.phone = NetBits.getString_MaxLen(message, bos, 16, (byte) 0);
			
			// 邮箱 
			this.email = NetBits.getString_MaxLen(message, bos, 40, (byte) 0);
			// 职位 
			this.position = NetBits.getString_MaxLen(message, bos, 40, (byte) 0);
		}
		
		// Widens the signed wire id through NetBits so that contactId, the value getContactId
		// returns, is filled.
		this.contactId = NetBits.toUnsignedLong(this.contactId_i);
	}

	/**
	 * 构建消息体数据
	 * 
	 * @param osType
	 *            终端类型
	 * @param version
	 *            版本号
	 * @return 消息体数据
	 */
	public byte[] writeBody(byte osType, short version)
	{
		// Refreshes the four-byte form from contactId on every write, so a value given to
		// setContactId is what goes out.
		this.contactId_i = NetBits.toSignedInt(this.contactId);
		
		// The flag byte written below is rebuilt from the booleans, not taken from the constructor
		// argument, and reserved bit 3 always goes out as 0.
		this.buildUpdateFlag();
		
		OffSet bos = new OffSet(0);
		byte[] message = new byte[getData_Length(osType, version)];
		NetBits.putInt(message, bos, this.contactId_i);
		NetBits.putInt(message, bos, this.deptId);
		NetBits.putByte(message, bos, this.updateFlag);
		
		if(!deleteValid)
		{
			NetBits.putString_MaxLen(message, bos, this.name, 10, (byte) 0);
		    NetBits.putString_MaxLen(message, bos, this.phone, 16, (byte) 0);
		    NetBits.putString_MaxLen(message, bos, this.email, 40, (byte) 0);
		    
		    // Same position cap choice as getData_Length; changing one without the other leaves
		    // the array and the bytes written out of step.
		    if(osType == 0)
			{
				if(version >= 4360)
				{
					NetBits.putString_MaxLen(message, bos, this.position, 40, (byte) 0);
				}
				else
				{
					NetBits.putString_MaxLen(message, bos, this.position, 20, (byte) 0);
				}
			}
			else
			{
				NetBits.putString_MaxLen(message, bos, this.position, 40, (byte) 0);
			}
		}

		return message;
	}

	/**
	 * 分析UpdateFlag
	 */
	private void analyzeUpdateFlag()
	{
		// Character positions follow the string buildUpdateFlag produces: 7 name, 6 phone, 5
		// email, 4 position, 2 extUpdate, 1 photo, 0 delete. Position 3 is the reserved bit and is
		// not read.
		String updateFlagBit = NetBits.byteToBinaryString(this.updateFlag);
		
		// 是否修改名称
		if ('1' == updateFlagBit.charAt(7))
		{
			this.nameValid = true;
		}
		// 是否修改手机号码
		if ('1' == updateFlagBit.charAt(6))
		{
			this.phoneValid = true;
		}
		// 是否修改邮箱
		if ('1' == updateFlagBit.charAt(5))
		{
			this.emailValid = true;
		}
		// 是否修改职位
		if ('1' == updateFlagBit.charAt(4))
		{
			this.positionValid = true;
		}
		// 是否为基础数据还是扩展数据
		if ('1' == updateFlagBit.charAt(2))
		{
			this.extUpdate = true;
		}
		// 是否修改照片
		if ('1' == updateFlagBit.charAt(1))
		{
			this.photoValid = true;
		}
		// 是否删除联系人
		if ('1' == updateFlagBit.charAt(0))
		{
			this.deleteValid = true;
		}
	}
	
	/**
	 * 构造UpdateFlag（从最低位开始依次在前面补位）
	 */
	private void buildUpdateFlag()
	{
		// Prepends one character per flag, so the first flag, name, ends up rightmost. Example:
		// with only nameValid and phoneValid set the string is "00000011".
		String result = "";
		
		// 是否修改名称
		result = (this.nameValid ? "1" : "0") + result;
		// 是否修改手机号码
		result = (this.phoneValid ? "1" : "0") + result;
		// 是否修改邮箱
		result = (this.emailValid ? "1" : "0") + result;
		// 是否修改职位
		result = (this.positionValid ? "1" : "0") + result;
		// 保留位
		result = "0" + result;
		// 是否为基础数据还是扩展数据
		result = (this.extUpdate ? "1" : "0") + result;
		// 是否修改照片
		result = (this.photoValid ? "1" : "0") + result;
		// 是否删除联系人
		result = (this.deleteValid ? "1" : "0") + result;
		
        // Parsed in base 2 as a short and then cast to byte, so values above 127 wrap: deleteValid
        // alone gives "10000000" = 128, stored as -128.
        this.updateFlag = (byte)Short.valueOf(result, 2).shortValue();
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
		// Takes effect on the wire only at writeBody, which derives contactId_i from it.
		this.contactId = contactId;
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
	 * 得到isNameValid
	 *
	 * @return isNameValid
	 */
	public boolean isNameValid()
	{
		return nameValid;
	}

	/**
	 * 设置isNameValid
	 *
	 * @param isNameValid isNameValid
	 */
	public void setNameValid(boolean isNameValid)
	{
		// The flag setters change what buildUpdateFlag packs at the next writeBody; deleteValid
		// has no setter and is set only from a decoded flag byte.
		this.nameValid = isNameValid;
	}

	/**
	 * 得到isPhoneValid
	 *
	 * @return isPhoneValid
	 */
	public boolean isPhoneValid()
	{
		return phoneValid;
	}

	/**
	 * 设置isPhoneValid
	 *
	 * @param isPhoneValid isPhoneValid
	 */
	public void setPhoneValid(boolean isPhoneValid)
	{
		this.phoneValid = isPhoneValid;
	}

	/**
	 * 得到isEmailValid
	 *
	 * @return isEmailValid
	 */
	public boolean isEmailValid()
	{
		return emailValid;
	}

	/**
	 * 设置isEmailValid
	 *
	 * @param isEmailValid isEmailValid
	 */
	public void setEmailValid(boolean isEmailValid)
	{
		this.emailValid = isEmailValid;
	}

	/**
	 * 得到isPositionValid
	 *
	 * @return isPositionValid
	 */
	public boolean isPositionValid()
	{
		return positionValid;
	}

	/**
	 * 设置isPositionValid
	 *
	 * @param isPositionValid isPositionValid
	 */
	public void setPositionValid(boolean isPositionValid)
	{
		this.positionValid = isPositionValid;
	}

	/**
	 * 得到isExtUpdate
	 *
	 * @return isExtUpdate
	 */
	public boolean isExtUpdate()
	{
		return extUpdate;
	}

	/**
	 * 设置isExtUpdate
	 *
	 * @param isExtUpdate isExtUpdate
	 */
	public void setExtUpdate(boolean isExtUpdate)
	{
		this.extUpdate = isExtUpdate;
	}

	/**
	 * 得到isPhotoValid
	 *
	 * @return isPhotoValid
	 */
	public boolean isPhotoValid()
	{
		return photoValid;
	}

	/**
	 * 设置isPhotoValid
	 *
	 * @param isPhotoValid isPhotoValid
	 */
	public void setPhotoValid(boolean isPhotoValid)
	{
		this.photoValid = isPhotoValid;
	}
}
