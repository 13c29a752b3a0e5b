/*
 * Reads and writes big-endian integers, GBK strings and raw byte runs in a caller's byte array. An
 * OffSet cursor is shared across calls and advances by each field's size, so successive calls lay
 * fields back to back. Every OffSet-taking method gets its start index from OffSet.move before
 * touching the array, so the cursor has already moved when the copy runs. Wider types are built
 * from narrower ones: long from two ints, double from long bits, boolean from one byte. The hex
 * and binary helpers only format values as text.
 */
package com.melbevex.txl.protocol.util;

import java.io.UnsupportedEncodingException;

/**
 * 网络字节序（大端）读写工具。字符串按 GBK 编码；定长字符串不足补 0，
 * 变长字符串最多 max-1 个字节后跟结束符。
 */
public class NetBits {
	private static final String CHARSET = "GBK";

	private static byte[] encode(String s) {
		// A null string encodes to zero bytes, so it is written as an empty field rather than
		// failing.
		if (s == null) {
			return new byte[0];
		}
		try {
			return s.getBytes(CHARSET);
		} catch (UnsupportedEncodingException e) {
			return s.getBytes();
		}
	}

	private static String decode(byte[] b, int off, int len) {
		try {
			return new String(b, off, len, CHARSET);
		} catch (UnsupportedEncodingException e) {
			return new String(b, off, len);
		}
	}

	public static int getUnfixedStringLen(String s, int max) {
		// Byte count that putString_MaxLen will use: the text capped at max-1 bytes plus one
		// terminator, e.g. 6 bytes of text with max 4 gives 3+1 = 4.
		return Math.min(encode(s).length, max - 1) + 1;
	}

	public static String getString_MaxLen(byte[] b, OffSet o, int max, byte term) {
		int start = o.getOff();
		int n = 0;
		// Scans at most max bytes, stopping early at the terminator or at the end of the array.
		while (n < max && start + n < b.length && b[start + n] != term) {
			n++;
		}
		// The terminator is consumed only when it was found: bytes A B term with max 5 move the
		// cursor 3. With no terminator inside max bytes, the cursor moves exactly max.
		o.move(n < max && start + n < b.length ? n + 1 : n);
		return decode(b, start, n);
	}

	public static void putString_MaxLen(byte[] b, OffSet o, String s, int max, byte term) {
		byte[] bs = encode(s);
		int n = Math.min(bs.length, max - 1);
		// Reserves n+1 bytes at the cursor and copies the text into the first n; the last byte
		// gets the terminator.
		System.arraycopy(bs, 0, b, o.move(n + 1), n);
		b[o.getOff() - 1] = term;
	}

	public static String getString(byte[] b, OffSet o, int len) {
		// The cursor advances the full len, wherever the zero padding starts.
		int start = o.move(len);
		int n = 0;
		while (n < len && b[start + n] != 0) {
			n++;
		}
		return decode(b, start, n);
	}

	public static void putString(byte[] b, OffSet o, String s, int len) {
		byte[] bs = encode(s);
		int start = o.move(len);
		System.arraycopy(bs, 0, b, start, Math.min(bs.length, len));
		// Zero-pads from the text's end up to len. When the text is longer than len, the copy is
		// cut at len and no padding is written.
		for (int i = bs.length; i < len; i++) {
			b[start + i] = 0;
		}
	}

	public static void putString(byte[] b, OffSet o, String s) {
		putBytes(b, o, encode(s));
	}

	public static int getInt(byte[] b, OffSet o) {
		return getInt(b, o.move(4));
	}

	public static int getInt(byte[] b, int i) {
		// Each byte is masked with 0xff to stop sign extension; bytes 00 00 01 FF give 511.
		return (b[i] & 0xff) << 24 | (b[i + 1] & 0xff) << 16 | (b[i + 2] & 0xff) << 8 | (b[i + 3] & 0xff);
	}

	public static void putInt(byte[] b, OffSet o, int v) {
		int i = o.move(4);
		b[i] = (byte) (v >>> 24);
		b[i + 1] = (byte) (v >>> 16);
		b[i + 2] = (byte) (v >>> 8);
		b[i + 3] = (byte) v;
	}

	public static short getShort(byte[] b, OffSet o) {
		return getShort(b, o.move(2));
	}

	public static short getShort(byte[] b, int i) {
		return (short) ((b[i] & 0xff) << 8 | (b[i + 1] & 0xff));
	}

	public static void putShort(byte[] b, OffSet o, short v) {
		putShort(b, o.move(2), v);
	}

	public static void putShort(byte[] b, int i, short v) {
		b[i] = (byte) (v >>> 8);
		b[i + 1] = (byte) v;
	}

	public static long getLong(byte[] b, OffSet o) {
		int i = o.move(8);
		// The low half is masked to unsigned: an int of -1 would otherwise sign-extend and set all
		// 32 high bits.
		return (long) getInt(b, i) << 32 | (getInt(b, i + 4) & 0xffffffffL);
	}

	public static void putLong(byte[] b, OffSet o, long v) {
		putInt(b, o, (int) (v >>> 32));
		putInt(b, o, (int) v);
	}

	public static byte getByte(byte[] b, OffSet o) {
		return b[o.move(1)];
	}

	public static void putByte(byte[] b, OffSet o, byte v) {
		b[o.move(1)] = v;
	}

	public static double getDouble(byte[] b, OffSet o) {
		return Double.longBitsToDouble(getLong(b, o));
	}

	public static void putDouble(byte[] b, OffSet o, double v) {
		putLong(b, o, Double.doubleToLongBits(v));
	}

	public static boolean getBoolean(byte[] b, OffSet o) {
		return getByte(b, o) != 0;
	}

	public static void putBoolean(byte[] b, OffSet o, boolean v) {
		putByte(b, o, (byte) (v ? 1 : 0));
	}

	public static byte[] getBytes(byte[] b, OffSet o, int len) {
		byte[] r = new byte[len];
		System.arraycopy(b, o.move(len), r, 0, len);
		return r;
	}

	/** 从游标处取到末尾 */
	public static byte[] getBytes(byte[] b, OffSet o) {
		// Length is whatever is left from the cursor to the end, so the cursor ends at b.length.
		return getBytes(b, o, b.length - o.getOff());
	}

	/** 从下标处取到末尾 */
	public static byte[] getBytes(byte[] b, int i) {
		return getBytes(b, new OffSet(i));
	}

	public static void putBytes(byte[] b, int i, byte[] v) {
		putBytes(b, i, v, v.length);
	}

	public static void putBytes(byte[] b, OffSet o, byte[] v) {
		putBytes(b, o, v, v.length);
	}

	public static void putBytes(byte[] b, OffSet o, byte[] v, int n) {
		putBytes(b, o.move(n), v, n);
	}

	public static void putBytes(byte[] b, int i, byte[] v, int n) {
		System.arraycopy(v, 0, b, i, n);
	}

	public static int[] getInts(byte[] b, OffSet o, int n) {
		int[] r = new int[n];
		for (int i = 0; i < n; i++) {
			r[i] = getInt(b, o);
		}
		return r;
	}

	public static void putInts(byte[] b, OffSet o, int[] v) {
		for (int x : v) {
			putInt(b, o, x);
		}
	}

	public static long toUnsignedLong(int v) {
		return v & 0xffffffffL;
	}

	public static int toSignedInt(long v) {
		return (int) v;
	}

	private static String bits(int v, int n) {
		StringBuilder sb = new StringBuilder(n);
		for (int i = n - 1; i >= 0; i--) {
			// Walks from bit n-1 down to 0. A negative byte is sign-extended to int, but only its
			// low n bits are printed, so -1 prints 11111111.
			sb.append((v >>> i & 1) == 1 ? '1' : '0');
		}
		return sb.toString();
	}

	/** 16 位，最高位在前 */
	public static String shortToBinaryString(short v) {
		return bits(v, 16);
	}

	/** 8 位，最高位在前 */
	public static String byteToBinaryString(byte v) {
		return bits(v, 8);
	}

	public static String shortToHexString(short v) {
		// Masked so the value reads as unsigned: -1 gives FFFF.
		return String.format("%04X", v & 0xffff);
	}

	public static String longToHexString(long v) {
		return String.format("%016X", v);
	}

	/** 每字节两位大写十六进制，空格分隔 */
	public static String toHEXString(byte[] b) {
		StringBuilder sb = new StringBuilder();
		for (byte x : b) {
			sb.append(String.format("%02X ", x & 0xff));
		}
		// trim drops the trailing separator; an empty array gives an empty string.
		return sb.toString().trim();
	}

	public static String toHEXStringNoSpace(byte[] b) {
		return toHEXString(b).replace(" ", "");
	}

	public static byte[] toBytes(String s) {
		return encode(s);
	}
}
