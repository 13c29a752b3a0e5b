/*
 * Holds the data version for a contact-relation request. Its body hooks report a length of zero,
 * read nothing and return null from writeBody, so dataVersion never reaches the bytes through this
 * class.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;

public class ContactRelationReq extends MessageBody {

	/**
	 * 最近一次获取到的最大版本号
	 */
	private long dataVersion;
	 
	public long getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(long dataVersion) {
		this.dataVersion = dataVersion;
	}
	
	/**
	 * 处理消息体方法，获取消息体长度
	 */
	protected int getBody_Length() {
		return 0;	}

	/**
	 * 处理消息体方法，读消息体
	 */
	protected void readBody(byte[] msgBodyBuf) {
		
	}

	/**
	 * 处理消息体方法，写消息体
	 */
	protected byte[] writeBody() {
		return null;
	}

	public String toString() {
		return new StringBuffer()
				.toString();		
	}

}
