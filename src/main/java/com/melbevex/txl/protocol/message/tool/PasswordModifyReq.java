/*
 * Request body carrying an enterprise id, login account, verification code and new password, set
 * and read only through accessors. It reads nothing, writes null, reports zero length, and its
 * toString returns an empty string.
 */
package com.melbevex.txl.protocol.message.tool;

import com.melbevex.txl.protocol.message.MessageBody;

//体定义，请求
public class PasswordModifyReq extends MessageBody {
	private long entId; //企业id
	private String mobile;		//登录账号
	private String vcode;		//验证码
	private String password;	//新密码

	
	public long getEntId() {
		return entId;
	}

	public void setEntId(long entId) {
		this.entId = entId;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getVcode() {
		return vcode;
	}

	public void setVcode(String vcode) {
		this.vcode = vcode;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	
	/**
	 * Returns the stored password exactly as it was set; no hashing happens here, so this and
	 * getPassword give the same value.
	 */
	public String getPasswordMD5() {
		return password;
	}

	public String getPassword() {
		return password;
	}

	public static void main(String[] args) {
	}

	@Override
	protected int getBody_Length() {
		return 0;
	}

	@Override
	protected void readBody(byte[] buf) {
		
	}

	@Override
	protected byte[] writeBody() {
		return null;
	}

	@Override
	public String toString() {
		return "";
	}
}
