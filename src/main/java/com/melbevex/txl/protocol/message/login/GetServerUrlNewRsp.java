/*
 * Holds a list of Url entries plus a message-server token and a contact id, set and read only
 * through accessors. Its body methods report length 0, read nothing and return null, so none of
 * these fields reach the wire through this class.
 */
package com.melbevex.txl.protocol.message.login;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.message.tool.Url;

import java.util.List;

public class GetServerUrlNewRsp extends MessageBody{

	private List<Url> urlList;//返回的信息列表
	private int msgToken;//消息服务器验证令牌
	private int contactId;//通讯录ID

	@Override
	protected int getBody_Length() {
		return 0;
	}

	@Override
	protected void readBody(byte[] bodyBuf) {
		
	}

	@Override
	protected byte[] writeBody() {
		return null;
	}

	public List<Url> getUrlList() {
		return urlList;
	}

	public void setUrlList(List<Url> urlList) {
		this.urlList = urlList;
	}

	public int getContactId() {
		return contactId;
	}

	public void setContactId(int contactId) {
		this.contactId = contactId;
	}

	public int getMsgToken() {
		return msgToken;
	}

	public void setMsgToken(int msgToken) {
		this.msgToken = msgToken;
	}

}
