/*
 * Request body with an entId field that toString shows but that has no byte form. readBody ignores
 * the buffer, writeBody returns null, and the body length is zero.
 */
package com.melbevex.txl.protocol.message.tool;

import com.melbevex.txl.protocol.message.MessageBody;

public class GetAppListReq extends MessageBody {

	private long entId;

	@Override
	protected void readBody(byte[] buf) {
		
	}

	@Override
	protected byte[] writeBody() {
		return null;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(getClass().getSimpleName()+"[");
		buf.append("entId=").append(entId).append(";");
		buf.append("]");
		return buf.toString();
	}
	
	public long getEntId() {
		return entId;
	}

	public void setEntId(long entId) {
		this.entId = entId;
	}

	@Override
	protected int getBody_Length() {
		return 0;
	}

}
