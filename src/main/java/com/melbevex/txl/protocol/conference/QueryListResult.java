/*
 * Reply to a conference list query, extending CommonReqResp: a result code, a list of
 * ConferenceSummary rows and a total record count. lTotalRecords is set on its own and is not
 * derived from the size of sqSummaryList, so the two can differ.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;
import java.util.List;

//-----------------------------------------------------------------------------
// 查询会议列表结果数据
//-----------------------------------------------------------------------------

/**
 * 查询会议列表结果类
 */
public class QueryListResult extends CommonReqResp implements Serializable {

	private static final long serialVersionUID = 1L;
	// 查询结果
	private long iResult;
	// 会议列表
	private List<ConferenceSummary> sqSummaryList;
	// 函数如果成功返回，表示列表中含有的总的会议记录。
	private long lTotalRecords;

	public long getIResult() {
		return iResult;
	}

	public void setIResult(long iResult) {
		this.iResult = iResult;
	}

	/**
	 * Returns the stored list reference itself, which is null until setSqSummaryList runs.
	 */
	public List<ConferenceSummary> getSqSummaryList() {
		return sqSummaryList;
	}

	public void setSqSummaryList(List<ConferenceSummary> sqSummaryList) {
		this.sqSummaryList = sqSummaryList;
	}

	public long getlTotalRecords() {
		return lTotalRecords;
	}

	public void setlTotalRecords(long lTotalRecords) {
		this.lTotalRecords = lTotalRecords;
	}

}
