/*
 * Request header variant whose body is one 2-byte status, read from offset 0 of the body buffer
 * and written through NetBits; the cmd is handed to MessageHeader.
 */
package com.melbevex.txl.protocol.message.header;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.message.MessageHeader;
import com.melbevex.txl.protocol.util.NetBits;

public class MessageHeaderReq extends MessageHeader implements MessageConstant {
	
	private short status;
	
	public MessageHeaderReq(short cmd) {
		super(cmd);
	}

	@Override
	protected void readBody(byte[] data) {
		status=NetBits.getShort(data, 0);
	}

	@Override
	protected byte[] writeBody() {
		// Sized to exactly the one short that the body carries.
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
	
	/**
	 * A constant 16 bytes, whatever the status holds.
	 */
	public int getHeaderLength(){
		return 16;
	}
	

}
