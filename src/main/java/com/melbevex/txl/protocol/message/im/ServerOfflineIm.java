/*
 * One offline message entry inside a server batch: seq, type, senderId, a 12-byte sendTime,
 * counted recipient ids, an image type, a short and length-prefixed content. readBody decodes from
 * an OffSet the caller supplies and advances it, so entries can be parsed back to back from one
 * buffer. writeBody instead encodes into its own buffer starting at zero, for the caller to copy
 * in. getData_Length must stay in step with both methods; unlike the client message, the entry
 * carries no managerId.
 */
package com.melbevex.txl.protocol.message.im;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class ServerOfflineIm {
	private int seq;
	private byte type;
	private int senderId;
	private String sendTime;
	private short idCount;
	private String[] recipientIds;
	private String imgType;
	private short second;
	private int count;
	private byte[] content;

	public int getData_Length() {
		// 23 fixed bytes: seq (4), type (1), senderId (4), sendTime (12) and idCount (2).
		int len = 4 + 1 + 4 + 12 + 2;
		for (int i = 0; i < idCount; i++) {
			len += NetBits.getUnfixedStringLen(recipientIds[i], 20);
		}
		// imgType
		len += NetBits.getUnfixedStringLen(imgType, 5);
		// second (2), count (4) and the content itself; an entry with 10 content bytes adds 16
		// here.
		len += 2 + 4 + count;

		return len;

	}

	/**
	 * The offset is shared with the caller and is left just past the content on return.
	 */
	public void readBody(byte[] data, OffSet offset) {
		this.seq = NetBits.getInt(data, offset);
		this.type = NetBits.getByte(data, offset);
		this.senderId = NetBits.getInt(data, offset);
		this.sendTime = NetBits.getString(data, offset, 12);
		this.idCount = NetBits.getShort(data, offset);
		// Stops a negative count before it reaches the array allocation.
		if (idCount < 0) {
			throw new IllegalArgumentException("invalid recipient count: " + idCount);
		}
		this.recipientIds = new String[idCount];
		for (int i = 0; i < idCount; i++) {
			this.recipientIds[i] = NetBits.getString_MaxLen(data, offset, 20, (byte) 0);
		}
		this.imgType = NetBits.getString_MaxLen(data, offset, 5, (byte) 0);
		this.second = NetBits.getShort(data, offset);
		this.count = NetBits.getInt(data, offset);
		// The declared length cannot exceed the whole buffer, so a 100-byte buffer rejects a count
		// of 101.
		if (count < 0 || count > data.length) {
			throw new IllegalArgumentException("invalid content length: " + count);
		}
		this.content = NetBits.getBytes(data, offset, count);

	}

	public byte[] writeBody() {
		OffSet offset = new OffSet(0);
		// ServerReqOfflineIm overrides getData_Length, so for that subclass this allocation also
		// has room for its appended fields.
		byte[] data = new byte[getData_Length()];
		NetBits.putInt(data, offset, seq);
		NetBits.putByte(data, offset, type);
		NetBits.putInt(data, offset, senderId);
		NetBits.putString(data, offset, sendTime, 12);
		NetBits.putShort(data, offset, idCount);
		for (int i = 0; i < idCount; i++) {
			NetBits.putString_MaxLen(data, offset, recipientIds[i], 20, (byte) 0);
		}
		NetBits.putString_MaxLen(data, offset, imgType, 5, (byte) 0);
		NetBits.putShort(data, offset, second);
		NetBits.putInt(data, offset, count);
		NetBits.putBytes(data, offset, content, count);

		return data;
	}

	/**
	 * @return the seq
	 */
	public int getSeq() {
		return seq;
	}

	/**
	 * @param seq
	 *            the seq to set
	 */
	public void setSeq(int seq) {
		this.seq = seq;
	}

	/**
	 * @return the type
	 */
	public byte getType() {
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	public void setType(byte type) {
		this.type = type;
	}

	/**
	 * @return the recipientIds
	 */
	public String[] getRecipientIds() {
		return recipientIds;
	}

	/**
	 * @param recipientIds
	 *            the recipientIds to set
	 */
	public void setRecipientIds(String[] recipientIds) {
		// Keeps idCount equal to the array length, or 0 for null, so the codec loops match the
		// array.
		this.recipientIds = recipientIds;
		this.idCount = (short) (recipientIds == null ? 0 : recipientIds.length);
	}

	/**
	 * @return the imgType
	 */
	public String getImgType() {
		return imgType;
	}

	/**
	 * @param imgType
	 *            the imgType to set
	 */
	public void setImgType(String imgType) {
		this.imgType = imgType;
	}

	/**
	 * @return the second
	 */
	public short getSecond() {
		return second;
	}

	/**
	 * @param second
	 *            the second to set
	 */
	public void setSecond(short second) {
		this.second = second;
	}

	/**
	 * @return the content
	 */
	public byte[] getContent() {
		return content;
	}

	/**
	 * @param content
	 *            the content to set
	 */
	public void setContent(byte[] content) {
		// count follows content the same way, and is 0 for null.
		this.content = content;
		this.count = content == null ? 0 : content.length;
	}

	/**
	 * @return the senderId
	 */
	public int getSenderId() {
		return senderId;
	}

	/**
	 * @param senderId
	 *            the senderId to set
	 */
	public void setSenderId(int senderId) {
		this.senderId = senderId;
	}

	/**
	 * @return the sendTime
	 */
	public String getSendTime() {
		return sendTime;
	}

	/**
	 * @param sendTime
	 *            the sendTime to set
	 */
	public void setSendTime(String sendTime) {
		this.sendTime = sendTime;
	}

}
