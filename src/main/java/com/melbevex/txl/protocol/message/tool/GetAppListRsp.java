/*
 * Response body holding a list of AppClass items, reached only through the accessors and toString.
 * readBody reads nothing, writeBody returns null, and the reported body length is zero.
 */
package com.melbevex.txl.protocol.message.tool;

import com.melbevex.txl.protocol.message.MessageBody;

import java.util.List;

public class GetAppListRsp extends MessageBody {

	private List<AppClass> appClassList;

	public List<AppClass> getAppClassList() {
		return appClassList;
	}

	public void setAppClassList(List<AppClass> appClassList) {
		this.appClassList = appClassList;
	}

	@Override
	public String toString() {
		StringBuffer buf = new StringBuffer();
		buf.append(getClass().getSimpleName()+"[");
		buf.append("appClassList=").append(appClassList).append(";");
		buf.append("]");
		return buf.toString();
	}

	@Override
	protected int getBody_Length() {
		return 0;
	}

	@Override
	protected void readBody(byte[] buf) {
		
	}

	@Override
	protected byte[] writeBody() {
		return null;
	}
}
