/*
 * Holds one announcement and converts it to and from a byte layout: a fixed 14-byte issue time,
 * then issuer, title and content as variable strings capped at 100, 100 and 2000. List responses
 * use it as their element type. They call readBody with one OffSet shared across several records,
 * and they call getData_Length and writeBody to size and join the records. The field order in
 * readBody, writeBody and getData_Length must stay the same in all three, or sizes and offsets
 * stop matching.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

public class EntAnnouncement implements MessageConstant, Serializable{

	private static final long serialVersionUID = -8109818057329873272L;
	// 公告发布时间 14
	private String issuedTime;
	// 公告发布人  变长（<= 100）
	private String issuer;
	// 公告标题 变长（ <= 100）
	private String title;
	// 公告内容  变长（<= 2000）
	private String content;
	
	public EntAnnouncement() {
	}
	
	public EntAnnouncement(String issuedTime, String issuer, String title,
			String content) {
		super();
		this.issuedTime = issuedTime;
		this.issuer = issuer;
		this.title = title;
		this.content = content;
	}


	@Override
	public String toString(){
			StringBuffer strbuf = new StringBuffer();
			strbuf.append("(");
			strbuf.append("issuer=");strbuf.append(this.issuer); strbuf.append(";");
			strbuf.append("issuedTime=");strbuf.append(this.issuedTime); strbuf.append(";");
			strbuf.append("title=");strbuf.append(this.title); strbuf.append(";");
			strbuf.append("content=");strbuf.append(this.content); strbuf.append(";");
			strbuf.append(")");
			return strbuf.toString();
	}
	/**
	 * Exact encoded size of this record: 14 for the issue time plus each variable string's encoded
	 * length under its cap. writeBody allocates exactly this many bytes, so each term here must
	 * match one put call there.
	 */
	public int getData_Length() {
	 	int totallen = 14;
	 	totallen += NetBits.getUnfixedStringLen(issuer, 100);
	 	totallen += NetBits.getUnfixedStringLen(title, 100);
	 	totallen += NetBits.getUnfixedStringLen(content, 2000);
		return totallen; 
	}
	
	/**
	 * Moves the caller's OffSet past this record, so the next record in the same buffer starts
	 * where this one ends.
	 */
	public void readBody(byte[] srcBytes, OffSet offSet) {
		issuedTime = NetBits.getString(srcBytes, offSet, 14);
		issuer = NetBits.getString_MaxLen(srcBytes, offSet, 100, (byte)0x00);
		title = NetBits.getString_MaxLen(srcBytes, offSet, 100, (byte)0x00);
		content = NetBits.getString_MaxLen(srcBytes, offSet, 2000, (byte)0x00);
	}

	/**
	 * Builds a separate array that starts at offset 0; the enclosing response copies it into its
	 * own buffer.
	 */
	public byte[] writeBody() {
		OffSet offset = new OffSet(0);
 		byte[] dstBytes = new byte[getData_Length()];
		NetBits.putString(dstBytes, offset, issuedTime, 14);
		NetBits.putString_MaxLen(dstBytes, offset, issuer, 100, (byte)0x00);
		NetBits.putString_MaxLen(dstBytes, offset, title, 100, (byte)0x00);
		NetBits.putString_MaxLen(dstBytes, offset, content, 2000, (byte)0x00);
		return dstBytes;
	}
	public String getIssuedTime() {
		return issuedTime;
	}

	public void setIssuedTime(String issuedTime) {
		this.issuedTime = issuedTime;
	}

	public String getIssuer() {
		return issuer;
	}

	public void setIssuer(String issuer) {
		this.issuer = issuer;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
