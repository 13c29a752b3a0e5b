/*
 * Response body with a single boolean result. The result is read with NetBits.getBoolean and
 * written with putBoolean at offset 0, into an array sized by getBody_Length.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class EntAnnouncementChangeRsp extends MessageBody {
	 // true = 成功。 false = 失败
	private boolean result;
	public EntAnnouncementChangeRsp() {
	}

	@Override
	protected void readBody(byte[] srcBytes) {
		OffSet offSet = new OffSet(0);
		result = NetBits.getBoolean(srcBytes, offSet);
	}
	@Override
	protected byte[] writeBody() {
		OffSet offset = new OffSet(0);
		byte[] dstBytes = new byte[getBody_Length()];
		NetBits.putBoolean(dstBytes, offset, result);
		return dstBytes;
	}
 	
	  @Override
 public String toString(){
 		StringBuffer strbuf = new StringBuffer();
 		strbuf.append(this.getClass().getSimpleName() + "[");
 		strbuf.append("result=");	strbuf.append(this.result); strbuf.append(";");
 		strbuf.append("]");
 		return strbuf.toString();
 	}

	public boolean isResult() {
		return result;
	}

	public void setResult(boolean result) {
		this.result = result;
	}

	/**
	 * Fixed array size that writeBody allocates. readBody takes the result from offset 0 whatever
	 * this returns.
	 */
	@Override
	protected int getBody_Length() {
		return 5;
	}

 
}
