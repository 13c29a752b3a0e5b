/*
 * Request bean that switches conference recording on or off, identified by operator ID and
 * conference ID string. With only the implicit constructor, fields are set one by one and
 * operation starts false.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

/*
 * 会议录音
 */
public class SetRecord extends CommonReqResp implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 操作者ID
	 */
	private String userId;

	/**
	 * 会议ID
	 */
	private String confererenceID;

	/**
	 * 是否录音
	 */
	private boolean operation;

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

}
