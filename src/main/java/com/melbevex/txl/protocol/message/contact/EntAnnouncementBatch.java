/*
 * Encodes one announcement in the same way as the plain announcement record, but with a 4-byte int
 * id in front and a 1-byte priority at the end. It is the element type of the batch response list.
 * Records are read one after another from a single buffer through a shared OffSet. They are
 * written as separate arrays that the response joins. Both directions use the order id, issue
 * time, issuer, title, content, priority.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

public class EntAnnouncementBatch implements MessageConstant ,Serializable{
	private static final long serialVersionUID = -8109818057329873272L;
	private int id;
	//公告发布时间 14
	private String issuedTime;
	//公告发布人  变长（<= 100）
	private String issuer;
	//公告标题 变长（ <= 100）
	private String title;
	// 公告内容  变长（<= 2000）
	private String content;
	// 公告优先级 n_byte 1
	private byte priority;

	@Override
	public String toString(){
			StringBuffer strbuf = new StringBuffer();
			strbuf.append("(");
			strbuf.append("id=");strbuf.append(this.id); strbuf.append(";");
			strbuf.append("issuer=");strbuf.append(this.issuer); strbuf.append(";");
			strbuf.append("issuedTime=");strbuf.append(this.issuedTime); strbuf.append(";");
			strbuf.append("title=");strbuf.append(this.title); strbuf.append(";");
			strbuf.append("content=");strbuf.append(this.content); strbuf.append(";");
			strbuf.append("priority=");strbuf.append(this.priority); strbuf.append(";");
			strbuf.append(")");
			return strbuf.toString();
	}
	/**
	 * 18 + 1 is the fixed part: 4 bytes for the id, 14 for the issue time and 1 for the priority.
	 * The three variable strings add their encoded lengths, so if each encodes to 10 bytes the
	 * record is 19 + 30 = 49.
	 */
	public int getData_Length() {
	 	int totallen = 18 + 1;
	 	totallen += NetBits.getUnfixedStringLen(issuer, 100);
	 	totallen += NetBits.getUnfixedStringLen(title, 100);
	 	totallen += NetBits.getUnfixedStringLen(content, 2000);
		return totallen; 
	}
	
	/**
	 * Reads the fields in the order writeBody puts them. The OffSet is left just after priority,
	 * where the next record in the buffer begins.
	 */
	public void readBody(byte[] srcBytes, OffSet offSet) {
		id = NetBits.getInt(srcBytes, offSet);
		issuedTime = NetBits.getString(srcBytes, offSet, 14);
		issuer = NetBits.getString_MaxLen(srcBytes, offSet, 100, (byte)0x00);
		title = NetBits.getString_MaxLen(srcBytes, offSet, 100, (byte)0x00);
		content = NetBits.getString_MaxLen(srcBytes, offSet, 2000, (byte)0x00);
		priority = NetBits.getByte(srcBytes, offSet);

	}

	/**
	 * The array is sized by getData_Length, so a field added here also needs its size added there.
	 */
	public byte[] writeBody() {
		OffSet offset = new OffSet(0);
 		byte[] dstBytes = new byte[getData_Length()];
		NetBits.putInt(dstBytes, offset, id);
		NetBits.putString(dstBytes, offset, issuedTime, 14);
		NetBits.putString_MaxLen(dstBytes, offset, issuer, 100, (byte)0x00);
		NetBits.putString_MaxLen(dstBytes, offset, title, 100, (byte)0x00);
		NetBits.putString_MaxLen(dstBytes, offset, content, 2000, (byte)0x00);
		NetBits.putByte(dstBytes, offset, priority);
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
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public byte getPriority() {
		return priority;
	}
	public void setPriority(byte priority) {
		this.priority = priority;
	}

}
