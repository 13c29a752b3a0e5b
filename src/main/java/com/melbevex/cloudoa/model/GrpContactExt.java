/*
 * Holds a contact's extended details (phone numbers, addresses, messaging handles, fax, website
 * and five free attribute strings), keyed by contact_id and dept_id, and builds them from two
 * protocol message types. Each static createFrom makes a fresh instance and passes the source's
 * getter values straight into the matching setters, with no checks or conversion. The class is
 * Serializable, so every field, including the phones list, forms part of its serialized state.
 */
package com.melbevex.cloudoa.model;

import com.melbevex.txl.protocol.message.contact.EntContactExtNew;
import com.melbevex.txl.protocol.message.contact.NewEntContactExt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GrpContactExt implements Serializable{

    /**
     * Kept fixed so that instances serialized earlier still deserialize; changing it makes Java
     * reject those older streams with an InvalidClassException.
     */
    private static final long serialVersionUID = -2760147475005295474L;
    /**
     * contact_id is set to 0 explicitly, and dept_id gets the same 0 as Java's default for long,
     * so an unset key reads as 0 in both.
     */
    private long contact_id = 0;//主键
	private long dept_id;//主键
	/**
	 * String fields start as empty strings rather than null, but each setter stores whatever it is
	 * given, including null, so the empty default holds only for fields never set.
	 */
	private String mobille="";//手机号
	private String shortNum="";//短号
	private String officePhone="";//办公电话
	private String homePhone="";//家庭电话
	private String officeAddr="";//办公地址
	private String homeAddr="";//家庭地址
	private String QQ="";
	private String feixin="";
	private String msn="";
	private String fax="";
	private String perwebsite="";
	private String attr1="";
	private String attr2="";
	private String attr3="";
	private String attr4="";
	private String attr5="";
	/**
	 * The getter and setter hand out and keep the same list object, so a caller that adds to the
	 * returned list changes this contact directly.
	 */
	private List<String> phones = new ArrayList<String>();//员工的手机号列表
	public List<String> getPhones() {
		return phones;
	}
	public void setPhones(List<String> phones) {
		this.phones = phones;
	}
	public long getContact_id() {
		return contact_id;
	}
	public void setContact_id(long contact_id) {
		this.contact_id = contact_id;
	}
	public long getDept_id() {
		return dept_id;
	}
	public void setDept_id(long dept_id) {
		this.dept_id = dept_id;
	}
	public String getMobille() {
		return mobille;
	}
	public void setMobille(String mobille) {
		this.mobille = mobille;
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
	public String getQQ() {
		return QQ;
	}
	/**
	 * The parameter is named qQ so the assignment reaches the field QQ without needing this.
	 */
	public void setQQ(String qQ) {
		QQ = qQ;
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
	public String getFax() {
		return fax;
	}
	public void setFax(String fax) {
		this.fax = fax;
	}
	public String getPerwebsite() {
		return perwebsite;
	}
	public void setPerwebsite(String perwebsite) {
		this.perwebsite = perwebsite;
	}
	public String getAttr1() {
		return attr1;
	}
	public void setAttr1(String attr1) {
		this.attr1 = attr1;
	}
	public String getAttr2() {
		return attr2;
	}
	public void setAttr2(String attr2) {
		this.attr2 = attr2;
	}
	public String getAttr3() {
		return attr3;
	}
	public void setAttr3(String attr3) {
		this.attr3 = attr3;
	}
	public String getAttr4() {
		return attr4;
	}
	public void setAttr4(String attr4) {
		this.attr4 = attr4;
	}
	public String getAttr5() {
		return attr5;
	}
	public void setAttr5(String attr5) {
		this.attr5 = attr5;
	}
	/**
	 * Prints every field in declaration order with string values quoted, and phones through the
	 * list's own toString.
	 */
	@Override
	public String toString() {
		return "GrpContactExt{" +
				"contact_id=" + contact_id +
				", dept_id=" + dept_id +
				", mobille='" + mobille + '\'' +
				", shortNum='" + shortNum + '\'' +
				", officePhone='" + officePhone + '\'' +
				", homePhone='" + homePhone + '\'' +
				", officeAddr='" + officeAddr + '\'' +
				", homeAddr='" + homeAddr + '\'' +
				", QQ='" + QQ + '\'' +
				", feixin='" + feixin + '\'' +
				", msn='" + msn + '\'' +
				", fax='" + fax + '\'' +
				", perwebsite='" + perwebsite + '\'' +
				", attr1='" + attr1 + '\'' +
				", attr2='" + attr2 + '\'' +
				", attr3='" + attr3 + '\'' +
				", attr4='" + attr4 + '\'' +
				", attr5='" + attr5 + '\'' +
				", phones=" + phones +
				'}';
	}

	/**
	 * 根据后台返回的ext对象创建GrpContactExt对象
	 * @param ecen
	 * @return
	 */
	public static GrpContactExt createFrom(EntContactExtNew ecen)
	{
		// Fields not copied below keep their initial values: dept_id is 0, attr1 to attr5 are
		// empty and phones is an empty list.
		GrpContactExt grpContactExt = new GrpContactExt();

		grpContactExt.setContact_id(ecen.getContactId());
		grpContactExt.setFax(ecen.getFax());
		grpContactExt.setFeixin(ecen.getFeixin());
		grpContactExt.setHomeAddr(ecen.getHomeAddr());
		grpContactExt.setHomePhone(ecen.getHomePhone());
		grpContactExt.setMobille(ecen.getMobile());
		grpContactExt.setMsn(ecen.getMsn());
		grpContactExt.setOfficeAddr(ecen.getOfficeAddr());
		grpContactExt.setOfficePhone(ecen.getOfficePhone());
		grpContactExt.setPerwebsite(ecen.getPerwebsite());
		grpContactExt.setQQ(ecen.getQq());
		grpContactExt.setShortNum(ecen.getShortNum());

		return grpContactExt;
	}

	public static GrpContactExt createFrom(NewEntContactExt ext) {
		// Copies every field the other variant copies, plus dept_id and attr1 to attr5 from the
		// source; phones is still left as an empty list.
		GrpContactExt grpExt = new GrpContactExt();
		grpExt.setAttr1(ext.getAttr1());
		grpExt.setAttr2(ext.getAttr2());
		grpExt.setAttr3(ext.getAttr3());
		grpExt.setAttr4(ext.getAttr4());
		grpExt.setAttr5(ext.getAttr5());
		grpExt.setContact_id(ext.getContactId());
		grpExt.setDept_id(ext.getDeptId());
		grpExt.setFax(ext.getFax());
		grpExt.setFeixin(ext.getFeixin());
		grpExt.setHomeAddr(ext.getHomeAddr());
		grpExt.setHomePhone(ext.getHomePhone());
		grpExt.setMobille(ext.getMobile());
		grpExt.setMsn(ext.getMsn());
		grpExt.setOfficeAddr(ext.getOfficeAddr());
		grpExt.setOfficePhone(ext.getOfficePhone());
		grpExt.setPerwebsite(ext.getPerwebsite());
		grpExt.setQQ(ext.getQq());
		grpExt.setShortNum(ext.getShortNum());
		return grpExt;
	}


}
