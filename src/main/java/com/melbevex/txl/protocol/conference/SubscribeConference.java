/*
 * Request bean subscribing a participant to conference notifications: who subscribes, which
 * conference by ConferenceKey, the delivery channel code, the destination address and an expiry
 * length. The channel decides what address must hold: SMS needs a phone number and email needs an
 * email address, while SIP may leave it empty.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

/*
 * 与会者订阅会议
 */
public class SubscribeConference extends CommonReqResp implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 与会者ID(必填)
	 */
	private String userId;

	/**
	 * 会议ID
	 */
	private ConferenceKey conferenceKey;

	/**
	 * 订阅类型：0—手机短信1—邮件2—SIP通知
	 */
	private String controlType;

	/**
	 * 订阅地址：当为手机短信时，需有手机号码。 为邮件时，需有Email地址。 为SIP通知时，可为空。
	 */
	private String address;

	/**
	 * 订阅超期时长
	 */
	private long expire;

	public SubscribeConference() {
	}

	/**
	 * controlType is not a parameter and stays null until setControlType is called, so set the
	 * channel separately before the request is used.
	 */
	public SubscribeConference(String userId, ConferenceKey conferenceKey,
			String address, long expire) {
		super();
		this.userId = userId;
		this.conferenceKey = conferenceKey;
		this.address = address;
		this.expire = expire;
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

	public String getControlType() {
		return controlType;
	}

	public void setControlType(String controlType) {
		this.controlType = controlType;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public long getExpire() {
		return expire;
	}

	public void setExpire(long expire) {
		this.expire = expire;
	}

}
