/*
 * Encodes and decodes a fixed three-byte request body: one client-type byte followed by a two-byte
 * current skin version, read and written in that order starting at offset zero.
 */
package com.melbevex.txl.protocol.message.set;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class GetSkinVersionInfoReq extends MessageBody {

	private byte clientType;//客户端类型1，pc，2，手机
	private short skinVersion;// 当前皮肤版本信息

	@Override
	protected void readBody(byte[] buffer) {

		OffSet offset = new OffSet(0);
		this.clientType = NetBits.getByte(buffer, offset);// 客户端类型1，pc，2，手机
		this.skinVersion = NetBits.getShort(buffer, offset);// 当前皮肤版本信息
	}

	@Override
	protected byte[] writeBody() {

		// getBody_Length is the constant 3, so the buffer size never depends on the field values.
		byte[] buffer = new byte[this.getBody_Length()];
		OffSet offset = new OffSet(0);
		NetBits.putByte(buffer, offset, this.clientType);
		NetBits.putShort(buffer, offset, this.skinVersion);

		return buffer;
	}

	@Override
	public String toString() {

		StringBuffer bf = new StringBuffer();
		bf.append(getClass().getSimpleName() + "[");
		// toString prints the fields under the labels client and clientVersion rather than under
		// their field names.
		bf.append("client=").append(this.clientType).append(";");
		bf.append("clientVersion=").append(this.skinVersion).append(";");
		bf.append("]");
		return bf.toString();
	}

	// ===================set&get===================

	/**
	 * @return the clientType
	 */
	public byte getClientType() {
		return clientType;
	}

	/**
	 * @param clientType
	 *            the clientType to set
	 */
	public void setClientType(byte clientType) {
		this.clientType = clientType;
	}

	public short getSkinVersion() {
		return skinVersion;
	}

	/**
	 * 当前皮肤版本信息
	 * 
	 * @param skinVersion
	 *            the skinVersion to set
	 */
	public void setSkinVersion(short skinVersion) {
		this.skinVersion = skinVersion;
	}

	@Override
	protected int getBody_Length() {

		// 1 byte for clientType plus 2 for the short skinVersion; if a field is added, update
		// readBody and writeBody along with this value.
		return 1 + 2;
	}
}
