/*
 * Snapshot of one participant's place in a conference. It records which conference, user and call,
 * the display name and free-text state, mute and token-ring flags, join and leave times, listen
 * eligibility and an in-conference index. Unlike the request beans it does not extend
 * CommonReqResp, so it is plain serializable data with getters and setters only.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

/**
 * 与会者 Subscriber
 */
public class Subscriber implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 与会对象 */
	private ConferenceKey conferenceKey;

	/** 与会人员 */
	private String subscriberID;

	/** 终端参会标识 */
	private String callID;

	/** 与会方显示名称 */
	private String subscribeName;

	/** 与会方状态(连接中-rinning.已同意.未接通..) */
	private String state;

	/** 是否静音 */
	private boolean isMute;

	/** 连接时间 */
	private long attendTime;

	/** 终端离开时间 */
	private long leftTime;

	/** 是否使用令牌环 */
	private boolean hasTokenRing;

	/** 是否还可以监听 */
	private boolean canListen;

	/** 会议内单独编号 */
	private String indexID;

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
	 * isMute and setMute expose the isMute field under the JavaBeans property name mute, not
	 * isMute.
	 */
	public boolean isMute() {
		return isMute;
	}

	public void setMute(boolean isMute) {
		this.isMute = isMute;
	}

	/**
	 * attendTime and leftTime are raw longs that start at 0; their unit is whatever the code
	 * filling them writes.
	 */
	public long getAttendTime() {
		return attendTime;
	}

	public void setAttendTime(long attendTime) {
		this.attendTime = attendTime;
	}

	public long getLeftTime() {
		return leftTime;
	}

	public void setLeftTime(long leftTime) {
		this.leftTime = leftTime;
	}

	/**
	 * The boolean flags use is-prefixed getters, which gives the bean properties hasTokenRing and
	 * canListen.
	 */
	public boolean isHasTokenRing() {
		return hasTokenRing;
	}

	public void setHasTokenRing(boolean hasTokenRing) {
		this.hasTokenRing = hasTokenRing;
	}

	public boolean isCanListen() {
		return canListen;
	}

	public void setCanListen(boolean canListen) {
		this.canListen = canListen;
	}

	public String getIndexID() {
		return indexID;
	}

	public void setIndexID(String indexID) {
		this.indexID = indexID;
	}

	public String getSubscribeName() {
		return subscribeName;
	}

	public void setSubscribeName(String subscribeName) {
		this.subscribeName = subscribeName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	/** 媒体能力 */
	private enum mediaAbility {
		/**
		 * These nested enums are private, so no code outside Subscriber can name their constants.
		 */
		Voice, Video, HDVideo, Data
	}

	/** 与会角色 */
	private enum conferenceRole {
		chair, general
	}

}
