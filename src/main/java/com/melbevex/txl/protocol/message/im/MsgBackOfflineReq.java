/*
 * Holds a list of MsgBackOffline entries on top of BaseMessage, with plain accessors and no byte
 * encoding of its own.
 */
package com.melbevex.txl.protocol.message.im;

import com.melbevex.txl.protocol.message.group.MsgBackOffline;

import java.util.List;

public class MsgBackOfflineReq extends BaseMessage {
	private List<MsgBackOffline> msgBackList;

	/**
	 * @return the msgBackList
	 */
	public List<MsgBackOffline> getMsgBackList() {
		return msgBackList;
	}

	/**
	 * @param msgBackList
	 *            the msgBackList to set
	 */
	public void setMsgBackList(List<MsgBackOffline> msgBackList) {
		this.msgBackList = msgBackList;
	}

}
