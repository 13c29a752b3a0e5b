/*
 * One row of a conference list, carried in QueryListResult's summary list: number, subject, begin
 * and end time strings, convener, state and cycle mode. Every field sits behind a plain getter and
 * setter with no checks.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

//-----------------------------------------------------------------------------
// 会议概要信息结构定义
//-----------------------------------------------------------------------------

public class ConferenceSummary implements Serializable{

	private static final long serialVersionUID = 1L;
	// 会议号
	private String strConfID;
	// 主题
	private String strSubject;
	// 开始时间(日期类型，时间格式为GMT标准时)
	private String strBeginTime;
	// 结束时间(日期类型，时间格式为GMT标准时)
	private String strEndTime;
	// 主持人
	private String strConvener;
	// 会议状态:0－未创建 1－创建中 2-已创建
	private long confState;
	// 周期重复会议模式：0-日，1-周，2-月，-1-非周期重复
	private long iCycleNo;

	/**
	 * Leaves confState at 0, not created by its comment, and iCycleNo at 0, which means daily
	 * repeat rather than the -1 used for non-repeating, so a filler must set both and not rely on
	 * the defaults.
	 */
	public ConferenceSummary(){
		
	}
	
	public String getStrConfID() {
		return strConfID;
	}

	public void setStrConfID(String strConfID) {
		this.strConfID = strConfID;
	}

	public String getStrSubject() {
		return strSubject;
	}

	public void setStrSubject(String strSubject) {
		this.strSubject = strSubject;
	}

	/**
	 * Times are kept as strings, in GMT by the field comment; no parsing takes place here, and
	 * nothing checks that begin comes before end.
	 */
	public String getStrBeginTime() {
		return strBeginTime;
	}

	public void setStrBeginTime(String strBeginTime) {
		this.strBeginTime = strBeginTime;
	}

	public String getStrEndTime() {
		return strEndTime;
	}

	public void setStrEndTime(String strEndTime) {
		this.strEndTime = strEndTime;
	}

	public String getStrConvener() {
		return strConvener;
	}

	public void setStrConvener(String strConvener) {
		this.strConvener = strConvener;
	}

	public long getConfState() {
		return confState;
	}

	public void setConfState(long confState) {
		this.confState = confState;
	}

	public long getICycleNo() {
		return iCycleNo;
	}

	public void setICycleNo(long iCycleNo) {
		this.iCycleNo = iCycleNo;
	}

}
