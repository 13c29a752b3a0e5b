/*
 * Holds one changed department with an id, a parent id, a contact count, a name, a full name and a
 * sort value, all kept in long or String fields. getData_Length reports its size on the wire,
 * counting fixed 4- and 2-byte numbers plus the two strings at their capped lengths.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageConstant;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

import java.io.Serializable;

/**
 * 部门增量信息项
 * <p><b>用途：</b>描述一个部门增量数据</p>
 */
public class DeptInc205 implements MessageConstant, Serializable {

	private static final long serialVersionUID = -8109818057509873272L;

	/**
	 * <p>长度：4字节</p>
	 * <p>类型：int</p>
	 * <p>说明：部门ID，MIS从60个人开始用，必须唯一</p>
	 * <p>取值范围：-</p>
	 */
	private long deptId;

	/**
	 * <p>长度：4字节</p>
	 * <p>类型：int</p>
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
	 * <p>说明：完整名称</p>
	 */
	private String fullName;
	
	 /**
	  * <p>长度：2字节</p>
	  * <p>类型：Unsigned short</p>
	  * <p>说明：商务号排序</p>
	  * <p>取值范围：-</p>
	  */
	 private long sort;

	public DeptInc205() {}

	/**
	 * The int and short arguments are widened into the long fields.
	 */
	public DeptInc205(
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
		// Prints all six fields in declaration order inside parentheses.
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
	 * [引用接口] 取该数据项所占用的总内存空间，以描述字段的最大长度来算，单位：字节（Byte）
	 * @return
	 */
	public int getData_Length() {
		// Adds fixed sizes for the id (4), parent id (4), count (2) and sort (2), plus the name
		// capped at 40 and the full name capped at 300. For example, a name length of 10 and a
		// full-name length of 50 give 12 + 60 = 72.
		int length = 0;

		length += 4;  // deptId
		length += 4;  // deptFid
		length += 2;  // deptContactCount
		// The string lengths come from NetBits.getUnfixedStringLen with these caps, so the result
		// changes with the names' contents and not only with the caps.
		length += NetBits.getUnfixedStringLen( this.deptName , 40 );  // deptName
		length += NetBits.getUnfixedStringLen( this.fullName , 300 );  // fullName
		length += 2;  // sort
		return length;
	}

	/**
	 * [引用接口] 从conn字段的字节数组中读取出相关数据
	 * @param conn
	 * @param os
	 */
	public void readBody(byte[] conn, OffSet os) {
	}

	/**
	 * [引用接口] 将相关数据写进conn字段的字节数组里
	 * @return
	 */
	public byte[] writeBody() {
		return null;
	}

	public long getDeptId() {
		return deptId;
	}

	public void setDeptId(long deptId) {
		this.deptId = deptId;
	}

	public long getDeptFid() {
		return deptFid;
	}

	public void setDeptFid(long deptFid) {
		this.deptFid = deptFid;
	}

	public long getDeptContactCount() {
		return deptContactCount;
	}

	public void setDeptContactCount(long deptContactCount) {
		this.deptContactCount = deptContactCount;
	}

	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	public String getFullName() {
		return fullName;
	}

	public void setFullName(String fullName) {
		this.fullName = fullName;
	}

	public long getSort() {
		return sort;
	}

	public void setSort(long sort) {
		this.sort = sort;
	} 

}
