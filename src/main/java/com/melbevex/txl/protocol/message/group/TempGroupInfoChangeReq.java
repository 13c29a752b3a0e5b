/*
 * Group-info change request with the same shape as the member-change request: a long seq, an int
 * token and a list of TempGroupInfoChange entries, plus the command code passed to GroupBase.
 */
package com.melbevex.txl.protocol.message.group;

import java.util.List;

// 群组信息变化请求
public class TempGroupInfoChangeReq extends GroupBase {

	private long seq;
	private int token;
	private List<TempGroupInfoChange> list;
	
	public TempGroupInfoChangeReq(int cmd) {
		super(cmd);
	}

	public int getToken() {
		return token;
	}
	
	public long getSeq() {
		return seq;
	}

	public void setSeq(long seq) {
		this.seq = seq;
	}

	public void setToken(int token) {
		this.token = token;
	}

	public List<TempGroupInfoChange> getList() {
		return list;
	}

	public void setList(List<TempGroupInfoChange> list) {
		this.list = list;
	}
	
}
