package com.melbevex.txl.protocol.message.im;

/**
 * Holds a conversation id, member ids and a message id. The members array is stored and returned
 * by reference, so callers share it.
 */
public class MsgBackReq extends BaseMessage {

	private String conversationId;
	private long[] members;
	private String msgId;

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
	 * @return the members
	 */
	public long[] getMembers() {
		return members;
	}

	/**
	 * @param members
	 *            the members to set
	 */
	public void setMembers(long[] members) {
		this.members = members;
	}

	/**
	 * @return the msgId
	 */
	public String getMsgId() {
		return msgId;
	}

	/**
	 * @param msgId
	 *            the msgId to set
	 */
	public void setMsgId(String msgId) {
		this.msgId = msgId;
	}

}
