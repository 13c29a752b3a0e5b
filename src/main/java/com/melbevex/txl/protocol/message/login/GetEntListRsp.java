/*
 * Holds a list of EntInfo records behind accessors. Its body methods exchange no bytes (length 0,
 * an empty read, a null write) and toString returns an empty string, so this class never puts the
 * list on the wire.
 */
package com.melbevex.txl.protocol.message.login;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.message.tool.EntInfo;

import java.util.List;

public class GetEntListRsp extends MessageBody{
	private List<EntInfo> entInfoList;//返回的企业信息列表

	@Override
	protected int getBody_Length() {
		return 0;
	}

	@Override
	protected void readBody(byte[] bodyBuf) {
		
	}

	@Override
	protected byte[] writeBody() {
		return null;
	}

	@Override
	public String toString() {
		return "";
	}

	public List<EntInfo> getEntInfoList() {
		return entInfoList;
	}

	public void setEntInfoList(List<EntInfo> entInfoList) {
		this.entInfoList = entInfoList;
	}

}
