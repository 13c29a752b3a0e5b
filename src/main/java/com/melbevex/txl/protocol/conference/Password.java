/*
 * Holds two conference passwords as plain strings, one for the chairman and one for participants;
 * ConfParticularInfo and CreateResult each carry one as stPassword. Both start null and are
 * changed only through their setters, with no checks.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

//-----------------------------------------------------------------------------
// 验证结构定义
//-----------------------------------------------------------------------------

/**
 * Password验证类，用于数据建立会议时，给data服务器以及中心服务器提供验证信息
 */
public class Password implements Serializable{

	private static final long serialVersionUID = 1L;
	// 会议主持人密码
	private String strChairman;
	// 会议Party密码
	private String strParticipant;

	public String getStrChairman() {
		return strChairman;
	}

	public void setStrChairman(String strChairman) {
		this.strChairman = strChairman;
	}

	public String getStrParticipant() {
		return strParticipant;
	}

	public void setStrParticipant(String strParticipant) {
		this.strParticipant = strParticipant;
	}

}
