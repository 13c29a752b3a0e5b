/*
 * Encodes and decodes a client media message body: three ints, a 32-byte conversation id, a type
 * byte, a counted list of recipient ids, an image type, a short, a length-prefixed content block
 * and a trailing managerId. getData_Length sizes the buffer, writeBody fills it field by field
 * with a moving OffSet, and readBody walks the same order, so the three methods must change
 * together. idCount and count are not set directly; setRecipientIds and setContent derive them
 * from the arrays.
 */
package com.melbevex.txl.protocol.message.im;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * 图片消息
 *
 *
 */
public class ClientSendMediaImReq implements MediaMessage {

	private int cmd;
	private int seq;
	private int token;
	private String conversationId;//会话ID
	private byte type;
	/**
	 * Comes from setRecipientIds or from the wire, and bounds the recipient loops in all three
	 * codec methods.
	 */
	private short idCount;
	private String[] recipientIds;
	private String imgType;
	private short second;
	/**
	 * Byte length of content; writeBody copies exactly this many bytes.
	 */
	private int count;
	private byte[] content;
	private int managerId;

	public ClientSendMediaImReq() {
	}

	public ClientSendMediaImReq(int cmd) {
		this.cmd = cmd;
	}

	/**
	 * Masks each byte with 0xFF so negative bytes print as unsigned values, pads single digits
	 * with 0 and uppercases, so -1 gives FF and 10 gives 0A; output is space-separated with no
	 * newline.
	 */
	public static void printHexString(byte[] b) {
		for (int i = 0; i < b.length; i++) {
			String hex = Integer.toHexString(b[i] & 0xFF);
			if (hex.length() == 1) {
				hex = '0' + hex;
			}
			System.out.print(hex.toUpperCase() + " ");
		}
	}

	public int getData_Length() {
		// 47 fixed bytes: cmd, seq and token (4 each), conversationId (32), type (1) and idCount
		// (2).
		int len = 4 + 4 + 4 + 32 + 1 + 2;
		for (int i = 0; i < idCount; i++) {
			len += NetBits.getUnfixedStringLen(recipientIds[i], 20);
		}
		// imgType
		len += NetBits.getUnfixedStringLen(imgType, 5);
		// second (2), count (4), the content bytes and managerId (4); with a 19-byte content this
		// adds 29.
		len += 2 + 4 + count + 4;
		return len;

	}

	/**
	 * Round-trips an int 15 and a byte 2 through a 5-byte buffer, printing the bytes as hex before
	 * reading them back.
	 */
	public static void main(String[] args) {
		byte[] ss = new byte[5];
		OffSet offset = new OffSet(0);
		NetBits.putInt(ss, offset, 15);
		NetBits.putByte(ss, offset, (byte) 2);
		printHexString(ss);
		offset = new OffSet(0);
		int i = NetBits.getInt(ss, offset);
		byte b = NetBits.getByte(ss, offset);
	}

	@Override
	public void readBody(byte[] data) {
		OffSet offset = new OffSet(0);
		this.cmd = NetBits.getInt(data, offset);
		this.seq = NetBits.getInt(data, offset);
		this.token = NetBits.getInt(data, offset);
		this.conversationId = NetBits.getString(data, offset, 32);
		this.type = NetBits.getByte(data, offset);
		this.idCount = NetBits.getShort(data, offset);
		// Rejects a negative count before it is used as an array size.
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
		// Bounds the declared content length by the whole buffer before any bytes are copied.
		if (count < 0 || count > data.length) {
			throw new IllegalArgumentException("invalid content length: " + count);
		}
		this.content = NetBits.getBytes(data, offset, count);

		// Any exception from reading managerId is swallowed, so a body that ends after content
		// still decodes and managerId keeps its prior value.
		try {
			this.managerId = NetBits.getInt(data, offset);
		} catch (Exception e) {
		}

	}

	@Override
	public byte[] writeBody() {
		OffSet offset = new OffSet(0);
		// ClientSendReqMediaImReq overrides getData_Length, so when this runs for that subclass
		// the buffer also has room for the fields it appends after managerId.
		byte[] data = new byte[getData_Length()];
		NetBits.putInt(data, offset, cmd);
		NetBits.putInt(data, offset, seq);
		NetBits.putInt(data, offset, token);
		NetBits.putString(data, offset, conversationId, 32);
		NetBits.putByte(data, offset, type);
		NetBits.putShort(data, offset, idCount);
		for (int i = 0; i < idCount; i++) {
			NetBits.putString_MaxLen(data, offset, recipientIds[i], 20, (byte) 0);
		}
		NetBits.putString_MaxLen(data, offset, imgType, 5, (byte) 0);
		NetBits.putShort(data, offset, second);
		NetBits.putInt(data, offset, count);
		NetBits.putBytes(data, offset, content, count);
		NetBits.putInt(data, offset, managerId);

		return data;
	}

	/**
	 * @return the cmd
	 */
	public int getCmd() {
		return cmd;
	}

	/**
	 * @param cmd
	 *            the cmd to set
	 */
	public void setCmd(int cmd) {
		this.cmd = cmd;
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
	 * @return the token
	 */
	public int getToken() {
		return token;
	}

	/**
	 * @param token
	 *            the token to set
	 */
	public void setToken(int token) {
		this.token = token;
	}

	/**
	 * @return the conversationId
	 */
	public String getConversationId() {
		return conversationId;
	}

	/**
	 * @param conversationId
	 *            the conversationId to set
	 */
	public void setConversationId(String conversationId) {
		this.conversationId = conversationId;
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
		this.content = content;
		this.count = content == null ? 0 : content.length;
	}

	/**
	 * @return the managerId
	 */
	public int getManagerId() {
		return managerId;
	}

	/**
	 * @param managerId
	 *            the managerId to set
	 */
	public void setManagerId(int managerId) {
		this.managerId = managerId;
	}

}
