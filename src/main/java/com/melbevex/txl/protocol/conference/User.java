/*
 * Describes one conference member: user ID, display name, call ID, state text, a numeric role
 * code, a default-mute flag, and SMS and email contacts. It is serializable data with accessors
 * only and no logic of its own.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

/**
 * 与会用户
 */
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	// 用户
	private String strUserID;

	private String state;

	private String callID;

	// 用户名称
	private String strName;

	// 主席标识 0：普通成员；1：主席；2：旁听
	private long role;

	private boolean isDefaultMute;

	/**
	 * The contact fields start null and change only through their setters.
	 */
	private String smsNumber;

	private String emailAddr;

	public String getStrUserID() {
		return strUserID;
	}

	public void setStrUserID(String strUserID) {
		this.strUserID = strUserID;
	}

	public String getCallID() {
		return callID;
	}

	public void setCallID(String callID) {
		this.callID = callID;
	}

	public String getStrName() {
		return strName;
	}

	public void setStrName(String strName) {
		this.strName = strName;
	}

	/**
	 * Returned exactly as stored; nothing here limits it to the documented role codes.
	 */
	public long getRole() {
		return role;
	}

	public void setRole(long role) {
		this.role = role;
	}

	public boolean getIsDefaultMute() {
		return isDefaultMute;
	}

	public void setDefaultMute(boolean isDefaultMute) {
		this.isDefaultMute = isDefaultMute;
	}

	public String getSmsNumber() {
		return smsNumber;
	}

	public void setSmsNumber(String smsNumber) {
		this.smsNumber = smsNumber;
	}

	public String getEmailAddr() {
		return emailAddr;
	}

	public void setEmailAddr(String emailAddr) {
		this.emailAddr = emailAddr;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

}
