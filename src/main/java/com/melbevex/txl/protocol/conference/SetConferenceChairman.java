/*
 * Request bean for setting a conference's chair: the operator's ID, the ConferenceKey naming the
 * conference, and a call ID, on top of CommonReqResp.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

/*
 * 设置会议主席
 */
public class SetConferenceChairman extends CommonReqResp implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 操作者ID
	 */
	private String userId;

	private ConferenceKey conferenceKey;

	/**
	 * Only setCallID assigns this field; neither constructor does, so it stays null unless set.
	 */
	private String callID;

	public SetConferenceChairman() {
	}

	public SetConferenceChairman(String userId, ConferenceKey conferenceKey) {
		super();
		this.userId = userId;
		this.conferenceKey = conferenceKey;
	}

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

	public String getCallID() {
		return callID;
	}

	public void setCallID(String callID) {
		this.callID = callID;
	}

}
