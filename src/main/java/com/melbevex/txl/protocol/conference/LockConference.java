/*
 * Request to lock or unlock a conference, extending CommonReqResp: the user's login name, the
 * conference id and a boolean operation. The empty constructor leaves both strings null and
 * operation false.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

/**
 * 锁定解锁会议类
 * 
 */
public class LockConference extends CommonReqResp implements Serializable{

	private static final long serialVersionUID = 1L;

	/** 用户登录名 */
	private String userId;

	/** 会议ID */
	private String confererenceID;
	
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

	public boolean getOperation() {
		return operation;
	}

	public void setOperation(boolean operation) {
		this.operation = operation;
	}

	/** 操作状态 */
	private boolean operation;

	/** 构造函数 */
	public LockConference(){
		
	}
	
	/** 构造函数 */
	public LockConference(String userId,String confererenceID,boolean operation){
		// Stores the three values as given, without checks, so a null id passes straight into the
		// request.
		this.userId = userId;
		this.confererenceID = confererenceID;
		this.operation = operation;
	}
	
}
