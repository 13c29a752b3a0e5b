/*
 * Request to extend a conference, extending CommonReqResp: the user account, the conference id and
 * the extra length in minutes. The empty constructor leaves the strings null and length 0.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

/**
 * 延长会议类
 */
public class ProlongConference extends CommonReqResp implements Serializable{

	private static final long serialVersionUID = 1L;

	/** 用户登录账户 */
	private String userId;

	/** 会议ID */
	private String confererenceID;
	
	/** 延长时间，单位，分钟 */
	private long length;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getConfererenceID() {
		return confererenceID;
	}

	public void setConfererenceID(String confererenceID) {
		this.confererenceID = confererenceID;
	}

	public long getLength() {
		return length;
	}

	public void setLength(long length) {
		this.length = length;
	}

	/** 构造函数 */
	public ProlongConference(String userId,String confererenceID,long length){
		// length is taken in minutes, so 30 asks for half an hour more; no check here stops a zero
		// or negative value.
		this.userId = userId;
		this.confererenceID = confererenceID;
		this.length = length;
	}
	
	/** 构造函数 */
	public ProlongConference(){
		
	}
}
