/*
 * Group-member change request that holds a long sequence number, a token and a list of
 * TempGroupChange entries, and passes its command code to GroupBase; only accessors are defined
 * here.
 */
package com.melbevex.txl.protocol.message.group;

import java.util.List;

//群组成员变化请求
public class TempGroupChangeReq extends GroupBase {
	private long seq;
	private int token;
	private List<TempGroupChange> list;
	
	
	public TempGroupChangeReq(int cmd) {
		super(cmd);
	}



	public long getSeq() {
		return seq;
	}



	public void setSeq(long seq) {
		this.seq = seq;
	}



	public List<TempGroupChange> getList() {
		return list;
	}



	public void setList(List<TempGroupChange> list) {
		this.list = list;
	}



	public int getToken() {
		return token;
	}



	public void setToken(int token) {
		this.token = token;
	}

	
	
	
}
