/*
 * Represents one group chat message encoded as a contiguous byte run: seq, type, senderId, a fixed
 * 14-character sendTime, a variable imgType, second, count, and count bytes of content. readBody
 * advances an OffSet owned by the caller, so a container can parse several messages back to back,
 * while writeBody returns a standalone array sized by getData_Length.
 */
package com.melbevex.txl.protocol.message.group;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.UnsupportedEncodingException;

public class GroupChatMsg {
	private int seq;
	/** 消息类型 **/
	private byte type;
	private int senderId;
	/** 发送时间YYYYMMDDhhmiss **/
	private String sendTime;
	/** 媒体类型，上限5个字节 **/
	private String imgType;
	/** 语音长度，只限于语音 **/
	private short second;
	/**
	 * Holds the byte length of content. writeBody copies exactly this many bytes from content, so
	 * it must not exceed content's length.
	 */
	private int count;
	/** 消息内容 **/
	private byte[] content;
	
	/**
	 * Sums the field widths: 4 seq + 1 type + 4 senderId + 14 sendTime + imgType's encoded width +
	 * 2 second + 4 count + content. For example, an imgType encoded in 4 bytes with a count of 10
	 * gives 43.
	 */
	public int getData_Length() {
		return 4 + 1+ 4 + 14 +  NetBits.getUnfixedStringLen(imgType, 5) + 2  + 4 + count;
	}
	
	/**
	 * Reads the fields in writeBody's order and leaves the offset just past content, ready for the
	 * next message in the same buffer.
	 */
	public void readBody(byte[] body,OffSet offset){
		seq = NetBits.getInt(body, offset);
		type = NetBits.getByte(body, offset);
		senderId = NetBits.getInt(body, offset);
		sendTime = NetBits.getString(body, offset, 14);
		imgType = NetBits.getString_MaxLen(body, offset, 5, (byte)0);
		second = NetBits.getShort(body, offset);
		count = NetBits.getInt(body, offset);
		content = new byte[count];
		content = NetBits.getBytes(body, offset, count);
	}
	
	public byte[] writeBody(){
		
		OffSet offset = new OffSet(0);
		
		// The size depends on imgType and count, so both must be final before writing.
		byte[] body = new byte[getData_Length()];
		
		NetBits.putInt(body, offset, this.seq);
		NetBits.putByte(body, offset, this.type);
		NetBits.putInt(body, offset, this.senderId);
		NetBits.putString(body, offset, this.sendTime, 14);
		NetBits.putString_MaxLen(body, offset, this.imgType, 5, (byte)0);
		NetBits.putShort(body, offset, this.second);
		NetBits.putInt(body, offset, this.count);
		NetBits.putBytes(body, offset, content, count);
		
		return body;
	}

	@Override
	public String toString() {
		
		StringBuffer buff = new StringBuffer();
		
		try{
		
		buff.append("seq[").append(seq).append("],");
		buff.append("type[").append(type).append("],");
		buff.append("senderId[").append(senderId).append("],");
		buff.append("sendTime[").append(sendTime).append("],");
		buff.append("imgType[").append(imgType).append("],");
		buff.append("second[").append(second).append("],");
		buff.append("count[").append(count).append("],");
		// Decodes content as GBK; if that charset is unsupported, the exception is swallowed and
		// the text ends after the count entry.
		buff.append("content[").append(new String(content,"GBK")).append("]");
		
		}
		catch(UnsupportedEncodingException e){}
		
		return buff.toString();
	}

	public int getSeq() {
		return seq;
	}

	public void setSeq(int seq) {
		this.seq = seq;
	}

	public byte getType() {
		return type;
	}

	public void setType(byte type) {
		this.type = type;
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
		// Keeps count equal to the new content length, or 0 for null.
		count = content==null?0:content.length;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		// Changes only count and leaves content as it was.
		this.count = count;
	}
}
