/*
 * Encodes and decodes one media instant-message packet as a flat byte array, using NetBits with
 * one OffSet cursor that each get or put call moves forward. writeBody sizes its buffer with
 * getData_Length and then writes the fields in the same order readBody reads them. The layout, the
 * length sum and both methods must therefore change together. The recipient id array and the
 * content bytes each have a count field, idCount and count, which the setters keep in step with
 * their arrays. ServerSendReqMediaImReq adds fields after this layout and uses getData_Length to
 * find where it ends.
 */
package com.melbevex.txl.protocol.message.im;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class ServerSendMediaImReq implements MediaMessage {

	private int cmd;
	private int seq;
	private String conversationId;
	private byte type;
	/**
	 * Number of recipient ids, sent as a short ahead of them. setRecipientIds derives it by a cast
	 * to short, so it is exact only up to 32767 entries.
	 */
	private short idCount;
	private String[] recipientIds;
	private String imgType;
	private short second;
	/**
	 * Byte length of content, sent as an int ahead of the bytes. readBody uses it to decide how
	 * many bytes to take before managerId.
	 */
	private int count;
	private byte[] content;
	private int senderId;
	private String sendTime;
	private int managerId;

	public ServerSendMediaImReq() {

	}

	public ServerSendMediaImReq(int cmd) {
		this.cmd = cmd;
	}

	public int getData_Length() {
		// The fixed part is 59 bytes: cmd, seq, the 32-byte conversation id, type, senderId, the
		// 12-byte send time and idCount. Then come 6 bytes for second and count, the content
		// bytes, and 4 for managerId. For example, 100 content bytes give 169 before the recipient
		// ids and imgType are added.
		int len = (4 + 4 + 32 + 1 + 4 + 12 + 2) + (2 + 4) + +count + 4;
		// Loops over idCount, not recipientIds.length, so an idCount larger than the array throws
		// here and in writeBody.
		for (int i = 0; i < this.idCount; i++) {
			len += NetBits.getUnfixedStringLen(this.recipientIds[i],
					20);
		}
		len += NetBits.getUnfixedStringLen(this.imgType,
				5);
		return len;

	}

	@Override
	public void readBody(byte[] bytes) {
		OffSet offSet = new OffSet(0);
		this.cmd = NetBits.getInt(bytes, offSet);
		this.seq = NetBits.getInt(bytes, offSet);
		this.conversationId = NetBits.getString(bytes, offSet,
				32);
		this.type = NetBits.getByte(bytes, offSet);
		this.senderId = NetBits.getInt(bytes, offSet);
		this.sendTime = NetBits.getString(bytes, offSet, 12);
		this.idCount = NetBits.getShort(bytes, offSet);
		// The array is sized from the count just read, so the recipient ids must follow idCount
		// directly in the stream.
		this.recipientIds = new String[this.idCount];
		for (int i = 0; i < this.idCount; i++) {
			this.recipientIds[i] = NetBits.getString_MaxLen(bytes, offSet,
					20, (byte) 0);
		}
		this.imgType = NetBits.getString_MaxLen(bytes, offSet,
				5, (byte) 0);
		this.second = NetBits.getShort(bytes, offSet);
		this.count = NetBits.getInt(bytes, offSet);
		this.content = new byte[this.count];
		// Takes exactly count bytes, which leaves the offset at the start of managerId.
		this.content = NetBits.getBytes(bytes, offSet, this.count);
		this.managerId = NetBits.getInt(bytes, offSet);

	}

	@Override
	public byte[] writeBody() {
		OffSet offSet = new OffSet(0);
		// The buffer size comes from the overridable getData_Length, so a subclass that reports a
		// larger length also gets a larger buffer here.
		byte[] bytes = new byte[this.getData_Length()];
		NetBits.putInt(bytes, offSet, this.cmd);
		NetBits.putInt(bytes, offSet, this.seq);
		NetBits.putString(bytes, offSet, this.conversationId,
				32);
		NetBits.putByte(bytes, offSet, this.type);
		NetBits.putInt(bytes, offSet, this.senderId);
		NetBits.putString(bytes, offSet, this.sendTime, 12);
		NetBits.putShort(bytes, offSet, this.idCount);
		for (int i = 0; i < this.idCount; i++) {
			NetBits.putString_MaxLen(bytes, offSet, this.recipientIds[i],
					20, (byte) 0);
		}
		NetBits.putString_MaxLen(bytes, offSet, this.imgType,
				5, (byte) 0);
		NetBits.putShort(bytes, offSet, this.second);
		NetBits.putInt(bytes, offSet, this.count);
		// Writes count bytes of content. setContent sets count to content.length, or to zero for
		// null.
		NetBits.putBytes(bytes, offSet, this.content, this.count);
		NetBits.putInt(bytes, offSet, this.managerId);
		return bytes;

	}

	
	public int getCmd() {
		return cmd;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public String getConversationId() {
		return conversationId;
	}

	public void setConversationId(String conversationId) {
		this.conversationId = conversationId;
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
	}

	public String[] getRecipientIds() {
		return recipientIds;
	}

	public void setRecipientIds(String[] recipientIds) {
		this.recipientIds = recipientIds;
		// Keeps idCount in step with the array; null becomes zero recipients.
		this.idCount = (short) (recipientIds == null ? 0 : recipientIds.length);
	}

	public String getImgType() {
		return imgType;
	}

	public void setImgType(String imgType) {
		this.imgType = imgType;
	}

	public short getSecond() {
		return second;
	}

	public void setSecond(short second) {
		this.second = second;
	}

	public byte[] getContent() {
		return content;
	}

	public void setContent(byte[] content) {
		this.content = content;
		this.count = content == null ? 0 : content.length;
	}

	public int getSenderId() {
		return senderId;
	}

	public void setSenderId(int senderId) {
		this.senderId = senderId;
	}

	public String getSendTime() {
		return sendTime;
	}

	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

	public int getManagerId() {
		return managerId;
	}

	public void setManagerId(int managerId) {
		this.managerId = managerId;
	}

}
