/*
 * Holds one contact's extended details (phones, addresses, IM ids, website, fax and five custom
 * attributes) and converts them to and from a byte body. readBody fills the fields in a fixed
 * order from a shared OffSet cursor, then expands the 16-bit updateFlag into one validity boolean
 * per string field. writeBody does the reverse: it first packs those booleans back into updateFlag
 * and turns the user-facing long contactId into the int sent on the wire. getData_Length sizes the
 * write buffer and must use the same per-field maximum lengths as the read and write calls.
 * Outside the package constructor, validity is changed only through the boolean setters, since
 * updateFlag has no setter.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

/**
 * 对应Java协议设计说明书——通讯录中的“联系人扩充”
 * @see   com.melbevex.txl.protocol.message.MessageConstant
 */
public class EntContactExt implements MessageConstant,Serializable {
	private static final long serialVersionUID = 5155039110923473547L;

	/**
	 * 联系人id
	 */
	private int contactId_i;
	/**
	 * 更新标志
	 */
	private short updateFlag;
	/**
	 * 移动电话
	 */
	private String mobile;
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
	 *自定义属性1
	 */
	private String attr1;
	/**
	 *自定义属性2
	 */
	private String attr2;
	/**
	 *自定义属性3
	 */
	private String attr3;
	/**
	 *自定义属性4
	 */
	private String attr4;
	/**
	 *自定义属性5
	 */
	private String attr5;
	
	/**
	 * 联系人id(该字段只做对用户的可视作用，不参与字节的转换，用以与contactId_i保持同步)
	 */
	private long contactId;
	/**
	 * 以下的字段跟updateFlag的1位保持同步
	 */
	private boolean mobileValid=false;
	/**
	 * 跟updateFlag的2位保持同步
	 */
	private boolean shortNumValid=false;
	/**
	 * 跟updateFlag的3位保持同步
	 */
	private boolean officePhoneValid=false;
	/**
	 * 跟updateFlag的4位保持同步
	 */
	private boolean homePhoneValid=false;
	/**
	 * 跟updateFlag的5位保持同步
	 */
	private boolean officeAddrValid=false;
	/**
	 * 跟updateFlag的6位保持同步
	 */
	private boolean homeAddrValid=false;
	/**
	 * 跟updateFlag的7位保持同步
	 */
	private boolean qqValid=false;
	/**
	 * 跟updateFlag的8位保持同步
	 */
	private boolean feixinValid=false;
	/**
	 * 跟updateFlag的9位保持同步
	 */
	private boolean msnValid=false;
	/**
	 * 跟updateFlag的10位保持同步
	 */
	private boolean perwebsiteValid=false;
	/**
	 * 跟updateFlag的11位保持同步
	 */
	private boolean faxValid=false;
	/**
	 * 跟updateFlag的12位保持同步
	 */
	private boolean attr1Valid=false;
	/**
	 * 跟updateFlag的13位保持同步
	 */
	private boolean attr2Valid=false;
	/**
	 * 跟updateFlag的14位保持同步
	 */
	private boolean attr3Valid=false;
	/**
	 * 跟updateFlag的15位保持同步
	 */
	private boolean attr4Valid=false;
	/**
	 * 跟updateFlag的16位保持同步
	 */
	private boolean attr5Valid=false;
	

	/**
	 * Leaves all strings null, contactId at 0 and all sixteen validity flags false until readBody
	 * or the setters fill them.
	 */
	public EntContactExt(){
		
	}
	/**
	 *  其余字段置为空字符串，有效性由updateFlag决定
	 */
	EntContactExt(long contactId,short updateFlag,String mobile,String shortNum,String officePhone){
		// Package-private; only the long contactId is stored, and contactId_i stays 0 until
		// writeBody derives it from contactId.
		this.contactId=contactId;
		this.updateFlag=updateFlag;
		this.mobile=mobile;
		this.shortNum=shortNum;
		this.officePhone=officePhone;
		// Fields not passed in become empty strings rather than null, so getData_Length and
		// writeBody get a value for every field.
		this.homePhone="";
		this.officeAddr="";
		this.homeAddr="";
		this.qq="";
		this.feixin="";
		this.msn="";
		this.perwebsite="";
		this.fax="";
		this.attr1="";
		this.attr2="";
		this.attr3="";
		this.attr4="";
		this.attr5="";
		//保持同步
		this.analyzeUpdateFlag();
	}

	/**
	 * Shows contactId rather than contactId_i, and updateFlag in both binary and decimal.
	 * updateFlag here is whatever was last read, constructed or built by writeBody, so it can lag
	 * behind validity setters called since then.
	 */
	public String toString(){ 
		StringBuffer sb=new StringBuffer();
		sb.append("(");
		sb.append("contactId=").append(contactId).append(";");
		sb.append("updateFlag=").append(
				NetBits.shortToBinaryString(updateFlag)+"("+updateFlag+")").append(";");
		sb.append("mobile=").append(mobile).append(";");
		sb.append("shortNum=").append(shortNum).append(";");
		sb.append("officePhone=").append(officePhone).append(";");
		sb.append("homePhone=").append(homePhone).append(";");
		sb.append("officeAddr=").append(officeAddr).append(";");
		sb.append("homeAddr=").append(homeAddr).append(";");
		sb.append("qq=").append(qq).append(";");
		sb.append("feixin=").append(feixin).append(";");
		sb.append("msn=").append(msn).append(";");
		sb.append("perwebsite=").append(perwebsite).append(";");
		sb.append("fax=").append(fax).append(";");
		sb.append("attr1=").append(attr1).append(";");
		sb.append("attr2=").append(attr2).append(";");
		sb.append("attr3=").append(attr3).append(";");
		sb.append("attr4=").append(attr4).append(";");
		sb.append("attr5=").append(attr5).append(";");

		// The || separates the raw field values from the sixteen validity flags.
		sb.append("||");

		sb.append("mobileValid=").append(mobileValid).append(";");
		sb.append("shortNumValid=").append(shortNumValid).append(";");
		sb.append("officePhoneValid=").append(officePhoneValid).append(";");
		sb.append("homePhoneValid=").append(homePhoneValid).append(";");
		sb.append("officeAddrValid=").append(officeAddrValid).append(";");
		sb.append("homeAddrValid=").append(homeAddrValid).append(";");
		sb.append("qqValid=").append(qqValid).append(";");
		sb.append("feixinValid=").append(feixinValid).append(";");
		sb.append("msnValid=").append(msnValid).append(";");
		sb.append("perwebsiteValid=").append(perwebsiteValid).append(";");
		sb.append("faxValid=").append(faxValid).append(";");
		sb.append("attr1Valid=").append(attr1Valid).append(";");
		sb.append("attr2Valid=").append(attr2Valid).append(";");
		sb.append("attr3Valid=").append(attr3Valid).append(";");
		sb.append("attr4Valid=").append(attr4Valid).append(";");
		sb.append("attr5Valid=").append(attr5Valid).append(";");
		sb.append(")");
		return sb.toString();
	}
	/**
	 * Adds 6 fixed bytes for the int id and short flag to one NetBits.getUnfixedStringLen term per
	 * string. Each term uses the same maximum length as readBody and writeBody; keep the maximums
	 * identical in all three methods so the buffer size matches the bytes written.
	 */
	public int getData_Length(){
		int data_Length=0;
		data_Length+=6;//contactId(4)+updateFlag(2)
		data_Length+=NetBits.getUnfixedStringLen(mobile,16);
		data_Length+=NetBits.getUnfixedStringLen(shortNum,8);
		data_Length+=NetBits.getUnfixedStringLen(officePhone,60);
		data_Length+=NetBits.getUnfixedStringLen(homePhone,60);
		data_Length+=NetBits.getUnfixedStringLen(officeAddr,100);
		data_Length+=NetBits.getUnfixedStringLen(homeAddr,100);
		data_Length+=NetBits.getUnfixedStringLen(qq,20);
		data_Length+=NetBits.getUnfixedStringLen(feixin,50);
		data_Length+=NetBits.getUnfixedStringLen(msn,50);
		data_Length+=NetBits.getUnfixedStringLen(perwebsite,200);
		data_Length+=NetBits.getUnfixedStringLen(fax,50);
		data_Length+=NetBits.getUnfixedStringLen(attr1,250);
		data_Length+=NetBits.getUnfixedStringLen(attr2,250);
		data_Length+=NetBits.getUnfixedStringLen(attr3,250);
		data_Length+=NetBits.getUnfixedStringLen(attr4,250);
		data_Length+=NetBits.getUnfixedStringLen(attr5,250);
		return data_Length;
	}
	//-------------- read/write 方法群 ---------------
	/**
	 * 消息内容转成对象
	 * 注：转为对象后contactId_i、updateFlag无意义，所以需重新赋值
	 */
	public void readBody(byte[] data, OffSet offSet) {
		// The caller's OffSet carries the position from one NetBits call to the next, so fields
		// must be read in exactly the order writeBody puts them, and the caller's offset ends just
		// past this record.
		this.contactId_i=NetBits.getInt(data, offSet);
		// updateFlag is stored raw here and is only expanded into the validity booleans after all
		// strings have been read.
		this.updateFlag=NetBits.getShort(data, offSet);
		// Each string is read with a maximum length and a 0 pad byte, matching the
		// putString_MaxLen call for the same field in writeBody.
		this.mobile=NetBits.getString_MaxLen(data, offSet,16,(byte)0);
		this.shortNum=NetBits.getString_MaxLen(data, offSet,8,(byte)0);
		this.officePhone=NetBits.getString_MaxLen(data, offSet,60,(byte)0);
		this.homePhone=NetBits.getString_MaxLen(data, offSet,60,(byte)0);
		this.officeAddr=NetBits.getString_MaxLen(data, offSet,100,(byte)0);
		this.homeAddr=NetBits.getString_MaxLen(data, offSet,100,(byte)0);
		this.qq=NetBits.getString_MaxLen(data, offSet,20,(byte)0);
		this.feixin=NetBits.getString_MaxLen(data, offSet,50,(byte)0);
		this.msn=NetBits.getString_MaxLen(data, offSet,50,(byte)0);
		this.perwebsite=NetBits.getString_MaxLen(data, offSet,200,(byte)0);
		this.fax=NetBits.getString_MaxLen(data, offSet,50,(byte)0);
		this.attr1=NetBits.getString_MaxLen(data, offSet,250,(byte)0);
		this.attr2=NetBits.getString_MaxLen(data, offSet,250,(byte)0);
		this.attr3=NetBits.getString_MaxLen(data, offSet,250,(byte)0);
		this.attr4=NetBits.getString_MaxLen(data, offSet,250,(byte)0);
		this.attr5=NetBits.getString_MaxLen(data, offSet,250,(byte)0);
		//分析updateFlag，使联系人的每个字段跟updateFlag保持同步
		this.analyzeUpdateFlag();
		
		/**
		 *使contactId_i、updateFlag在对象中都无意义，所以赋值
		 */
		this.contactId=NetBits.toUnsignedLong(contactId_i);
	}

	/**
	 * 对象转成消息内容
	 * 注：转成消息内容后contactId无意义，所以需要重新赋值；
	 */
	public byte[] writeBody() {
		// contactId_i and updateFlag are rebuilt from contactId and the validity booleans before
		// the buffer is sized, so any values left in them by an earlier readBody are discarded.
		this.contactId_i=NetBits.toSignedInt(contactId);
		/**
		 * 根据联系人的每个字段的有效性去生成updateFlag，保持同步
		 */
		this.buildUpdateFlag();
		
		// A fresh OffSet starting at 0 is used, so the returned array holds only this record,
		// beginning at index 0.
		OffSet offSet=new OffSet(0);
		// The size depends only on the strings, so calling buildUpdateFlag first does not change
		// it.
		byte[] data=new byte[this.getData_Length()];
		NetBits.putInt(data, offSet, contactId_i);
		NetBits.putShort(data, offSet,updateFlag);
		// Strings are written in the same order readBody reads them; a field whose validity flag
		// is false is still written.
		NetBits.putString_MaxLen(data, offSet,mobile,16,(byte)0);
		NetBits.putString_MaxLen(data, offSet,shortNum,8,(byte)0);
		NetBits.putString_MaxLen(data, offSet,officePhone,60,(byte)0);
		NetBits.putString_MaxLen(data, offSet,homePhone,60,(byte)0);
		NetBits.putString_MaxLen(data, offSet,officeAddr,100,(byte)0);
		NetBits.putString_MaxLen(data, offSet,homeAddr,100,(byte)0);
		NetBits.putString_MaxLen(data, offSet,qq,20,(byte)0);
		NetBits.putString_MaxLen(data, offSet,feixin,50,(byte)0);
		NetBits.putString_MaxLen(data, offSet,msn,50,(byte)0);
		NetBits.putString_MaxLen(data, offSet,perwebsite,200,(byte)0);
		NetBits.putString_MaxLen(data, offSet,fax,50,(byte)0);
		NetBits.putString_MaxLen(data, offSet,attr1,250,(byte)0);
		NetBits.putString_MaxLen(data, offSet,attr2,250,(byte)0);
		NetBits.putString_MaxLen(data, offSet,attr3,250,(byte)0);
		NetBits.putString_MaxLen(data, offSet,attr4,250,(byte)0);
		NetBits.putString_MaxLen(data, offSet,attr5,250,(byte)0);
		return data;
	}
	/**
	 * 分析updateFlag，使联系人的每个字段跟updateFlag保持同步
	 */
	private void analyzeUpdateFlag(){
		// Works on the binary text of updateFlag, where index 15 is the lowest bit (mobile) and
		// index 0 the highest (attr5), so it relies on shortToBinaryString giving exactly 16
		// characters. Example: updateFlag 65 is 0000000001000001, which sets mobileValid (index
		// 15) and qqValid (index 9). Flags are only set to true here; a flag that is already true
		// stays true when its bit is 0.
		String updateFlagStr = NetBits.shortToBinaryString(this.updateFlag);
		if('1' == updateFlagStr.charAt(15)){
			this.mobileValid=true;
		}
		if('1' == updateFlagStr.charAt(14)){
			this.shortNumValid=true;
		}
		if('1' == updateFlagStr.charAt(13)){
			this.officePhoneValid=true;
		}
		if('1' == updateFlagStr.charAt(12)){
			this.homePhoneValid=true;
		}
		if('1' == updateFlagStr.charAt(11)){
			this.officeAddrValid=true;
		}
		if('1' == updateFlagStr.charAt(10)){
			this.homeAddrValid=true;
		}
		if('1' == updateFlagStr.charAt(9)){
			this.qqValid=true;
		}
		if('1' == updateFlagStr.charAt(8)){
			this.feixinValid=true;
		}
		if('1' == updateFlagStr.charAt(7)){
			this.msnValid=true;
		}
		if('1' == updateFlagStr.charAt(6)){
			this.perwebsiteValid=true;
		}
		if('1' == updateFlagStr.charAt(5)){
			this.faxValid=true;
		}
		if('1' == updateFlagStr.charAt(4)){
			this.attr1Valid=true;
		}
		if('1' == updateFlagStr.charAt(3)){
			this.attr2Valid=true;
		}
		if('1' == updateFlagStr.charAt(2)){
			this.attr3Valid=true;
		}
		if('1' == updateFlagStr.charAt(1)){
			this.attr4Valid=true;
		}
		if('1' == updateFlagStr.charAt(0)){
			this.attr5Valid=true;
		}
	}
	/**
	 * 根据联系人的每个字段的有效性去生成updateFlag，保持同步
	 */
	private void buildUpdateFlag(){
		
		// Prepends one digit per flag, so mobile ends up as the rightmost (lowest) bit and attr5
		// as the leftmost, the same layout analyzeUpdateFlag reads. Example: with only mobileValid
		// and qqValid true, the string is 0000000001000001, which parses to 65.
		String flagStr="";
		flagStr = ((mobileValid == true?1:0)+"")+flagStr;
		flagStr = ((shortNumValid == true?1:0)+"")+flagStr;
		flagStr = ((officePhoneValid == true?1:0)+"")+flagStr;
		flagStr = ((homePhoneValid == true?1:0)+"")+flagStr;
		flagStr = ((officeAddrValid == true?1:0)+"")+flagStr;
		flagStr = ((homeAddrValid == true?1:0)+"")+flagStr;
		flagStr = ((qqValid == true?1:0)+"")+flagStr;
		flagStr = ((feixinValid == true?1:0)+"")+flagStr;
		flagStr = ((msnValid == true?1:0)+"")+flagStr;
		flagStr = ((perwebsiteValid == true?1:0)+"")+flagStr;
		flagStr = ((faxValid == true?1:0)+"")+flagStr;
		flagStr = ((attr1Valid == true?1:0)+"")+flagStr;
		flagStr = ((attr2Valid == true?1:0)+"")+flagStr;
		flagStr = ((attr3Valid == true?1:0)+"")+flagStr;
		flagStr = ((attr4Valid == true?1:0)+"")+flagStr;
		flagStr = ((attr5Valid == true?1:0)+"")+flagStr;
		// Integer.valueOf parses the 16 digits as an int of up to 65535, and shortValue keeps the
		// low 16 bits, so the short is negative whenever attr5Valid is true. For example, attr5
		// alone gives 32768, which becomes -32768.
		this.updateFlag = Integer.valueOf(flagStr,2).shortValue();
	}
	
	/**
	 * After readBody this value comes from the wire int through NetBits.toUnsignedLong.
	 */
	public long getContactId() {
		return contactId;
	}
	/**
	 * Only the long is set here; writeBody converts it into contactId_i with NetBits.toSignedInt.
	 */
	public void setContactId(long contactId) {
		this.contactId = contactId;
	}
	public String getMobile() {
		return mobile;
	}
	/**
	 * Setting a value does not mark the field valid; setMobileValid must also be called for its
	 * bit to be set in the written updateFlag.
	 */
	public void setMobile(String mobile) {
		this.mobile = mobile;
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
	 * attr1 to attr5 each use a maximum of 250 in getData_Length and in the read and write calls,
	 * the largest maximum in this record.
	 */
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
	public boolean isMobileValid() {
		return mobileValid;
	}
	/**
	 * Changes only the boolean; updateFlag is recomputed from all sixteen booleans in the next
	 * writeBody, and toString shows the old flag until then.
	 */
	public void setMobileValid(boolean mobileValid) {
		this.mobileValid = mobileValid;
	}
	public boolean isShortNumValid() {
		return shortNumValid;
	}
	public void setShortNumValid(boolean shortNumValid) {
		this.shortNumValid = shortNumValid;
	}
	public boolean isOfficePhoneValid() {
		return officePhoneValid;
	}
	public void setOfficePhoneValid(boolean officePhoneValid) {
		this.officePhoneValid = officePhoneValid;
	}
	public boolean isHomePhoneValid() {
		return homePhoneValid;
	}
	public void setHomePhoneValid(boolean homePhoneValid) {
		this.homePhoneValid = homePhoneValid;
	}
	public boolean isOfficeAddrValid() {
		return officeAddrValid;
	}
	public void setOfficeAddrValid(boolean officeAddrValid) {
		this.officeAddrValid = officeAddrValid;
	}
	public boolean isHomeAddrValid() {
		return homeAddrValid;
	}
	public void setHomeAddrValid(boolean homeAddrValid) {
		this.homeAddrValid = homeAddrValid;
	}
	public boolean isQqValid() {
		return qqValid;
	}
	public void setQqValid(boolean qqValid) {
		this.qqValid = qqValid;
	}
	public boolean isFeixinValid() {
		return feixinValid;
	}
	public void setFeixinValid(boolean feixinValid) {
		this.feixinValid = feixinValid;
	}
	public boolean isMsnValid() {
		return msnValid;
	}
	public void setMsnValid(boolean msnValid) {
		this.msnValid = msnValid;
	}
	public boolean isPerwebsiteValid() {
		return perwebsiteValid;
	}
	public void setPerwebsiteValid(boolean perwebsiteValid) {
		this.perwebsiteValid = perwebsiteValid;
	}
	public boolean isFaxValid() {
		return faxValid;
	}
	public void setFaxValid(boolean faxValid) {
		this.faxValid = faxValid;
	}
	public boolean isAttr1Valid() {
		return attr1Valid;
	}
	public void setAttr1Valid(boolean attr1Valid) {
		this.attr1Valid = attr1Valid;
	}
	public boolean isAttr2Valid() {
		return attr2Valid;
	}
	public void setAttr2Valid(boolean attr2Valid) {
		this.attr2Valid = attr2Valid;
	}
	public boolean isAttr3Valid() {
		return attr3Valid;
	}
	public void setAttr3Valid(boolean attr3Valid) {
		this.attr3Valid = attr3Valid;
	}
	public boolean isAttr4Valid() {
		return attr4Valid;
	}
	public void setAttr4Valid(boolean attr4Valid) {
		this.attr4Valid = attr4Valid;
	}
	public boolean isAttr5Valid() {
		return attr5Valid;
	}
	/**
	 * attr5 maps to the top bit, so setting it true makes the updateFlag built by writeBody
	 * negative.
	 */
	public void setAttr5Valid(boolean attr5Valid) {
		this.attr5Valid = attr5Valid;
	}
}
