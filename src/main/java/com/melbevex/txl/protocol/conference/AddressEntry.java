/*
 * Serializable type with no fields, only a fixed serialVersionUID.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

/**
 * 与会成员的码号。
 */
public class AddressEntry implements Serializable {
	private static final long serialVersionUID = 1L;
}
