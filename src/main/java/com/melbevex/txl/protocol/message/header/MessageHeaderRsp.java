/*
 * Response header whose body is one 2-byte status, decoded from offset 0 and encoded into a fresh
 * 2-byte array; toString adds the status to the base text.
 */
package com.melbevex.txl.protocol.message.header;

import com.melbevex.txl.protocol.message.MessageHeader;
import com.melbevex.txl.protocol.util.NetBits;

public class MessageHeaderRsp extends MessageHeader {
	
	private short status;

	public MessageHeaderRsp(short cmd) {
		super(cmd);
	}

	@Override
	protected void readBody(byte[] data) {
		status=NetBits.getShort(data, 0);
	}

	@Override
	protected byte[] writeBody() {
		byte[] body=new byte[2];
		NetBits.putShort(body, 0, status);
		return body;
	}

	public short getStatus() {
		return status;
	}

	public void setStatus(short status) {
		this.status = status;
	}
	
	@Override
	public String toString(){
		// Appended as status=<n>; after MessageHeader's own text, for example status=3; for a
		// status of 3.
		return super.toString()+"status="+status+";";
	}

	@Override
	public int getHeaderLength() {
		return 16;
	}

}
