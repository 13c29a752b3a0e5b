/*
 * Request for the details of one conference, extending CommonReqResp: the user id, the conference
 * id and the cycle mode. Every field sits behind a plain getter and setter with no checks.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

//-----------------------------------------------------------------------------
// 会议信息结构定义
//-----------------------------------------------------------------------------

/**
 * 查询会议详情请求类
 */
public class QueryInfoRequest extends CommonReqResp implements Serializable{

	private static final long serialVersionUID = 1L;
	private String strUserId;
	// 会议id
	private String strConfID;
	// 周期重复会议模式：0-日，1-周，2-月，-1-非周期重复
	private long iCycleNo;

	public String getStrUserId() {
		return strUserId;
	}

	public void setStrUserId(String strUserId) {
		this.strUserId = strUserId;
	}

	public String getStrConfID() {
		return strConfID;
	}

	public void setStrConfID(String strConfID) {
		this.strConfID = strConfID;
	}

	/**
	 * Defaults to 0, which is daily repeat by the field comment, so a request about a
	 * non-repeating conference must set -1 explicitly.
	 */
	public long getiCycleNo() {
		return iCycleNo;
	}

	public void setiCycleNo(long iCycleNo) {
		this.iCycleNo = iCycleNo;
	}

}
