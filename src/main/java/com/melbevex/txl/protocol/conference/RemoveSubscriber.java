/*
 * Request bean for a participant leaving a conference. It identifies the participant, the call and
 * the conference as plain strings rather than through a ConferenceKey, and everything beyond
 * storage comes from CommonReqResp.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

/*
 * 与会者离开会议
 */
public class RemoveSubscriber extends CommonReqResp implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 与会者ID(必填)
	 */
	private String userId;

	/**
	 * 呼叫ID
	 */
	private String callID;

	/**
	 * 会议ID(必填)
	 */
	private String conferenceID;

	public RemoveSubscriber() {
	}

	/**
	 * Stores the three IDs exactly as given, so callers must supply userId and conferenceID
	 * themselves.
	 */
	public RemoveSubscriber(String userId, String callID, String conferenceID) {
		super();
		this.userId = userId;
		this.callID = callID;
		this.conferenceID = conferenceID;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCallID() {
		return callID;
	}

	public void setCallID(String callID) {
		this.callID = callID;
	}

	public String getConferenceID() {
		return conferenceID;
	}

	public void setConferenceID(String conferenceID) {
		this.conferenceID = conferenceID;
	}

}
