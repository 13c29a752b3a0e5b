/*
 * Fixed 16-byte frame header. It holds protocol ID and command ID (2 bytes each), total message
 * length and sequence ID (4 bytes each), a 2-byte block supplied by the subclass, and a 2-byte zip
 * flag, all written and read in that order through NetBits. Subclasses fill the 2-byte block
 * through writeBody and readBody. Message sets message_Length before calling writeObject, so the
 * length field reflects the header plus the processed body.
 */
package com.melbevex.txl.protocol.message;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.IOException;

/**
 * 消息头<br>
 * 
 */
public abstract class MessageHeader implements MessageConstant {

	/**
	 * 协议ID
	 */
	private short protocol_Id = 0;
	/**
	 * 消息ID
	 */
	private short command_Id = 0;

	/**
	 * 消息流水ID
	 */
	private int sequence_Id = 0;

	/**
	 * 压缩码长度
	 */
	private int zip_message_Length;
	/**
	 * 消息包长度
	 */
	private int message_Length = 0;
	/**
	 * 压缩
	 */
	private short zip;// 1 压缩 0不压

	/**
	 * A new header starts uncompressed and not marked as a response, with a fixed protocol_Id that
	 * readObject later overwrites from the wire.
	 */
	public MessageHeader(short CommandId) {
		this.zip_message_Length = 0;
		this.message_Length = 0;
		this.command_Id = CommandId;
		this.rspMessage = false;
		this.protocol_Id = (short) -23788;
		zip = 0;
	}

	/**
	 * 读取消息头
	 * 
	 * @param buffer
	 * @throws IOException
	 */
	public final void readObject(byte[] buffer) throws IOException {
		// Fields are read in exactly the order writeObject emits them, so changing one side alone
		// breaks the framing.
		OffSet os = new OffSet(0);
		this.protocol_Id = NetBits.getShort(buffer, os);
		this.command_Id = NetBits.getShort(buffer, os);
		this.message_Length = NetBits.getInt(buffer, os);
		sequence_Id = NetBits.getInt(buffer, os);

		// The two bytes at offsets 12 to 13 go to the subclass's readBody before the zip flag at
		// offsets 14 to 15 is read.
		byte[] bs = NetBits.getBytes(buffer, os, 2);

		readBody(bs);
		zip = NetBits.getShort(buffer, os);
	}

	/**
	 * 获得消息包头
	 * 
	 * @return byte[]
	 */
	public byte[] writeObject() {
		// The subclass block is expected to fill offsets 12 to 13 so that zip lands at offsets 14
		// to 15 of the 16-byte buffer.
		byte[] bs = writeBody();
		byte[] tmp = new byte[16];
		OffSet os = new OffSet(0);
		NetBits.putShort(tmp, os, this.protocol_Id);
		NetBits.putShort(tmp, os, this.command_Id);
		// Writes whatever length was last set; Message.writeObject sets it just before calling
		// this method.
		NetBits.putInt(tmp, os, this.message_Length);
		NetBits.putInt(tmp, os, this.sequence_Id);
		NetBits.putBytes(tmp, os, bs);
		NetBits.putShort(tmp, os, zip);
		return tmp;
	}

	/**
	 * 协议版本号 version
	 * 
	 * @return
	 */
	public short getProtocol_Id() {
		return protocol_Id;
	}

	/**
	 * 获得消息ID
	 * 
	 * @return short
	 */
	public short getCommand_Id() {
		return command_Id;
	}

	/**
	 * Method getSequence_Id.
	 * 
	 * @return int
	 */
	public int getSequence_Id() {
		return sequence_Id;
	}

	public int getZip_Message_Length() {
		return zip_message_Length;
	}

	public int getMessage_Length() {
		return message_Length;
	}

	public boolean IsZip() {
		// Only the value 1 counts as compressed; any other value read from the wire is treated as
		// uncompressed.
		return zip == 1;
	}

	/**
	 * @param message_Length
	 *            The message_Length to set.
	 */
	public void setMessage_Length(int message_Length) {
		this.message_Length = message_Length;
	}

	/**
	 * @param zip
	 *            The zip to set.
	 */
	public void setZip(short zip) {
		this.zip = zip;
	}

	/**
	 * @param sequence_Id
	 *            The sequence_Id to set.
	 */
	public void setSequence_Id(int sequence_Id) {

		this.sequence_Id = sequence_Id;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		// command_Id & 0xFFFF prints the short as unsigned hex, so (short)-1 shows as ffff rather
		// than ffffffff.
		return new StringBuffer().append("protocol_Id=")
				.append(protocol_Id).append(";").append("command_Id=")
				.append("0x").append(Integer.toHexString(command_Id & 0xFFFF))
				.append("(" + CommandKey.getCommadName(command_Id) + ")")
				.append(";")
				.append("zip_message_Length=").append("0x")
				.append(Integer.toHexString(zip_message_Length)).append(";")
				.append("sequence_Id=").append(sequence_Id).append(";")
				.append("zip=").append(zip).append(";")
				.append("message_Length=").append(message_Length).append(";")
				.toString();
	}

	/**
	 * Method writeBody.
	 * 
	 * @return byte[]
	 */
	protected abstract byte[] writeBody();

	protected abstract void readBody(byte[] bs);
	/**
	 * Not part of the 16 wire bytes; it is kept locally only and starts false.
	 */
	private boolean rspMessage = false;

	public boolean isRspMessage() {
		return rspMessage;
	}

	public void setRspMessage(boolean rspMessage) {
		this.rspMessage = rspMessage;
	}
	
	/**
	 * 返回消息头的长度。
	 * 
	 * @return int
	 */
	public int getHeaderLength() {
		// Matches the 16-byte buffer writeObject allocates; Message adds it to the body size to
		// size whole frames.
		return 16;
	}
}
