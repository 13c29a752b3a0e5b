/*
 * Extends the client media message with a msgId of at most 30 bytes and a 4-byte model, both
 * placed after the parent's managerId. Reads and writes of these two start at the parent's
 * computed length, so the parent fields must be decoded or set first.
 */
package com.melbevex.txl.protocol.message.im;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 图片消息
 *
 *
 */
public class ClientSendReqMediaImReq extends ClientSendMediaImReq {
	/**
	 * 客户端消息ID
	 */
	private String msgId;

	/**
	 * 消息接收模式
	 */
	private int model;

	public ClientSendReqMediaImReq() {
	}

	public ClientSendReqMediaImReq(int cmd) {
		super(cmd);
	}

	public int getData_Length() {
		int len = super.getData_Length();

		len += NetBits.getUnfixedStringLen(msgId, 30);
		len += 4;

		return len;
	}

	@Override
	public void readBody(byte[] data) {
		super.readBody(data);

		// The parent length is recomputed from the fields just decoded, which gives the byte where
		// msgId begins.
		OffSet offset = new OffSet(super.getData_Length());
		this.msgId = NetBits.getString_MaxLen(data, offset, 30, (byte) 0);
		this.model = NetBits.getInt(data, offset);
	}

	@Override
	public byte[] writeBody() {
		// Because getData_Length is overridden here, the parent's allocation already includes room
		// for msgId and model.
		byte[] data = super.writeBody();
		OffSet offset = new OffSet(super.getData_Length());

		NetBits.putString_MaxLen(data, offset, msgId, 30, (byte) 0);
		NetBits.putInt(data, offset, model);
		return data;
	}

	/**
	 * Builds a sample message and round-trips it through writeBody and readBody.
	 */
	public static void main(String[] args) {
		ClientSendReqMediaImReq i = new ClientSendReqMediaImReq();
		i.setCmd(101);
		i.setContent("2222222222222222222".getBytes());
		i.setConversationId("33333333333");
		i.setImgType("1");
		i.setManagerId(1000001);
		i.setModel(1);
		i.setMsgId("30000001");
		String[] s = { "11111" };
		i.setRecipientIds(s);
		i.setSecond((short) 11);
		i.setSeq(1);
		i.setToken(222);
		i.setType((byte) 0);
		byte[] phase = i.writeBody();
		i.readBody(phase);
	}

	public int getModel() {
		return model;
	}

	public void setModel(int model) {
		this.model = model;
	}

	public String getMsgId() {
		return msgId;
	}

	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

}
