/*
 * Quick login request: the 30-byte LoginReqBase block, then a 4-byte enterprise id, an 8-byte user
 * id, four 8-byte version counters and a mobile model string capped at 1000. readBody and
 * writeBody first hand the whole array to the base methods, which work from byte 0. They then
 * continue from getBase_Length with this class's fields in one fixed order. The long entId travels
 * as a 4-byte int.
 */
package com.melbevex.txl.protocol.message.login;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class QuickLoginReq extends LoginReqBase{
	
	private long entId;
	private int entId_i;
	private long userId;
	
	private long   entDeptVer;
	private long   entVer;
	private long   personGroupVer;
	private long   personVer;
	
	private String mobileModel;


	
	@Override
	public String toString() {
		return new StringBuffer()
			.append(this.getClass().getSimpleName() + "[")
			.append(super.toBaseString())
			
			.append("entId=")
			.append(this.entId)
			.append(";")
			.append("userId=")
			.append(this.userId)
			.append(";")
			.append("entDeptVer=")
			.append(this.entDeptVer)
			.append(";")
			.append("entVer=")
			.append(this.entVer)
			.append(";")
			.append("personGroupVer=")
			.append(this.personGroupVer)
			.append(";")
			.append("personVer=")
			.append(this.personVer)
			.append(";")
			.append("mobileModel=")
			.append(this.mobileModel)
			.append(";")

			.append("]")
			.toString();
	}
	
	@Override
	protected void readBody(byte[] value) {
		// The base read covers bytes 0 to 29 and splits ver and clientVersion; this class's fields
		// start right after.
		super.readBaseBody(value);
		
		OffSet offset = new OffSet(this.getBase_Length());
		
		entId_i = NetBits.getInt(value, offset);
		userId  = NetBits.getLong(value, offset);

		entDeptVer     = NetBits.getLong(value, offset);
		entVer         = NetBits.getLong(value, offset);
		personGroupVer = NetBits.getLong(value, offset);
		personVer      = NetBits.getLong(value, offset);
		// entId is rebuilt from the 4-byte wire value once all fixed fields are read.
		entId = NetBits.toUnsignedLong(entId_i);
		this.mobileModel    = NetBits.getString_MaxLen(value, offset, 1000, (byte)0);
	}
	
	@Override
	protected byte[] writeBody() {
		// entId is converted first so that the 4-byte form written below is current.
		entId_i = NetBits.toSignedInt(entId);
		byte[] value = new byte[getBody_Length()];
		
		// Fills the first 30 bytes and rebuilds ver and clientVersion from their parts; it returns
		// this same array, so its result is not needed.
		super.writeBaseBody(value);
		
		OffSet offset = new OffSet(this.getBase_Length());
		NetBits.putInt(value, offset, this.entId_i);
		NetBits.putLong(value, offset, this.userId);
		
		NetBits.putLong(value, offset, this.entDeptVer);
		NetBits.putLong(value, offset, this.entVer);
		NetBits.putLong(value, offset, this.personGroupVer);
		NetBits.putLong(value, offset, this.personVer);
		// Written last, so its variable length shifts no other field.
		NetBits.putString_MaxLen(value, offset, this.mobileModel, 1000, (byte)0);
		
		return value;
	}

	@Override
	protected int getBody_Length() {
		// 30 base bytes plus 4+8+8+8+8+8 = 44 for entId (4), userId (8) and the four versions
		// (32), giving 74 fixed bytes before the string.
		int fixedLen = super.getBase_Length()+4+8+8+8+8+8;
		
		int strLen = NetBits.getUnfixedStringLen(this.mobileModel, 1000);
		
		return fixedLen+strLen;
		
		
	}

	public long getEntId() {
		return entId;
	}

	public void setEntId(long entId) {
		this.entId = entId;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public long getEntDeptVer() {
		return entDeptVer;
	}

	public void setEntDeptVer(long entDeptVer) {
		this.entDeptVer = entDeptVer;
	}

	public long getEntVer() {
		return entVer;
	}

	public void setEntVer(long entVer) {
		this.entVer = entVer;
	}

	public long getPersonGroupVer() {
		return personGroupVer;
	}

	public void setPersonGroupVer(long personGroupVer) {
		this.personGroupVer = personGroupVer;
	}

	public long getPersonVer() {
		return personVer;
	}

	public void setPersonVer(long personVer) {
		this.personVer = personVer;
	}



	public String getMobileModel() {
		return mobileModel;
	}

	public void setMobileModel(String mobileModel) {
		this.mobileModel = mobileModel;
	}
	
	
}
