package com.melbevex.txl.protocol.message.im;

/**
 * Holds a token and an unread count. Both default to 0 until set.
 */
public class MsgUnreadCountReq extends BaseMessage {
	private int token;
	private int unreadCount;

	/**
	 * @return the token
	 */
	public int getToken() {
		return token;
	}

	/**
	 * @param token
	 *            the token to set
	 */
	public void setToken(int token) {
		this.token = token;
	}

	/**
	 * @return the unreadCount
	 */
	public int getUnreadCount() {
		return unreadCount;
	}

	/**
	 * @param unreadCount
	 *            the unreadCount to set
	 */
	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

}
