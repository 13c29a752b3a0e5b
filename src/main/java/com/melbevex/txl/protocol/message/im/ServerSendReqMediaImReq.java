/*
 * Extends the media message by adding a message id, limited to 30, and an int model after every
 * field the parent encodes.
 */
package com.melbevex.txl.protocol.message.im;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class ServerSendReqMediaImReq extends ServerSendMediaImReq {
	
	private String msgId;
	private int model;

	public ServerSendReqMediaImReq() {
		
	}
	
	public ServerSendReqMediaImReq(int cmd) {
		super(cmd);
	}
	
	
	@Override
	public int getData_Length(){
		return super.getData_Length() + NetBits.getUnfixedStringLen(this.msgId, 30) + (4);
	}
	
	@Override
	public void readBody(byte[] bytes) {
		super.readBody(bytes);
		// super.readBody must run first. The parent's length depends on the ids, imgType and
		// content it has just parsed, and that length is the offset where msgId begins.
		OffSet offSet = new OffSet(super.getData_Length());
		this.msgId = NetBits.getString_MaxLen(bytes, offSet, 30, (byte) 0);
		this.model = NetBits.getInt(bytes, offSet);
	}
	
	@Override
	public byte[] writeBody() {
		// The parent allocates with the overridden getData_Length, so this buffer already has room
		// for msgId and model after the parent's fields.
		byte[] bytes = super.writeBody();
		OffSet offSet = new OffSet(super.getData_Length());
		NetBits.putString_MaxLen(bytes, offSet, msgId, 30, (byte) 0);
		NetBits.putInt(bytes, offSet, model);
		return bytes;
	}
	
	
	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public String getMsgId() {
		return msgId;
	}

	public int getModel() {
		return model;
	}

	public void setModel(int model) {
		this.model = model;
	}

	

}
