/*
 * Request body holding one 14-byte begin-time string. writeBody allocates the 14 bytes from
 * getBody_Length, and readBody reads the same width from offset 0.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class EntAnnouncementReq  extends MessageBody{
	 //开始时间  14
	private String beginTime;

	public EntAnnouncementReq() {
	}
	
	
	@Override
	protected void readBody(byte[] srcBytes) {
		OffSet offSet = new OffSet(0);
		beginTime = NetBits.getString(srcBytes, offSet, 14);
		
	}


	@Override
	protected byte[] writeBody() {
		byte[] dstBytes = new byte[getBody_Length()];
		OffSet offset = new OffSet(0);
		NetBits.putString(dstBytes, offset, beginTime, 14);
		return dstBytes;
	}
	
	@Override
 public String toString(){
 		StringBuffer strbuf = new StringBuffer();
 		strbuf.append(this.getClass().getSimpleName() + "[");
 		strbuf.append("beginTime=");	strbuf.append(this.beginTime); strbuf.append(";");
 		strbuf.append("]");
 		return strbuf.toString();
 	}

	public String getBeginTime() {
		return beginTime;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}


	/**
	 * Must equal the width passed to putString and getString, or the allocated array and the
	 * written field disagree in size.
	 */
	@Override
	protected int getBody_Length() {
		return 14;
	}
	
	
}
