/*
 * Carries the full detail of one conference and is held as confInfo by QueryConfInfoResult:
 * convener, conference number, subject, member and record lists, passwords, begin and end times,
 * media types, state and mode. It extends CommonReqResp and keeps every value in a private field
 * behind a plain getter and setter, with no validation and no copying, so the lists and nested
 * objects handed back are the same references that were set. Numeric codes such as iCycleNo,
 * confState and strMode are stored as given, and nothing here checks them against the values their
 * field comments list.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;
import java.util.List;

public class ConfParticularInfo extends CommonReqResp implements Serializable{

	private static final long serialVersionUID = 1L;
	//45: 会议的操作ID
	private long operateID;
	/**
	 * A user id string kept apart from strConvener; nothing in this class ties the two values
	 * together.
	 */
	private String strUserId;
	// 19: 订户登录名
	private String strConvener;
	// 38: 会议号
	private String strConfID;
	// 主题
	private String strSubject;
	// 会议最大成员数
	private long iMaxMember;
	// 周期重复会议模式：0-日，1-周，2-月，-1-非周期重复
	private long iCycleNo;
	// 13:被邀请成员列表
	private List<User> sqMemberList;
	// 密码结构,Chairman-主持人密码，Party-主席密码
	private Password stPassword;
	// 6:要推出录播的成员列表
	private List<String> sqRecordList;
	// 开始时间(日期类型，时间格式为GMT标准时)
	private String strBeginTime;
	// 结束时间(日期类型，时间格式为GMT标准时)
	private String strEndTime;
	// 会议控制标识(使用按位标记表示),0:免打扰 1:锁定
	private String confCtrlFlag;
	// 会议的议程
	private String strAgenda;
	// 介质类型:true-打开 false-关闭 结构成员有Audio（音频），Video（视频），HDVideo（高清视频），Data（数据）
	private ConferenceType stConferenceType;
	// 会议状态:0－未创建 1－创建中 2-已创建
	private long confState;
	// 进入数据会议的地址
	private String strDataURL;
	// 35: 会议的模式 1:永不结束,2:提前结束,3:准时结束
	private String strMode;

	/**
	 * Leaves every field at its Java default: numbers are 0 and references null, so iCycleNo reads
	 * 0, daily repeat by its comment, rather than -1 for non-repeating until it is set.
	 */
	public ConfParticularInfo() {
	}

	public long getOperateID() {
		return operateID;
	}

	public void setOperateID(long operateID) {
		this.operateID = operateID;
	}

	public String getStrUserId() {
		return strUserId;
	}

	public void setStrUserId(String strUserId) {
		this.strUserId = strUserId;
	}

	public String getStrConvener() {
		return strConvener;
	}

	public void setStrConvener(String strConvener) {
		this.strConvener = strConvener;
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

	public long getIMaxMember() {
		return iMaxMember;
	}

	public void setIMaxMember(long iMaxMember) {
		this.iMaxMember = iMaxMember;
	}

	public long getICycleNo() {
		return iCycleNo;
	}

	public void setICycleNo(long iCycleNo) {
		this.iCycleNo = iCycleNo;
	}

	/**
	 * Returns the stored list reference itself, so changes made through it show in this object; it
	 * is null until setSqMemberList runs.
	 */
	public List<User> getSqMemberList() {
		return sqMemberList;
	}

	public void setSqMemberList(List<User> sqMemberList) {
		this.sqMemberList = sqMemberList;
	}

	public Password getStPassword() {
		return stPassword;
	}

	public void setStPassword(Password stPassword) {
		this.stPassword = stPassword;
	}

	public List<String> getSqRecordList() {
		return sqRecordList;
	}

	public void setSqRecordList(List<String> sqRecordList) {
		this.sqRecordList = sqRecordList;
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

	/**
	 * The flag is kept as a String even though its comment describes bit flags, so a reader must
	 * parse it to a number before testing the do-not-disturb or lock bit.
	 */
	public String getConfCtrlFlag() {
		return confCtrlFlag;
	}

	public void setConfCtrlFlag(String confCtrlFlag) {
		this.confCtrlFlag = confCtrlFlag;
	}

	public String getStrAgenda() {
		return strAgenda;
	}

	public void setStrAgenda(String strAgenda) {
		this.strAgenda = strAgenda;
	}

	/**
	 * Returns the nested ConferenceType reference, so toggling a media flag on it changes this
	 * object as well.
	 */
	public ConferenceType getStConferenceType() {
		return stConferenceType;
	}

	public void setStConferenceType(ConferenceType stConferenceType) {
		this.stConferenceType = stConferenceType;
	}

	public long getConfState() {
		return confState;
	}

	public void setConfState(long confState) {
		this.confState = confState;
	}

	public String getStrDataURL() {
		return strDataURL;
	}

	public void setStrDataURL(String strDataURL) {
		this.strDataURL = strDataURL;
	}

	public String getStrMode() {
		return strMode;
	}

	public void setStrMode(String strMode) {
		this.strMode = strMode;
	}

}
