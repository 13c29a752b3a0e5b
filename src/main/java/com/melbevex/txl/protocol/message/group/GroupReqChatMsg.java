/*
 * Group chat message that appends two fields after the GroupChatMsg encoding: msgId, up to 30
 * characters, and a 4-byte model; id exists only in memory and is never encoded.
 */
package com.melbevex.txl.protocol.message.group;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class GroupReqChatMsg extends GroupChatMsg {
	private String msgId;
	private int model;
	private Object id;
	
	@Override
	public int getData_Length() {
		return super.getData_Length() + NetBits.getUnfixedStringLen(msgId, 30) + 4;
	}
	
	@Override
	public void readBody(byte[] body,OffSet offset){
		super.readBody(body, offset);	
		msgId = NetBits.getString_MaxLen(body, offset, 30, (byte)0);
		model = NetBits.getInt(body, offset);
	}
	
	@Override
	public byte[] writeBody(){
		// getData_Length is overridden, so the parent's writeBody already allocates room for the
		// extra fields. Writing then resumes at the parent's own length, right after its fields.
		byte[] body = super.writeBody();		
		OffSet offset = new OffSet(super.getData_Length());		
		NetBits.putString_MaxLen(body, offset, msgId, 30, (byte)0);
		NetBits.putInt(body, offset, model);		
		return body;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	public int getModel() {
		return model;
	}

	public void setModel(int model) {
		this.model = model;
	}

	public Object getId() {
		return id;
	}

	public void setId(Object id) {
		this.id = id;
	}
}
