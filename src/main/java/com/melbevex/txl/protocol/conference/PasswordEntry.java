/*
 * Serializable type with no fields, only a fixed serialVersionUID.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

/**
 * 会议密码项。
 */
public class PasswordEntry implements Serializable {
	private static final long serialVersionUID = 1L;
}
