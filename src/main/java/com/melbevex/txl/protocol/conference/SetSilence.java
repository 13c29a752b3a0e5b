/*
 * Request bean a chair uses to mute or unmute participants: operator ID, ConferenceKey, the
 * target's subscriber and call IDs, and a boolean operation. Per the field notes, a blank
 * subscriberID targets everyone, so whole-conference and single-participant muting share this one
 * message type.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

/*
 * 会议静音/解除静音-主席
 */
public class SetSilence extends CommonReqResp implements Serializable {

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
	 * 与会人的与会ID,(为空则全员静音)
	 */
	private String subscriberID;

	/**
	 * 与会人的通话ID
	 */
	private String callID;

	/**
	 * 是否远场静音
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

	public boolean getOperation() {
		return operation;
	}

	public void setOperation(boolean operation) {
		this.operation = operation;
	}

	/**
	 * Stores every argument unchanged; pass a blank subscriberID to address all participants.
	 */
	public SetSilence(String userId, ConferenceKey conferenceKey,
			String subscriberID, String callID, boolean operation) {
		super();
		this.userId = userId;
		this.conferenceKey = conferenceKey;
		this.subscriberID = subscriberID;
		this.callID = callID;
		this.operation = operation;
	}

	/**
	 * Leaves all references null and operation false, for callers that fill the fields afterwards.
	 */
	public SetSilence() {

	}

}
