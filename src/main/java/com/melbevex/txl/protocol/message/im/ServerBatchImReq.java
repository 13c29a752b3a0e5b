package com.melbevex.txl.protocol.message.im;

import java.util.ArrayList;
import java.util.List;

public class ServerBatchImReq {
	private int cmd;
	/**
	 * The list starts empty, so getImList returns a usable list unless setImList(null) is called.
	 */
	private List<ServerBatchIm> imList = new ArrayList<ServerBatchIm>();
	private String conversationId;

	public ServerBatchImReq() {
	}

	/**
	 * The conversation id is set here. The message list starts empty.
	 */
	public ServerBatchImReq(int cmd, String conversationId) {
		this.cmd = cmd;
		this.conversationId = conversationId;
	}

	/**
	 * @return the cmd
	 */
	public int getCmd() {
		return cmd;
	}

	/**
	 * @param cmd the cmd to set
	 */
	public void setCmd(int cmd) {
		this.cmd = cmd;
	}

	/**
	 * @return the imList
	 */
	public List<ServerBatchIm> getImList() {
		return imList;
	}

	/**
	 * @param imList the imList to set
	 */
	public void setImList(List<ServerBatchIm> imList) {
		this.imList = imList;
	}

	public String getConversationId() {
		return conversationId;
	}

	public void setConversationId(String conversationId) {
		this.conversationId = conversationId;
	}
}
