/*
 * Extends the 24-byte server-info response with six more ints, one WAP server address and port
 * plus two standby address and port pairs, for a 48-byte body. readBody lets the parent decode the
 * first 24 bytes and then continues from offset 24. writeBody copies the parent's bytes into a
 * larger buffer and writes its own fields after them. super.getBody_Length() marks the boundary in
 * both methods, so the parent's layout must keep a fixed size for the two parts to line up.
 */
package com.melbevex.txl.protocol.message.login;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class GetServerUrlRsp extends GetMsgServerInfoRsp{
	private int wapServerIp;//WAP服务器IP 
	private int wapServerPort;//WAP服务器端口
	private int standbyIp1;//备用IP1
	private int standbyPort1;//备用端口1
	private int standbyIp2;//备用IP2
	private int standbyPort2;//备用端口2
	
	@Override
	protected int getBody_Length() {
		return super.getBody_Length() + 24;
	}

	@Override
	protected void readBody(byte[] bodyBuf) {
		super.readBody(bodyBuf);
		// Starts where the parent's fields end, at byte 24; the overridden getBody_Length() would
		// give 48 here and point past the data.
		OffSet offSet = new OffSet(super.getBody_Length());
		wapServerIp = NetBits.getInt(bodyBuf, offSet);
		wapServerPort = NetBits.getInt(bodyBuf, offSet);
		standbyIp1 = NetBits.getInt(bodyBuf, offSet);
		standbyPort1 = NetBits.getInt(bodyBuf, offSet);
		standbyIp2 = NetBits.getInt(bodyBuf, offSet);
		standbyPort2 = NetBits.getInt(bodyBuf, offSet);
	}

	@Override
	protected byte[] writeBody() {
		byte[] superBuf = super.writeBody();
		// getBody_Length() resolves to the overridden 48, so the buffer holds the parent's 24
		// bytes followed by room for the six new ints.
		byte[] bodyBuf = new byte[getBody_Length()];
		System.arraycopy(superBuf, 0, bodyBuf, 0, superBuf.length);
		OffSet offSet = new OffSet(super.getBody_Length());
		NetBits.putInt(bodyBuf, offSet, wapServerIp);
		NetBits.putInt(bodyBuf, offSet, wapServerPort);
		NetBits.putInt(bodyBuf, offSet, standbyIp1);
		NetBits.putInt(bodyBuf, offSet, standbyPort1);
		NetBits.putInt(bodyBuf, offSet, standbyIp2);
		NetBits.putInt(bodyBuf, offSet, standbyPort2);
		return bodyBuf;
	}

	public int getWapServerIp() {
		return wapServerIp;
	}

	public void setWapServerIp(int wapServerIp) {
		this.wapServerIp = wapServerIp;
	}

	public int getWapServerPort() {
		return wapServerPort;
	}

	public void setWapServerPort(int wapServerPort) {
		this.wapServerPort = wapServerPort;
	}

	public int getStandbyIp1() {
		return standbyIp1;
	}

	public void setStandbyIp1(int standbyIp1) {
		this.standbyIp1 = standbyIp1;
	}

	public int getStandbyPort1() {
		return standbyPort1;
	}

	public void setStandbyPort1(int standbyPort1) {
		this.standbyPort1 = standbyPort1;
	}

	public int getStandbyIp2() {
		return standbyIp2;
	}

	public void setStandbyIp2(int standbyIp2) {
		this.standbyIp2 = standbyIp2;
	}

	public int getStandbyPort2() {
		return standbyPort2;
	}

	public void setStandbyPort2(int standbyPort2) {
		this.standbyPort2 = standbyPort2;
	}
}
