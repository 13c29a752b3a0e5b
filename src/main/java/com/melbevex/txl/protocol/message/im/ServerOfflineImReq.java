/*
 * Server batch of offline messages for one conversation: cmd, a 32-byte conversation id, an entry
 * count, the entries back to back and a trailing managerId. readBody threads a single OffSet
 * through each ServerOfflineIm, so each entry resumes where the previous one ended; writeBody
 * concatenates each entry's own encoded bytes. imCount is what gets written, so the list should be
 * set through setOfflineImList, which keeps the two in step.
 */
package com.melbevex.txl.protocol.message.im;

import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.List;

public class ServerOfflineImReq implements MediaMessage {
	private int cmd;
	private String conversationId;
	private int imCount;
	private List<ServerOfflineIm> offlineImList;
	private int managerId;

	public ServerOfflineImReq() {
	}

	public ServerOfflineImReq(int cmd, String conversationId) {
		this.cmd = cmd;
		this.conversationId = conversationId;
	}

	public int getData_Length() {
		int len = 4 // + cmd
				+ 32// + conversationId
				+ 4;// + imCount

		// offlineImList must be set before sizing or writing, since iterating a null list throws
		// NullPointerException.
		for (ServerOfflineIm im : this.offlineImList) {
			len += im.getData_Length();
		}

		len += 4;// + managerId
		return len;
	}

	/**
	 * 44 = cmd 4 + conversationId 32 + imCount 4 + managerId 4, the size with no entries.
	 */
	public int getBasicLength() {
		return 44;
	}

	@Override
	public void readBody(byte[] data) {
		OffSet offset = new OffSet(0);
		this.cmd = NetBits.getInt(data, offset);
		this.conversationId = NetBits.getString(data, offset, 32);
		this.imCount = NetBits.getInt(data, offset);
		this.offlineImList = new ArrayList<ServerOfflineIm>();
		// A negative count skips the loop and yields an empty list.
		for (int i = 0; i < imCount; i++) {
			ServerOfflineIm im = new ServerOfflineIm();
			im.readBody(data, offset);
			this.offlineImList.add(im);
		}

		// managerId follows the last entry, so it is read only after every entry has advanced the
		// offset.
		this.managerId = NetBits.getInt(data, offset);

	}

	@Override
	public byte[] writeBody() {
		OffSet offset = new OffSet(0);
		byte[] data = new byte[getData_Length()];
		NetBits.putInt(data, offset, cmd);
		NetBits.putString(data, offset, conversationId, 32);
		NetBits.putInt(data, offset, imCount);
		for (ServerOfflineIm i : offlineImList) {
			byte[] b = i.writeBody();
			// Each entry's encoded bytes are copied in whole, moving the offset on by their
			// length.
			NetBits.putBytes(data, offset, b);
		}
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
	public List<ServerOfflineIm> getOfflineImList() {
		return offlineImList;
	}

	/**
	 * @param offlineImList
	 *            the offlineImList to set
	 */
	public void setOfflineImList(List<ServerOfflineIm> offlineImList) {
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

}
