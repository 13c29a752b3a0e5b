/*
 * Request for a page of conferences, extending CommonReqResp: a query type code, a time window,
 * subject and conference number filters, a display mode, paging values, an encryption type string
 * and the user id. Each value sits behind a plain getter and setter, with no checks between them,
 * for example that the begin time comes before the end time.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

//-----------------------------------------------------------------------------
// 会议列表请求参数结构定义
//-----------------------------------------------------------------------------

/**
 * 查询会议列表请求类
 */
public class QueryListRequest extends CommonReqResp implements Serializable {

	private static final long serialVersionUID = 1L;
	//会议查询的类型:1- 查询已创建会议1
	//2- 查询非周期性会议1
	//4- 查询周期性重复会议1
	//5- 查询订户下在线成员
	//8- 查询网络会议
	private long QueryType;
	// 开始时间(日期类型，时间格式为GMT标准时)
	private String strBeginTime;
	// 结束时间(日期类型，时间格式为GMT标准时)
	private String strEndTime;
	// 主题
	private String strSubject;
	// 会议号
	private String strConfID;
	// 显示方式:0-vcn-list 1-xiao-list
	private long lShowType;
	// 第几页
	private long lPageNo;
	// 每页几条记录
	private long lPageItemsNo;
	//7:加密类型 (此字段为会议查询请求参数字段)
	private String enQryType;

	private String strUserId;

	public String getStrUserId() {
		return strUserId;
	}

	public void setStrUserId(String strUserId) {
		this.strUserId = strUserId;
	}

	/**
	 * The field name starts with a capital letter, so setQueryType assigns it without this. By its
	 * comment the codes are 1 for created conferences, 2 for non-repeating, 4 for repeating, 5 for
	 * a subscriber's online members and 8 for network conferences.
	 */
	public long getQueryType() {
		return QueryType;
	}

	public void setQueryType(long queryType) {
		QueryType = queryType;
	}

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

	public String getStrSubject() {
		return strSubject;
	}

	public void setStrSubject(String strSubject) {
		this.strSubject = strSubject;
	}

	public String getStrConfID() {
		return strConfID;
	}

	public void setStrConfID(String strConfID) {
		this.strConfID = strConfID;
	}

	public long getLShowType() {
		return lShowType;
	}

	public void setLShowType(long lShowType) {
		this.lShowType = lShowType;
	}

	/**
	 * lPageNo and lPageItemsNo are stored independently and both start at 0; nothing here checks
	 * that a page size has been set before the request is used.
	 */
	public long getLPageNo() {
		return lPageNo;
	}

	public void setLPageNo(long lPageNo) {
		this.lPageNo = lPageNo;
	}

	public long getLPageItemsNo() {
		return lPageItemsNo;
	}

	public void setLPageItemsNo(long lPageItemsNo) {
		this.lPageItemsNo = lPageItemsNo;
	}

	public String getEnQryType() {
		return enQryType;
	}

	public void setEnQryType(String enQryType) {
		this.enQryType = enQryType;
	}

}
