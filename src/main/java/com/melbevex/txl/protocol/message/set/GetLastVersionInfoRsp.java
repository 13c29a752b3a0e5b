/*
 * Carries the reply to a latest-version query, using the same body layout as the auto-update
 * response: a packed two-byte version, a fixed eight-byte time, a four-byte size, then url and
 * desc strings capped at 255 and 400 bytes. readBody and writeBody share one field order through a
 * single OffSet, and getBody_Length must agree with what writeBody emits. getVersion formats the
 * packed version with zero padding for display.
 */
package com.melbevex.txl.protocol.message.set;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class GetLastVersionInfoRsp extends MessageBody {

	private short clientVersion;// 二进制版本号，见私有逻辑
	private String distributeTime;// 固定8字节
	private int size;// 升级文件大小
	private String url;// 最大255
	private String desc;// 最大400

	@Override
	protected void readBody(byte[] buffer) {

		// Reading starts at zero and each NetBits call advances the shared offset, so the field
		// order here must match writeBody exactly.
		OffSet offset = new OffSet(0);
		this.clientVersion = NetBits.getShort(buffer, offset);
		this.distributeTime = NetBits.getString(buffer, offset, 8);
		this.size = NetBits.getInt(buffer, offset);
		this.url = NetBits.getString_MaxLen(buffer, offset, 255, (byte) 0x00);
		this.desc = NetBits.getString_MaxLen(buffer, offset, 400, (byte) 0x00);
		return;
	}
	
	/**
	 * 获取版本号，次版本和编译序号为1~9时补0
	 * 
	 * @return
	 */
	public String getVersion() {
		short clientVersion = this.clientVersion;
		// Minor comes from bits 8-11 and the compiled number from the low 8 bits; major is taken
		// inline from bits 12-15 in the return expression.
		int clientMinorVer = (clientVersion >>> 8) & 0x00F;
		int clientCompiledNo = clientVersion & 0x000FF;
		// Only values 1 to 9 get a leading zero, so 0 and values of 10 or more print unchanged:
		// 0x1305 gives "V 1.03.05", 0x130C gives "V 1.03.12" and 0x1000 gives "V 1.0.0".
		return "V " + ((clientVersion >>> 12) & 0x00F) + "." +(clientMinorVer > 0 && clientMinorVer < 10 ? "0" + clientMinorVer : clientMinorVer)+ "." + (clientCompiledNo > 0 && clientCompiledNo < 10 ? "0" + clientCompiledNo : clientCompiledNo );
	}

	@Override
	protected byte[] writeBody() {

		// The buffer is allocated from getBody_Length before writing, so any field added to the
		// puts below must also be counted there.
		byte[] buffer = new byte[this.getBody_Length()];
		OffSet offset = new OffSet(0);
		NetBits.putShort(buffer, offset, clientVersion);
		NetBits.putString(buffer, offset, this.distributeTime,8);
		NetBits.putInt(buffer, offset, this.size);
		NetBits.putString_MaxLen(buffer, offset, this.url, 255, (byte) 0x00);
		NetBits.putString_MaxLen(buffer, offset, this.desc, 400, (byte) 0x00);
		return buffer;
	}

	@Override
	public String toString() {

		StringBuffer bf = new StringBuffer();
		bf.append(getClass().getSimpleName() + "[");
		bf.append("clientVersion=").append(this.clientVersion).append(";");
		bf.append("distributeTime=").append(this.distributeTime).append(";");
		bf.append("size=").append(this.size).append(";");
		bf.append("url=").append(this.url).append(";");
		bf.append("desc=").append(this.desc).append(";");
		bf.append("]");
		return bf.toString();
	}

	@Override
	protected int getBody_Length() {

		// 4 bytes for size, 8 for distributeTime and 2 for clientVersion, plus the variable
		// lengths of url and desc under the same caps that writeBody uses.
		return 4 + 8 + 2 + NetBits.getUnfixedStringLen(this.url, 255) + NetBits.getUnfixedStringLen(this.desc, 400);
	}

	/**
	 * 获取 二进制版本号，见私有逻辑
	 * 
	 * 
	 * @return clientVersion
	 */
	public short getClientVersion() {
		return clientVersion;
	}

	/**
	 * 设置 二进制版本号，见私有逻辑
	 * 
	 * 
	 * @param clientVersion要设置的
	 *            二进制版本号，见私有逻辑
	 */
	public void setClientVersion(short clientVersion) {
		this.clientVersion = clientVersion;
	}

	/**
	 * @return the distributeTime
	 */
	public String getDistributeTime() {
		return distributeTime;
	}

	/**
	 * @param distributeTime the distributeTime to set
	 */
	public void setDistributeTime(String distributeTime) {
		this.distributeTime = distributeTime;
	}

	/**
	 * 获取 升级文件大小
	 * 
	 * 
	 * @return size
	 */
	public int getSize() {
		return size;
	}

	/**
	 * 设置 升级文件大小
	 * 
	 * 
	 * @param size要设置的
	 *            升级文件大小
	 */
	public void setSize(int size) {
		this.size = size;
	}

	/**
	 * 获取 最大255
	 * 
	 * 
	 * @return url
	 */
	public String getUrl() {
		return url;
	}

	/**
	 * 设置 最大255
	 * 
	 * 
	 * @param url要设置的
	 *            最大255
	 */
	public void setUrl(String url) {
		// The 255-byte cap is applied only when writeBody hands this value to NetBits, and
		// getBody_Length measures it under the same cap.
		this.url = url;
	}

	/**
	 * 获取 最大400
	 * 
	 * 
	 * @return desc
	 */
	public String getDesc() {
		return desc;
	}

	/**
	 * 设置 最大400
	 * 
	 * 
	 * @param desc要设置的
	 *            最大400
	 */
	public void setDesc(String desc) {
		this.desc = desc;
	}
}
