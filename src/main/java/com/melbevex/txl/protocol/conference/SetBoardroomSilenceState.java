/*
 * Request bean through which a conference chair switches whole-room silence on or off. It carries
 * the operator ID, the conference ID string and a boolean operation flag, and adds no behaviour to
 * CommonReqResp.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

/*
 * 会议静音/解除静音-全员禁言开关-会议室(主席权限)
 */
public class SetBoardroomSilenceState extends CommonReqResp implements Serializable {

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
	 * 是否禁言
	 */
	private boolean operation;

	public SetBoardroomSilenceState() {
	}

	/**
	 * operation true asks for silence and false lifts it; the no-arg constructor leaves it false
	 * and both IDs null.
	 */
	public SetBoardroomSilenceState(String userId, String confererenceID,
			boolean operation) {
		super();
		this.userId = userId;
		this.confererenceID = confererenceID;
		this.operation = operation;
	}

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
