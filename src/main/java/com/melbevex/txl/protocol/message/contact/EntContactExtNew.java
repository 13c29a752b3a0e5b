/*
 * Plain data holder for one contact's extended details: an int contactId, a mobile number and ten
 * other strings, each reached through its getter and setter. Unlike EntContactExt, it keeps no
 * update flag and no per-field validity booleans, and contactId is held only as an int with no
 * long counterpart.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

/**
 * 联系人扩充信息
 */
public class EntContactExtNew implements MessageConstant,Serializable {
	private static final long serialVersionUID = 5155039110923473547L;
	
	/**
	 * 短号码
	 */
	private String shortNum;
	/**
	 * 单位电话
	 */
	private String officePhone;
	/**
	 * 家庭电话
	 */
	private String homePhone;
	/**
	 * 单位地址
	 */
	private String officeAddr;
	/**
	 * 家庭地址
	 */
	private String homeAddr;
	/**
	 * QQ号码
	 */
	private String qq;
	/**
	 * 飞信号码
	 */
	private String feixin;
	/**
	 * MSN号码
	 */
	private String msn;
	/**
	 * 个人网站
	 */
	private String perwebsite;
	/**
	 * 传真
	 */
	private String fax;
	
	
	/**
	 * 联系人id
	 */
	private int contactId;
	
	private String mobile;
	
	
	/**
	 * Lists the ten strings from shortNum to fax; contactId and mobile are left out of the text.
	 */
	@Override
	public String toString() {
		return "EntContactExtNew [shortNum=" + shortNum + ", officePhone="
				+ officePhone + ", homePhone=" + homePhone + ", officeAddr="
				+ officeAddr + ", homeAddr=" + homeAddr + ", qq=" + qq
				+ ", feixin=" + feixin + ", msn=" + msn + ", perwebsite="
				+ perwebsite + ", fax=" + fax + "]";
	}

	public String getShortNum() {
		return shortNum;
	}

	public void setShortNum(String shortNum) {
		this.shortNum = shortNum;
	}

	public String getOfficePhone() {
		return officePhone;
	}

	public void setOfficePhone(String officePhone) {
		this.officePhone = officePhone;
	}

	public String getHomePhone() {
		return homePhone;
	}

	public void setHomePhone(String homePhone) {
		this.homePhone = homePhone;
	}

	public String getOfficeAddr() {
		return officeAddr;
	}

	public void setOfficeAddr(String officeAddr) {
		this.officeAddr = officeAddr;
	}

	public String getHomeAddr() {
		return homeAddr;
	}

	public void setHomeAddr(String homeAddr) {
		this.homeAddr = homeAddr;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getFeixin() {
		return feixin;
	}

	public void setFeixin(String feixin) {
		this.feixin = feixin;
	}

	public String getMsn() {
		return msn;
	}

	public void setMsn(String msn) {
		this.msn = msn;
	}

	public String getPerwebsite() {
		return perwebsite;
	}

	public void setPerwebsite(String perwebsite) {
		this.perwebsite = perwebsite;
	}

	public String getFax() {
		return fax;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}

	/**
	 * contactId is an int here and goes through no unsigned conversion, unlike the long id in
	 * EntContactExt.
	 */
	public int getContactId() {
		return contactId;
	}

	public void setContactId(int contactId) {
		this.contactId = contactId;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void readBody(byte[] data, OffSet offset) {
		
	}

	public byte[] writeBody() {
		return null;
	}
	

}
