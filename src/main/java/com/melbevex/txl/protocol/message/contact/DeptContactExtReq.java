/*
 * Encodes and decodes a request body that holds only one 4-byte department id. getBody_Length
 * sizes the buffer, writeBody fills it from offset 0, and readBody reads the same 4 bytes back
 * from offset 0.
 */
package com.melbevex.txl.protocol.message.contact;

import com.melbevex.txl.protocol.message.MessageBody;
import com.melbevex.txl.protocol.util.NetBits;
import com.melbevex.txl.protocol.util.OffSet;

/**
 * [业务请求消息] 部门下的企业联系人扩展信息请求
 */
public class DeptContactExtReq extends MessageBody {

	/**
	 * <p>长度：4字节</p>
	 * <p>类型：int</p>
	 * <p>说明：部门ID，MIS从60个人开始用，必须唯一</p>
	 * <p>取值范围：-</p>
	 */
	private int deptId;

	/** 
	 * [引用接口] 计算出数据体内容的内存空间，单位：字节（byte） 
	 * @return 数据体内容的内存空间，单位：字节（byte） 
	 */ 
	protected int getBody_Length() { 
		// The body is just the 4-byte int deptId, so the size is fixed and does not depend on the
		// id's value.
		return 4 + ( 
			0
		); 
	} 

	/** 
	 * [引用接口] 从conn字段的字节数组中读取出相关数据 
	 * @param conn
	 */ 
	protected void readBody(byte[] conn) { 
		
		// A fresh OffSet at 0 is used because the body array handed in starts with deptId and
		// nothing comes before it.
		OffSet TempOffSet = new OffSet( 0 ); 
		 
		this.deptId = NetBits.getInt(conn,TempOffSet);
		
	} 
	 
	/** 
	 * [引用接口] 将相关数据写进conn[]字节数组里 
	 */ 
	protected byte[] writeBody() { 
		
		// The buffer is exactly 4 bytes, and putInt fills all of it.
		byte[] conn = new byte[ getBody_Length() ];
		
		OffSet TempOffSet = new OffSet( 0 ); 
		
		NetBits.putInt(conn,TempOffSet,this.deptId);
		
		return conn;
	} 
	 
	/** 
	 * @return 数据体信息
	 */ 
	public String toString() { 
		return new StringBuffer() 
			.append(super.getClass().getSimpleName()).append("[") 
			.append("deptId=" ).append( deptId ).append( ";" ) 
			.append("]") 
			.toString(); 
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
	 
}
