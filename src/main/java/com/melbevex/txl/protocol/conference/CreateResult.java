/*
 * Answer to a create-conference request, extending CommonReqResp: a numeric result code, the new
 * conference id, a type string, the member limit, the passwords and a data address. The codes
 * listed above iResult map each value to an outcome, for example 0 for joined and -20105 for too
 * few resources.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;

//-----------------------------------------------------------------------------
// 创建会议结果数据
//-----------------------------------------------------------------------------

/**
 * 创建会议结果类
 */
public class CreateResult extends CommonReqResp implements Serializable{

	private static final long serialVersionUID = 1L;
//	0:加入会议 ResultConfID
//	101:呼入号码加入  
//	-20104:正在创建会议请稍候  
//	-20105:会议资源不足，请稍后重试  
//	-20106:会议创建过程失败又被删除  
//	-20107:数据会议服务器不可用  
//	-2:加入会议  ConferenceID Not Exist  
//	-5000:创建已经被取消 
	private long iResult;
	// 会议id
	private String strConfID;
	// 功能	预约会议：0  出错时：-1 非周期重复会议:1 周期重复会议:2
	private String iResultourceAvailable;
	// 会议最大成员数
	private long iMaxMember;
	// 会议密码
	private Password stPassword;
	// 数据地址
	private String strDataAddr;

	/**
	 * Builds a result that holds only the code, leaving the id, password and address null and the
	 * member limit 0.
	 */
	public CreateResult(long iResult) {
		this.iResult = iResult;
	}

	public CreateResult() {
	}

	public long getIResult() {
		return iResult;
	}
	
	/**
	 * Returns a String, so the codes 0, -1, 1 and 2 from the field comment come back as text and
	 * are compared as text, for example "-1" for an error.
	 */
	public String getIResultourceAvailable() {
		return iResultourceAvailable;
	}

	public void setIResultourceAvailable(String iResultourceAvailable) {
		this.iResultourceAvailable = iResultourceAvailable;
	}

	public long getIMaxMember() {
		return iMaxMember;
	}

	public void setIMaxMember(long iMaxMember) {
		this.iMaxMember = iMaxMember;
	}

	public Password getStPassword() {
		return stPassword;
	}

	public void setStPassword(Password stPassword) {
		this.stPassword = stPassword;
	}

	public String getStrDataAddr() {
		return strDataAddr;
	}

	public void setStrDataAddr(String strDataAddr) {
		this.strDataAddr = strDataAddr;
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


}
