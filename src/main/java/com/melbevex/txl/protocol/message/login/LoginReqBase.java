/*
 * Shared head of the login requests: a fixed 30-byte block holding an 8-byte encryption factor, a
 * version byte, a client byte, a client version short, a status short and a 16-byte password
 * digest. Subclasses pass their body array to readBaseBody and writeBaseBody, then put their own
 * fields from getBase_Length onward. The packed ver and clientVersion values are kept in step with
 * their split parts. Reading or setting a packed value splits it with analyzeField, and writing or
 * getting it rebuilds it with buildField first.
 */
package com.melbevex.txl.protocol.message.login;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.MD5;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;


public abstract class LoginReqBase extends MessageBody{
	protected long encryptFactor;
	private String password;
	protected byte ver;
	protected byte   client;
	protected short  clientVersion;
	protected short  status;
	
	private int protocolMajorVer;
	private int protocolMinorVer;
	
	private int clientMajorVer;
	private int clientMinorVer;
	private int clientCompiledNo;
	
	

	protected void readBaseBody(byte[] value) {
		// Reading starts at byte 0, so the base block must lead the array: the 14 bytes of numbers
		// come first, then the 16 digest bytes.
		OffSet offset = new OffSet(0);
		encryptFactor = NetBits.getLong(value, offset);
		
		this.ver           = NetBits.getByte(value, offset);
		this.client        = NetBits.getByte(value, offset);
		this.clientVersion = NetBits.getShort(value, offset);
		this.status        = NetBits.getShort(value, offset);
		
		// The digest is stored as hex text in password, so after a read this field holds the
		// received digest, not a plain password.
		this.password      = NetBits.toHEXStringNoSpace(NetBits.getBytes(value, offset, 16));
		
		
		// Splits the freshly read packed values so the major, minor and compiled-number getters
		// match them.
		analyzeField();
	}
	
	
	protected byte[] writeBaseBody(byte[] value) {
		// Rebuilds ver and clientVersion from the split parts before writing, so values set
		// through the part setters reach the wire.
		buildField();
		
		
		OffSet offset = new OffSet(0);
		
		NetBits.putLong(value, offset, getEncryptFactor());
		
		NetBits.putByte (value, offset, this.ver);
		NetBits.putByte (value, offset, this.client);
		NetBits.putShort(value, offset, this.clientVersion);
		NetBits.putShort(value, offset, this.status);
		
		
		// The password text is hashed here into the 16 bytes that complete the 30-byte block, so
		// value must be at least 30 bytes long.
		MD5 md5 = new MD5();
		byte[] ascii = NetBits.toBytes(getPassword());
		NetBits.putBytes(value, offset, md5.getMD5ofBytes(ascii, ascii.length));
		
		return value;
	}
	
	/**
	 * Gives the base fields as text for the subclasses' toString; the password is always printed
	 * as asterisks and the encryption factor in hex.
	 */
	public String toBaseString() {
		return new StringBuffer()
			
			.append("ver=")
			.append(this.ver)
			.append(";")
			.append("clientVersion=")
			.append(this.clientVersion)
			.append(";")
			.append("client=")
			.append(this.client)
			.append(";")
			.append("status=")
			.append(this.status)
			.append(";")
			.append("encryptFactor=")
			.append("0x")
			.append(NetBits.longToHexString(getEncryptFactor()))
			.append(";")
			.append("password=")
			.append("******")
			.append(";")
			
			
			.toString();
	}
	
	
	
	private void analyzeField() {
		byte ver = this.ver;
		// Example: ver 0x21 gives protocol major 2 and minor 1.
		this.protocolMajorVer = ((ver >>> 4) & 0x0f);
		this.protocolMinorVer = (ver & 0x0f);
		
		short clientVersion = this.clientVersion;
		// clientVersion 0x1203 splits into major 1 (top 4 bits), minor 2 (next 4 bits) and
		// compiled number 3 (low 8 bits); the masks drop the sign bits that widening the short
		// brings in.
		clientMajorVer = ((clientVersion >>> 12) & 0x0f);
		clientMinorVer = ((clientVersion >>> 8)  & 0x0f)  ;
		this.clientCompiledNo = (clientVersion  & 0xff);
	}
	
	private void buildField() {
		// Reverse of analyzeField: major 2 and minor 1 give (2<<4)+1 = 0x21. The parts must fit
		// their widths of 4, 4 and 8 bits, because a larger value is added into the neighbouring
		// bits.
		ver = (byte) ((this.protocolMajorVer << 4) + this.protocolMinorVer);
		
		clientVersion = (short)((this.clientMajorVer << 12) + (this.clientMinorVer << 8) + this.clientCompiledNo);
	}
	
	
	
	public short getClientVersion() {
		// Rebuilds first, so the result reflects any part set since the last set or read of the
		// packed value.
		buildField();
		return clientVersion;
	}
	public void setClientVersion(short clientVersion) {
		this.clientVersion = clientVersion;
		analyzeField();
	}
	public short getStatus() {
		return status;
	}
	public void setStatus(short status) {
		this.status = status;
	}
	public byte getVer() {
		buildField();
		return ver;
	}
	public void setVer(byte ver) {
		this.ver = ver;
		analyzeField();
	}
	public byte getClient() {
		return client;
	}
	public void setClient(byte client) {
		this.client = client;
	}


	public long getEncryptFactor() {
		return encryptFactor;
	}
	public void setEncryptFactor(long encryptFactor) {
		this.encryptFactor = encryptFactor;
	}
	
	/**
	 * Returns the same field as getPassword; it holds digest hex only after readBaseBody.
	 */
	public String getPasswordMD5() {
		return this.password;
	}	
	
	public String getPassword() {
		return password;
	}
	public void setPassword(String password) {
		this.password = password;
	}
	
	
	
	protected int getBase_Length() {
		// 8 bytes of encryption factor, 16 bytes of digest and 6 bytes of ver, client,
		// clientVersion and status, matching the order in readBaseBody and writeBaseBody.
		return 8 + 16+6;
	}
	
	public int getProtocolMajorVer() {
		return protocolMajorVer;
	}
	/**
	 * Changes only the part. getVer and writes pick it up, but a later setVer or read replaces it.
	 */
	public void setProtocolMajorVer(int protocolMajorVer) {
		this.protocolMajorVer = protocolMajorVer;
	}
	public int getProtocolMinorVer() {
		return protocolMinorVer;
	}
	public void setProtocolMinorVer(int protocolMinorVer) {
		this.protocolMinorVer = protocolMinorVer;
	}
	public int getClientMajorVer() {
		return clientMajorVer;
	}
	public void setClientMajorVer(int clientMajorVer) {
		this.clientMajorVer = clientMajorVer;
	}
	public int getClientMinorVer() {
		return clientMinorVer;
	}
	public void setClientMinorVer(int clientMinorVer) {
		this.clientMinorVer = clientMinorVer;
	}
	public int getClientCompiledNo() {
		return clientCompiledNo;
	}
	public void setClientCompiledNo(int clientCompiledNo) {
		this.clientCompiledNo = clientCompiledNo;
	}
	
	
	

}
