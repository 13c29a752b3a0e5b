/*
 * Single XOR masking helper that writes into a new array and leaves the input unchanged.
 */
package com.melbevex.txl.protocol.util;

public class EncryptUtil {

	/**
	 * 用加密因子的 8 个字节（高位在前）循环异或覆盖数据；再做一次即还原，因子为 0 时不变。
	 */
	public static byte[] CoverXor(byte[] data, long factor) {
		byte[] r = new byte[data.length];
		for (int i = 0; i < data.length; i++) {
			// Byte 0 uses shift 56, byte 7 uses shift 0, and byte 8 wraps back to shift 56.
			r[i] = (byte) (data[i] ^ (factor >>> (56 - 8 * (i % 8))));
		}
		return r;
	}
}
