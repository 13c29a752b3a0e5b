/*
 * Holds one department record with an id, a parent id, a contact count, a short name, a full name
 * and a sort value, all kept in long or String fields. A response body that reads many records in
 * a row calls readBody once per record and passes the same OffSet each time. deptDataVer is
 * separate from the wire fields: readBody, the constructors and toString never touch it.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

/**
 * 部门信息项
 * <p><b>用途：</b>描述一个部门数据</p>
 */
public class Dept205 implements MessageConstant, Serializable {
	
	private static final long serialVersionUID = 282270181044334416L;

	/**
	 * <p>说明：无符号</p>
	 */
	// 部门数据版本
	private long deptDataVer;

	/**
	 * <p>长度：4字节</p>
	 * <p>类型：Unsigned int</p>
	 * <p>说明：部门ID，MIS从60个人开始用，必须唯一</p>
	 * <p>取值范围：-</p>
	 */
	private long deptId;

	/**
	 * <p>长度：4字节</p>
	 * <p>类型：Unsigned int</p>
	 * <p>说明：父部门ID，无父部门时为0，即为公司ID</p>
	 * <p>取值范围：-</p>
	 */
	private long deptFid;

	/**
	 * <p>长度：2字节</p>
	 * <p>类型：Unsigned short</p>
	 * <p>说明：该部门下的联系人数量</p>
	 * <p>取值范围：-</p>
	 */
	private long deptContactCount;

	/**
	 * <p>数据长度：40字节（注：1个汉字占据2个字节）</p>
	 * <p>说明：部门名称，以零结尾的字符串</p>
	 */
	private String deptName;

	/**
	 * <p>数据长度：300字节（注：1个汉字占据2个字节）</p>
	 * <p>说明：完整名称，以零结尾的字符串</p>
	 */
	private String fullName;
	
	/**
	 * <p>长度：2字节</p>
	 * <p>类型：Unsigned short</p>
	 * <p>说明：商务号排序</p>
	 * <p>取值范围：-</p>
	 */
	private long sort;


	public Dept205() {}

	/**
	 * The int and short arguments are widened into the long fields. deptDataVer keeps its default
	 * of 0.
	 */
	public Dept205(
			int deptId,
			int deptFid,
			short deptContactCount,
			String deptName,
			String fullName,
			short sort
	) {
		this.deptId = deptId;
		this.deptFid = deptFid;
		this.deptContactCount = deptContactCount;
		this.deptName = deptName;
		this.fullName = fullName;
		this.sort = sort;
	}

	@Override
	public String toString() {
		// Prints every field except deptDataVer, inside parentheses, with each field ending in
		// ";".
		return new StringBuffer()
				.append("(")
				.append("deptId=" ).append( deptId ).append( ";" )
				.append("deptFid=" ).append( deptFid ).append( ";" )
				.append("deptContactCount=" ).append( deptContactCount ).append( ";" )
				.append("deptName=" ).append( deptName ).append( ";" )
				.append("fullName=" ).append( fullName ).append( ";" )
				.append("sort=" ).append( sort ).append( ";" )
				.append(")")
				.toString();
	}

	/**
	 * [引用接口] 从conn字段的字节数组中读取出相关数据
	 * @param conn
	 * @param os
	 */
	public void readBody(byte[] conn, OffSet os) {
		// Reads the fields in a fixed order: a 4-byte id, a 4-byte parent id, a 2-byte count, a
		// name of at most 40 bytes ending at a zero byte, a full name of at most 300 bytes, and a
		// 2-byte sort. This order must match whatever produced the bytes. The OffSet belongs to
		// the caller, so a record that follows in the same array is read with the same OffSet
		// object.
		this.deptId = NetBits.getInt(conn, os);
		this.deptFid = NetBits.getInt(conn, os);
		this.deptContactCount = NetBits.getShort(conn, os);
		this.deptName = NetBits.getString_MaxLen(conn, os, 40, (byte) 0);
		this.fullName = NetBits.getString_MaxLen(conn, os, 300, (byte) 0);
		// The sort value comes after both strings, so how many bytes the two strings take decides
		// where the sort value is read.
		this.sort = NetBits.getShort(conn, os);
	}

	/**
	 * [引用接口] 将相关数据写进conn字段的字节数组里
	 * @return
	 */
	public byte[] writeBody() {
		return null;
	}
	
	/** 
	 * @return 部门ID，MIS从60个人开始用，必须唯一 
	 */ 
	public long getDeptId() { 
		return deptId;
	} 
	 
	/** 
	 * @param deptId 部门ID，MIS从60个人开始用，必须唯一 
	 */ 
	public void setDeptId(long deptId) {
		this.deptId =  deptId;
	} 
	 
	/** 
	 * @return 部门名称，以零结尾的字符串 
	 */ 
	public String getDeptName() {
		return deptName;
	} 
	 
	/** 
	 * @param deptName 部门名称，以零结尾的字符串 
	 */ 
	public void setDeptName(String deptName) {
		this.deptName =  deptName;
	} 
	 
	/** 
	 * @return 该部门下的联系人数量 
	 */ 
	public long getDeptContactCount() { 
		return deptContactCount; 
	} 
	 
	/** 
	 * @param deptContactCount 该部门下的联系人数量 
	 */ 
	public void setDeptContactCount(long deptContactCount) { 
		this.deptContactCount =  deptContactCount; 
	} 
	 
	/** 
	 * @return 完整名称，以零结尾的字符串 
	 */ 
	public String getFullName() {
		return fullName; 
	} 
	 
	/** 
	 * @param fullName 完整名称，以零结尾的字符串 
	 */ 
	public void setFullName(String fullName) {
		this.fullName =  fullName; 
	} 
	 
	/** 
	 * @return 父部门ID，无父部门时为0，即为公司ID 
	 */ 
	public long getDeptFid() {
		return deptFid; 
	} 
	 
	/** 
	 * @param deptFid 父部门ID，无父部门时为0，即为公司ID 
	 */ 
	public void setDeptFid(long deptFid) {
		this.deptFid =  deptFid; 
	} 
	public long getSort() {
		return sort;
	}
	public void setSort(long sort) {
		this.sort = sort;
	}

	/**
	 * The value changes only through setDeptDataVer, because nothing in this class fills it from
	 * bytes.
	 */
	public long getDeptDataVer() {
		return deptDataVer;
	}

	public void setDeptDataVer(long deptDataVer) {
		this.deptDataVer = deptDataVer;
	} 

}
