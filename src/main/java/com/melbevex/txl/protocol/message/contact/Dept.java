/*
 * Describes a department and encodes it in a layout chosen by a contact type and an app version:
 * two int ids first, then in some cases a short contact count, then a name limited to 20 or 40.
 * getData_Length and writeBody branch the same way and must stay in step, because the buffer is
 * allocated from the length. readBody takes no type or version and always reads the count followed
 * by a 40-limited name.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

public class Dept implements MessageConstant, Serializable {
	private static final long serialVersionUID = 282270181044334416L;
	/**
	 * 部门id 4个字节
	 */
	private int deptId;
	/**
	 * 管理部门id 4个字节
	 */
	private int deptFid;
	/**
	 * 部门联系人数  unsigned 2个字节
	 */
	private short deptContactCount;
	/**
	 * 部门名称 string40 2+40个字节，旧版本为string20 2+20个字节
	 */
	private String deptName;

	public Dept() {

	}
	/**
	 * 
	 * @param deptId 部门ID 4 
	 * @param deptFid 管理部门ID 4
	 * @param deptContactCount 部门联系人数unsigned 16
	 * @param deptName 部门名称  unsigned 16+40
	 */
	public Dept(int deptId, int deptFid, short deptContactCount, String deptName) {
		this.deptId = deptId;
		this.deptFid = deptFid;
		this.deptContactCount = deptContactCount;
		this.deptName = deptName;
	}

	public String toString() {

		return new StringBuffer()
				.append("(")
				.append("deptId=" 	+ deptId 		+ ";")
				.append("deptFid=" 	+ deptFid 		+ ";")
				.append("deptContactCount=" 	+ deptContactCount 		+ ";")
				.append("deptName=" 	+ deptName 		+ ";")				
				.append(")")
				.toString();
	}

	/**
	 * 获取对象长度
	 */
	public int getData_Length(byte contactType,short appVersion) {
		// For contact type 0, the layout depends on the version. Below 0x1108 it is ids plus a
		// 20-limited name. From 0x1108 up to below 0x2000 it is ids plus a 40-limited name. At
		// 0x2000 or above, the 2-byte count is added. Any other type uses the count and the 40
		// limit. Because appVersion is a short, values from 0x8000 up are negative and take the
		// oldest branch.
		if(contactType == 0){
			if(appVersion >= 0x1108){//4360
				if(appVersion >=0x2000){//8192
					return 4 + 4+2+ NetBits.getUnfixedStringLen(deptName,40);		
				}
				return 4 + 4+ NetBits.getUnfixedStringLen(deptName,40);		
			}else{
				return 4 + 4 +  NetBits.getUnfixedStringLen(deptName,20);		
			}
		}else{
			return 4 + 4+2+ NetBits.getUnfixedStringLen(deptName,40);
		}
	}

	/**
	 * 获取对象所对应的字节流
	 */
	public byte[] writeBody(byte contactType,short appVersion) {
		// Both ids go first in every layout, so only the bytes after the first 8 vary with type
		// and version.
		OffSet offSet = new OffSet(0);
		byte[] msgBodyBuf = new byte[getData_Length(contactType,appVersion)];
		NetBits.putInt(msgBodyBuf, offSet, this.deptId);
		NetBits.putInt(msgBodyBuf, offSet, this.deptFid);
		if(contactType == 0){
			if(appVersion >= 0x1108){//4360
				if(appVersion >=0x2000){//8192
					NetBits.putShort(msgBodyBuf, offSet, this.deptContactCount);
					NetBits.putString_MaxLen(msgBodyBuf, offSet, this.deptName,40, (byte)0);					
					
				}else{
					NetBits.putString_MaxLen(msgBodyBuf, offSet, this.deptName,40, (byte)0);
				}
			}else{
				NetBits.putString_MaxLen(msgBodyBuf, offSet, this.deptName,20, (byte)0);
			}
		}else{
			NetBits.putShort(msgBodyBuf, offSet, this.deptContactCount);
			NetBits.putString_MaxLen(msgBodyBuf, offSet, this.deptName,40, (byte)0);
		}
		return msgBodyBuf;
	}

	/**
	 * 从字节流中解析出对象
	 * @param msgBodyBuf 字节流
	 * @param offSet 字节流解析偏移量
	 */
	public void readBody(byte[] msgBodyBuf,OffSet offSet) {
		this.deptId = NetBits.getInt(msgBodyBuf, offSet);
		this.deptFid = NetBits.getInt(msgBodyBuf, offSet);
		this.deptContactCount = NetBits.getShort(msgBodyBuf,offSet);
		this.deptName = NetBits.getString_MaxLen(msgBodyBuf, offSet, 40, (byte)0);
	}

	/**
	 * @return the deptId
	 */
	public int getDeptId() {
		return deptId;
	}

	/**
	 * @param deptId the deptId to set
	 */
	public void setDeptId(int deptId) {
		this.deptId = deptId;
	}

	/**
	 * @return the deptFid
	 */
	public int getDeptFid() {
		return deptFid;
	}

	/**
	 * @param deptFid the deptFid to set
	 */
	public void setDeptFid(int deptFid) {
		this.deptFid = deptFid;
	}

	/**
	 * @return the deptName
	 */
	public String getDeptName() {
		return deptName;
	}

	/**
	 * @param deptName the deptName to set
	 */
	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	/**
	 * @return the deptContactCount
	 */
	public short getDeptContactCount() {
		return deptContactCount;
	}

	public void setDeptContactCount(short deptContactCount) {
		this.deptContactCount = deptContactCount;
	}
}
