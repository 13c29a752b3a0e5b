/*
 * Holds a full login request: the shared head fields inherited from LoginReqBase, plus a mobile
 * number, four version counters, a mobile model, an enterprise id and a type string. Its length is
 * the base head length plus this class's fixed bytes plus the measured mobileModel string. Getters
 * and setters only store values, and toString joins toBaseString with this class's fields.
 */
package com.melbevex.txl.protocol.message.login;

import com.melbevex.txl.protocol.util.NetBits;

public class LoginReq extends LoginReqBase{
	
	private String mobile;
	private long   entDeptVer;
	private long   entVer;
	private long   personGroupVer;
	private long   personVer;
	
	private String mobileModel;
	private long   entId;
	
	private String type;
	
	
	@Override
	public String toString() {
		// The base part comes from toBaseString, which masks the password; entId and type do not
		// appear in this text.
		return new StringBuffer()
			.append(this.getClass().getSimpleName() + "[")
			.append(super.toBaseString())
			.append("mobile=")
			.append(mobile)
			.append(";")
			
			.append("entDeptVer=")
			.append(entDeptVer)
			.append(";")
			.append("entVer=")
			.append(entVer)
			.append(";")
			.append("personGroupVer=")
			.append(personGroupVer)
			.append(";")
			.append("personVer=")
			.append(personVer)
			.append(";")
			.append("mobileModel=")
			.append(mobileModel)
			.append(";")
			.append("]")
			.toString();
	}

	@Override
	protected int getBody_Length() {
		// 48 fixed bytes on top of the base head. With the 30-byte base from getBase_Length the
		// total is 78, plus whatever NetBits reports for mobileModel under its 1000 cap.
		int fixedLen = 16+8+8+8+8;
		
		int strLen = NetBits.getUnfixedStringLen(this.mobileModel, 1000);
		
		return getBase_Length()+fixedLen+strLen;
	}
	
	@Override
	protected void readBody(byte[] value) {}
	
	@Override
	protected byte[] writeBody() {return null;}
	
	
	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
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

	public long getEntId() {
		return entId;
	}

	public void setEntId(long entId) {
		this.entId = entId;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}
	

}
