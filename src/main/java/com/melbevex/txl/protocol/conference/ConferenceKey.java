/*
 * Pairs a conference id string with a numeric sub-conference id to name one conference record;
 * ConferenceInfo and ConferenceRecordFile hold it as their conference key. The no-argument
 * constructor leaves the id null and the sub-id 0.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

// 用途：唯一标识一个会议记录。

public class ConferenceKey implements Serializable{

	private static final long serialVersionUID = 1L;
	// 子会议标识
	private long subConferenceID;

	public ConferenceKey(){
		
	}
	
	public ConferenceKey(String conferenceID,long subConferenceID){
		this.conferenceID = conferenceID;
		this.subConferenceID = subConferenceID;
	}
	
	public long getSubConferenceID() {
		return subConferenceID;
	}

	public void setSubConferenceID(long subConferenceID) {
		this.subConferenceID = subConferenceID;
	}


	public String getConferenceID() {
		return conferenceID;
	}

	public void setConferenceID(String conferenceID) {
		this.conferenceID = conferenceID;
	}


	// 会议标识
	private String conferenceID;

}
