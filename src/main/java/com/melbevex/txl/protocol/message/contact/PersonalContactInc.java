/*
 * Carries one personal contact record and converts it to and from a byte body. A 16-bit update
 * flag marks which fields are valid, whether a photo was uploaded and whether the record is a
 * delete. readBody reads the flag, id and group names, then decodes the flag, because the delete
 * bit decides whether the remaining fields follow. writeBody first rebuilds the flag from the
 * booleans and normalizes the group names, then sizes the buffer with getData_Length and writes
 * the fields in the same order readBody reads them. The string fields must use the same max length
 * in all three methods.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class PersonalContactInc implements MessageConstant{
	// 通讯录标志，byte[0]：是否是删除标志
	private int contactId;
	/**
	 * Comma-separated group names, where a literal comma is written as "\," and a literal
	 * backslash as "\\"; getGroupNameList and setGroupNameList convert between this string and
	 * groupNameList.
	 */
	private String groupNames;
	/**
	 * Holds the raw flag; the boolean fields below are its decoded form, and buildUpdateFlag
	 * overwrites it from them before each write.
	 */
	private short updateFlag;
	private String name;// 姓名
	private String mobile;// 手机号码
	private String email;// 电子邮件
	private String tel; // 固定电话
	private String addr; // 地址
	private String qq; // QQ
	private String feixin; // 飞信
	private String msn; // MSN
	private String perwebsite; // 个人网站
	private String attr1;
	private String attr2;
	private String attr3;
	private String attr4;
	private String attr5;
	// updateFlag 标志解析后结果
	private boolean nameValid = false;// 第15位，姓名是否有效
	private boolean mobileValid = false;// 第14位，手机号码是否有效
	private boolean emailValid = false;// 第13位，电子邮件是否有效
	private boolean telValid = false;// 第12位，固定电话是否有效
	private boolean addrValid = false;// 第11位，地址是否有效
	private boolean qqValid = false;// 第10位，QQ是否有效
	private boolean feixinValid = false;// 第9位，飞信是否有效
	private boolean msnValid = false;// 第8位，MSN是否有效
	private boolean perwebsiteValid = false;// 第7位，个人网站是否有效
	private boolean attr1Valid = false;// 第6位,是否有扩展属性1
	private boolean attr2Valid = false;// 第5位,是否有扩展属性2
	private boolean attr3Valid = false;// 第4位,是否有扩展属性3
	private boolean attr4Valid = false;// 第3位,是否有扩展属性4
	private boolean attr5Valid = false;// 第2位,是否有扩展属性5
	private boolean photoFlag = false;// 第1位，是否上传了图片
	private boolean deleteFlag = false;// 第0位，是否删除
	
	/**
	 * Rebuilt from groupNames on every getGroupNameList call, so it reflects groupNames only as of
	 * the last such call.
	 */
	private List<String> groupNameList;
	
	public PersonalContactInc(){
		
	}
	
	/**
	 * Fields not passed in are set to "" rather than left null, so a write can size and encode
	 * every field. The no-arg constructor leaves them all null.
	 */
	public PersonalContactInc(int contactId,String groupNames,short updateFlag,String name,String mobile,String tel){
		super();
		this.contactId = contactId;
		this.groupNames = groupNames;
		this.updateFlag = updateFlag;
		this.name = name;
		this.mobile = mobile;
		this.email = "";// 电子邮件
		this.tel = tel; // 固定电话
		this.addr = ""; // 地址
		this.qq = ""; // QQ
		this.feixin = ""; // 飞信
		this.msn = ""; // MSN
		this.perwebsite = ""; // 个人网站
		this.attr1 = "";
		this.attr2 = "";
		this.attr3 = "";
		this.attr4 = "";
		this.attr5 = "";
		// Sets the boolean flags from the given updateFlag, so a delete flag passed in here
		// suppresses the contact fields on write and in toString.
		analyzeUpdateFlag();
		// Only fills groupNameList from groupNames; the returned list is discarded.
		this.getGroupNameList();
	}
	@Override
	public String toString() {
		StringBuffer sbf = new StringBuffer();
		sbf.append("(");
		sbf.append("updateFlag=").append(updateFlag).append(";");
		sbf.append("contactId=").append(contactId).append(";");
		sbf.append("groupNames=").append(groupNames).append(";");
		if(!deleteFlag){
			sbf.append("name=").append(name).append(";");
			sbf.append("mobile=").append(mobile).append(";");
			sbf.append("email=").append(email).append(";");
			sbf.append("tel=").append(tel).append(";");
			sbf.append("addr=").append(addr).append(";");
			sbf.append("qq=").append(qq).append(";");
			sbf.append("feixin=").append(feixin).append(";");
			sbf.append("msn=").append(msn).append(";");
			sbf.append("perwebsite=").append(perwebsite).append(";");
			sbf.append("attr1=").append(attr1).append(";");
			sbf.append("attr2=").append(attr2).append(";");
			sbf.append("attr3=").append(attr3).append(";");
			sbf.append("attr4=").append(attr4).append(";");
			sbf.append("attr5=").append(attr5).append(";");
			sbf.append("||");
			sbf.append("nameValid=").append(nameValid).append(";");
			sbf.append("mobileValid=").append(mobileValid).append(";");
			sbf.append("emailValid=").append(emailValid).append(";");
			sbf.append("telValid=").append(telValid).append(";");
			sbf.append("addrValid=").append(addrValid).append(";");
			sbf.append("qqValid=").append(qqValid).append(";");
			sbf.append("feixinValid=").append(feixinValid).append(";");
			sbf.append("msnValid=").append(msnValid).append(";");
			sbf.append("perwebsiteValid=").append(perwebsiteValid).append(";");
			sbf.append("attr1Valid=").append(attr1Valid).append(";");
			sbf.append("attr2Valid=").append(attr2Valid).append(";");
			sbf.append("attr3Valid=").append(attr3Valid).append(";");
			sbf.append("attr4Valid=").append(attr4Valid).append(";");
			sbf.append("attr5Valid=").append(attr5Valid).append(";");
			sbf.append("photoFlag=").append(photoFlag).append(";");
			sbf.append("deleteFlag=").append(deleteFlag).append(";");
		}
		sbf.append(")");
		return sbf.toString();
	}
	/**
	 * Must match writeBody byte for byte, since writeBody allocates exactly this many bytes. Group
	 * names always count; the fourteen contact strings count only when deleteFlag is false.
	 */
	public int getData_Length() {
		int len = 0;
		// 分组名总是写入包体
		len += NetBits.getUnfixedStringLen(groupNames, 100);
		//如果是删除标志的包体只有更新标志、联系人ID和分组名，没有任何联系人信息  
		if(!deleteFlag){
			len += NetBits.getUnfixedStringLen(name, 20);
			len += NetBits.getUnfixedStringLen(mobile, 16);
			len += NetBits.getUnfixedStringLen(email, 80);
			len += NetBits.getUnfixedStringLen(tel, 100);
			len += NetBits.getUnfixedStringLen(addr, 100);
			len += NetBits.getUnfixedStringLen(qq, 20);
			len += NetBits.getUnfixedStringLen(feixin, 50);
			len += NetBits.getUnfixedStringLen(msn, 50);
			len += NetBits.getUnfixedStringLen(perwebsite, 200);
			len += NetBits.getUnfixedStringLen(attr1, 250);
			len += NetBits.getUnfixedStringLen(attr2, 250);
			len += NetBits.getUnfixedStringLen(attr3, 250);
			len += NetBits.getUnfixedStringLen(attr4, 250);
			len += NetBits.getUnfixedStringLen(attr5, 250);
		}
		// The fixed part: a 2-byte short update flag plus a 4-byte int contact id, both written
		// before any string.
		len += 6;
		return len;
	}
	/**
	 * Reads from the caller's OffSet and advances it, so this body can sit inside a larger byte
	 * array; the caller's offset ends just past this record.
	 */
	public void readBody(byte[] dt, OffSet os) {
		updateFlag = NetBits.getShort(dt, os);
		contactId = NetBits.getInt(dt, os);
		//这个分组名中可能有逗号分隔，所以需要把\,改成特殊字符，分组解析之后再还原原来的字符
		groupNames = NetBits.getString_MaxLen(dt, os, 100, (byte) 0x00);
		// Must run before the deleteFlag check below, because deleteFlag is only known after the
		// flag is decoded.
		analyzeUpdateFlag();
		//如果是删除标记的包体中只有更新标志、通信录ID和分组名，没有其他数据
		if(!deleteFlag){
			name = NetBits.getString_MaxLen(dt, os, 20, (byte) 0x00);
			mobile = NetBits.getString_MaxLen(dt, os, 16, (byte) 0x00);
			email = NetBits.getString_MaxLen(dt, os, 80, (byte) 0x00);
			tel = NetBits.getString_MaxLen(dt, os, 100, (byte) 0x00);
			addr = NetBits.getString_MaxLen(dt, os, 100, (byte) 0x00);
			qq = NetBits.getString_MaxLen(dt, os, 20, (byte) 0x00);
			feixin = NetBits.getString_MaxLen(dt, os, 50, (byte) 0x00);
			msn = NetBits.getString_MaxLen(dt, os, 50, (byte) 0x00);
			perwebsite = NetBits.getString_MaxLen(dt, os, 200, (byte) 0x00);
			attr1 = NetBits.getString_MaxLen(dt, os, 250, (byte) 0x00);
			attr2 = NetBits.getString_MaxLen(dt, os, 250, (byte) 0x00);
			attr3 = NetBits.getString_MaxLen(dt, os, 250, (byte) 0x00);
			attr4 = NetBits.getString_MaxLen(dt, os, 250, (byte) 0x00);
			attr5 = NetBits.getString_MaxLen(dt, os, 250, (byte) 0x00);
		}
		// Refreshes groupNameList from the group names just read.
		getGroupNameList();
	}
	/**
	 * Relies on the boolean flags, not on any updateFlag set earlier, because buildUpdateFlag
	 * overwrites updateFlag.
	 */
	public byte[] writeBody() {
		buildUpdateFlag();
		// Normalizes groupNames before the length is computed: duplicates and blank entries are
		// dropped and names are trimmed, so "a, a ,b" becomes "a,b" or "b,a".
		this.setGroupNameList(this.getGroupNameList());
		OffSet os = new OffSet(0);
		// Sized after both normalizing steps so the length reflects the groupNames and deleteFlag
		// that are actually written.
		byte[] output = new byte[getData_Length()];
		NetBits.putShort(output, os, updateFlag);
		NetBits.putInt(output, os, contactId);
		NetBits.putString_MaxLen(output, os, groupNames, 100, (byte) 0x00);
		if(!deleteFlag){
			NetBits.putString_MaxLen(output, os, name, 20, (byte) 0x00);
			NetBits.putString_MaxLen(output, os, mobile, 16, (byte) 0x00);
			NetBits.putString_MaxLen(output, os, email, 80, (byte) 0x00);
			NetBits.putString_MaxLen(output, os, tel, 100, (byte) 0x00);
			NetBits.putString_MaxLen(output, os, addr, 100, (byte) 0x00);
			NetBits.putString_MaxLen(output, os, qq, 20, (byte) 0x00);
			NetBits.putString_MaxLen(output, os, feixin, 50, (byte) 0x00);
			NetBits.putString_MaxLen(output, os, msn, 50, (byte) 0x00);
			NetBits.putString_MaxLen(output, os, perwebsite, 200, (byte) 0x00);
			NetBits.putString_MaxLen(output, os, attr1, 250, (byte) 0x00);
			NetBits.putString_MaxLen(output, os, attr2, 250, (byte) 0x00);
			NetBits.putString_MaxLen(output, os, attr3, 250, (byte) 0x00);
			NetBits.putString_MaxLen(output, os, attr4, 250, (byte) 0x00);
			NetBits.putString_MaxLen(output, os, attr5, 250, (byte) 0x00);
		}
		return output;
	}
	/**
	 * 根据updateFlag标志解析-----解析
	 * 
	 */
	private void analyzeUpdateFlag() {
		// Indexes 0 to 15 are read, so the string must have at least 16 characters.
		String bitString = NetBits.shortToBinaryString(updateFlag);
		if (bitString.charAt(15) == '1') {// 第15位，姓名是否有效
			nameValid = true;
		}
		if (bitString.charAt(14) == '1') {// 第14位，手机号码是否有效
			mobileValid = true;
		}
		if (bitString.charAt(13) == '1') {// 第13位，电子邮件是否有效
			emailValid = true;
		}
		if (bitString.charAt(12) == '1') {// 第12位，固定电话是否有效
			telValid = true;
		}
		if (bitString.charAt(11) == '1') {// 第11位，地址是否有效
			addrValid = true;
		}
		if (bitString.charAt(10) == '1') {// 第10位，QQ是否有效
			qqValid = true;
		}
		if (bitString.charAt(9) == '1') {// 第9位，飞信是否有效
			feixinValid = true;
		}
		if (bitString.charAt(8) == '1') {// 第8位，MSN是否有效
			msnValid = true;
		}
		if (bitString.charAt(7) == '1') {// 第7位，个人网站是否有效
			perwebsiteValid = true;
		}
		if (bitString.charAt(6) == '1') {// 第6位,是否有扩展属性1
			attr1Valid = true;
		}
		if (bitString.charAt(5) == '1') {// 第5位,是否有扩展属性2
			attr2Valid = true;
		}
		if (bitString.charAt(4) == '1') {// 第4位,是否有扩展属性3
			attr3Valid = true;
		}
		if (bitString.charAt(3) == '1') {// 第3位,是否有扩展属性4
			attr4Valid = true;
		}
		if (bitString.charAt(2) == '1') {// 第2位,是否有扩展属性5
			attr5Valid = true;
		}
		if (bitString.charAt(1) == '1') {// 第1位，是否上传了图片
			photoFlag = true;
		}
		if (bitString.charAt(0) == '1') {// 第0位，是否删除
			deleteFlag = true;
		}
	}

	/**
	 * 创建updateFlag标志
	 * 
	 */
	private void buildUpdateFlag() {
		String bitString = "";
		if (nameValid) {
			bitString = "1" + "" + bitString;
		}else {
			bitString = "0" + "" + bitString;
		}
		if (mobileValid) {
			bitString = "1" + "" + bitString;
		}else {
			bitString = "0" + "" + bitString;
		}
		if (emailValid) {
			bitString = "1" + "" + bitString;
		}else {
			bitString = "0" + "" + bitString;
		}
		if (telValid) {
			bitString = "1" + "" + bitString;
		}else {
			bitString = "0" + "" + bitString;
		}
		if (addrValid) {
			bitString = "1" + "" + bitString;
		}else {
			bitString = "0" + "" + bitString;
		}
		if (qqValid) {
			bitString = "1" + "" + bitString;
		}else {
			bitString = "0" + "" + bitString;
		}
		if (feixinValid) {
			bitString = "1" + "" + bitString;
		}else {
			bitString = "0" + "" + bitString;
		}
		if (msnValid) {
			bitString = "1" + "" + bitString;
		}else {
			bitString = "0" + "" + bitString;
		}
		if (perwebsiteValid) {
			bitString = "1" + "" + bitString;
		}else {
			bitString = "0" + "" + bitString;
		}
		if (attr1Valid) {// 第6位,是否有扩展属性1
			bitString = "1" + "" + bitString;
		}else {
			bitString = "0" + "" + bitString;
		}
		if (attr2Valid) {// 第5位,是否有扩展属性2
			bitString = "1" + "" + bitString;
		}else {
			bitString = "0" + "" + bitString;
		}
		if (attr3Valid) {// 第4位,是否有扩展属性3
			bitString = "1" + "" + bitString;
		}else {
			bitString = "0" + "" + bitString;
		}
		if (attr4Valid) {// 第3位,是否有扩展属性4
			bitString = "1" + "" + bitString;
		}else {
			bitString = "0" + "" + bitString;
		}
		if (attr5Valid) {// 第2位,是否有扩展属性5
			bitString = "1" + "" + bitString;
		}else {
			bitString = "0" + "" + bitString;
		}
		if (photoFlag) {
			bitString = "1" + "" + bitString;
		}else {
			bitString = "0" + "" + bitString;
		}
		if (deleteFlag) {
			bitString = "1" + "" + bitString;
		}else {
			bitString = "0" + "" + bitString;
		}
		// Only nameValid and mobileValid set gives "0000000000000011", which is 3. With deleteFlag
		// alone the parse gives 32768, which the short cast turns into -32768.
		updateFlag = (short) Integer.valueOf(bitString, 2).intValue();
	}

	public int getContactId() {
		return contactId;
	}

	public void setContactId(int contactId) {
		this.contactId = contactId;
	}

	public String getGroupNames() {
		return groupNames;
	}

	public void setGroupNames(String groupNames) {
		this.groupNames = groupNames;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public String getAddr() {
		return addr;
	}

	public void setAddr(String addr) {
		this.addr = addr;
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

	public boolean isNameValid() {
		return nameValid;
	}

	public void setNameValid(boolean nameValid) {
		this.nameValid = nameValid;
	}

	public boolean isMobileValid() {
		return mobileValid;
	}

	public void setMobileValid(boolean mobileValid) {
		this.mobileValid = mobileValid;
	}

	public boolean isEmailValid() {
		return emailValid;
	}

	public void setEmailValid(boolean emailValid) {
		this.emailValid = emailValid;
	}

	public boolean isTelValid() {
		return telValid;
	}

	public void setTelValid(boolean telValid) {
		this.telValid = telValid;
	}

	public boolean isAddrValid() {
		return addrValid;
	}

	public void setAddrValid(boolean addrValid) {
		this.addrValid = addrValid;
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

	public void setAttr5Valid(boolean attr5Valid) {
		this.attr5Valid = attr5Valid;
	}

	public boolean isPhotoFlag() {
		return photoFlag;
	}

	public void setPhotoFlag(boolean photoFlag) {
		this.photoFlag = photoFlag;
	}

	public boolean isDeleteFlag() {
		return deleteFlag;
	}

	public void setDeleteFlag(boolean deleteFlag) {
		this.deleteFlag = deleteFlag;
	}

	/**
	 * Splits on unescaped commas, restores escaped characters, trims, drops empty entries and
	 * removes duplicates. Example: "a\,b,c, c ,," yields the set {"a,b","c"}; an empty or null
	 * groupNames gives an empty list.
	 */
	public List<String> getGroupNameList() {
		// A HashSet removes repeated names, so the returned order is the set's iteration order,
		// not the order in groupNames.
		Set groupNameSet = new HashSet();
		if(groupNames!=null&&groupNames.length()>0){
			// Doubled backslashes, then escaped commas, are hidden behind placeholders so split does
			// not cut names at them.
			String[] splitGroupNamesPojos = groupNames.replace("\\\\", "_#@#@#_").replace("\\,", "_@#@#@_").split(",");
			for(String str:splitGroupNamesPojos){
				// Restores the placeholders only after the split, so an escaped comma comes back
				// as a plain comma inside one name.
				str = str.replace("_@#@#@_", ",").replace("_#@#@#_", "\\");
				// Trimming comes before the empty check, so an entry of only spaces is dropped.
				str = str.trim();
				if(str!=null&&str.length()>0){
					groupNameSet.add(str);
				}
			}
		}
		groupNameList = new ArrayList(groupNameSet);
		return groupNameList;
	}
	
	/**
	 * The inverse of getGroupNameList: escapes and joins the list into groupNames, so ["a,b","c"]
	 * becomes "a\,b,c". The list must not be null; an empty list gives "".
	 */
	public void setGroupNameList(List<String> groupNameList) {
		this.groupNameList = groupNameList;
		StringBuffer groupNamesTmp = new StringBuffer();
		Iterator<String> ite = this.groupNameList.iterator();
		while(ite.hasNext()){
			// Backslashes are doubled before commas are escaped. In the other order, the backslash
			// added for a comma would itself be doubled and read back as a literal backslash
			// followed by a separator.
			groupNamesTmp.append(ite.next().replace("\\", "\\\\").replace(",", "\\,")+",");
		}
		String groupNamesStr = groupNamesTmp.toString();
		// Drops the single trailing comma that the loop adds after the last name.
		if(groupNamesStr.endsWith(",")){
			groupNamesStr =  groupNamesStr.substring(0,groupNamesStr.length()-1);
		}
		this.groupNames = groupNamesStr;
	}
	
}
