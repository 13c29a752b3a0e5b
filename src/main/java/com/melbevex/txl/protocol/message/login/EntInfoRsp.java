/*
 * Holds enterprise details (code, name, a custom attribute string, a logo length and the logo)
 * behind getters and setters. Its body methods carry no bytes: the length is 0, readBody reads
 * nothing and writeBody returns null. toString prints every field except the logo itself.
 */
package com.melbevex.txl.protocol.message.login;

import com.melbevex.txl.protocol.message.MessageBody;

public class EntInfoRsp extends MessageBody{
	private String entCode;//企业代码
	private String entName;//企业名称
	private String entContactCustomAttr;//用户自定义配置属性
	/**
	 * Nothing in this class assigns this field, so toString prints its default of 0.
	 */
	private short logoLength_s;//企业LOGO长度
	private String entLogo;//企业LOGO
	
	public EntInfoRsp(){
		super();
	}
	
	
	@Override
	public String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(this.getClass().getSimpleName() + "[");
	
		buffer.append("entCode=");
		buffer.append(entCode);
		buffer.append(";");
		
		buffer.append("entName=");
		buffer.append(entName);
		buffer.append(";");
		
		buffer.append("entContactCustomAttr=");
		buffer.append(entContactCustomAttr);
		buffer.append(";");
		
		buffer.append("logoLength_s=");
		buffer.append(logoLength_s);
		buffer.append(";");
		
		buffer.append(")");
		
		buffer.append("]");
		return buffer.toString();
	}
	public String getEntCode() {
		return entCode;
	}

	public void setEntCode(String entCode) {
		this.entCode = entCode;
	}

	public String getEntName() {
		return entName;
	}

	public void setEntName(String entName) {
		this.entName = entName;
	}

	public String getEntContactCustomAttr() {
		return entContactCustomAttr;
	}
	public void setEntContactCustomAttr(String entContactCustomAttr) {
		this.entContactCustomAttr = entContactCustomAttr;
	}
	public String getEntLogo() {
		return entLogo;
	}
	public void setEntLogo(String entLogo) {
		this.entLogo = entLogo;
	}
	/**
	 * A length of 0 and a null writeBody mean this message adds no body bytes, so its fields are
	 * filled only through the setters.
	 */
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

}
