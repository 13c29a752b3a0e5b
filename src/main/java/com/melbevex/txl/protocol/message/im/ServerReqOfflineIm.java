/*
 * Offline entry that adds a msgId of at most 30 bytes and a 4-byte model after the parent's
 * content. On read it continues on the same shared OffSet; on write it fills the tail the parent
 * left, starting at the parent's length.
 */
package com.melbevex.txl.protocol.message.im;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class ServerReqOfflineIm extends ServerOfflineIm {
	/**
	 * 客户端消息ID
	 */
	private String msgId;
	/**
	 * 消息接收模式
	 */
	private int model;

	public int getData_Length() {
		int len = super.getData_Length();

		len += NetBits.getUnfixedStringLen(msgId, 30);
		len += 4;

		return len;

	}

	public void readBody(byte[] data, OffSet offset) {
		super.readBody(data, offset);
		this.msgId = NetBits.getString_MaxLen(data, offset, 30, (byte) 0);
		this.model = NetBits.getInt(data, offset);
	}

	public byte[] writeBody() {
		// The overridden getData_Length makes the parent allocate the full size and leave this
		// tail to fill.
		byte[] data = super.writeBody();
		OffSet offset = new OffSet(super.getData_Length());
		NetBits.putString_MaxLen(data, offset, msgId, 30, (byte) 0);
		NetBits.putInt(data, offset, model);
		return data;
	}

	/**
	 * @return the msgId
	 */
	public String getMsgId() {
		return msgId;
	}

	/**
	 * @param msgId
	 *            the msgId to set
	 */
	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

	/**
	 * @return the model
	 */
	public int getModel() {
		return model;
	}

	/**
	 * @param model
	 *            the model to set
	 */
	public void setModel(int model) {
		this.model = model;
	}

}
