/*
 * Heartbeat response body of exactly 12 bytes: a 4-byte cmd followed by an 8-byte seq, encoded and
 * decoded in that order from offset 0.
 */
package com.melbevex.txl.protocol.message.im;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

public class ResponseHeart implements MediaMessage {

	private int cmd;

	private long seq;

	public ResponseHeart() {
	}

	public ResponseHeart(int cmd) {
		this.cmd = cmd;
	}

	public ResponseHeart(int cmd, long seq) {
		this.cmd = cmd;
		this.seq = seq;
	}

	@Override
	public void readBody(byte[] data) {
		OffSet offset = new OffSet(0);
		this.cmd = NetBits.getInt(data, offset);
		// seq is a long here, unlike the int seq of the client message classes, so it takes 8
		// bytes.
		this.seq = NetBits.getLong(data, offset);
	}

	@Override
	public byte[] writeBody() {
		OffSet offset = new OffSet(0);
		byte[] data = new byte[12];
		NetBits.putInt(data, offset, cmd);
		NetBits.putLong(data, offset, seq);
		return data;
	}

	@Override
	public String toString() {
		// Produces text such as cmd[5],seq[7], with a trailing comma.
		StringBuffer buf = new StringBuffer();
		buf.append("cmd[").append(cmd).append("],");
		buf.append("seq[").append(seq).append("],");
		return buf.toString();
	}

	public int getCmd() {
		return cmd;
	}

	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	public long getSeq() {
		return seq;
	}

	public void setSeq(long seq) {
		this.seq = seq;
	}

}
