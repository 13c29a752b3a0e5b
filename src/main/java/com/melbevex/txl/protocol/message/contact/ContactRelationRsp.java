/*
 * Holds a list of GroupContactRelation entries and a data version for a contact-relation response.
 * Its body hooks report zero length, read nothing and return null, so both values move only
 * through the accessors.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;

import java.util.ArrayList;
import java.util.List;

public class ContactRelationRsp extends MessageBody {

	/**
	 * 联系人亲密度关系列表 
	 */
	private List<GroupContactRelation> contactRelationList=new ArrayList<GroupContactRelation>();
	public long getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(long dataVersion) {
		this.dataVersion = dataVersion;
	}

	/**
	 * Returns the field itself, not a copy, so a caller that adds entries changes this response
	 * directly.
	 */
	public List<GroupContactRelation> getContactRelationList() {
		return contactRelationList;
	}

	public void setContactRelationList(
			List<GroupContactRelation> contactRelationList) {
		this.contactRelationList = contactRelationList;
	}

	/**
	 * 最大版本号 
	 */
	private long dataVersion;
	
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
