/*
 * Encodes one announcement together with its status and two ids: a fixed 14-byte issue time, then
 * six variable strings in the order issuer, title, content, status, noticeId, recordId, capped at
 * 100, 100, 2000, 10, 20 and 20. It is the element type of both lists in the status response.
 * Records are parsed one after another from one buffer through a shared OffSet. Each record writes
 * itself into its own array, which the response appends. readBody, writeBody and getData_Length
 * must list the fields in the same order with the same caps.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

public class EntAnnouncementStatust implements MessageConstant, Serializable{

	private static final long serialVersionUID = 1L;
	// 公告发布时间 14
	private String issuedTime;
	// 公告发布人  变长（<= 100）
	private String issuer;
	// 公告标题 变长（ <= 100）
	private String title;
	// 公告内容  变长（<= 2000）
	private String content;
	// 状态 变长（<= 10）
	private String status;
	// 企业公告ID 变长（<= 20）
	private String noticeId;
	// 变长（<= 20）
	private String recordId;
	
	public EntAnnouncementStatust() {
	}
	
	public EntAnnouncementStatust(String issuedTime, String issuer,
			String title, String content, String status, String noticeId,
			String recordId) {
		super();
		this.issuedTime = issuedTime;
		this.issuer = issuer;
		this.title = title;
		this.content = content;
		this.status = status;
		this.noticeId = noticeId;
		this.recordId = recordId;
	}



	@Override
	public String toString(){
			StringBuffer strbuf = new StringBuffer();
			strbuf.append("(");
			strbuf.append("issuer=");strbuf.append(this.issuer); strbuf.append(";");
			strbuf.append("issuedTime=");strbuf.append(this.issuedTime); strbuf.append(";");
			strbuf.append("title=");strbuf.append(this.title); strbuf.append(";");
			strbuf.append("content=");strbuf.append(this.content); strbuf.append(";");
			strbuf.append("status=");strbuf.append(this.status); strbuf.append(";");
			strbuf.append("noticeId=");strbuf.append(this.noticeId); strbuf.append(";");
			strbuf.append("recordId=");strbuf.append(this.recordId); strbuf.append(";");
			strbuf.append(")");
			return strbuf.toString();
	}
	/**
	 * Sum of the fixed 14 and the six capped string lengths. If every string encodes to 5 bytes
	 * the record is 14 + 6 × 5 = 44. writeBody allocates exactly this many bytes.
	 */
	public int getData_Length() {
	 	int totallen = 14;
	 	totallen += NetBits.getUnfixedStringLen(issuer, 100);
	 	totallen += NetBits.getUnfixedStringLen(title, 100);
	 	totallen += NetBits.getUnfixedStringLen(content, 2000);
	 	totallen += NetBits.getUnfixedStringLen(status, 10);
	 	totallen += NetBits.getUnfixedStringLen(noticeId, 20);
	 	totallen += NetBits.getUnfixedStringLen(recordId, 20);
		return totallen; 
	}
	
	/**
	 * The OffSet ends just after recordId, so the caller can read the next record straight away.
	 */
	public void readBody(byte[] srcBytes, OffSet offSet) {
		issuedTime = NetBits.getString(srcBytes, offSet, 14);
		issuer = NetBits.getString_MaxLen(srcBytes, offSet, 100, (byte)0x00);
		title = NetBits.getString_MaxLen(srcBytes, offSet, 100, (byte)0x00);
		content = NetBits.getString_MaxLen(srcBytes, offSet, 2000, (byte)0x00);
		status = NetBits.getString_MaxLen(srcBytes, offSet, 10, (byte)0x00);
		noticeId = NetBits.getString_MaxLen(srcBytes, offSet, 20, (byte)0x00);
		recordId = NetBits.getString_MaxLen(srcBytes, offSet, 20, (byte)0x00);
	}

	/**
	 * Writes from offset 0 into a fresh array of getData_Length bytes, in the same order that
	 * readBody reads.
	 */
	public byte[] writeBody() {
		OffSet offset = new OffSet(0);
 		byte[] dstBytes = new byte[getData_Length()];
		NetBits.putString(dstBytes, offset, issuedTime, 14);
		NetBits.putString_MaxLen(dstBytes, offset, issuer, 100, (byte)0x00);
		NetBits.putString_MaxLen(dstBytes, offset, title, 100, (byte)0x00);
		NetBits.putString_MaxLen(dstBytes, offset, content, 2000, (byte)0x00);
		NetBits.putString_MaxLen(dstBytes, offset, status, 10, (byte)0x00);
		NetBits.putString_MaxLen(dstBytes, offset, noticeId, 20, (byte)0x00);
		NetBits.putString_MaxLen(dstBytes, offset, recordId, 20, (byte)0x00);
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getNoticeId() {
		return noticeId;
	}

	public void setNoticeId(String noticeId) {
		this.noticeId = noticeId;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

}
