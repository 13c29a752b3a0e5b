/*
 * Describes one conference as a serializable bean. It covers the schedule (start time, time zone,
 * length), the identity through ConferenceKey, passwords, access and playback numbers, subscriber
 * and attendee arrays, switches for invite, record, mute, roll call and auto-prolong, and
 * recording file details. Every value sits in its own field with a plain getter and setter, and no
 * member reads another field, so related values such as size and the two member arrays are kept in
 * step only by whoever fills the object. Arrays and other objects are stored and returned by
 * reference.
 */
package com.melbevex.txl.protocol.conference;

import java.io.Serializable;
import java.util.TimeZone;

//-----------------------------------------------------------------------------
// 会议信息结构定义 
//-----------------------------------------------------------------------------

/**
 * 会议信息类，对应广播会议的描述信息
 */
public class ConferenceInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	// 开始时间
	private long startTime;
	// 开始时间的时区(引对可以自动进行时区的转换)
	private TimeZone timeZone;
	// 预约会议时间长度
	private long length;
	// 成员列表大小
	private int size;
	// 主题
	private String subject;
	// scheduser名字
	private String scheduserName;
	// 密码列表
	private PasswordEntry[] passwords;
	// 会议的MetaKey标识
	private ConferenceKey conferenceKey;
	// 聊天室ID( 聊天室ID是0时 代表没有聊天)
	private int chatRoomID;
	// 数据会议号
	private String dataConferenceID;
	// 数据会议状态
	private String dataConfState;
	// 接入号码
	private String accessNumber;
	// 播放接入号
	private String playbackAccessNumber;
	// 播放密码
	private String playbackPassword;
	// 是否处于锁定状态
	private boolean lockState;
	// 成员列表
	private Subscriber[] subscribers;
	// 非订户列表
	private Attendee[] attendees;
	// 会议语言(如果是多语种会议,需要根据会议演讲者的语言设置，即是PC端本身所设置的语言.)
	private String language;
	// 是否允许会议邀请
	private boolean isAllowInvite;
	// 是否自动邀请开关
	private boolean isAutoInvite;
	// 是否打开周期重复标识(渠道下发即为预约重复会议,只是终端不展示会议详情)
	private boolean isCycleType;
	// 是否允许录音
	private boolean isAllowRecord;
	// 是否支持自动录音
	private boolean isAutoRecord;
	// 呼入静音
	private boolean confSilenceFlag;
	// 是否允许点名
	private boolean rollcallFlag;

	@SuppressWarnings("unused")
	// 会议录音方式
	private enum networkRecordState {
		OnRecord, OffRecord
	};

	@SuppressWarnings("unused")
	// 会议状态，对应会议的类型
	private enum conferenceState {
		Schedule, Creating, Created, Destroyed, Noncreated
	};

	@SuppressWarnings("unused")
	// 会议模式，是会议的正常模式还是电视直播模式
	private enum conferenceMode {
		common
	};

	@SuppressWarnings("unused")
	// 计费模式，会议是发起人支付还是参会人支付
	private enum chargeMode {
		scheduler
	};

	@SuppressWarnings("unused")
	// 会议的介质类型
	private enum mediaTypes {
		Voice, Video, HDVideo, Data
	};

	// 是否开启自动延长会议
	private boolean autoProlong;
	// 自动延长时间
	private long autoProlongTime;


	// 订户登录账号
	private String accountID;

	// 录音时长
	private String rcdTime;
	// 录音文件大小
	private String rcdSize;
	// 点播录音文件对应的URL
	private String downloadFileURL;
	// 播放录音文件对应的URL
	private String playbackFileURL;
	//是否允许删除录音文件
	boolean isAllowRemovRecordFile;
	
	//剩余时间
	private String remainningTime;
	
	
	
	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	/**
	 * Returns the stored TimeZone object itself; TimeZone is mutable, so changing its offset on
	 * the returned value also changes this conference's zone.
	 */
	public TimeZone getTimeZone() {
		return timeZone;
	}

	public void setTimeZone(TimeZone timeZone) {
		this.timeZone = timeZone;
	}

	public long getLength() {
		return length;
	}

	public void setLength(long length) {
		this.length = length;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getScheduserName() {
		return scheduserName;
	}

	public void setScheduserName(String scheduserName) {
		this.scheduserName = scheduserName;
	}

	public PasswordEntry[] getPasswords() {
		return passwords;
	}

	public void setPasswords(PasswordEntry[] passwords) {
		this.passwords = passwords;
	}

	public ConferenceKey getConferenceKey() {
		return conferenceKey;
	}

	public void setConferenceKey(ConferenceKey conferenceKey) {
		this.conferenceKey = conferenceKey;
	}

	public int getChatRoomID() {
		return chatRoomID;
	}

	public void setChatRoomID(int chatRoomID) {
		this.chatRoomID = chatRoomID;
	}

	public String getDataConferenceID() {
		return dataConferenceID;
	}

	public void setDataConferenceID(String dataConferenceID) {
		this.dataConferenceID = dataConferenceID;
	}

	public String getDataConfState() {
		return dataConfState;
	}

	public void setDataConfState(String dataConfState) {
		this.dataConfState = dataConfState;
	}

	public String getAccessNumber() {
		return accessNumber;
	}

	public void setAccessNumber(String accessNumber) {
		this.accessNumber = accessNumber;
	}

	public String getPlaybackAccessNumber() {
		return playbackAccessNumber;
	}

	public void setPlaybackAccessNumber(String playbackAccessNumber) {
		this.playbackAccessNumber = playbackAccessNumber;
	}

	public String getPlaybackPassword() {
		return playbackPassword;
	}

	public void setPlaybackPassword(String playbackPassword) {
		this.playbackPassword = playbackPassword;
	}

	public boolean isLockState() {
		return lockState;
	}

	public void setLockState(boolean lockState) {
		this.lockState = lockState;
	}

	/**
	 * Returns the stored array itself, so writing to an element changes this object; replacing the
	 * array through setSubscribers does not update size.
	 */
	public Subscriber[] getSubscribers() {
		return subscribers;
	}

	public void setSubscribers(Subscriber[] subscribers) {
		this.subscribers = subscribers;
	}

	public Attendee[] getAttendees() {
		return attendees;
	}

	public void setAttendees(Attendee[] attendees) {
		this.attendees = attendees;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public boolean isAllowInvite() {
		return isAllowInvite;
	}

	public void setAllowInvite(boolean isAllowInvite) {
		this.isAllowInvite = isAllowInvite;
	}

	public boolean isAutoInvite() {
		return isAutoInvite;
	}

	public void setAutoInvite(boolean isAutoInvite) {
		this.isAutoInvite = isAutoInvite;
	}

	public boolean isCycleType() {
		return isCycleType;
	}

	public void setCycleType(boolean isCycleType) {
		this.isCycleType = isCycleType;
	}

	public boolean isAllowRecord() {
		return isAllowRecord;
	}

	public void setAllowRecord(boolean isAllowRecord) {
		this.isAllowRecord = isAllowRecord;
	}

	public boolean isAutoRecord() {
		return isAutoRecord;
	}

	public void setAutoRecord(boolean isAutoRecord) {
		this.isAutoRecord = isAutoRecord;
	}

	public boolean isConfSilenceFlag() {
		return confSilenceFlag;
	}

	public void setConfSilenceFlag(boolean confSilenceFlag) {
		this.confSilenceFlag = confSilenceFlag;
	}

	public boolean isRollcallFlag() {
		return rollcallFlag;
	}

	public void setRollcallFlag(boolean rollcallFlag) {
		this.rollcallFlag = rollcallFlag;
	}

	public boolean isAutoProlong() {
		return autoProlong;
	}

	public void setAutoProlong(boolean autoProlong) {
		this.autoProlong = autoProlong;
	}

	public long getAutoProlongTime() {
		return autoProlongTime;
	}

	public void setAutoProlongTime(long autoProlongTime) {
		this.autoProlongTime = autoProlongTime;
	}

	public String getRcdTime() {
		return rcdTime;
	}

	public void setRcdTime(String rcdTime) {
		this.rcdTime = rcdTime;
	}

	public String getRcdSize() {
		return rcdSize;
	}

	public void setRcdSize(String rcdSize) {
		this.rcdSize = rcdSize;
	}

	public String getDownloadFileURL() {
		return downloadFileURL;
	}

	public void setDownloadFileURL(String downloadFileURL) {
		this.downloadFileURL = downloadFileURL;
	}

	public String getPlaybackFileURL() {
		return playbackFileURL;
	}

	public void setPlaybackFileURL(String playbackFileURL) {
		this.playbackFileURL = playbackFileURL;
	}

	public boolean isAllowRemovRecordFile() {
		return isAllowRemovRecordFile;
	}

	public void setAllowRemovRecordFile(boolean isAllowRemovRecordFile) {
		this.isAllowRemovRecordFile = isAllowRemovRecordFile;
	}
	
	public String getAccountID() {
		return accountID;
	}

	public void setAccountID(String accountID) {
		this.accountID = accountID;
	}

	public String getRemainningTime() {
		return remainningTime;
	}

	public void setRemainningTime(String remainningTime) {
		this.remainningTime = remainningTime;
	}


}
