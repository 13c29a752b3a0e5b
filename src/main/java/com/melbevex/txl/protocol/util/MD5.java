/*
 * Returns the 16-byte MD5 digest of the first len bytes of an array, turning a missing MD5
 * provider into an IllegalStateException.
 */
package com.melbevex.txl.protocol.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

	/** 前 len 个字节的 16 字节 MD5 摘要 */
	public byte[] getMD5ofBytes(byte[] data, int len) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(data, 0, len);
			return md.digest();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
