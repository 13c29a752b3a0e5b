/*
 * Sends warn, info and debug messages to java.util.logging under a logger named by the tag. Debug
 * maps to FINE, which the default setup does not print.
 */
package com.melbevex.txl.protocol.util;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 协议库的日志出口，默认写到 java.util.logging；可由调用方替换（MessageMapping.getInstance）。
 */
public class LogAdapter {

	private void log(Level level, String tag, String msg) {
		Logger.getLogger(tag).log(level, msg);
	}

	public void warn(String tag, String msg) {
		log(Level.WARNING, tag, msg);
	}

	public void info(String tag, String msg) {
		log(Level.INFO, tag, msg);
	}

	public void debug(String tag, String msg) {
		log(Level.FINE, tag, msg);
	}
}
