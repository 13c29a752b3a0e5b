/*
 * Carries a feedback message with the suggestion text and phone type and version, turning them
 * into a byte body and back. The three strings are read and written in the same order with the
 * same max lengths, 1000, 30 and 30.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class SuggestionFeedbackReq extends MessageBody {
	private String suggestion;// 意见
	private String phoneType;// 手机类型
	private String phoneVersion;// 手机版本

	/**
	 * Must agree with writeBody, which allocates exactly this many bytes.
	 */
	protected int getBody_Length() {
		int len = 0;
		len += NetBits.getUnfixedStringLen(this.suggestion, 1000);
		len += NetBits.getUnfixedStringLen(this.phoneType, 30);
		len += NetBits.getUnfixedStringLen(this.phoneVersion, 30);
		return len;
	}

	/**
	 * Starts at offset 0 of dt, so dt must hold only this body.
	 */
	protected void readBody(byte[] dt) {
		OffSet os = new OffSet(0);
		this.suggestion = NetBits.getString_MaxLen(dt, os, 1000, (byte) 0x00);
		this.phoneType = NetBits.getString_MaxLen(dt, os, 30, (byte) 0x00);
		this.phoneVersion = NetBits.getString_MaxLen(dt, os, 30, (byte) 0x00);
	}

	protected byte[] writeBody() {
		// The buffer has no spare room, so the limits here must stay equal to those in
		// getBody_Length.
		byte[] output = new byte[this.getBody_Length()];
		OffSet os = new OffSet(0);
		NetBits.putString_MaxLen(output, os, this.suggestion, 1000, (byte) 0x00);
		NetBits.putString_MaxLen(output, os, this.phoneType, 30, (byte) 0x00);
		NetBits.putString_MaxLen(output, os, this.phoneVersion, 30, (byte) 0x00);
		return output;
	}

	public String toString() {
		StringBuffer sbf = new StringBuffer();
		sbf.append("(");
		sbf.append("suggestion=").append(this.suggestion).append(";");
		sbf.append("phoneType=").append(this.phoneType).append(";");
		sbf.append("phoneVersion=").append(this.phoneVersion).append(";");
		sbf.append(")");
		return sbf.toString();
	}

	public String getSuggestion() {
		return suggestion;
	}

	public void setSuggestion(String suggestion) {
		this.suggestion = suggestion;
	}

	public String getPhoneType() {
		return phoneType;
	}

	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}

	public String getPhoneVersion() {
		return phoneVersion;
	}

	public void setPhoneVersion(String phoneVersion) {
		this.phoneVersion = phoneVersion;
	}

}
