/*
 * Request body of three fixed-width strings: a 20-byte notice id, a 14-byte read time and a
 * 20-byte record id, 54 bytes in total. Reading and writing both start at offset 0 and must keep
 * this order. getBody_Length supplies the size that writeBody allocates.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class EntAnnouncementChangeReq extends MessageBody {
	 //企业公告ID 20
private String noticeId;
	 // 阅读时间 14
private String readTime;
	 // 20
private String recordId;
public EntAnnouncementChangeReq() {
}

	@Override
	protected void readBody(byte[] srcBytes) {
	OffSet offSet = new OffSet(0);
	noticeId = NetBits.getString(srcBytes, offSet, 20);
	readTime = NetBits.getString(srcBytes, offSet, 14);
	recordId = NetBits.getString(srcBytes, offSet, 20);
	}

	/**
	 * The fields start at offsets 0, 20 and 34, which matches the 54 bytes from getBody_Length.
	 */
	@Override
	protected byte[] writeBody() {
OffSet offset = new OffSet(0);
byte[] dstBytes = new byte[getBody_Length()];
NetBits.putString(dstBytes, offset, noticeId, 20);
NetBits.putString(dstBytes, offset, readTime, 14);
NetBits.putString(dstBytes, offset, recordId, 20);
return dstBytes;
}
 	
	  @Override
 public String toString(){
 		StringBuffer strbuf = new StringBuffer();
 		strbuf.append(this.getClass().getSimpleName() + "[");
 		strbuf.append("noticeId=");	strbuf.append(this.noticeId); strbuf.append(";");
 		strbuf.append("readTime=");	strbuf.append(this.readTime); strbuf.append(";");
 		strbuf.append("recordId=");	strbuf.append(this.recordId); strbuf.append(";");
 		strbuf.append("]");
 		return strbuf.toString();
 	}

	public String getNoticeId() {
		return noticeId;
	}

	public void setNoticeId(String noticeId) {
		this.noticeId = noticeId;
	}

	public String getReadTime() {
		return readTime;
	}

	public void setReadTime(String readTime) {
		this.readTime = readTime;
	}

	public String getRecordId() {
		return recordId;
	}

	public void setRecordId(String recordId) {
		this.recordId = recordId;
	}

	/**
	 * 20 + 14 + 20 = 54, one term for each putString in writeBody, in the same order.
	 */
	@Override
	protected int getBody_Length() {
		int totallen = 20 + 14 + 20;
		return totallen; 
	}

 
}
