package com.melbevex.txl.protocol.message.im;

import java.util.List;

/**
 * Groups several MsgReadedReq entries under one cmd. The list is stored by reference and may be
 * null until set.
 */
public class MsgReadedOfflineReq {
	private int cmd;
	private List<MsgReadedReq> msgReadedList;

	public MsgReadedOfflineReq() {
	}

	public MsgReadedOfflineReq(int cmd) {
		this.cmd = cmd;
	}

	/**
	 * @return the msgReadedList
	 */
	public List<MsgReadedReq> getMsgReadedList() {
		return msgReadedList;
	}

	/**
	 * @param msgReadedList
	 *            the msgReadedList to set
	 */
	public void setMsgReadedList(List<MsgReadedReq> msgReadedList) {
		this.msgReadedList = msgReadedList;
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

}
