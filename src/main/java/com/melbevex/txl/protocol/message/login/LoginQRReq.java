/*
 * Holds a QR-code login request on top of LoginReqBase. It carries a code string, four version
 * numbers (one each for personally managed groups and enterprises, the self-built enterprise,
 * personal groups and personal contacts) and a mobile model string. Its body methods exchange no
 * bytes (length 0, an empty read, a null write), so these values exist only on the object.
 * toString starts with the base class's toBaseString output and then lists the four versions,
 * leaving out qrCode and mobileModel.
 */
package com.melbevex.txl.protocol.message.login;

//二维码登录请求
public class LoginQRReq extends LoginReqBase{
	private String qrCode;
	private long entDeptVer;//个人管理的组、群、企业变量版本
	private long entVer;//自建企业版本
	private long personGroupVer;//个人自建群版本
	private long personVer;//个人自建联系人版本

	private String mobileModel;

	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(this.getClass().getSimpleName() + "[");
		// LoginReqBase formats its own fields here, before the version fields of this class are
		// appended.
		buffer.append( this.toBaseString() );
		buffer.append("entDeptVer=");
		buffer.append(entDeptVer);
		buffer.append(";");
		buffer.append("entVer=");
		buffer.append(entVer);
		buffer.append(";");
		buffer.append("personGroupVer=");
		buffer.append(personGroupVer);
		buffer.append(";");
		buffer.append("personVer=");
		buffer.append(personVer);
		buffer.append(";");
		buffer.append("]");
		return buffer.toString();
	}

	@Override
	protected int getBody_Length() {
		return 0;
	}
	
	@Override
	protected void readBody(byte[] bodyBuf) {
		
	}

	@Override
	protected byte[] writeBody() {
		return null;
	}
	
	public String getQrCode() {
		return qrCode;
	}

	public void setQrCode(String qrCode) {
		this.qrCode = qrCode;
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
