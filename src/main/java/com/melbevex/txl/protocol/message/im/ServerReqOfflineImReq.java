/*
 * Same batch layout as the plain offline request, except that entries are ServerReqOfflineIm, each
 * carrying msgId and model, and an 8-byte seq follows managerId. On read one OffSet runs through
 * the header, every entry and the trailer; on write each entry is encoded separately and copied
 * in. imCount is written rather than the list size, so setOfflineImList keeps them in step.
 */
package com.melbevex.txl.protocol.message.im;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

public class ServerReqOfflineImReq implements MediaMessage {
	private int cmd;
	private String conversationId;
	private int imCount;
	private List<ServerReqOfflineIm> offlineImList;
	private int managerId;
	/**
	 * Written last, after managerId, as 8 bytes.
	 */
	private long seq;

	public ServerReqOfflineImReq() {
	}

	public ServerReqOfflineImReq(int cmd, String conversationId) {
		this.cmd = cmd;
		this.conversationId = conversationId;
	}

	public int getData_Length() {
		int len = 4 // + cmd
				+ 32// + conversationId
				+ 4;// + imCount

		// Requires offlineImList to be set; each entry adds its extended length, msgId and model
		// included.
		for (ServerReqOfflineIm im : this.offlineImList) {
			len += im.getData_Length();
		}

		len += 4;// + managerId
		len += 8;// + seq
		return len;
	}

	/**
	 * 52 = cmd 4 + conversationId 32 + imCount 4 + managerId 4 + seq 8, the size with no entries.
	 */
	public int getBasicLength() {
		return 52;
	}

	@Override
	public void readBody(byte[] data) {
		OffSet offset = new OffSet(0);
		this.cmd = NetBits.getInt(data, offset);
		this.conversationId = NetBits.getString(data, offset, 32);
		this.imCount = NetBits.getInt(data, offset);
		this.offlineImList = new ArrayList<ServerReqOfflineIm>();
		// A negative count leaves the loop unrun and the list empty.
		for (int i = 0; i < imCount; i++) {
			ServerReqOfflineIm im = new ServerReqOfflineIm();
			im.readBody(data, offset);
			this.offlineImList.add(im);
		}

		this.managerId = NetBits.getInt(data, offset);
		// seq is read only after managerId, matching the write order.
		this.seq = NetBits.getLong(data, offset);
	}

	@Override
	public byte[] writeBody() {
		OffSet offset = new OffSet(0);
		byte[] data = new byte[getData_Length()];
		NetBits.putInt(data, offset, cmd);
		NetBits.putString(data, offset, conversationId, 32);
		NetBits.putInt(data, offset, imCount);
		for (ServerReqOfflineIm i : offlineImList) {
			byte[] b = i.writeBody();
			// Copies each entry's standalone encoding, so the shared offset moves on by that
			// entry's full length.
			NetBits.putBytes(data, offset, b);
		}
		NetBits.putInt(data, offset, managerId);
		NetBits.putLong(data, offset, seq);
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
	 * @return the offlineImList
	 */
	public List<ServerReqOfflineIm> getOfflineImList() {
		return offlineImList;
	}

	/**
	 * @param offlineImList
	 *            the offlineImList to set
	 */
	public void setOfflineImList(List<ServerReqOfflineIm> offlineImList) {
		this.offlineImList = offlineImList;
		this.imCount = offlineImList == null ? 0 : offlineImList.size();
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

	public long getSeq() {
		return seq;
	}

	public void setSeq(long seq) {
		this.seq = seq;
	}

}
