/*
 * Encodes a fixed 24-byte response made of six 4-byte ints: the message server address, port and
 * token, the contact id, then the file server address and port. readBody and writeBody walk the
 * fields in the same order through one OffSet, so reordering or adding a field means changing both
 * methods and getBody_Length together. GetServerUrlRsp extends this layout by appending its own
 * fields after these 24 bytes.
 */
package com.melbevex.txl.protocol.message.login;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class GetMsgServerInfoRsp extends MessageBody{
	private int msgIp;//消息服务器IP
	private int msgPort;//消息服务器端口
	private int msgToken;//消息服务器验证令牌
	private int contactId;//通讯录ID
	private int fileIp;//文件服务器IP
	private int filePort;//文件服务器端口
	
	@Override
	protected int getBody_Length() {
		// Six ints at 4 bytes each give 24, and subclasses use this value as the offset where
		// their own fields start.
		return 24;
	}
	
	@Override
	protected void readBody(byte[] bodyBuf) {
		OffSet offSet = new OffSet(0);
		msgIp = NetBits.getInt(bodyBuf, offSet);
		msgPort = NetBits.getInt(bodyBuf, offSet);
		// The token is a plain int on the wire and is read third, at byte offset 8.
		msgToken = NetBits.getInt(bodyBuf, offSet);
		contactId = NetBits.getInt(bodyBuf, offSet);
		fileIp = NetBits.getInt(bodyBuf, offSet);
		filePort = NetBits.getInt(bodyBuf, offSet);
	}

	@Override
	protected byte[] writeBody() {
		byte[] bodyBuf = new byte[getBody_Length()];
		OffSet offSet = new OffSet(0);
		NetBits.putInt(bodyBuf, offSet, msgIp);
		NetBits.putInt(bodyBuf, offSet, msgPort);
		NetBits.putInt(bodyBuf, offSet, msgToken);
		NetBits.putInt(bodyBuf, offSet, contactId);
		NetBits.putInt(bodyBuf, offSet, fileIp);
		NetBits.putInt(bodyBuf, offSet, filePort);
		
		return bodyBuf;
	}

	public int getMsgIp() {
		return msgIp;
	}

	public void setMsgIp(int msgIp) {
		this.msgIp = msgIp;
	}

	public int getMsgPort() {
		return msgPort;
	}

	public void setMsgPort(int msgPort) {
		this.msgPort = msgPort;
	}

	public int getMsgToken() {
		return msgToken;
	}

	public void setMsgToken(int msgToken) {
		this.msgToken = msgToken;
	}

	public int getContactId() {
		return contactId;
	}

	public void setContactId(int contactId) {
		this.contactId = contactId;
	}

	public int getFileIp() {
		return fileIp;
	}

	public void setFileIp(int fileIp) {
		this.fileIp = fileIp;
	}

	public int getFilePort() {
		return filePort;
	}

	public void setFilePort(int filePort) {
		this.filePort = filePort;
	}
}
