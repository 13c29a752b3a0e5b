/*
 * Encodes and decodes a body made of a long followed by a URL string limited to 250. Both readBody
 * and writeBody move one OffSet forward from zero. The order long-then-string is therefore the
 * byte layout, and both sides must keep it.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class CommDownRsp extends MessageBody {

	private long dataVersion;
	
	private String downUrl;

	
	
	@Override
	protected int getBody_Length() {
		// The 8 bytes are the long dataVersion. The rest is the size NetBits reports for downUrl
		// under the 250 limit, and writeBody allocates exactly this many bytes.
		return 8+NetBits.getUnfixedStringLen(downUrl, 250) ;
	}

	/**
	 * @return the dataVersion
	 */
	public long getDataVersion() {
		return dataVersion;
	}

	/**
	 * @param dataVersion the dataVersion to set
	 */
	public void setDataVersion(long dataVersion) {
		this.dataVersion = dataVersion;
	}

	@Override
	protected void readBody(byte[] msgBodyBuf) {
		OffSet offSet=new OffSet(0);
		this.dataVersion=NetBits.getLong(msgBodyBuf, offSet);
		this.downUrl=NetBits.getString_MaxLen(msgBodyBuf, offSet, 250, (byte)0);
	}
 
	@Override
	protected byte[] writeBody() {
		byte[] msgBodyBuf=new byte[getBody_Length()];
		OffSet offSet=new OffSet(0);
		//业务版本号
		NetBits.putLong(msgBodyBuf, offSet, this.dataVersion);
		NetBits.putString_MaxLen(msgBodyBuf, offSet, downUrl,250, (byte)0);
		 
		return msgBodyBuf;
	}

	@Override
	public String toString() {
		return new StringBuffer()
				.append(this.getClass().getSimpleName()+ "[")
				.append("dataVersion=" 	+ dataVersion			+ ";")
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
