/*
 * Request for a conference recording that names the user id and the ConferenceKey of the
 * conference, and extends CommonReqResp. The two-argument constructor stores both references as
 * given, and the empty one leaves them null for later setters.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

/**
 * 会议录音文件下载类
 */
public class ConferenceRecordFile extends CommonReqResp implements Serializable{

	private static final long serialVersionUID = 1L;

	/** 点播录音文件的UserID */
	private String userId;
	/** 会议id */
	private ConferenceKey conferenceKey;
	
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

	public ConferenceRecordFile(){
		
	}
	
	public ConferenceRecordFile(String userId,ConferenceKey conferenceKey){
		this.userId = userId;
		this.conferenceKey = conferenceKey;
	}
}
