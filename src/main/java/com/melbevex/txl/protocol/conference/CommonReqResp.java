/*
 * Serializable type with no fields, only a fixed serialVersionUID.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

/**
 * 会议请求与回应的公共父类。
 */
public class CommonReqResp implements Serializable {
	private static final long serialVersionUID = 1L;
}
