/*
 * Request bean for starting or stopping listening in on one participant: operator ID,
 * ConferenceKey, the participant's subscriber and call IDs, and an operation flag. Only the
 * implicit no-arg constructor exists, so every field is filled through setters.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

/*
 * 会议监听
 */
public class SetListenState extends CommonReqResp implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 操作者ID
	 */
	private String userId;

	/**
	 * 主席ID
	 */
	private ConferenceKey conferenceKey;

	/**
	 * 与会人的与会ID
	 */
	private String subscriberID;

	/**
	 * 与会人的通话ID
	 */
	private String callID;

	/**
	 * 是否监听
	 */
	private boolean operation;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public ConferenceKey getConferenceKey() {
		return conferenceKey;
	}

	public void setConferenceKey(ConferenceKey conferenceKey) {
		this.conferenceKey = conferenceKey;
	}

	public String getSubscriberID() {
		return subscriberID;
	}

	public void setSubscriberID(String subscriberID) {
		this.subscriberID = subscriberID;
	}

	public String getCallID() {
		return callID;
	}

	public void setCallID(String callID) {
		this.callID = callID;
	}

	/**
	 * Defaults to false until setOperation is called, so an untouched flag means not listening.
	 */
	public boolean getOperation() {
		return operation;
	}

	public void setOperation(boolean operation) {
		this.operation = operation;
	}

}
