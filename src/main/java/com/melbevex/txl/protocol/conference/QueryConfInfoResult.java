/*
 * Reply to a conference detail query, extending CommonReqResp: a result code, the conference
 * number and the full ConfParticularInfo. By its field comment a code of 0 means a data error; the
 * code and confInfo are set separately, so nothing in this class keeps them consistent.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

//-----------------------------------------------------------------------------
// 查询会议结果数据
//-----------------------------------------------------------------------------

/**
 * 查询会议详情结果类
 */
public class QueryConfInfoResult extends CommonReqResp implements Serializable{

	private static final long serialVersionUID = 1L;
	 //0:数据错误 返回值
	private long iResult;
	 //会议号
	private String strConfID;
	//确认的会议信息
	private ConfParticularInfo confInfo;

	public long getIResult() {
		return iResult;
	}

	public void setIResult(long iResult) {
		this.iResult = iResult;
	}

	public String getStrConfID() {
		return strConfID;
	}

	public void setStrConfID(String strConfID) {
		this.strConfID = strConfID;
	}

	public ConfParticularInfo getConfInfo() {
		return confInfo;
	}

	public void setConfInfo(ConfParticularInfo confInfo) {
		this.confInfo = confInfo;
	}


}
