/*
 * Holds every field of one personal contact and converts its group names between a single
 * comma-separated string and a list. getData_Length sums getUnfixedStringLen over the string
 * fields plus 5 bytes, while readBody changes nothing and writeBody returns null. getGroupNameList
 * parses groupNames, unescaping backslash-escaped commas and backslashes, drops blanks and removes
 * duplicates. setGroupNameList builds groupNames with the matching escapes, so the two methods
 * split and join in opposite directions.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 
 * 个人通讯录的完整信息
 */
public class PersonalContactFull implements MessageConstant, Serializable {
	
	private static final long serialVersionUID = -6210329652011783200L;

	/**
	 * contactId and contactId_l are separate fields; nothing in this class copies one to the
	 * other.
	 */
	private Long contactId;
	private long contactId_l;
	private String groupNames;
	private byte photo;
	private String name;
	private String mobile;
	private String email;
	private String tel;
	private String addr;
	private String qq;
	private String feixin;
	private String msn;
	private String perwebsite;
	private String attr1;
	private String attr2;
	private String attr3;
	private String attr4;
    private String attr5;
    
    /**
     * Cached copy of the last list passed to setGroupNameList or built by getGroupNameList;
     * setGroupNames does not refresh it.
     */
    private List<String> groupNameList;
    
    private String photoPath;
    
	public String getPhotoPath() {
		return photoPath;
	}

	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}

	public PersonalContactFull(){
    }

    /**
     * Fields not passed in are set to empty strings rather than left null; contactId_l stays 0,
     * and photoPath and groupNameList stay null.
     */
    public PersonalContactFull(Long contactId, String groupNames,byte photo,String name, String mobile, String tel){
        this.contactId = contactId;
        this.groupNames = groupNames;
        this.photo = photo;
        this.name = name;
        this.mobile = mobile;
        this.email = "";
        this.tel = tel;
        this.addr = "";
        this.qq = "";
        this.feixin = "";
        this.msn = "";
        this.perwebsite = "";
        this.attr1 = "";
        this.attr2 = "";
        this.attr3 = "";
        this.attr4 = "";
        this.attr5 = "";
	}

	@Override
	public String toString(){
	    StringBuffer buffer = new StringBuffer();
    	buffer.append("(");
            buffer.append("contactId=");
            buffer.append(contactId);
            buffer.append(";");
            buffer.append("groupNames=");
            buffer.append(groupNames);
            buffer.append(";");
            buffer.append("photo=");
            buffer.append(photo);
            buffer.append(";");
            buffer.append("name=");
            buffer.append(name);
            buffer.append(";");
            buffer.append("mobile=");
            buffer.append(mobile);
            buffer.append(";");
            buffer.append("email=");
            buffer.append(email);
            buffer.append(";");
            buffer.append("tel=");
            buffer.append(tel);
            buffer.append(";");
            buffer.append("addr=");
            buffer.append(addr);
            buffer.append(";");
            buffer.append("qq=");
            buffer.append(qq);
            buffer.append(";");
            buffer.append("feixin=");
            buffer.append(feixin);
            buffer.append(";");
            buffer.append("msn=");
            buffer.append(msn);
            buffer.append(";");
            buffer.append("perwebsite=");
            buffer.append(perwebsite);
            buffer.append(";");
            buffer.append("attr1=");
            buffer.append(attr1);
            buffer.append(";");
            buffer.append("attr2=");
            buffer.append(attr2);
            buffer.append(";");
            buffer.append("attr3=");
            buffer.append(attr3);
            buffer.append(";");
            buffer.append("attr4=");
            buffer.append(attr4);
            buffer.append(";");
            buffer.append("attr5=");
            buffer.append(attr5);
            buffer.append(";");
    	buffer.append(")");
    	return buffer.toString();
    }
	/**
	 * Sums getUnfixedStringLen over the 15 string fields, each with its own second argument (16
	 * for mobile, up to 250 for each attr), then adds a fixed 5. photoPath and both ids are not
	 * among the strings summed.
	 */
	public int getData_Length(){
	    int len = 0;
            len += NetBits.getUnfixedStringLen(groupNames,100);
            len += NetBits.getUnfixedStringLen(name,20);
            len += NetBits.getUnfixedStringLen(mobile,16);
            len += NetBits.getUnfixedStringLen(email,80);
            len += NetBits.getUnfixedStringLen(tel,100);
            len += NetBits.getUnfixedStringLen(addr,100);
            len += NetBits.getUnfixedStringLen(qq,20);
            len += NetBits.getUnfixedStringLen(feixin,50);
            len += NetBits.getUnfixedStringLen(msn,50);
            len += NetBits.getUnfixedStringLen(perwebsite,200);
            len += NetBits.getUnfixedStringLen(attr1,250);
            len += NetBits.getUnfixedStringLen(attr2,250);
            len += NetBits.getUnfixedStringLen(attr3,250);
            len += NetBits.getUnfixedStringLen(attr4,250);
            len += NetBits.getUnfixedStringLen(attr5,250);
            
            len += 5;
	    return len;
	}
        
    public Long getContactId(){
        return contactId;
    }
    
    public void setContactId(Long contactId){
        this.contactId = contactId;
    }
    
    public byte getPhoto(){
        return photo;
    }
    
    public void setPhoto(byte photo){
        this.photo = photo;
    }
    
    public String getName(){
        return name;
    }
    
    public void setName(String name){
        this.name = name;
    }
    
    public String getMobile(){
        return mobile;
    }
    
    public void setMobile(String mobile){
        this.mobile = mobile;
    }
    
    public String getEmail(){
        return email;
    }
    
    public void setEmail(String email){
        this.email = email;
    }
    
    public String getTel(){
        return tel;
    }
    
    public void setTel(String tel){
        this.tel = tel;
    }
    
    public String getAddr(){
        return addr;
    }
    
    public void setAddr(String addr){
        this.addr = addr;
    }
    
    public String getQq(){
        return qq;
    }
    
    public void setQq(String qq){
        this.qq = qq;
    }
    
    public String getFeixin(){
        return feixin;
    }
    
    public void setFeixin(String feixin){
        this.feixin = feixin;
    }
    
    public String getMsn(){
        return msn;
    }
    
    public void setMsn(String msn){
        this.msn = msn;
    }
    
    public String getPerwebsite(){
        return perwebsite;
    }
    
    public void setPerwebsite(String perwebsite){
        this.perwebsite = perwebsite;
    }
    
    public String getAttr1(){
        return attr1;
    }
    
    public void setAttr1(String attr1){
        this.attr1 = attr1;
    }
    
    public String getAttr2(){
        return attr2;
    }
    
    public void setAttr2(String attr2){
        this.attr2 = attr2;
    }
    
    public String getAttr3(){
        return attr3;
    }
    
    public void setAttr3(String attr3){
        this.attr3 = attr3;
    }
    
    public String getAttr4(){
        return attr4;
    }
    
    public void setAttr4(String attr4){
        this.attr4 = attr4;
    }
    
    public String getAttr5(){
        return attr5;
    }
    
    public void setAttr5(String attr5){
        this.attr5 = attr5;
    }
	
	/**
	 * Leaves every field as it was and never touches the offset.
	 */
	public void readBody(byte[] dst, OffSet offset){
	}
	public byte[] writeBody(){
	    return null;
	}

    public List<String> getGroupNameList() {
        Set<String> groupNameSet = new HashSet<String>();
        
        // Double backslashes are swapped out before backslash-comma pairs, so an escaped backslash
        // just before a separator stays a separator. The text x\\,y (x, two backslashes, comma, y)
        // splits into x\ and y, not into the single name x\,y.
        if (groupNames != null && groupNames.length() > 0) {
            // Escaped backslashes and escaped commas are swapped for placeholders before the split
            // so they do not act as separators. They are restored afterwards.
            String[] ss = groupNames.replace("\\\\", "_@#@#@@_").replace("\\,", "_@#@#@_").split(",");
            // Example: a\,b,c,,c splits into four pieces: a with the comma placeholder and b, then
            // c, an empty piece, and c. Restoring gives a,b, c, an empty piece and c, and the set
            // keeps a,b and c once each.
            for (String s : ss) {
                s = s.replace("_@#@#@_", ",").replace("_@#@#@@_", "\\").trim();
                // Trimming comes after unescaping, so names made only of spaces, and pieces from
                // doubled or trailing commas, are skipped.
                if (s != null && s.length() > 0) {
                    groupNameSet.add(s);
                }
            }
        }
        
        // This is a new list built from the HashSet, so duplicates are gone and the order follows
        // the set, not groupNames. The result also replaces the cached field.
        groupNameList = new ArrayList<String>(groupNameSet);
        return groupNameList;
    }

    /**
     * Builds groupNames by escaping each name and joining with commas. A null list throws from
     * iterator(), and an empty list gives an empty string.
     */
    public void setGroupNameList(List<String> groupNameList) {
        this.groupNameList = groupNameList;

        StringBuffer buffer = new StringBuffer();
        Iterator<String> iterator = this.groupNameList.iterator();
        while (iterator.hasNext()) {
            // Backslashes are doubled before commas are escaped; in the other order, the backslash
            // added before a comma would be doubled too. For example, the names a,b and c\ join as
            // a\,b,c\\, which getGroupNameList splits back into a,b and c\.
            buffer.append(iterator.next().replace("\\", "\\\\").replace(",", "\\,") + ",");
        }
        
        String tmp = buffer.toString();
        // Drops the comma appended after the last name.
        if (tmp.endsWith(",")) {
            tmp = tmp.substring(0, tmp.length() - 1);
        }
        this.groupNames = tmp;
    }
    
    public String getGroupNames() {
        return groupNames;
    }

    public void setGroupNames(String groupNames) {
        // Replaces the raw string only; the cached groupNameList keeps its old value until
        // getGroupNameList is called.
        this.groupNames = groupNames;
    }

    public long getContactId_l() {
        return contactId_l;
    }

    public void setContactId_l(long contactId_l) {
        this.contactId_l = contactId_l;
    }
    
    
}
