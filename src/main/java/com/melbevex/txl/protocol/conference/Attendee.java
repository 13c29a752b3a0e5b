/*
 * Holds one conference member, subscriber or not, as a serializable bean: a display name, an
 * AddressEntry for the member's number, a default-mute flag and an invite result string. Every
 * field is read and written through plain getters and setters with no checks, so any reference may
 * be null.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

//-----------------------------------------------------------------------------
// 会议成员信息结构定义  MetaKey：
//         ConferenceSubscriber
//         ConferenceNonSubscriber
//-----------------------------------------------------------------------------

/**
 * 介绍:与会成员信息类(订户和非订户)
 */
public class Attendee implements Serializable{

	private static final long serialVersionUID = 1L;
	// 成员名称
	private String attendeeName;
	// 成员码号
	private AddressEntry addressEntry;
	// 本次会议是否默认静音（true：静音，false：不静音）
	private boolean isDefaultMute;
	
	// 邀请结果
	private String inviteState;

	// 会议角色
	private enum conferenceRole {
		// 主席
		chair,
		// 普通与会方
		general
	}

	public String getAttendeeName() {
		return attendeeName;
	}

	public void setAttendeeName(String attendeeName) {
		this.attendeeName = attendeeName;
	}


	public AddressEntry getAddressEntry() {
		return addressEntry;
	}

	public void setAddressEntry(AddressEntry addressEntry) {
		this.addressEntry = addressEntry;
	}

	/**
	 * Reads false until setDefaultMute is called, because the boolean field starts at the Java
	 * default.
	 */
	public boolean isDefaultMute() {
		return isDefaultMute;
	}

	public void setDefaultMute(boolean isDefaultMute) {
		this.isDefaultMute = isDefaultMute;
	}

	public String getInviteState() {
		return inviteState;
	}

	public void setInviteState(String inviteState) {
		this.inviteState = inviteState;
	}

}
