/*
 * Carries one URL string as a message body: writeBody encodes it with NetBits under a limit of
 * 250, and readBody decodes it from offset zero of the received buffer. The length method, the
 * writer and the reader all pass the same 250 limit, so the allocated buffer matches what is
 * written.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class CommDownOnlyRsp extends MessageBody {

	private String downUrl;

	
	
	@Override
	protected int getBody_Length() {
		return NetBits.getUnfixedStringLen(downUrl, 250) ;
	}
 
 
	@Override
	protected void readBody(byte[] msgBodyBuf) {
		OffSet offSet=new OffSet(0);
		 
		this.downUrl=NetBits.getString_MaxLen(msgBodyBuf, offSet, 250, (byte)0);
	}
 
	@Override
	protected byte[] writeBody() {
		// The buffer is sized by getBody_Length, so that method and the put call below must agree
		// on the string limit.
		byte[] msgBodyBuf=new byte[getBody_Length()];
		OffSet offSet=new OffSet(0);
		NetBits.putString_MaxLen(msgBodyBuf, offSet, downUrl,250, (byte)0);
		 
		return msgBodyBuf;
	}

	@Override
	public String toString() {
		return new StringBuffer()
				.append(this.getClass().getSimpleName()+ "[")
				.append("downUrl=" 	+ downUrl			+ ";")
				.append("]")
				.toString();
	}



	/**
	 * @return the downUrl
	 */
	public String getDownUrl() {
		return downUrl;
	}



	/**
	 * @param downUrl the downUrl to set
	 */
	public void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	 

}
