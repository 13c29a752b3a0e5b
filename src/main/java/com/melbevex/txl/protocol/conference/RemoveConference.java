/*
 * Request bean for destroying a conference. It holds the acting user's ID and the ConferenceKey
 * that names the conference, on top of CommonReqResp. It has no logic, and the no-arg constructor
 * leaves both fields null for setters to fill.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

/*
 * 销毁会议
 */
public class RemoveConference extends CommonReqResp implements Serializable {

	private static final long serialVersionUID = 1L;

	private String userId;

	private ConferenceKey conferenceKey;

	public RemoveConference() {
	}

	public RemoveConference(String userId, ConferenceKey conferenceKey) {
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

}
