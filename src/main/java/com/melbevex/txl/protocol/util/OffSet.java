/*
 * Cursor for NetBits: move returns the current position and then adds the field's size; it is
 * package-private, so only this package can advance it.
 */
package com.melbevex.txl.protocol.util;

/**
 * 读写游标：NetBits 每读写一个字段即按其字节数前移。
 */
public class OffSet {
	private int off;

	public OffSet(int off) {
		this.off = off;
	}

	public int getOff() {
		return off;
	}

	/** 返回当前位置并前移 n 个字节 */
	int move(int n) {
		int o = off;
		off += n;
		return o;
	}
}
