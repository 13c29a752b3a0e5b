/*
 * Describes one changed department: an id, a parent id, a contact count and a name. Its byte
 * layout depends on the client type and the protocol version. getData_Length and writeBody branch
 * the same way, and writeBody sizes its buffer with getData_Length, so the two must be changed
 * together. readBody takes no type or version and always reads the layout that includes the count
 * and a name of up to 40 bytes.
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
public class DeptInc implements MessageConstant, Serializable {

	private static final long serialVersionUID = -8109818057509873272L;

	/**
	 * <p>长度：4字节</p>
	 * <p>类型：int</p>
	 * <p>说明：部门ID，MIS从60个人开始用，必须唯一</p>
	 * <p>取值范围：-</p>
	 */
	private int deptId;

	/**
	 * <p>长度：4字节</p>
	 * <p>类型：int</p>
	 * <p>说明：父部门ID，无父部门时为0，即为公司ID</p>
	 * <p>取值范围：-</p>
	 */
	private int deptFid;

	/**
	 * <p>长度：2字节</p>
	 * <p>类型：Unsigned short</p>
	 * <p>说明：该部门下的联系人数量</p>
	 * <p>取值范围：-</p>
	 */
	private short deptContactCount;

	/**
	 * <p>数据长度：40字节或20字节（注：1个汉字占据2个字节）</p>
	 * <p>说明：部门名称，以零结尾的字符串</p>
	 */
	private String deptName;


	public DeptInc() {}

	/**
	 * Sets only the id. The parent id and the count stay 0, and the name stays null.
	 */
	public DeptInc( int deptId ) {
		
		this.deptId = deptId;
		
	}

	public DeptInc(
			int deptId,
			int deptFid,
			short deptContactCount,
			String deptName
	) {
		this.deptId = deptId;
		this.deptFid = deptFid;
		this.deptContactCount = deptContactCount;
		this.deptName = deptName;
	}

	@Override
	public String toString() {
		return new StringBuffer()
				.append("(")
				.append("deptId=" ).append( deptId ).append( ";" )
				.append("deptFid=" ).append( deptFid ).append( ";" )
				.append("deptContactCount=" ).append( deptContactCount ).append( ";" )
				.append("deptName=" ).append( deptName ).append( ";" )
				.append(")")
				.toString();
	}

	/**
	 * [引用接口] 取该数据项所占用的总内存空间，以描述字段的最大长度来算，单位：字节（Byte）
	 * @param clientType 客户端类型
	 * @param version 协议版本号
	 * @return
	 */
	public int getData_Length(byte clientType, short version) {
		// Picks the layout from clientType and then version. For type 0 below 4360, the length is
		// 8 plus the name capped at 20. For type 0 from 4360 to 8191, it is 8 plus the name capped
		// at 40, with no count. For type 0 at 8192 or above, and for any other type, it is 10 plus
		// the name capped at 40. For example, type 0 with version 5000 and a name length of 12
		// gives 20, while type 1 with the same name gives 22.
		int length = 0;
		if (clientType == 0) {
			// 客户端类型为0时按协议版本号区分数据格式
			if (version >= 4360) {
				if (version >= 8192) {
					length += 4;  // deptId
					length += 4;  // deptFid
					length += 2;  // deptContactCount
					length += NetBits.getUnfixedStringLen( this.deptName , 40 );  // deptName
				} else {
					length += 4;  // deptId
					length += 4;  // deptFid
					length += NetBits.getUnfixedStringLen( this.deptName , 40 );  // deptName
				}
			} else {
				length += 4;  // deptId
				length += 4;  // deptFid
				length += NetBits.getUnfixedStringLen( this.deptName , 20 );  // deptName
			}
		} else {
			length += 4;  // deptId
			length += 4;  // deptFid
			length += 2;  // deptContactCount
			length += NetBits.getUnfixedStringLen( this.deptName , 40 );  // deptName
		}

		return length;
	}

	/**
	 * [引用接口] 从conn字段的字节数组中读取出相关数据
	 * @param conn
	 * @param os
	 */
	public void readBody(byte[] conn, OffSet os) {
		// The layout read here is always the full one: id, parent id, 2-byte count, then a name of
		// up to 40 bytes ending at a zero byte. The OffSet comes from the caller and is shared
		// across items.
		this.deptId = NetBits.getInt(conn, os);
		this.deptFid = NetBits.getInt(conn, os);
		this.deptContactCount = NetBits.getShort(conn, os);
		this.deptName = NetBits.getString_MaxLen(conn, os, 40, (byte) 0);
	}

	/**
	 * [引用接口] 将相关数据写进conn字段的字节数组里
	 * @param clientType 客户端类型
	 * @param version 协议版本号
	 * @return
	 */
	public byte[] writeBody(byte clientType, short version) {
		OffSet TempOffSet = new OffSet( 0 ); 
		
		// The buffer is sized with the same type and version as the branches below, so each branch
		// must write exactly the bytes its getData_Length case counts.
		byte[] conn = new byte[ getData_Length(clientType, version) ];

		// Every layout starts with the id and then the parent id. Only what follows them differs.
		NetBits.putInt(conn,TempOffSet,this.deptId);
		NetBits.putInt(conn,TempOffSet,this.deptFid);
		if (clientType == 0) {
			// 客户端类型为0时按协议版本号区分数据格式
			if (version >= 4360) {
				if (version >= 8192) {
					NetBits.putShort(conn,TempOffSet,this.deptContactCount);
					NetBits.putString_MaxLen(conn,TempOffSet,this.deptName,40,(byte) 0);
				} else {
					NetBits.putString_MaxLen(conn,TempOffSet,this.deptName,40,(byte) 0);
				}
			} else {
				// The 20-byte name cap here matches the cap of 20 that getData_Length uses for
				// this case.
				NetBits.putString_MaxLen(conn,TempOffSet,this.deptName,20,(byte) 0);
			}
		} else {
			// Any non-zero client type uses the full layout, with no version check.
			NetBits.putShort(conn,TempOffSet,this.deptContactCount);
			NetBits.putString_MaxLen(conn,TempOffSet,this.deptName,40,(byte) 0);
		}

		return conn;
	}
	
	/** 
	 * @return 部门ID，MIS从60个人开始用，必须唯一 
	 */ 
	public int getDeptId() { 
		return deptId; 
	} 
	 
	/** 
	 * @param deptId 部门ID，MIS从60个人开始用，必须唯一 
	 */ 
	public void setDeptId(int deptId) {
		this.deptId =  deptId; 
	} 
	 
	/** 
	 * @return 父部门ID，无父部门时为0，即为公司ID 
	 */ 
	public int getDeptFid() {
		return deptFid; 
	} 
	 
	/** 
	 * @param deptFid 父部门ID，无父部门时为0，即为公司ID 
	 */ 
	public void setDeptFid(int deptFid) {
		this.deptFid =  deptFid; 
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
	public short getDeptContactCount() {
		return deptContactCount; 
	} 
	 
	/** 
	 * @param deptContactCount 该部门下的联系人数量 
	 */ 
	public void setDeptContactCount(short deptContactCount) {
		this.deptContactCount =  deptContactCount; 
	} 

}
